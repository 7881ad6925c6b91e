package api.client

/**
 * Error kinds that screens show their own way; see [toErrorType].
 */
enum class ErrorType {
    NO_BROWSING_AUTHORITY
}
