package app.security

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Locks the gate again when the app leaves the foreground. */
class AppLockObserver(private val setUnlocked: (Boolean) -> Unit) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) = setUnlocked(false)
}
