package params

import app.collections.Arguments

/** Builds the JSON object of extra deep-link parameters from key/value pairs, in the given order. */
fun paramsOf(vararg pairs: Pair<String, Any?>): Arguments =
    Arguments().apply { pairs.forEach { (key, value) -> put(key, value) } }
