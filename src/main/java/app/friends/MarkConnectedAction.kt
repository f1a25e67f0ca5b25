/*
 * Sends a PATCH to the call_history REST endpoint that sets one call's status to connected. Query
 * filters limit the update to that id and to the active statuses listed.
 */
package app.friends

import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class MarkConnectedAction(
    private val repository: DefaultCallRepository,
    private val callId: String,
) {
    suspend fun execute() {
        val api = repository.api
        api.client.patch(
            restRequest(endpoint(api.config.baseUrl, "/call_history"), api).apply {
                // PostgREST applies both the eq and in filters, so a call in any status outside
                // the list is left unchanged.
                parameter("id", "eq.$callId")
                // Only calls that are still in an active state are moved to connected.
                parameter("status", "in.(calling,ringing,connecting,connected,accepted,reconnecting)")
                // return=minimal asks the server not to send the updated row back, and nothing is
                // read from the response.
                header("Prefer", "return=minimal")
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject { put("status", "connected") })
            },
        )
    }
}
