// Stand-in for the Channel.io (Channel Talk) Android SDK, which no Maven registry serves. Only the members the app
// calls; keeps state in memory and talks to no server (no messenger UI, no push handling).
package com.zoyi.channel.plugin.android.open.enumerate

enum class BootStatus {
    SUCCESS,
    NOT_INITIALIZED,
    NETWORK_TIMEOUT,
    NOT_AVAILABLE_VERSION,
    SERVICE_UNDER_CONSTRUCTION,
    REQUIRE_PAYMENT,
    ACCESS_DENIED,
    UNKNOWN_ERROR,
}
