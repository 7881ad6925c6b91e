/*
 * True when at least one store has isRegiActive or isPayActive set; false for an empty iterable.
 */
package app.home

import jp.valnoria.domain.model.Store

fun anyStoreMatches(userInfoStores: Iterable<Store>): Boolean =
    userInfoStores.any { it.isRegiActive || it.isPayActive }
