package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.B_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import w9.f0_2
import w9.t_2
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
                (source as Flow<Preferences>).collect(FontSizeFlow(collector, arg as RestApi))
            }
            else -> {
                // A new B_2 is created on each collect, so separate collections never share it.
                val ref = B_2()
                @Suppress("UNCHECKED_CAST")
                (source as kotlinx.coroutines.flow.Flow<Any?>).collect(t_2(ref, collector, arg as f0_2.b))
            }
        }
    }
}
