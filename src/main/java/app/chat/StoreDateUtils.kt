package app.chat

import app.batch.BatchDate
import jp.valnoria.domain.model.Store
import java.time.LocalDate

/**
 * 集計日の翌日を返す拡張関数。
 * 未完了で finalOes がない場合、または isHandyActive な店舗がない場合は null を返す。
 */
fun BatchDate.Oes.nextAvailableDate(
    assignedStores: List<Store>,
    finalOes: LocalDate?,
) = if (!isCompleted && finalOes == null) null
    else if (assignedStores.all { !it.isHandyActive }) null
    else listOfNotNull(latestDate, finalOes).firstOrNull()?.plusDays(1)
