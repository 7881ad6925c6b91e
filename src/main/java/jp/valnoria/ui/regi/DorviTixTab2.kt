/*
 * Each tab pairs a title resource with a factory that builds its fragment from a String argument.
 */
package jp.valnoria.ui.regi

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import jp.valnoria.R

enum class DorviTixTab2(
  @StringRes
  val titleRes: Int,
  val fragmentFactory: (String) -> Fragment
) {

  DAILY_REGI_CHECK(R.string.dorvitix, { DorviTixFragment2.newInstance(it) }),
  CASH_FLOW(R.string.daily_cash_flow_entries_list,{
    CashFlowListFragment.newInstance(it)
  });
}
