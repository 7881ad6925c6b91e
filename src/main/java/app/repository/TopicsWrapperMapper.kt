/*
 * Converts a topics wrapper into the Topics page model with toTopicsPage, as the second map step
 * after envelope extraction.
 */
package app.repository

import io.reactivex.rxjava3.functions.Function
import app.mapper.toTopicsPage
import app.model.Topics
import jp.valnoria.infrastructure.api.response.storesummarydetail.TopicsWrapper

object TopicsWrapperMapper : Function<TopicsWrapper, Topics> {
    override fun apply(t: TopicsWrapper): Topics {
        return t.toTopicsPage()
    }
}
