package app.resources

/** String resources the view models show in snack bars. */
object StringResources {
    /** 読み込みに失敗しました */
    val ERROR_MESSAGE: Int get() = jp.valnoria.R.string.error_message

    /** エラーが発生しました */
    val BASE_ERROR_MESSAGE: Int get() = jp.valnoria.R.string.message_common_error

    val errorMessage: Int get() = ERROR_MESSAGE
}
