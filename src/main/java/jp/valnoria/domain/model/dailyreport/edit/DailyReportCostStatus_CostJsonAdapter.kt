/*
 * Converts DailyReportCostStatus.Cost to and from a JSON object. No property has a default, so
 * fromJson gathers the four keys in any order and calls the constructor directly, with no mask and
 * no reflection. costTaxExcluded is the only property that may be null, and toJson writes the keys
 * in the order of the options list.
 */
package jp.valnoria.domain.model.dailyreport.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import jp.valnoria.domain.model.dailyreport.common.DailyReportCostCategoryType

class DailyReportCostStatus_CostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyReportCostStatus.Cost>() {
    /**
     * Positions 0 to 3 in this list are the indices that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("costItemId", "costItemName", "costTaxExcluded", "costCategoryType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "costItemId")
    /**
     * Boxed Long adapter, so a JSON null for costTaxExcluded is accepted.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "costTaxExcluded")
    /**
     * Category values are converted by whatever adapter the Moshi instance provides for
     * DailyReportCostCategoryType, and a JSON null is rejected in fromJson.
     */
    private val dailyReportCostCategoryTypeAdapter: JsonAdapter<DailyReportCostCategoryType> = moshi.adapter(DailyReportCostCategoryType::class.java, emptySet(), "costCategoryType")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("DailyReportCostStatus.Cost").append(')')
    }

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. An absent costTaxExcluded
     * and an explicit null both give null. An absent costItemId, costItemName or costCategoryType
     * raises missingProperty once the object has ended.
     */
    override fun fromJson(reader: JsonReader): DailyReportCostStatus.Cost {
        var costItemId: String? = null
        var costItemName: String? = null
        var costTaxExcluded: Long? = null
        var costCategoryType: DailyReportCostCategoryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    costItemId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("costItemId", "costItemId", reader)
                }
                1 -> {
                    costItemName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("costItemName", "costItemName", reader)
                }
                2 -> {
                    costTaxExcluded = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    costCategoryType = dailyReportCostCategoryTypeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("costCategoryType", "costCategoryType", reader)
                }
            }
        }
        reader.endObject()
        return DailyReportCostStatus.Cost(
            costItemId = costItemId ?: throw JsonUtil.missingProperty("costItemId", "costItemId", reader),
            costItemName = costItemName ?: throw JsonUtil.missingProperty("costItemName", "costItemName", reader),
            costTaxExcluded = costTaxExcluded,
            costCategoryType = costCategoryType ?: throw JsonUtil.missingProperty("costCategoryType", "costCategoryType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DailyReportCostStatus.Cost?) {
        // A null Cost is refused, so nullable writes need the adapter returned by nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("costItemId")
        stringAdapter.toJson(writer, value_.costItemId)
        writer.name("costItemName")
        stringAdapter.toJson(writer, value_.costItemName)
        writer.name("costTaxExcluded")
        nullableLongAdapter.toJson(writer, value_.costTaxExcluded)
        writer.name("costCategoryType")
        dailyReportCostCategoryTypeAdapter.toJson(writer, value_.costCategoryType)
        writer.endObject()
    }
}
