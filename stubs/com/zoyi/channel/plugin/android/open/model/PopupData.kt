// Stand-in for the Channel.io (Channel Talk) Android SDK, which no Maven registry serves. Only the members the app
// calls; keeps state in memory and talks to no server (no messenger UI, no push handling).
package com.zoyi.channel.plugin.android.open.model

class PopupData(val chatId: String?, val message: String?)

class User(val id: String?, val memberId: String?)

class UserData private constructor(val language: String?, val profileMap: Map<String, Any?>?) {
    class Builder {
        private var language: String? = null
        private var profileMap: Map<String, Any?>? = null

        fun setLanguage(language: com.zoyi.channel.plugin.android.open.option.Language): Builder =
            apply { this.language = language.code }

        fun setProfileMap(profileMap: Map<String, Any?>?): Builder = apply { this.profileMap = profileMap }

        fun build(): UserData = UserData(language, profileMap)
    }
}
