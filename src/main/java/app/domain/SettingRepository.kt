package app.domain

import io.reactivex.rxjava3.core.Single

/**
 * Settings the app reads from the settings storage.
 */
interface SettingRepository {
    fun loadBlacklistUrls(): Single<List<String>>
}
