package dorvitix

/**
 * A register check's counted cash and its difference from the expected cash.
 */
interface DateRangeValue {
    val actualRegiCash: Long
    val difference: Long
}
