package error.dialog

/** エラー表示用の結果 (内部用) */
internal data class ErrorToShow(
    val message: String,
    val title: String = "",
    val sendToFirebase: Boolean = true,
)
