package api

import app.session.SessionStorage
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import messages.signedIn
import supabase.config.SupabaseConfig

/** HTTP client, config and signed-in headers for the share RPCs (gaga_share_shopping_list). */
class SharingApi(
    val httpClient: HttpClient,
    val config: SupabaseConfig,
    private val session: SessionStorage,
) {
    fun authorize(builder: HttpRequestBuilder) {
        builder.signedIn(config, session)
    }
}
