/*
 * Loads blacklisted URLs from the settings API and reduces the response to its plain list of URL
 * strings.
 */
package app.repository

import io.reactivex.rxjava3.core.Single
import app.collections.ProviderPair
import app.domain.SettingRepository
import jp.valnoria.infrastructure.api.SettingApi

class UrlBlacklistRepositoryImpl(
    private val api: SettingApi,
    private val schedulerProvider: ProviderPair
) : SettingRepository {

    /**
     * ブラックリストを読み込み
     */
    override fun loadBlacklistUrls(): Single<List<String>> {
        // API errors pass through unchanged, and nothing is cached here.
        return api.getBlacklistUrls()
            .map(UrlsExtractor)
    }
}
