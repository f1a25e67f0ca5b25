package app.solronix.onboarding

import android.content.Context
import android.os.PowerManager
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** On each resume (back from the system's battery settings) [state] reads again whether battery optimisation spares the app. */
class LifecycleObserverEffect(private val context: Context, private val state: MutableState<Boolean>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            state.value = context.getSystemService(PowerManager::class.java)?.isIgnoringBatteryOptimizations(context.packageName) == true
        }
    }
}
