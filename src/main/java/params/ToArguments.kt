package params

import app.collections.Arguments
import app.collections.JsonParsing

/** Reads this JSON object text (as written by Arguments.toString()) back into Arguments. */
fun String.toArguments(): Arguments = JsonParsing.parse(this)
