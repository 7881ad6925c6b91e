package jp.valnoria.infrastructure.api.response

/**
 * Usage type of a store as the API sends it; mapped to the entity and domain enums in
 * mapper/StoreUsageTypeMapperExtKt.kt.
 */
enum class StoreUsageType {
    NONE,
    LAST_MONTH,
    LAST_YEAR
}
