package app.solronix.storage

import app.session.AuthSession
import app.session.SessionStorage
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import supabase.config.SupabaseConfig
import testing.BackendStandIn

class StorageClientTest {
    @Test
    fun uploadedAvatarIsReadBackThroughItsSignedUrl() = runBlocking {
        val signup = URL("${BackendStandIn.url}/auth/v1/signup").openConnection() as HttpURLConnection
        signup.requestMethod = "POST"
        signup.doOutput = true
        signup.setRequestProperty("apikey", SupabaseConfig.ANON_KEY)
        signup.setRequestProperty("Content-Type", "application/json")
        signup.outputStream.use { it.write("""{"email":"${UUID.randomUUID()}@example.com","password":"secret123"}""".toByteArray()) }
        val session = Json.parseToJsonElement(signup.inputStream.reader().readText()).jsonObject
        val token = session["access_token"]!!.jsonPrimitive.content
        val storage = StorageClient(
            HttpClient(OkHttp) {
                expectSuccess = true
                install(HttpTimeout)
                install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            },
            SupabaseConfig(BackendStandIn.url),
            object : SessionStorage {
                override fun current(): AuthSession? = null
                override fun saveTokens(expiresAtMillis: Long, accessToken: String, refreshToken: String) = Unit
                override fun save(session: AuthSession) = Unit
                override fun accessToken(): String? = token
                override fun userId(): String? = null
                override fun clear() = Unit
            },
        )
        val bytes = ByteArray(3000) { (it * 7).toByte() }
        val path = storage.avatarPath(session["user"]!!.jsonObject["id"]!!.jsonPrimitive.content, "png")

        storage.uploadAvatar(path, bytes, "image/png")

        val signed = storage.createSignedUrl("avatars", path, 60)
        assertArrayEquals(bytes, URL(signed).openStream().use { it.readBytes() })
    }
}
