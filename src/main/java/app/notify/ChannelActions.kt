package app.notify

/** Opens the channel that group messages arrive on ("messages", as direct ones) in Android's settings. */
internal class GroupChannelAction(private val kind: Int, private val onChannelSelected: (String) -> Unit) : () -> Unit {
    override fun invoke() = onChannelSelected("messages")
}

/** Opens the incoming-call channel ("calls") in Android's settings. */
internal class RingtoneChannelAction(private val kind: Int, private val onChannelSelected: (String) -> Unit) : () -> Unit {
    override fun invoke() = onChannelSelected("calls")
}

/** Opens the channel missed calls are posted on ("calls") in Android's settings. */
internal class MissedCallAction(private val kind: Int, private val onChannelSelected: (String) -> Unit) : () -> Unit {
    override fun invoke() = onChannelSelected("calls")
}
