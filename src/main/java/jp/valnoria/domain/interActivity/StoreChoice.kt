/*
 * Holds one store's code, name and a mutable checked flag, converting through the shared Moshi
 * instance; toString emits JSON that fromJson2 parses back.
 */
package jp.valnoria.domain.interActivity

import app.moshi.adapter.MoshiProvider
import com.squareup.moshi.JsonClass
import jp.valnoria.domain.model.Store

@JsonClass(generateAdapter = true)
class StoreChoice(
    val akrCode: String,
    val name: String,
    var checked: Boolean
) {
    companion object {
        fun String.fromJson2(): StoreChoice? {
            return MoshiProvider.moshi.adapter(StoreChoice::class.java).fromJson(this)
        }

        fun Store.fromStore(isChecked: Boolean): StoreChoice {
            return StoreChoice(this.akrCode, this.storeName, isChecked)
        }
    }

    override fun toString(): String {
        return MoshiProvider.moshi.adapter(StoreChoice::class.java).toJson(this)
    }
}
