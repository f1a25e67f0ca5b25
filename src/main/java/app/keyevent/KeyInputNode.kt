/*
 * A modifier node that passes Compose key events, wrapped as native Android events, to two
 * optional callbacks. The preview callback runs in the pre-key phase and the other in the key
 * phase.
 */
package app.keyevent

import android.view.KeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyInputModifierNode
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

class KeyInputNode(
    var onPreviewKeyEvent: ((KeyEventWrapper) -> Boolean)?,
    var onKeyEvent: ((KeyEventWrapper) -> Boolean)?
) : Modifier.Node(), KeyInputModifierNode {
    private fun processKeyEvent(nativeEvent: KeyEvent, handler: ((KeyEventWrapper) -> Boolean)?): Boolean {
        // A null handler returns false, leaving the event unconsumed.
        return handler?.invoke(KeyEventWrapper(nativeEvent)) ?: false
    }

    override fun onPreKeyEvent(event: ComposeKeyEvent): Boolean {
        return processKeyEvent(event.nativeKeyEvent, onPreviewKeyEvent)
    }

    override fun onKeyEvent(event: ComposeKeyEvent): Boolean {
        return processKeyEvent(event.nativeKeyEvent, onKeyEvent)
    }
}
