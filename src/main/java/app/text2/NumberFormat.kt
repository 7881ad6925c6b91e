/*
 * Produces and advances list labels in decimal, upper or lower letters, and upper or lower Roman
 * numerals. nextNumbering parses a label back into an Int, adds one, and formats the result in the
 * same style. If any step throws, it returns the label unchanged.
 */
package app.text2

/**
 * Used only when parsing. It includes the two large Roman characters that toRoman can emit.
 */
private val romanValues = mapOf('I' to 1, 'V' to 5, 'X' to 10, 'L' to 50, 'C' to 100, 'D' to 500, 'M' to 1000, '\u2181' to 5000, '\u2182' to 10000)

fun numberingSample(format: String?): String {
    return when (format) {
        "alphaUpper" -> "A"
        "alphaLower" -> "a"
        "romanLower" -> "i"
        "romanUpper" -> "I"
        else -> "1"
    }
}

// 1始まりの番号をA,B,…,Z,AA,AB,…の形式に変換する
fun toAlphabetic(value: Int): String {
    if (value <= 0) return "A"
    
    val result = mutableListOf<Char>()
    var remaining = value
    while (remaining > 0) {
        // Bijective base 26: 28 gives index 1 ('B') and remaining (28 - 2) / 26 = 1, then index 0
        // ('A'), and reversing gives "AB".
        val index = (remaining - 1).mod(26)
        result.add('A' + index)
        remaining = (remaining - (index + 1)) / 26
    }
    return result.reversed().joinToString("")
}

// 番号をローマ数字に変換する
fun toRoman(value: Int): String {
    val result = mutableListOf<String>()
    var remaining = value
    var count = 0
    var pow = 1
    // Works from the lowest decimal digit up, and each place moves two symbols along. For 1994
    // this gives "IV", "XC", "CM" and "M", reversed to "MCMXCIV". Zero or negative values give "",
    // and values from 40000 up throw.
    while (remaining > 0) {
        val digit = remaining % 10
        remaining /= 10
        
        result.add(when {
            digit == 9 -> roman(count, pow) + romanNine(count, pow)
            digit >= 5 -> romanFive(count, pow) + roman(count, pow).repeat(digit - 5)
            digit == 4 -> roman(count, pow) + romanFive(count, pow)
            else -> roman(count, pow).repeat(digit)
        })
        count += 2
        pow *= 10
    }
    return result.reversed().joinToString("")
}

/**
 * value is used only in the error message.
 */
private fun romanSymbol(index: Int, value: Int): String =
        ("IVXLCDM\u2181\u2182".getOrNull(index) ?: error("missing roman number for $value.")).toString()

private fun roman(count: Int, pow: Int) = romanSymbol(count, pow)

private fun romanFive(count: Int, pow: Int) = romanSymbol(count + 1, pow * 5)

private fun romanNine(count: Int, pow: Int) = romanSymbol(count + 2, pow * 10)

// 番号書式の次の番号を返す
fun String.nextNumbering(format: String?): String {
    // An unknown letter or Roman character, a non-integer, or an Int overflow all fall back to the
    // original label.
    return runCatching {
        when (format) {
            "alphaUpper" -> toAlphabetic(alphabeticToInt() + 1)
            "alphaLower" -> toAlphabetic(alphabeticToInt() + 1).lowercase()
            "romanLower" -> toRoman(romanToInt() + 1).lowercase()
            "romanUpper" -> toRoman(romanToInt() + 1)
            else -> (toInt() + 1).toString()
        }
    }.getOrElse { this }
}

/**
 * Reads letters in either case as bijective base 26: "AB" is 26 * 1 + 2 = 28.
 */
fun String.alphabeticToInt(): Int =
        fold(0) { acc, c -> 26 * acc + (c.inAlphabet() + 1) }

public fun String.romanToInt(): Int {
    var result = 0
    for (index in indices) {
        val value = (romanValues[this[index].uppercaseChar()]
                ?: error("unknown roman number. [${this[index]}]"))
        val nextValue = romanValues[getOrNull(index + 1)?.uppercaseChar()]
        // Subtractive rule: a symbol smaller than the one after it counts as negative, so "IX" is
        // -1 + 10 = 9. An empty string gives 0.
        result +=
                if (nextValue != null && value < nextValue) -value
                else value
    }
    return result
}

/**
 * Gives index 0 to 25 for upper- or lowercase letters and throws for anything else.
 */
private fun Char.inAlphabet(): Int =
        (code - 'A'.code)
                .takeIf { it >= 0 && it < 26 } ?:
        (code - 'a'.code)
                .takeIf { it >= 0 && it < 26 } ?:
        error("parseAlphaIndex: not in alphabet. $this")
