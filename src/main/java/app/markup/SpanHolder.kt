/*
 * Pending span with mutable range and flags, kept until applied.
 */
package app.markup

internal class SpanHolder(val span: Any, var start: Int, var end: Int, val flags: Int);
