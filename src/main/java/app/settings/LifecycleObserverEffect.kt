/*
 * Builds a Compose DisposableEffect body that creates a fresh observer from the given context and
 * state on each run and attaches it to the owner's lifecycle.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

/** Registers a [FullScreenIntentObserver] on the owner's lifecycle while the effect is active. */
internal class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val state: MutableState<Unit?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = FullScreenIntentObserver(context, state)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The dispose callback keeps this exact instance, so each run removes only the observer it
        // added.
        return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
