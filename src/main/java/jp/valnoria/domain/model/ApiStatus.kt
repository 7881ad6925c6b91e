package jp.valnoria.domain.model

import androidx.annotation.Keep

@Keep
/**
 * 使えるAPIの状態を表すEnum, 利用不可なAPIも含む
 */
enum class ApiStatus {
    /**
     * 未使用
     */
    UNUSED,

    /**
     * 利用可能
     */
    AVAILABLE,

    /**
     * 利用不可
     */
    UNAVAILABLE,
}
