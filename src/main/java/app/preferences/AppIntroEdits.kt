package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

// The edit blocks MarkWelcomeSeen and MarkIntroComplete, run on the intro store.
@Suppress("UNCHECKED_CAST")
suspend fun AppIntroPreferences.markWelcomeSeen() {
    dataStore.introDataStore.edit(MarkWelcomeSeen(this, null) as suspend (MutablePreferences) -> Unit)
}

@Suppress("UNCHECKED_CAST")
suspend fun AppIntroPreferences.markIntroComplete() {
    dataStore.introDataStore.edit(MarkIntroComplete(this, null) as suspend (MutablePreferences) -> Unit)
}
