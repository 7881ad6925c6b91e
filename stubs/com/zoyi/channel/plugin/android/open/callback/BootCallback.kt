// Stand-in for the Channel.io (Channel Talk) Android SDK, which no Maven registry serves. Only the members the app
// calls; keeps state in memory and talks to no server (no messenger UI, no push handling).
package com.zoyi.channel.plugin.android.open.callback

import com.zoyi.channel.plugin.android.open.enumerate.BootStatus
import com.zoyi.channel.plugin.android.open.model.User

fun interface BootCallback {
    fun onComplete(bootStatus: BootStatus, user: User?)
}

fun interface UserUpdateCallback {
    fun onComplete(exception: Exception?, user: User?)
}
