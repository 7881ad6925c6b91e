package app.chat

import androidx.lifecycle.ViewModel

/**
 * A ViewModel that forwards all ChannelTalk communication to [channelIODelegate].
 */
class ChannelIoViewModel(
  private val channelIODelegate: ChannelTalkIODelegate
) : ChannelTalkIODelegate by channelIODelegate, ViewModel()
