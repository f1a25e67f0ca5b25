/*
 * Reads split bills from the REST backend in two steps. billIds first fetches the signed-in user's
 * membership rows and turns their bill ids into a PostgREST in.(...) filter; each list call then
 * applies that filter to bills or to members. Every request passes through signedIn. postRpc posts
 * a JSON body to a path under the REST root and does not read the reply.
 */
package app.solronix.core.network.rest

import app.session.SessionStorage
import app.solronix.core.model.SplitBill
import app.solronix.core.model.SplitBillMember
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.json.JsonObject
import messages.signedIn
import supabase.config.SupabaseConfig

/** The split bills the signed-in user has a share in, and their shares. */
class SplitBillApi(val client: HttpClient, val config: SupabaseConfig, private val session: SessionStorage) {
    /**
     * This runs again on each list call, so every list call makes two requests. Ids are joined
     * unquoted: bills a and b give in.(a,b), and no memberships give in.().
     */
    private suspend fun billIds(): String = client.get("${config.restUrl}/gaga_split_bill_members") {
        signedIn(config, session)
        parameter("user_id", "eq.${session.userId()}")
    }.body<List<SplitBillMember>>().joinToString(",", "in.(", ")") { it.billId }

    suspend fun listSplitBills(): List<SplitBill> = client.get("${config.restUrl}/gaga_split_bills") {
        signedIn(config, session)
        parameter("id", billIds())
    }.body()

    suspend fun listSplitBillMembers(): List<SplitBillMember> = client.get("${config.restUrl}/gaga_split_bill_members") {
        signedIn(config, session)
        parameter("bill_id", billIds())
    }.body()

    suspend fun postRpc(path: String, body: JsonObject) {
        client.post("${config.restUrl}$path") { signedIn(config, session); setBody(body) }
    }
}
