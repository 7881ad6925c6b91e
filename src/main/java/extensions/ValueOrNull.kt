package extensions

/** Null for an empty string (the unset value of a string preference), else the string. */
fun String.valueOrNull(): String? = ifEmpty { null }
