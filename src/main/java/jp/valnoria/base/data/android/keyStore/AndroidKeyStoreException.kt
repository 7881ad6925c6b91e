/*
 * Unchecked wrapper whose message defaults to the cause's message.
 */
package jp.valnoria.base.data.android.keyStore

class AndroidKeyStoreException(
    cause: Throwable,
    message: String? = cause.message
): RuntimeException(message, cause)
