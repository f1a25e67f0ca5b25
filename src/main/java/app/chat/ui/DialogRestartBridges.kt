package app.chat.ui

import android.net.Uri
import androidx.compose.runtime.Composer
import app.solronix.friends.composeIn

/** The text-from-image dialog as its restart lambda (UriDispatchAction kind 0) calls it, the composer handed in. */
object ScanResultDialog {
    @JvmStatic
    fun Content(uri: Uri?, onDismiss: () -> Unit, composer: Composer, changed: Int) = composeIn(composer) { ScanResultDialogBody(uri, onDismiss) }
}

/** The type-a-message dialog as its restart lambda (UriDispatchAction kind 1) calls it, the composer handed in. */
object InputDialog {
    @JvmStatic
    fun Content(onDismiss: () -> Unit, onSend: (String) -> Unit, composer: Composer, changed: Int) = composeIn(composer) { TextInputDialog(onDismiss, onSend) }
}
