package preferences

import android.content.Context
import app.solronix.core.network.rest.SupabaseRestApi

/**
 * Built by AppComponent from the application context and the REST client; no caller in the tree
 * reads a member yet.
 */
class ProfilePreferences(val context: Context, val restApi: SupabaseRestApi)
