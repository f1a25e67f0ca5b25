package app.realtime

import app.session.AuthSession
import app.session.SessionStorage
import app.solronix.core.network.auth.AuthTokenRefresher
import app.util.Logger
import app.util.TimeProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import supabase.config.SupabaseConfig
import testing.BackendStandIn

class SupabaseRealtimeClientTest {
    @Test
    fun callSignalReachesTheOtherMemberOfTheTopic() = runBlocking(Dispatchers.IO) {
        val config = SupabaseConfig(BackendStandIn.url)
        val http = HttpClient(OkHttp) { install(WebSockets) }
        val signup = http.post("${config.authUrl}/signup") {
            header("apikey", config.publishableKey)
            header("Content-Type", "application/json")
            setBody("""{"email":"rt${System.nanoTime()}@example.com","password":"secret123"}""")
        }.bodyAsText().let { Json.parseToJsonElement(it).jsonObject }
        val session = AuthSession(signup["user"]!!.jsonObject["id"]!!.jsonPrimitive.content,
            signup["access_token"]!!.jsonPrimitive.content, signup["refresh_token"]!!.jsonPrimitive.content,
            Long.MAX_VALUE, null, null, null)
        val store = object : SessionStorage {
            override fun current() = session
            override fun saveTokens(expiresAtMillis: Long, accessToken: String, refreshToken: String) {}
            override fun save(session: AuthSession) {}
            override fun accessToken() = session.accessToken
            override fun userId() = session.userId
            override fun clear() {}
        }
        val logger = object : Logger {
            override fun verbose(message: String) {}
            override fun debug(tag: String?, message: String) {}
            override fun warn(tag: String?, message: String?) {}
            override fun error(message: String?, throwable: Throwable?) {}
        }
        val clock = object : TimeProvider { override fun currentTimeMillis() = System.currentTimeMillis() }
        val (sender, receiver) = List(2) {
            SupabaseRealtimeClient(http, config, logger, AuthTokenRefresher(store, config, clock, logger))
        }
        val joined = listOf(sender, receiver).map { client ->
            async(start = CoroutineStart.UNDISPATCHED) { client.messages.filterIsInstance<RealtimeMessage.Subscribed>().first() }
        }
        val received = async(start = CoroutineStart.UNDISPATCHED) {
            receiver.messages.filterIsInstance<RealtimeMessage.Broadcast>().first()
        }
        listOf(sender, receiver).forEach { it.subscribeBroadcast("call-42"); it.connect(this) }
        val payload = buildJsonObject { put("kind", "ringing"); put("call_id", "42") }
        withTimeout(10_000) {
            joined.forEach { it.await() }
            sender.sendCallSignal("call-42", payload)
            assertEquals(RealtimeMessage.Broadcast("call-42", "call_signal", payload), received.await())
        }
        sender.disconnect()
        receiver.disconnect()
    }
}
