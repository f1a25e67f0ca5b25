/*
 * Defines a file-level preferences DataStore delegate and a Context extension property that reads
 * through it.
 */
@file:JvmName("ExpandedSettingsStoreKt")
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import android.content.Context

val expandedSettingsStoreDelegate = preferencesDataStore(name = "gaga_settings_center")

/**
 * Each access goes through the top-level delegate, so repeated calls share one store.
 */
val Context.expandedSettingsStore: DataStore<Preferences>
    get() = expandedSettingsStoreDelegate.getValue(this, ::expandedSettingsStore)
