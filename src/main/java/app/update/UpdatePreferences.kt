package app.update

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Keeps update-notification settings in updateDataStore. Three flows expose stored values, each
 * with a fallback where the key is absent. shouldNotify reads one snapshot of the last-notified
 * and dismissed values and compares them with a candidate version. markNotified and
 * setAutoCheckEnabled pass their argument to an edit transform, so each write is one DataStore
 * transaction.
 */
class UpdatePreferences(val context: Context) {

    /**
     * Absent key means automatic checks are on by default.
     */
    val autoCheckFlow: Flow<Boolean> =
        context.updateDataStore.data.map { prefs -> prefs[AUTO_CHECK] ?: true }

    @Suppress("UNCHECKED_CAST")
    val lastNotifiedFlow: Flow<Long> = app.friends.KindSwitchedMappedFlow(context.updateDataStore.data, 1) as Flow<Long>

    /**
     * Absent key gives 0. Since shouldNotify requires a positive version, this default never
     * blocks a real version.
     */
    val dismissedVersionFlow: Flow<Long> =
        context.updateDataStore.data.map { prefs -> prefs[DISMISSED_VERSION_CODE] ?: 0L }

    // Notify only for a valid version newer than the last notified one that the user has not dismissed.
    suspend fun shouldNotify(versionCode: Long): Boolean {
        // Two separate first() reads give a snapshot, and the pair is not read atomically.
        val lastNotified = lastNotifiedFlow.first()
        val dismissed = dismissedVersionFlow.first()
        // Example: version 42, last notified 40, dismissed 41 gives true. With dismissed 42 it
        // gives false, and with last notified 42 it also gives false.
        return versionCode > 0L &&
            versionCode > lastNotified &&
            versionCode != dismissed
    }

    /** Remembers the version code last notified about. */
    suspend fun markNotified(versionCode: Long) {
        @Suppress("UNCHECKED_CAST")
        context.updateDataStore.edit(MarkNotifiedSuspendLambda(versionCode, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun setAutoCheckEnabled(enabled: Boolean) {
        @Suppress("UNCHECKED_CAST")
        context.updateDataStore.edit(SetAutoCheckEnabledSuspendLambda(enabled, null) as suspend (MutablePreferences) -> Unit)
    }

    companion object {
        /**
         * These strings are the stored key names, so renaming one loses its saved value.
         */
        @JvmField val AUTO_CHECK = booleanPreferencesKey("auto_check")
        @JvmField val LAST_NOTIFIED_VERSION_CODE = longPreferencesKey("last_notified_version_code")
        val DISMISSED_VERSION_CODE = longPreferencesKey("dismissed_version_code")
    }
}
