/*
 * Draws a request button's label inside the composer it is handed, in a row scope, and shows an 18
 * dp spinner in its place while busy is true.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solronix.friends.composeIn

/** ContactPickerContent's label (kind 0): Request verification, a spinner in its place while [busy] (the request runs). */
internal class ErrorHandlerApi(private val busy: State<Boolean>, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeIn(composer) {
        // busy.value is read during composition, so a change to it recomposes this label.
        if (busy.value) CircularProgressIndicator(Modifier.size(18.dp)) else requestVerificationButton(scope)
    }
}
