/*
 * Lists the selectable store summary periods, each pairing a title string resource with a factory
 * for the fragment that shows it. THIS_MONTH, LAST_MONTH and YESTERDAY build a
 * StoreSummaryContentFragment with their own path and a shared content name. CUSTOM_PERIOD builds
 * a StoreSummaryPeriodFragment, which lets the user pick dates. indexOf maps a title resource back
 * to its period's position in entries.
 */
package app.dalletia

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

enum class StoreSummaryPeriod(
    @StringRes val titleRes: Int,
    val fragmentFactory: () -> Fragment,
) {
    THIS_MONTH(
        titleRes = R.string.dialog_layered_menu_this_month,
        fragmentFactory = ::createThisMonthFragment
    ),
    LAST_MONTH(
        titleRes = R.string.dialog_layered_menu_last_month,
        fragmentFactory = ::createLastMonthFragment
    ),
    YESTERDAY(
        titleRes = R.string.dialog_layered_menu_yesterday,
        fragmentFactory = ::createYesterdayFragment
    ),
    CUSTOM_PERIOD(
        titleRes = R.string.dialog_app_menu_paneltype_store_summary_periodselect,
        fragmentFactory = ::createCustomPeriodFragment
    );

    companion object {
        /**
         * Keyed by titleRes; for example, the yesterday title maps to YESTERDAY, so indexOf
         * returns 2, while an unknown resource gives a null lookup that entries.indexOf turns into
         * -1.
         */
        private val byTitleRes = StoreSummaryPeriod.entries.associateBy { it.titleRes }

        // Position of the period with the given title, or -1 when no period uses it.
        fun indexOf(@StringRes titleRes: Int): Int = StoreSummaryPeriod.entries.indexOf(byTitleRes[titleRes])
    }
}

/**
 * Each call creates a new fragment instance; nothing here caches what the factories return.
 */
private fun createThisMonthFragment(): Fragment = StoreSummaryContentFragment.create(
    path = "/storeSummaryThisMonth",
    contentNameRes = R.string.content_name_menu_store_summary
)

private fun createLastMonthFragment(): Fragment = StoreSummaryContentFragment.create(
    path = "/storeSummaryLastMonth",
    contentNameRes = R.string.content_name_menu_store_summary
)

private fun createYesterdayFragment(): Fragment = StoreSummaryContentFragment.create(
    path = "/storeSummaryYesterday",
    contentNameRes = R.string.content_name_menu_store_summary
)

private fun createCustomPeriodFragment(): Fragment = StoreSummaryPeriodFragment()
