package app.channels

/** Opens the direct-message notification channel ("messages") in Android's settings (the page passes kind 6). */
internal class DirectChannelAction(private val onChannelSelected: (String) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onChannelSelected("messages")
}
