package app.solronix.safety

import app.solronix.ui2.SafeViewModel

/** The safety message card's Retry (InfoCard builds it with kind 1, the only kind any file builds): a fresh load of the page. */
class StartCheckInAction(private val viewModel: SafeViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
