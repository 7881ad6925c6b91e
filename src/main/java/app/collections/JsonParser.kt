package app.collections

import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.StringReader
import jp.valnoria.base.data.JsonException

/**
 * Reads JSON-like text one character at a time and is lenient: it accepts single quotes, unquoted
 * words, case-insensitive true/false/null, empty array slots and trailing separators.
 */
class JsonParser(reader: Reader) {
    /** the current character position in the reader. */
    private var index: Long = 0

    /** the previous character read from the reader. */
    private var previousChar: Char = 0.toChar()
    private var stepBack: Boolean = false
    /** the number of characters read in the previous line.  */
    private var previousColumn: Long = 0
    /** the current character position on the current line.  */
    private var column: Long = 1
    /** the current line in the reader.  */
    private var line: Long = 1
    private var atEnd: Boolean = false
    /** the reader to consume chars from in nextChar()  */
    private val reader: Reader

    constructor(s: String) : this(StringReader(s))

    init {
        // Stepping back re-delivers previousChar, so mark() and reset() are not needed for that. A
        // reader without mark support is wrapped in a BufferedReader.
        this.reader = if (reader.markSupported() == false) BufferedReader(reader) else reader
    }

    /**
     * Back up one character. This provides a sort of lookahead capability, so that one can
     * test for a digit or letter before attempting to parse the next number or identifier.
     */
    private fun stepBackOne() {
        // Only one pending step back is allowed, because just one previous character is kept. An
        // index of 0 means nothing has been read yet.
        if (this.stepBack || this.index <= 0) {
            throw JsonException("Stepping back two steps is not supported");
        }
        this.rewindChar();
        this.stepBack = true;
        this.atEnd = false;
    }

    /** Implements rewinding the cursor. Handles line terminators and column counting.  */
    private fun rewindChar() {
      this.index -= 1
      // Undoing a line break restores the column that was saved in previousColumn.
      if (previousChar == '\r' || previousChar == '\n') {
          this.line -= 1
          this.column = this.previousColumn
      } else if (this.column > 0) {
          this.column -= 1
      }
    }

    /**
     * Input is finished only when the end was reached and no stepped-back character is still
     * waiting.
     */
    private val isEof: Boolean get() = this.atEnd && !this.stepBack

    /** Update the position fields to the specified char according to the semantics of update rules.  */
    private fun updatePosition(c: Char) {
        if (c == 0.toChar()) return
        this.index += 1;
        // "\r\n" counts as one line break. Only the '\r' moves the line forward, and the '\n' just
        // resets the column. For "a\r\nb", line is 2 and column is 1 after 'b'.
        if (c == '\n') {
            if (this.previousChar != '\r') {
                this.line += 1;
                this.previousColumn = this.column;
            }
            this.column = 0;
        } else if (c == '\r') {
            this.line += 1;
            this.previousColumn = this.column;
            this.column = 0;
        } else {
            this.column += 1;
        }
    }

    /** @return  the next character in the source string.
     */
    private fun nextChar(): Char {
        val c: Char
        if (this.stepBack) {
            this.stepBack = false
            // updatePosition runs again for this character, which reapplies the position that
            // rewindChar undid.
            c = this.previousChar
        } else {
            val i = try {
                reader.read()
            } catch (e: IOException) {
                throw JsonException(e)
            }
            // A return value of 0 or -1 ends input. The 0 character is the end marker that every
            // caller checks for.
            if (i <= 0) { // End of stream
                this.atEnd = true
                return 0.toChar()
            }
            c = i.toChar()
        }
        this.updatePosition(c)
        this.previousChar = c
        return this.previousChar
    }

    /**
     * Read the next characters.
     *
     * @param count The number of characters to read.
     * @return A String.
     * @throws JsonException Thrown if the substring bounds are invalid.
     */
    private fun readChars(count: Int): String {
        if (count == 0) {
            return ""
        }
        val chars = CharArray(count)
        for (pos in 0..count - 1) {
            chars[pos] = this.nextChar()
            if (this.isEof) {
                this.fail("Substring bounds error")
            }
        }
        return String(chars)
    }

    /** Skip whitespace and control characters.  */
    private fun nextNonWhitespace(): Char {
        while (true) {
            val c = nextChar();
            if (c == 0.toChar() || c > ' ') {
                return c;
            }
        }
    }

    /**
     * Read text as Quoted string.
     * @param quote The quotation character.
     * @return A string.
     * @throws JsonException Unterminated string.
     */
    private fun readQuotedString(quote: Char): String {
        val sb = StringBuilder()
        while (true) {
            var c = this.nextChar()
            when (c) {
                // A raw line break or the end of input before the closing quote is an error. The
                // other quote character is taken literally.
                0.toChar(), '\n', '\r' -> {
                    this.fail("Unterminated string")
                }
                '\\' -> {
                    c = this.nextChar()
                    when (c) {
                        'b' -> sb.append('\b')
                        't' -> sb.append('\t')
                        'n' -> sb.append('\n')
                        'f' -> sb.append('\u000c')
                        'r' -> sb.append('\r')
                        'u' -> {
                            try {
                                sb.append(this.readChars(4).toInt(16).toChar())
                            } catch (e: NumberFormatException) {
                                this.fail("Illegal escape." , e)
                            }
                        }
                        '"', '\'', '\\', '/' -> sb.append(c)
                        else -> this.fail("Illegal escape.")
                    }
                }
                quote -> {
                    return sb.toString()
                }
                else -> sb.append(c)
            }
        }
    }

    /**
     * Read substring as a List.
     * @param array The list to fill.
     * @return A List.
     * @throws JsonException
     */
    private fun readArray(array: ArgumentList): ArgumentList {
        // Position after open bracket
        if ( this.nextNonWhitespace() != '[' ) {
            this.fail("A JsonArray text must start with '['");
        }
        var c: Char = this.nextNonWhitespace()
        if (c == 0.toChar()) {
            this.fail("Expected a ',' or ']'")
        }
        if (c != ']') {
            // Puts the first character back so the loop can peek at it again.
            this.stepBackOne()
            while (true) {
                // An empty slot before a comma becomes null, so "[,1]" gives [null, 1]. The comma
                // is put back so the separator check below consumes it.
                if (this.nextNonWhitespace() == ',') {
                    this.stepBackOne()
                    array.add(null)
                } else {
                    // nextValue reads its own first character, so it has to be put back.
                    this.stepBackOne()
                    array.add(this.nextValue())
                }
                c = this.nextNonWhitespace();
                if (c == 0.toChar()) {
                    this.fail("Expected a ',' or ']'")
                }
                if (c != ',') {
                    if (c != ']') {
                        this.fail("Expected a ',' or ']'")
                    }
                    break
                }
                c = this.nextNonWhitespace();
                if (c == 0.toChar()) {
                    this.fail("Expected a ',' or ']'")
                }
                // A trailing comma is accepted, so "[1,]" gives [1].
                if (c == ']') {
                    break
                }
                this.stepBackOne();
            }
        }
        return array;
    }

    /**
     * Read substring as a Object.
     * @param obj The object to fill.
     * @return obj
     * @throws JsonException
     */
    private fun readObject(obj: Arguments): Arguments {
        // Position after the open brace
        if (this.nextNonWhitespace() != '{') {
            this.fail("A JsonObject text must begin with '{'")
        }
        while (true) {
            val prev = this.nextNonWhitespace()
            when (prev) {
                0.toChar() -> this.fail("A JsonObject text must end with '}'")
                '}' -> return obj
                else -> this.stepBackOne()
            }
            // Keys go through nextValue, so unquoted keys work and any value is stringified. For
            // example, {a:1} has the key "a".
            val key = this.nextValue().toString()

            // The key is followed by ':'.
            if (this.nextNonWhitespace() != ':') {
                this.fail("Expected a ':' after a key")
            }
            // Check duplicate key
            if (obj.containsKey(key)) {
               // Raised after the ':' is read, so the position in the message points past the key.
               this.fail("Duplicate key \"$key\"")
            }
            obj.put(key, this.nextValue())
            // Pairs are separated by ','.
            val next = this.nextNonWhitespace()
            when (next) {
                ';', ',' -> {
                    // ';' also separates pairs, and a separator directly before '}' is accepted.
                    if (this.nextNonWhitespace() == '}') {
                        return obj
                    }
                    this.stepBackOne()
                }
                '}' -> return obj
                else -> this.fail("Expected a ',' or '}'")
            }
        }
    }


    /**
     * Throw an exception from a message and the current position.
     *
     * @param message A message with cause.
     * @param cause A cause Exception.
     */
    private fun fail(message: String, cause: Throwable): Nothing = throw JsonException("${message}${this}", cause);

    /**
     * Throw an exception from a message and the current position.
     *
     * @param message A message with cause.
     */
    private fun fail(message: String): Nothing = throw JsonException("${message}${this}");

    /**
     * Get the next value. The value can be a ArgumentList, a Argument, a String, Boolean,
     * Int, Long, Double, or null.
     * @return An object that represents the value, or the null value.
     */
    fun nextValue(): Any? {
        val c = nextNonWhitespace()
        if (c == 0.toChar()) {
            fail("unexpected end.");
        }
        when (c) {
            '"', '\'' -> return readQuotedString(c)
            '[' -> {
                // readArray and readObject check the opening bracket themselves, so it is put back
                // first.
                this.stepBackOne();
                return readArray(ArgumentList());
            }
            '{' -> {
                this.stepBackOne()
                return readObject(Arguments())
            }
        }

        /*
         * Handle unquoted text. This could be the values true, false, or null, or it can be a number. An implementation (such as this one)
         * is allowed to also accept non-standard forms.
         *
         * Accumulate characters until we reach the end of the text or a formatting character.
         */
        val sb = StringBuilder()
        var chr = c
        // Collection stops at a control character or at a delimiter. The delimiter is then put
        // back so the caller can read it.
        while (chr >= ' ' && ",:]}/\\\"[{;=#".indexOf(chr) < 0) {
            sb.append(chr)
            chr = this.nextChar()
        }
        if (this.atEnd == false) {
            this.stepBackOne()
        }

        val string = sb.toString()
        var start = 0
        var end = string.length - 1
        var trimStart = false
        while (start <= end) {
            // Trims characters at or below ' ' from the start first and then from the end. Inner
            // spaces are kept, so "12 " becomes "12" but "a b" stays "a b".
            if ((if (trimStart != false) string[end] else string[start]) > ' ') {
                if (trimStart == false) {
                    trimStart = true;
                }
                else {
                    break;
                }
            } else {
                if (trimStart == false) {
                    start += 1;
                } else {
                    end -= 1;
                }
            }
        }

        val value = string.subSequence(start, end + 1).toString();
        if (value.isEmpty()) {
            this.fail("empty identifier.");
        }
        // Matching ignores case, so "TRUE" gives true.
        if (value.equals("true", ignoreCase = true)) {
            return true
        }
        if (value.equals("false", ignoreCase = true)) {
            return false
        }
        if (value.equals("null", ignoreCase = true)) {
            return null
        }
        return JsonParser.parse(value)
    }

    /**
     * Describe the current position for error messages.
     * @return String value
     */
    override fun toString(): String {
        return " at " + this.index + " [character " + this.column + " line " + this.line + "]"
    }

    companion object {
        /**
         * Try to convert a string into a number. If the string can't be converted, return the string.
         * @param value A String.
         * @return A simple JSON value.
         */
        private fun parse(value: String): Any? {
            val first: Char? = value.firstOrNull()
            // Only text that starts with a digit or '-' is tried as a number. Any other text is
            // returned as a string.
            if (first != null && ((first in '0'..'9') || first == '-')) {
                try {
                    if (JsonParsing.isDecimalNotation(value)) {
                        try {
                            val d = java.lang.Double.parseDouble(value)
                            // Infinite or NaN results, such as an overflowing exponent, fall
                            // through and return the text itself.
                            if (!java.lang.Double.isInfinite(d) && !java.lang.Double.isNaN(d)) {
                                return d
                            }
                        } catch (ignore: Exception) {
                        }
                    } else {
                        try {
                            val lng = value.toLong()
                            // Forms that do not round-trip stay strings, so "007", "-0" and "+5"
                            // are not numbers. A value beyond the Long range throws and also stays
                            // a string.
                            if (lng.toString() == value) {
                                try {
                                    val i = lng.toInt()
                                    // Values that fit in an Int become Int and larger ones become
                                    // Long. For example, "3000000000" becomes a Long.
                                    if (i.toLong() != lng) {
                                        return lng
                                    }
                                    return i
                                } catch (ignore: Throwable) {
                                    return lng
                                }
                            }
                        } catch (ignore: Exception) {
                        }
                    }
                } catch (ignore: Exception) {
                }
            }
            return value
        }
    }
}
