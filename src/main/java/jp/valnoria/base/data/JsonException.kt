package jp.valnoria.base.data

/** Thrown when JSON text cannot be read. */
class JsonException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
