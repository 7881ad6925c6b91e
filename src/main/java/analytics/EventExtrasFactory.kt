/*
 * Wraps one option in an EventExtras: the split type's log value under DisassembleType, or the
 * category's log value under Type, so each event carries a single description entry.
 */
package analytics

import app.analytics.event.EventExtras
import app.analytics.event.OptionType
import jp.valnoria.domain.interActivity.targetSetting.SalesCategory
import jp.valnoria.domain.interActivity.targetSetting.SalesDisassembleType

/** Extras for the target-setting budget screen events. */
object EventExtrasFactory {
    fun fromDisassembleType(type: SalesDisassembleType): EventExtras =
        EventExtras(mapOf(OptionType.DisassembleType to type.logDisassembleType))

    fun fromCategory(category: SalesCategory): EventExtras =
        EventExtras(mapOf(OptionType.Type to category.logType))
}
