package app.solronix.core.network.rest

import app.session.AuthSession
import app.session.SessionStorage
import app.solronix.core.network.dto.MessageInsert
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import supabase.config.SupabaseConfig
import testing.BackendStandIn

class SupabaseRestApiTest {
    /** A signed-up user and a REST client that sends that user's token. */
    class User(val id: String, val api: SupabaseRestApi)

    private fun signUp(): User {
        val connection = URL("${BackendStandIn.url}/auth/v1/signup").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("apikey", SupabaseConfig.ANON_KEY)
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"${UUID.randomUUID()}@example.com","password":"secret123"}""".toByteArray()) }
        val session = Json.parseToJsonElement(connection.inputStream.reader().readText()).jsonObject
        val token = session["access_token"]!!.jsonPrimitive.content
        val storage = object : SessionStorage {
            override fun current(): AuthSession? = null
            override fun saveTokens(expiresAtMillis: Long, accessToken: String, refreshToken: String) = Unit
            override fun save(session: AuthSession) = Unit
            override fun accessToken(): String? = token
            override fun userId(): String? = null
            override fun clear() = Unit
        }
        val client = HttpClient(OkHttp) {
            expectSuccess = true
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
        val id = session["user"]!!.jsonObject["id"]!!.jsonPrimitive.content
        return User(id, SupabaseRestApi(client, SupabaseConfig(BackendStandIn.url), storage))
    }

    private fun message(conversationId: String, senderId: String, body: String) =
        MessageInsert(conversationId, senderId, null, "TEXT", body, null, null, null, UUID.randomUUID().toString(), null)

    @Test
    fun sentMessagesAreFetchedBackForTheirConversationOnly() = runBlocking {
        val user = signUp()
        val chat = "chat-" + UUID.randomUUID()
        val sent = user.api.insertMessage(message(chat, user.id, "hello"))
        user.api.insertMessage(message("other-" + UUID.randomUUID(), user.id, "elsewhere"))

        assertEquals(listOf(sent.id), user.api.fetchMessages(chat).map { it.id })
    }

    @Test
    fun acceptingAFriendRequestMakesBothUsersFriends() = runBlocking {
        val alice = signUp()
        val bob = signUp()
        val request = alice.api.sendFriendRequest(alice.id, bob.id)

        val result = bob.api.acceptFriendRequestRpc(request["id"]!!.jsonPrimitive.content)

        assertEquals(null, result.error)
        val friendship = alice.api.getFriendships(alice.id).single()
        val pair = setOf(friendship["requester_id"]!!.jsonPrimitive.content, friendship["receiver_id"]!!.jsonPrimitive.content)
        assertEquals(setOf(alice.id, bob.id), pair)
    }
}
