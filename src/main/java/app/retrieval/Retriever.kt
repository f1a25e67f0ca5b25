package app.retrieval

import app.settings.SettingsCenterViewModel

/** "Delete backup" (kind 3): forgets the backup request and any restore preview. */
class Retriever(private val viewModel: SettingsCenterViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.clearValue("backup.requestedAt")
        viewModel.clearValue("backup.previewAt")
    }
}
