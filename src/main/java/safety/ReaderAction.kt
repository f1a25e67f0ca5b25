package safety

import androidx.compose.runtime.MutableState
import app.solronix.ui2.SafeViewModel
import app.solronix.ui2.raiseSos

/** The SOS confirmation's Raise SOS (PermissionContent, [kind] 4): raises the SOS through [viewModel]; once it is sent, the dialog [flag] holds closes. */
class ReaderAction(private val kind: Int, private val viewModel: SafeViewModel, private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() = viewModel.raiseSos { flag.value = false }
}
