/*
 * Builds cross-sell data and view keys from a StoreFeatureGroup, loads the cross-sell
 * configuration from RemoteConfig, and picks which link or state to show from that configuration.
 * loadCrossSellConfig returns null on any read or parse failure, so callers must allow for a
 * missing config. The two select functions work on nested parts of that config. buildCrossUseKey
 * supplies the viewName that toCrossSellData puts into its result.
 */
package jp.valnoria.infrastructure.remoteConfig.crossSell

import crosssell.CrossSellData2
import app.store.feature.StoreFeature
import feature.StoreFeatureGroup
import jp.valnoria.domain.model.Store
import app.moshi.adapter.MoshiProvider
import logging.Loggers
import remoteconfig.RemoteConfig

// クロスセル用のデータを作成
fun StoreFeatureGroup.toCrossSellData(
    from: String,
    serviceTypes: Array<StoreFeature>,
    title: String,
    akrCode: String,
): CrossSellData2 {
    // The same array feeds both the key and serviceType, so the codes in the key appear in the
    // same order as in the list.
    val useKey = buildCrossUseKey(*serviceTypes)
    return CrossSellData2(
        akrCode = akrCode,
        title = title,
        serviceType = serviceTypes.map { it.code },
        from = from,
        viewName = useKey,
    )
}

/**
 * A null from getString fails the !! check and is handled like any read error: logged as a warning
 * and null returned.
 */
fun RemoteConfig.loadCrossSellConfig(): CrossSellConfig? {
    // 文字列取得
    val json =
        runCatching { getString("cross_sell_android")!! }
            .onFailure { Loggers.logger().w(it, "crossSellConfig: can't read cross_sell_android in RemoteConfig.") }
            .getOrNull() ?: return null

    // JSON文字列からデータを生成
    val config =
        runCatching { MoshiProvider.moshi.adapter(CrossSellConfig::class.java).fromJson(json) }
            .onFailure {
                // Parse failures are logged as errors and also sent to the crash reporter, while
                // read failures above are only warned about.
                Loggers.logger().e(it, "crossSellConfig: parse error cross_sell_android in RemoteConfig.")
                Loggers.crashReporter().report(it)
            }

    // Null both when parsing failed and when the adapter returned null, as it does for JSON text
    // that is just null.
    return config.getOrNull()
}

fun CrossSellConfig.DailyReportCostEditCrossSell.selectCostEditLink(hasWaterBillEnabled: Boolean): CrossSellLink? {
    return when {
        // Water bill enabled always hides the link; otherwise this.sft may still be null.
        hasWaterBillEnabled -> null
        else -> this.sft
    }
}

/**
 * Result by store: shift and card both used gives null; only shift gives Card(acd); only card
 * gives Shift(sft, sftBanner); neither gives ShiftAndCard when sft and acd are both set, otherwise
 * Shift, otherwise Card; any chosen link that is null yields null.
 */
fun CrossSellConfig.DailyReportListCrossSell.selectListCrossSell(
    store: Store,
    shiftAndCardCrossSellLink: CrossSellLink,
): CrossSellState? {
    return when {
        // シフトを使っている
        store.isShiftUse -> {
            if (store.isAirCardUse) {
                null
            } else {
                this.acd?.let { CrossSellState.Card(it) }
            }
        }
        // シフトを使っていない
        else -> {
            when {
                // エアカードを使っている
                store.isAirCardUse -> {
                    this.sft?.let {
                        CrossSellState.Shift(
                            it,
                            this.sftBanner,
                        )
                    }
                }
                // シフトもエアカードも使っていない
                else -> {
                    // When both links exist, the caller's shiftAndCardCrossSellLink is shown
                    // instead of sft or acd, while sftBanner still comes from this config.
                    if (this.sft != null && this.acd != null) {
                        CrossSellState.ShiftAndCard(
                            shiftAndCardCrossSellLink,
                            this.sftBanner,
                        )
                    } else {
                        // With only one link set, sft takes precedence over acd; if neither is set
                        // the result is null.
                        this.sft?.let {
                            CrossSellState.Shift(
                                it,
                                this.sftBanner,
                            )
                        } ?: this.acd?.let { CrossSellState.Card(it) }
                    }
                }
            }
        }
    }
}

// 使用しているサービスに応じて表示するモーダルを判定するキー
// {code}_crossuse_{サービスタイプを_で連結}_modal の形式
fun StoreFeatureGroup.buildCrossUseKey(
    vararg serviceTypes: StoreFeature,
): String {
    // With no service types the joined part is empty, so a group code "g" gives
    // "g_crossuse__modal".
    val serviceTypeStr: String = serviceTypes.joinToString("_") { it.code }
    return "${this.code}_crossuse_$serviceTypeStr" + "_modal"
}
