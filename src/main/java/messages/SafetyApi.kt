/*
 * Reads and writes the signed-in user's safety check-ins, contacts and settings through REST
 * tables, plus one RPC endpoint. Every request goes through authorize, which adds the same
 * signed-in headers and Prefer header as DailyLifeApi does. Reads filter by owner_id and decode a
 * JSON list of rows. Inserts return the first row of the server's reply.
 */
package messages

import app.session.SessionStorage
import app.solronix.core.model.SafetyCheckIn
import app.solronix.core.model.SafetyContact
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import supabase.config.SupabaseConfig

/** Safety check-ins and contacts over the REST tables, as the signed-in user. */
class SafetyApi(
    val client: HttpClient,
    val config: SupabaseConfig,
    private val session: SessionStorage,
) {
    /**
     * Runs before each request here. Without a stored token it throws before anything is sent, and
     * return=representation makes inserts answer with the stored rows.
     */
    fun authorize(builder: HttpRequestBuilder) {
        builder.signedIn(config, session)
        builder.header("Prefer", "return=representation")
    }

    /**
     * Soonest due first. fetchCheckIns and loadCheckIns return exactly this list.
     */
    suspend fun checkIns(): List<SafetyCheckIn> = client.get("${config.restUrl}/gaga_safety_checkins") {
        authorize(this)
        parameter("owner_id", "eq.${session.userId()}")
        parameter("order", "due_at.asc")
    }.body()

    suspend fun fetchCheckIns(): List<SafetyCheckIn> = checkIns()

    suspend fun loadCheckIns(): List<SafetyCheckIn> = checkIns()

    /** The user's safety settings row, or null while none is kept. */
    suspend fun loadSettings(): kotlinx.serialization.json.JsonObject? = client.get("${config.restUrl}/gaga_safety_settings") {
        // firstOrNull yields null when the user has no settings row.
        authorize(this)
        parameter("owner_id", "eq.${session.userId()}")
    }.body<List<kotlinx.serialization.json.JsonObject>>().firstOrNull()

    /**
     * Returns the server's stored copy, the first row of the reply, rather than the object passed
     * in.
     */
    suspend fun saveCheckIn(checkIn: SafetyCheckIn): SafetyCheckIn =
        client.post("${config.restUrl}/gaga_safety_checkins") { authorize(this); setBody(checkIn) }.body<List<SafetyCheckIn>>().first()

    /**
     * Ordered by the priority column, lowest value first.
     */
    suspend fun contacts(): List<SafetyContact> = client.get("${config.restUrl}/gaga_safety_contacts") {
        authorize(this)
        parameter("owner_id", "eq.${session.userId()}")
        parameter("order", "priority.asc")
    }.body()

    suspend fun addContact(contact: SafetyContact): SafetyContact =
        client.post("${config.restUrl}/gaga_safety_contacts") { authorize(this); setBody(contact) }.body<List<SafetyContact>>().first()

    /** Tells the server a pending check-in ran past its due time, so it alerts the contacts. */
    suspend fun handleOverdue(id: String) {
        // Calls a server-side function through the /rpc/ path with the check-in id as its JSON
        // argument; the reply body is not read.
        client.post("${config.restUrl}/rpc/gaga_safety_overdue") {
            authorize(this)
            setBody(buildJsonObject { put("checkin_id", id) })
        }
    }
}
