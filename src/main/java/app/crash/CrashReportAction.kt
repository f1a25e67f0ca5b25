/*
 * Bundles several zero-argument click actions into one callable and picks the branch from the
 * integer kind fixed at construction. Arguments are typed loosely, and each branch casts context,
 * state and payload to what it needs, so a mismatched kind fails with ClassCastException only when
 * clicked. Kinds 0 and 1 expect a Context. Any other kind expects the view model as context and a
 * SavedMessage as payload, the order the secondary constructor passes them in.
 */
package app.crash

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.solronix.core.model.SavedMessage
import app.settings.SavedMessagesViewModel

// Several `() -> Unit` actions in one class: copying and dismissing a crash report,
// the location permission check, and deleting a saved message.
class CrashReportAction(
    private val kind: Int,
    private val context: Any,
    private val state: MutableState<*>,
    private val payload: Any,
) : () -> Unit {
    /** The saved-messages dialog's Remove (SavedMessageContent): kind 2 deletes [message] and clears [state]. */
    constructor(viewModel: SavedMessagesViewModel, message: SavedMessage, state: MutableState<*>, kind: Int) : this(kind, viewModel, state, message)

    override fun invoke() {
        when (kind) {
            0 -> {
                val ctx = context as Context
                val report = payload as String
                // Kind 0: payload is the report text; clipboard errors are swallowed so the stored
                // report is still cleared and the dialog closed.
                try {
                    val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText("GaGa crash", report)
                    )
                } catch (ignored: Throwable) {}
                CrashReportStore.clear(ctx)
                (state as MutableState<String?>).value = null
            }
            1 -> {
                val ctx = context as Context
                // Kind 1: either fine or coarse location is enough to set state to true; only when
                // both are missing does the launcher from payload request both at once.
                val fineLocationGranted =
                    ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                val coarseLocationGranted =
                    ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                if (fineLocationGranted || coarseLocationGranted) {
                    (state as MutableState<Boolean>).value = true
                } else {
                    val permissionLauncher =
                        payload as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
            }
            else -> {
                // Every kind besides 0 and 1 lands here; state is reset only inside the callback
                // handed to deleteSavedMessage, not right after the call.
                val message = payload as SavedMessage
                (context as SavedMessagesViewModel).deleteSavedMessage(message.id) {
                    (state as MutableState<SavedMessage?>).value = null
                }
            }
        }
    }
}
