/*
 * Lists the parameter keys type and akr_code as snake_case codes.
 */
package jp.valnoria.logging

enum class CommonLogParameterKey(val code: String) {
    /**
     * type
     */
    Type("type"),

    /**
     * アクションコード
     */
    AkrCode("akr_code")
}
