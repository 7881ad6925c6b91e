// Stand-in for the Channel.io (Channel Talk) Android SDK, which no Maven registry serves. Only the members the app
// calls; keeps state in memory and talks to no server (no messenger UI, no push handling).
package com.zoyi.channel.plugin.android.open.config

class BootConfig private constructor(val pluginKey: String) {
    var memberId: String? = null
        private set
    var memberHash: String? = null
        private set

    fun setMemberId(memberId: String?): BootConfig = apply { this.memberId = memberId }

    fun setMemberHash(memberHash: String?): BootConfig = apply { this.memberHash = memberHash }

    companion object {
        @JvmStatic
        fun create(pluginKey: String): BootConfig = BootConfig(pluginKey)
    }
}
