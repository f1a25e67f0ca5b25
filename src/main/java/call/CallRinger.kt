package call

import android.content.Context
import app.preferences.SettingsPreferences
import app.util.Logger

/** Built by AppComponent id 61 for two view models; no caller calls a member yet. */
class CallRinger(private val context: Context, private val settings: SettingsPreferences, private val logger: Logger)
