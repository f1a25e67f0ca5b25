package app.update

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Hands on the version code last notified about (KindSwitchedMappedFlow's default kind); 0 while none is stored. */
class LastNotifiedCollector(private val downstream: FlowCollector<Long>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UpdatePreferences.LAST_NOTIFIED_VERSION_CODE] ?: 0L)
    }
}
