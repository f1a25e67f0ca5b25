package app.update

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Declares one preferences DataStore named "gaga_updates", reached as an extension on any Context.
 */
val Context.updateDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "gaga_updates",
)
