package app.solronix.core.network.rest

import app.session.SessionStorage
import app.solronix.core.model.AccountPrivacy
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import supabase.config.SupabaseConfig

/** The REST client of the backend (PostgREST under /rest/v1); callers also know it as RestApi. */
class SupabaseRestApi(
    private val client: HttpClient,
    private val config: SupabaseConfig,
    private val session: SessionStorage,
) {
    suspend fun getAccountPrivacy(): AccountPrivacy = rpc("gaga_get_account_privacy", buildJsonObject {}).body()

    suspend fun updateAccountPrivacy(changes: JsonObject): AccountPrivacy =
        rpc("gaga_update_account_privacy", JsonObject(mapOf("p_changes" to changes))).body()

    private suspend fun rpc(name: String, args: JsonObject): HttpResponse = client.post {
        url("${config.restUrl}/rpc/$name")
        header("apikey", SupabaseConfig.ANON_KEY)
        session.accessToken()?.let { header("Authorization", "Bearer $it") }
        contentType(ContentType.Application.Json)
        setBody(args)
    }
}
