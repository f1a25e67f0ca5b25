package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
class DispatchFlow(
    private val source: Flow<Any?>,
    private val arg: Any?,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // kind selects which operation this flow performs on the upstream source.
        when (kind) {
            // Kind 0 maps font-size preferences; every other kind takes the else branch. The arg
            // casts are checked, so a mismatched arg throws ClassCastException.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (source as Flow<Preferences>).collect(FontSizeFlow(collector, arg as SettingsPreferences))
            }
            else -> {
                // Nothing builds another kind; values pass through unchanged.
                @Suppress("UNCHECKED_CAST")
                (source as kotlinx.coroutines.flow.Flow<Any?>).collect(collector)
            }
        }
    }
}
