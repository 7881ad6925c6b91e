/*
 * Maps an HTTP 403 failure to NO_BROWSING_AUTHORITY; any other throwable gives null.
 */
package api.client

import retrofit2.HttpException

/**
 * [this] のマッピング
 */
fun Throwable.toErrorType() =
    when {
        this is HttpException && code() == 403 -> ErrorType.NO_BROWSING_AUTHORITY
        else -> null
    }
