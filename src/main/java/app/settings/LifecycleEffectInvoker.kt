/*
 * Serves as a DisposableEffect body: each call creates a ResumeObserver over the given context and
 * states, adds it to the owner's lifecycle, and returns a handle holding both.
 */
package app.settings

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * Registers a [ResumeObserver] on the lifecycle owner and returns a
 * [LifecycleEffectHandle] for it.
 */
internal class LifecycleEffectInvoker(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val hostState: MutableState<Boolean>,
    private val pendingState: MutableState<Int>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = ResumeObserver(context, hostState, pendingState)
        lifecycleOwner.lifecycle.addObserver(observer)
        // Compose disposes the returned result, so each handle is paired with the observer added
        // in this call.
        return LifecycleEffectHandle(lifecycleOwner, observer)
    }
}
