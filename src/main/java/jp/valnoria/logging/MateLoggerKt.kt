/*
 * Turns a string-keyed map into JSON with one lazily built Moshi adapter, returning null when
 * nullIfEmpty yields null.
 */
package jp.valnoria.logging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import util.nullIfEmpty

val mapJsonAdapter: JsonAdapter<Map<*, *>> by lazy {
    Moshi.Builder().build().adapter(Map::class.java)!!
}

fun Map<String, *>.mapToJson(): String? =
    this.nullIfEmpty()?.let { mapJsonAdapter.toJson(it) }
