/*
 * Handed to DisposableEffect so that leaving the composition removes the observer from the owner's
 * lifecycle.
 */
package app.solronix.ui2

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
class LifecycleObserverHandle(
    private val lifecycle: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : androidx.compose.runtime.DisposableEffectResult {

    override fun dispose() {
        lifecycle.lifecycle.removeObserver(observer)
    }
}
