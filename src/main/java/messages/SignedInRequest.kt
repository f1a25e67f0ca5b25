package messages

import app.session.SessionStorage
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import supabase.config.SupabaseConfig

/** The apikey, the signed-in user's token and a JSON body type; signed out, "Please sign in again". */
internal fun HttpRequestBuilder.signedIn(config: SupabaseConfig, session: SessionStorage) {
    header("apikey", config.publishableKey)
    header("Authorization", "Bearer ${session.accessToken() ?: throw IllegalArgumentException("Please sign in again")}")
    contentType(ContentType.Application.Json)
}
