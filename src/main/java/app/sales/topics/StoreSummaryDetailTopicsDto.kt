/*
 * Holds the topic list state for one store keyed by akrCode: the status of the load, the status of
 * paging for more items, the cursor for the next request and the topics gathered so far. The
 * defaults describe a state where loading is underway and nothing is held yet.
 */
package app.sales.topics

import app.model.Topic
import kotlin.collections.emptyList

data class StoreSummaryDetailTopicsDto (
    val loadStatus: LoadStatus = LoadStatus.Loading,
    val moreStatus: MoreStatus = MoreStatus.Initial,
    val akrCode: String,
    val nextCursor: String = "",
    val list: List<Topic> = emptyList(),
) {
    /** トピック取得の状態 */
    enum class LoadStatus {
        /** ロード中 */
        Loading,
        /** ロード失敗 */
        Error,
        /** ロード正常化 */
        Ok
    }
    /**
     * Paging progress for further items, tracked apart from LoadStatus so the two can differ.
     */
    enum class MoreStatus {
        /** 初期状態 */
        Initial,
        /** もっと読み込み可能 */
        HasMore,
        /** ロード中　*/
        Loading,
        /** 読み込み完了（これ以上データない） */
        ReachEnd
    }
}
