package app.sharing

import app.settings.SettingsCenterViewModel

/** "Back up now" (kind 4): records the manual backup request time under backup.requestedAt. */
class Share(private val viewModel: SettingsCenterViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.setChoice("backup.requestedAt", System.currentTimeMillis().toString())
}
