/*
 * Converts CrossSellConfig to and from JSON by handing each of the five sections to its own
 * adapter, which the Moshi instance supplies in init. fromJson matches keys against a fixed
 * options table and collects the sections in local variables. It then builds the result with the
 * plain constructor when transferList was read, or else through a reflective defaults constructor
 * cached in constructorRef. toJson writes all five keys in a fixed order. A required section that
 * is null or missing makes reading fail with the library's data exception.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellConfig.DailyReportCostEditCrossSell
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellConfig.DailyReportListCrossSell
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellConfig.RealtimeDetailCrossSell
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellConfig.StoreSummaryDetailCrossSell
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellConfig.TransferListCrossSell
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class CrossSellConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CrossSellConfig>() {
    /**
     * The index of each name is the branch number in fromJson, so realtimeDetail is 0 and
     * transferList is 4; reordering these strings would send values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("realtimeDetail",
        "storeSummaryDetail", "dailyReportList", "dailyReportCostEdit", "transferList")
    @Volatile private var constructorRef: Constructor<CrossSellConfig>? = null
    private val realtimeDetailCrossSellAdapter: JsonAdapter<RealtimeDetailCrossSell>
    private val storeSummaryDetailCrossSellAdapter: JsonAdapter<StoreSummaryDetailCrossSell>
    private val dailyReportListCrossSellAdapter: JsonAdapter<DailyReportListCrossSell>
    private val dailyReportCostEditCrossSellAdapter: JsonAdapter<DailyReportCostEditCrossSell>
    /**
     * Unlike the other four, the value this adapter returns in fromJson is stored without a null
     * check, because transferList is nullable.
     */
    private val nullableTransferListCrossSellAdapter: JsonAdapter<TransferListCrossSell>

        public override fun toString(): String {
        StringBuilder(37).run {
            append("GeneratedJsonAdapter").append('(').append("CrossSellConfig").append(')')
            return toString()
        }
    }


    override fun toJson(writer: JsonWriter, value: CrossSellConfig?) {
        // The adapter itself rejects a null config; callers that need to write null must wrap it
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("realtimeDetail")
        realtimeDetailCrossSellAdapter.toJson(writer, value.realtimeDetail)

        writer.name("storeSummaryDetail")
        storeSummaryDetailCrossSellAdapter.toJson(writer, value.storeSummaryDetail)

        writer.name("dailyReportList")
        dailyReportListCrossSellAdapter.toJson(writer, value.dailyReportList)

        writer.name("dailyReportCostEdit")
        dailyReportCostEditCrossSellAdapter.toJson(writer, value.dailyReportCostEdit)

        // The key is written unconditionally, even when value.transferList is null.
        writer.name("transferList")
        nullableTransferListCrossSellAdapter.toJson(writer, value.transferList)

        writer.endObject()
    }

    init {
        // No qualifier annotations are passed, so each lookup resolves by class alone; the
        // trailing string is the property name Moshi uses in lookup error messages.
        val types: Set<Annotation> = emptySet()
        realtimeDetailCrossSellAdapter = moshi.adapter(CrossSellConfig.
        RealtimeDetailCrossSell::class.java, types, "realtimeDetail")
        storeSummaryDetailCrossSellAdapter = moshi.adapter(CrossSellConfig.
        StoreSummaryDetailCrossSell::class.java, types, "storeSummaryDetail")
        dailyReportListCrossSellAdapter = moshi.adapter(CrossSellConfig.
        DailyReportListCrossSell::class.java, types, "dailyReportList")
        dailyReportCostEditCrossSellAdapter = moshi.adapter(CrossSellConfig.
        DailyReportCostEditCrossSell::class.java, types, "dailyReportCostEdit")
        nullableTransferListCrossSellAdapter = moshi.adapter(CrossSellConfig.
        TransferListCrossSell::class.java, types, "transferList")

    }

    override fun fromJson(reader: JsonReader): CrossSellConfig {
        var realtimeDetail: RealtimeDetailCrossSell? = null
        var storeSummaryDetail: StoreSummaryDetailCrossSell? = null
        var dailyReportList: DailyReportListCrossSell? = null
        var dailyReportCostEdit: DailyReportCostEditCrossSell? = null
        var transferList: TransferListCrossSell? = null
        // Bit mask of defaulted parameters still unset, starting all ones; transferList is the
        // fifth parameter, so it owns bit 4 (value 16).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is skipped together with its value, so extra fields in
            // the config are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws straight away instead of waiting for the
                // missing-property check after the loop.
                0 -> realtimeDetail = realtimeDetailCrossSellAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("realtimeDetail", "realtimeDetail",
                        reader)
                1 -> storeSummaryDetail = storeSummaryDetailCrossSellAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("storeSummaryDetail", "storeSummaryDetail", reader)
                2 -> dailyReportList = dailyReportListCrossSellAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("dailyReportList", "dailyReportList",
                        reader)
                3 -> dailyReportCostEdit = dailyReportCostEditCrossSellAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("dailyReportCostEdit", "dailyReportCostEdit", reader)
                4 -> {
                    transferList = nullableTransferListCrossSellAdapter.fromJson(reader)
                    // Reading the key, even with a null value, clears bit 16: -1 and -17 gives
                    // -17, marking transferList as supplied so its default is not applied.
                    mask0 = mask0 and -17
                }
            }
        }
        reader.endObject()
        // -17 means transferList appeared, so every argument is explicit; a document without that
        // key leaves mask0 at -1 and takes the reflective branch instead.
        if (mask0 == -17) {
            // All parameters with defaults are set, invoke the constructor directly
            return CrossSellConfig(
                realtimeDetail = realtimeDetail ?: throw JsonUtil.missingProperty("realtimeDetail",
                    "realtimeDetail", reader),
                storeSummaryDetail = storeSummaryDetail ?: throw
                JsonUtil.missingProperty("storeSummaryDetail",
                    "storeSummaryDetail", reader),
                dailyReportList = dailyReportList ?: throw
                JsonUtil.missingProperty("dailyReportList", "dailyReportList",
                    reader),
                dailyReportCostEdit = dailyReportCostEdit ?: throw JsonUtil.missingProperty("dailyReportCostEdit",
                    "dailyReportCostEdit", reader),
                transferList = transferList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CrossSellConfig> =
                this.constructorRef ?: CrossSellConfig::class.java.getDeclaredConstructor(
            RealtimeDetailCrossSell::class.java,
                StoreSummaryDetailCrossSell::class.java,
                DailyReportListCrossSell::class.java,
                DailyReportCostEditCrossSell::class.java,
                TransferListCrossSell::class.java, Int::class.javaPrimitiveType!!, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // mask0 is passed as the int argument so the constructor applies transferList's
            // default wherever its bit is still set, and the trailing null fills the marker
            // parameter; the required sections are checked before the call as in the other branch.
            return localConstructor.newInstance(
                realtimeDetail ?: throw JsonUtil.missingProperty("realtimeDetail", "realtimeDetail", reader),
                storeSummaryDetail ?: throw JsonUtil.missingProperty("storeSummaryDetail",
                    "storeSummaryDetail", reader),
                dailyReportList ?: throw JsonUtil.missingProperty("dailyReportList", "dailyReportList", reader),
                dailyReportCostEdit ?: throw JsonUtil.missingProperty("dailyReportCostEdit",
                    "dailyReportCostEdit", reader),
                transferList,
                mask0,
                null
            )
        }
    }

}
