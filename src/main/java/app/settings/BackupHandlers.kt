package app.settings

/** SettingsGroupContent3's handlers under the names it uses: the backup schedule and the chat toggles. */
typealias PreferenceCallback = SettingsPreferenceChangeHandler

/** Link previews (kind 0), through ChatPreviewToggleListener. */
class SwitchCallback(viewModel: SettingsCenterViewModel, kind: Int) : (Boolean) -> Unit {
    private val listener = ChatPreviewToggleListener(viewModel, kind)
    override fun invoke(enabled: Boolean) { listener.invoke(enabled) }
}

/** Auto-translate (kind 1), through SettingToggleListener. */
class CheckedCallback(viewModel: SettingsCenterViewModel, kind: Int) : (Boolean) -> Unit {
    private val listener = SettingToggleListener(viewModel, kind)
    override fun invoke(enabled: Boolean) { listener.invoke(enabled) }
}

/** Writes the typing-indicator switch (kind 1). */
class ToggleCallback(private val viewModel: SettingsCenterViewModel, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = viewModel.setToggle("chats.typingIndicator", enabled)
}

/** "Preview restore" (kind 0): marks when the preview was asked for; BackupActionRunnable 0 clears it. */
class RowAction(private val viewModel: SettingsCenterViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.setChoice("backup.previewAt", System.currentTimeMillis().toString())
}
