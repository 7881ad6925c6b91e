package app.dailyreport.input

/**
 * 名前付きの正規表現パターン。
 */
internal class CostFilterRule(
    val label: String,
    val regex: Regex,
    val isMinus: Boolean? = null
)
