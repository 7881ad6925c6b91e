/*
 * Maps an incoming deep-link path to a screen and its navigation parameters. A fixed table of
 * routes is built once and sorted so that more specific patterns are tried first. Each route pairs
 * a path pattern with a conversion lambda. resolveDeepLink walks that order and matches the path.
 * It then hands the captured path values, together with the caller's fallback and match callbacks,
 * to the route's converter through an AsyncResolver. The first converter that yields a result has
 * its screen saved to AdjustPrefs and its parameters returned; if none does, the prefs are cleared
 * and null is returned.
 */
package app.deeplink3

import app.boxing.nullIfZero
import app.domain.ServiceLocator
import jp.valnoria.infrastructure.deepLink.AdjustData
import jp.valnoria.infrastructure.deepLink.AdjustPageViewScreen
import jp.valnoria.infrastructure.preferences.AdjustPrefs
import jp.valnoria.infrastructure.push.PushCategory
import jp.valnoria.infrastructure.push.PushPayload
import jp.valnoria.infrastructure.push.buildNotificationInfo
import params.paramsOf

object DeepLinkRoutes {
    /**
     * Built and sorted on first access only; later reads share this sorted list, and its order is
     * the order in which resolveDeepLink tries routes.
     */
    val routes: List<DeepLinkRoute> by lazy { buildRoutes() }

    // Literal segments sort before "{placeholder}" segments at the first difference,
    // then longer paths come first, then plain string order.
    private fun comparePathSpec(left: String, right: String): Int {
        // Only the common prefix is scanned, so indexing stays within both strings.
        val minLen = minOf(left.length, right.length)
        var i = 0
        // i ends at the length of the shared prefix; when one spec is a prefix of the other, i
        // equals the shorter length.
        while (i < minLen && left[i] == right[i]) i++

        val leftIsPlaceholder = left.getOrNull(i) == '{'
        // getOrNull gives null past the end, so a spec that ends at i counts as literal. For
        // example, "/launch/transfer" and "/launch/transfer/calendar" stop at i = 16, where the
        // first has no character and the second has '/', so neither side is a placeholder.
        val rightIsPlaceholder = right.getOrNull(i) == '{'

        // false compares below true, so a literal left side gives a negative result and sorts
        // first, and each tie falls through to the next key. For the transfer pair, the
        // placeholder test ties and the longer calendar spec sorts first.
        // "/launch/itemAnalysis/typeCategory" and "/launch/itemAnalysis/{akrCode}" differ at 't'
        // versus '{', so the typeCategory route is tried before the {akrCode} one. Identical specs
        // give 0.
        return (leftIsPlaceholder.compareTo(rightIsPlaceholder))
            .nullIfZero()
            ?: right.length.compareTo(left.length)
                .nullIfZero()
            ?: left.compareTo(right)
    }

    /**
     * Orders routes by pathSpec alone; convert plays no part in the order.
     */
    private val comparator = Comparator<DeepLinkRoute> { left, right ->
        comparePathSpec(left.pathSpec, right.pathSpec)
    }

    /**
     * Declaration order has no effect because the list is sorted before use. Converters ending in
     * return@DeepLinkRoute null give up when no akrCode is found, which lets resolveDeepLink move
     * on to the next matching route. Routes with {akrCode} pass the captured value to
     * getOrFallback, while routes without it call resolveFallback directly.
     */
    private fun buildRoutes() = listOf(
        DeepLinkRoute(
            pathSpec = "/launch/monthlyReport/{akrCode}",
            convert = { cache ->
                val akrCode = cache.getOrFallback(cache.cache["akrCode"])
                AdjustPageViewScreen.MonthlyReport to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.MonthlyReport,
                    akrCode = akrCode,
                )
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/monthlyReport",
            convert = { cache ->
                val akrCode = cache.resolveFallback()
                AdjustPageViewScreen.MonthlyReport to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.MonthlyReport,
                    akrCode = akrCode,
                )
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/weeklyReport/{akrCode}",
            convert = { cache ->
                val akrCode = cache.getOrFallback(cache.cache["akrCode"])
                AdjustPageViewScreen.WeeklyReport to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.WeeklyReport,
                    akrCode = akrCode,
                )
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/weeklyReport",
            convert = { cache ->
                val akrCode = cache.resolveFallback()
                AdjustPageViewScreen.WeeklyReport to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.WeeklyReport,
                    akrCode = akrCode,
                )
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/dalleTia",
            convert = {
                AdjustPageViewScreen.DalleTia to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.DalleTia,
                )
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/dalleTia/addMonthlySalesPredicted",
            convert = {
                AdjustPageViewScreen.DalleTia to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.DalleTiaMonthlySalesPredicted,
                )
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/transfer",
            convert = {
                AdjustPageViewScreen.TransferList to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.TransferMaster,
                    akrCode = null,
                )
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/transfer/calendar",
            convert = {
                AdjustPageViewScreen.TransferList to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.TransferCalendar,
                    akrCode = null,
                )
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/yearlyReport/{year}",
            convert = { cache ->
                val year = cache.cache["year"]
                val payload = PushPayload(
                    category = PushCategory.YearlyReport.value,
                    targetYear = year,
                )
                val info: DeepLinkParams = buildNotificationInfo(payload) {
                    // Reaches the caller's fallback through the resolver; when
                    // buildNotificationInfo returns null, this route yields no result and the
                    // search continues.
                    cache.resolveFallback()
                } ?: return@DeepLinkRoute null
                AdjustPageViewScreen.YearlyReport to info
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/talraDorReportSetting",
            convert = {
                AdjustPageViewScreen.TalraDorReportSettingStoreList to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.TalraDorReportSetting,
                )
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/itemAnalysis",
            convert = { cache ->
                val akrCode = cache.resolveFallback() ?: return@DeepLinkRoute null
                AdjustPageViewScreen.ItemAnalysis to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.ItemAnalysis,
                    akrCode = akrCode
                )
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/itemAnalysis/{akrCode}",
            convert = { cache ->
                val akrCode = cache.getOrFallback(cache.cache["akrCode"]) ?: return@DeepLinkRoute null
                AdjustPageViewScreen.ItemAnalysis to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.ItemAnalysis,
                    akrCode = akrCode
                )
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/itemAnalysis/typeCategory",
            convert = { cache ->
                val akrCode = cache.resolveFallback() ?: return@DeepLinkRoute null
                AdjustPageViewScreen.ItemAnalysis to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.ItemAnalysis,
                    akrCode = akrCode,
                    extras = paramsOf("analysisType" to "category"),
                )
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/itemAnalysis/{akrCode}/typeCategory",
            convert = { cache ->
                val akrCode = cache.getOrFallback(cache.cache["akrCode"]) ?: return@DeepLinkRoute null
                AdjustPageViewScreen.ItemAnalysis to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.ItemAnalysis,
                    akrCode = akrCode,
                    extras = paramsOf("analysisType" to "category"),
                )
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/dayofweekJalbeTix",
            convert = { cache ->
                val akrCode = cache.resolveFallback() ?: return@DeepLinkRoute null
                AdjustPageViewScreen.DayOfWeekJalbeTix to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.DayOfWeekJalbeTix,
                    akrCode = akrCode
                )
            }
        ),
        DeepLinkRoute(
            pathSpec = "/launch/dayofweekJalbeTix/{akrCode}",
            convert = { cache ->
                val akrCode = cache.getOrFallback(cache.cache["akrCode"]) ?: return@DeepLinkRoute null
                AdjustPageViewScreen.DayOfWeekJalbeTix to DeepLinkParams(
                    target = DeepLinkParams.DeepLinkTarget.DayOfWeekJalbeTix,
                    akrCode = akrCode
                )
            }
        ),
    ).sortedWith(comparator)

    /**
     * fallback is called only through the resolver's resolveFallback, and match only through its
     * matches, so both run only when a converter asks for them.
     */
    suspend fun resolveDeepLink(
        adjustData: AdjustData,
        fallback: suspend () -> String?,
        match: suspend (String) -> Boolean,
    ): DeepLinkParams? {
        // forEach is inline, so the return in the later let leaves resolveDeepLink itself and ends
        // the search at the first converter that yields a pair.
        routes.forEach {
            // A null from the matcher skips this route; otherwise the captured path values become
            // the resolver's cache.
            val pathParams = it.matcher.match(adjustData.path) ?: return@forEach
            // Logged for every route whose pattern matches, even when its converter later returns
            // null and the loop goes on.
            ServiceLocator.logcat.i("deepLink match to ${it.pathSpec}")
            // A fresh resolver per matched route binds that route's captured values to the
            // caller's callbacks.
            object : AsyncResolver() {
                override val cache = pathParams
                override suspend fun resolveFallback() = fallback()
                override suspend fun matches(key: String) = match(key)
            }.let { resolver ->
                it.convert(resolver)
            }?.let { (screen, params) ->
                AdjustPrefs.setAdjustPageViewScreen(screen)
                // The screen is stored before the params are returned, so a successful resolution
                // always leaves its screen in AdjustPrefs.
                return params
            }
        }
        // Reached only when no route both matched and converted; in that case the Adjust prefs are
        // cleared rather than left as they were.
        AdjustPrefs.clearPrefs()
        return null
    }
}
