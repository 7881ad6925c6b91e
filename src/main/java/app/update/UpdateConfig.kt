package app.update

import app.collections.VersionName
import jp.valnoria.infrastructure.preferences.AppPrefs
import remoteconfig.RemoteConfig

/**
 * When to ask for an app update: below [force] the update is required, below [suggest] it is
 * offered until the user declines that version (AppPrefs.previousUpdateVersion). [message] is the
 * dialog text.
 */
class UpdateConfig(
    val force: VersionName,
    val suggest: VersionName,
    val message: String,
) {
    enum class Level { NONE, NORMAL, FORCE }

    fun level(current: VersionName): Level = when {
        current < force -> Level.FORCE
        current < suggest && AppPrefs.previousUpdateVersion != suggest.name -> Level.NORMAL
        else -> Level.NONE
    }

    companion object {
        /** Read from the same settings the developer override names; a missing version reads as 1.0.0. */
        fun fromRemoteConfig(remoteConfig: RemoteConfig): UpdateConfig = UpdateConfig(
            VersionName.parseOrDefault(remoteConfig.getString("updateConfigVersionForce")),
            VersionName.parseOrDefault(remoteConfig.getString("updateConfigVersionSuggest")),
            remoteConfig.getString("updateConfigMessage") ?: "",
        )
    }
}
