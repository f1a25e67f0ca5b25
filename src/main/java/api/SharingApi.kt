package api

import app.session.SessionStorage
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import supabase.config.SupabaseConfig

/** HTTP client, config and signed-in headers for the share RPCs (gaga_share_shopping_list). */
class SharingApi(
    val httpClient: HttpClient,
    val config: SupabaseConfig,
    private val session: SessionStorage,
) {
    fun authorize(builder: HttpRequestBuilder) {
        builder.header("apikey", config.publishableKey)
        builder.header("Authorization", "Bearer ${session.accessToken() ?: throw IllegalArgumentException("Please sign in again")}")
        builder.contentType(ContentType.Application.Json)
    }
}
