/*
 * Declares the settings DataStore on Context, stored in a preferences file named gaga_settings.
 */
package app.preferences

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.settingsDataStore by preferencesDataStore(name = "gaga_settings")
