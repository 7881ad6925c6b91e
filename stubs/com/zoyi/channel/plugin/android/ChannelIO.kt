// Stand-in for the Channel.io (Channel Talk) Android SDK, which no Maven registry serves. Only the members the app
// calls; keeps state in memory and talks to no server (no messenger UI, no push handling).
package com.zoyi.channel.plugin.android

import android.app.Activity
import android.app.Application
import android.content.Context
import com.zoyi.channel.plugin.android.open.callback.BootCallback
import com.zoyi.channel.plugin.android.open.callback.UserUpdateCallback
import com.zoyi.channel.plugin.android.open.config.BootConfig
import com.zoyi.channel.plugin.android.open.enumerate.BootStatus
import com.zoyi.channel.plugin.android.open.listener.ChannelPluginListener
import com.zoyi.channel.plugin.android.open.model.UserData

object ChannelIO {
    private var application: Application? = null
    private var listener: ChannelPluginListener? = null
    private var bootConfig: BootConfig? = null
    private var userData: UserData? = null
    private var pushToken: String? = null
    private var messengerShown = false

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun setListener(listener: ChannelPluginListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun isBooted(): Boolean = bootConfig != null

    /** Boots with the config; without initialize() the result is NOT_INITIALIZED. */
    @JvmStatic
    fun boot(bootConfig: BootConfig, callback: BootCallback?) {
        val status = if (application == null) {
            BootStatus.NOT_INITIALIZED
        } else {
            this.bootConfig = bootConfig
            BootStatus.SUCCESS
        }
        callback?.onComplete(status, null)
    }

    @JvmStatic
    fun shutdown() {
        bootConfig = null
        userData = null
        messengerShown = false
    }

    @JvmStatic
    fun updateUser(userData: UserData, callback: UserUpdateCallback?) {
        this.userData = userData
        callback?.onComplete(null, null)
    }

    @JvmStatic
    fun showMessenger(activity: Activity) {
        messengerShown = isBooted()
    }

    @JvmStatic
    fun hideMessenger() {
        messengerShown = false
    }

    @JvmStatic
    fun initPushToken(token: String) {
        pushToken = token
    }

    /** Channel pushes carry the "provider" key with the value "Channel.io". */
    @JvmStatic
    fun isChannelPushNotification(data: Map<String, String>?): Boolean = data?.get("provider") == "Channel.io"

    @JvmStatic
    fun receivePushNotification(context: Context, data: Map<String, String>?) = Unit

    @JvmStatic
    fun hasStoredPushNotification(context: Context): Boolean = false
}
