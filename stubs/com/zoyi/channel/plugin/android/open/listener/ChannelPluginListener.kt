// Stand-in for the Channel.io (Channel Talk) Android SDK, which no Maven registry serves. Only the members the app
// calls; keeps state in memory and talks to no server (no messenger UI, no push handling).
package com.zoyi.channel.plugin.android.open.listener

import com.zoyi.channel.plugin.android.open.model.PopupData

interface ChannelPluginListener {
    fun onPopupDataReceived(popup: PopupData?)
    fun onShowMessenger()
    fun onHideMessenger()
    fun onUrlClicked(url: String?): Boolean
    fun onPushNotificationClicked(param: String?): Boolean
    fun onBadgeChanged(unread: Int)
    fun onBadgeChanged(unread: Int, alert: Int)
    fun onFollowUpChanged(followUp: MutableMap<Any?, Any?>?)
    fun onChatCreated(chatId: String?)
}
