// Stand-in for the Channel.io (Channel Talk) Android SDK, which no Maven registry serves. Only the members the app
// calls; keeps state in memory and talks to no server (no messenger UI, no push handling).
package com.zoyi.channel.plugin.android.open.option

enum class Language(val code: String) {
    ENGLISH("en"),
    KOREAN("ko"),
    JAPANESE("ja"),
}
