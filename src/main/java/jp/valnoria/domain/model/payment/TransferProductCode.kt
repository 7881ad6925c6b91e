/*
 * Lists transfer products with their string codes. fromCode matches a code exactly, case included,
 * and returns UNDEFINED for anything else.
 */
package jp.valnoria.domain.model.payment

import androidx.annotation.Keep

@Keep
enum class TransferProductCode(val code: String) {
    APY("apy"),
    MPA("mpa"),
    GOP("gop"),
    UNDEFINED("undefined");

    companion object {
        private val map = entries.associateBy(TransferProductCode::code)
        fun  fromCode(code: String) =
            map[code]?: TransferProductCode.UNDEFINED
    }
}
