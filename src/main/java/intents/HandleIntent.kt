package intents

import android.content.Intent
import android.net.Uri
import app.solronix.core.NavigationHub
import platform.AuthCallback
import platform.AuthCallbackBus

/**
 * Reads an auth link (https://chat.example/auth-callback#access_token=…&refresh_token=…&expires_in=…&type=…)
 * and posts its tokens; other intents are left alone.
 */
fun handleIntent(intent: Intent) {
    // A notification tap names the route to open.
    intent.getStringExtra("route")?.let(NavigationHub::navigate)
    val uri = intent.data ?: return
    if (uri.scheme != "https" || uri.host != "chat.example" || uri.path != "/auth-callback") return
    // The server puts the tokens in the fragment; a query string is read the same way.
    val params = Uri.parse("?" + (uri.fragment ?: uri.query ?: return))
    val accessToken = params.getQueryParameter("access_token") ?: return
    val refreshToken = params.getQueryParameter("refresh_token") ?: return
    val expiresIn = params.getQueryParameter("expires_in")?.toLongOrNull() ?: 3600L
    AuthCallbackBus.post(AuthCallback(params.getQueryParameter("type"), accessToken, refreshToken, expiresIn))
}
