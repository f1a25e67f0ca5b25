/*
 * Suspends until the preferences DataStore edit completes, applying ResetAllBlock(2) as the edit
 * transform.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import app.preferences.ResetAllBlock
import app.preferences.dataStore

internal suspend fun ResetAllContinuation.resetAll() {
    viewModel.prefs.context.dataStore.edit(transform = ResetAllBlock(2))
}
