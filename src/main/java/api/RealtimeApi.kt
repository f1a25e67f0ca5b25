package api

import app.session.SessionStorage
import app.solronix.core.network.auth.AuthTokenRefresher
import supabase.config.SupabaseConfig

/** Built by AppComponent id 62 for the chat view models; no caller calls a member yet. */
class RealtimeApi(
    private val config: SupabaseConfig,
    private val sessionStore: SessionStorage,
    val tokenRefresher: AuthTokenRefresher,
)
