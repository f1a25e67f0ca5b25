/*
 * Saves a switch's boolean as the read_receipts privacy setting through the view model.
 */
package app.settings

class ReadReceiptsToggle(private val viewModel: SettingsViewModel) : Function1<Boolean, Unit> {
    override fun invoke(obj: Boolean) {
        this.viewModel.savePrivacy("read_receipts", null, obj)
        return Unit
    }
}
