/*
 * Wraps a Retrofit instance in a distinct inline type, which ServiceLocator resolves from Koin.
 */
package app.domain

import retrofit2.Retrofit as ApiClient
import kotlin.jvm.JvmInline

@JvmInline
internal value class RetrofitWithAuth(val value: ApiClient)
