/*
 * Orders stores by comparing their storeName values with compareValues.
 */
package jp.valnoria.ui.targetSetting

import jp.valnoria.domain.model.Store

class StoreNameComparator : Comparator<Store> {
    override fun compare(
        o1: Store,
        o2: Store,
    ) = compareValues(o1.storeName, o2.storeName)
}
