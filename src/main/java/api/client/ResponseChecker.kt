package api.client

import retrofit2.HttpException
import retrofit2.Response

/**
 * [retrofit2.Response] のチェック
 *
 * * [retrofit2.Response.isSuccessful]
 */
fun <T : Any> Response<T>.requireSuccessful() = also { if (!isSuccessful) throw HttpException(this) }
