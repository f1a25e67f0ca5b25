package preferences

import android.content.Context

/**
 * Built by AppComponent from the application context; no caller in the tree reads a member yet.
 */
class CallPreferences(val context: Context)
