/*
 * Sorts Store objects by the natural order of their storeName values.
 */
package jp.valnoria.viewmodel.transferList

import jp.valnoria.domain.model.Store

class StoreOrderComparator : Comparator<Store> {
    override fun compare(o1: Store, o2: Store): Int {
        return compareValues(o1.storeName, o2.storeName)
    }
}
