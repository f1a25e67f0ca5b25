package app.solronix

import kotlinx.coroutines.flow.FlowCollector
import app.preferences.AppLanguage

/** Recreates the activity whenever the chosen language changes. */
internal class ThemeChangeCollector(private val activity: MainActivity) : FlowCollector<AppLanguage> {
    override suspend fun emit(value: AppLanguage) {
        // The value is ignored; recreation runs attachBaseContext again.
        activity.recreate()
    }
}
