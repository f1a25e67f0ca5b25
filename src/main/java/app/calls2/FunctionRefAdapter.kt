/*
 * Wraps a receiver as a no-argument function: kind 0 refreshes call history, any other kind signs
 * out.
 */
package app.calls2

import app.settings.SettingsViewModel

// Function reference adapters

internal class FunctionRefAdapter(
    private val receiver: Any?,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> (receiver as CallViewModel).refreshHistory()
        else -> (receiver as SettingsViewModel).signOut()
    }
}
