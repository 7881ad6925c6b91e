package app.dailyreport.input

/**
 * 名前付きの正規表現パターン。
 */
private class NamedPattern(
    val name: String,
    val re: Regex,
    val flag: Boolean? = null
)
