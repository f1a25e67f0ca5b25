/*
 * Removes the given observer from the lifecycle when the disposable effect that added it ends.
 */
package app.chat.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

class ObserverRemover(
    private val lifecycle: Lifecycle,
    private val observer: OnPauseObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
