package app.solronix.ui2

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.platform.DisposableHandle

class LifecycleObserverHandle(
    private val lifecycle: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableHandle {

    /**
     * Removing the observer stops further lifecycle events reaching it.
     */
    override fun dispose() {
        lifecycle.lifecycle.removeObserver(observer)
    }
}
