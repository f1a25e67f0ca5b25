/*
 * Wraps the backend's auth REST endpoints with a Ktor client: sign-in, sign-up, code checks,
 * recovery, fetching and updating the user, refresh and sign-out. Every request goes through
 * authRequest, which builds the URL under config.authUrl and adds the apikey header, plus a bearer
 * token when one is given. Calls without a token share post, which sends a JSON body, and the ones
 * that return a session decode the reply into SessionDto. Several public methods forward to the
 * same calls under the names other callers use.
 */
package app.solronix.core.network.auth

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import supabase.config.SupabaseConfig

/** The auth client of the backend (GoTrue under /auth/v1); callers also know it as AuthApi. */
class SupabaseAuthApi(
    private val client: HttpClient,
    private val config: SupabaseConfig,
) {
    /**
     * Only the non-null identifiers go into the body, so one method serves both email and phone
     * sign-in.
     */
    suspend fun signInWithPassword(email: String?, phone: String?, password: String): SessionDto =
        post("token?grant_type=password", buildJsonObject {
            email?.let { put("email", it) }
            phone?.let { put("phone", it) }
            put("password", password)
        }).body()

    suspend fun signUpWithPassword(email: String, displayName: String?, password: String): SessionDto =
        post("signup", buildJsonObject {
            put("email", email)
            put("password", password)
            // Nested under data; UserDto reads display_name back from user_metadata.
            displayName?.let { putJsonObject("data") { put("display_name", it) } }
        }).body()

    suspend fun verifyEmailOtp(email: String, token: String): SessionDto = verify("email", email, token)

    /** Verifies a mailed code, or the token of a pasted sign-in link. */
    suspend fun verifyMagicLink(email: String, proof: String): SessionDto = verify(
        Regex("[?&]type=(\\w+)").find(proof)?.groupValues?.get(1) ?: "email", email,
        Regex("[?&]token=([^&#]+)").find(proof)?.groupValues?.get(1) ?: proof,
    )

    /**
     * Recovery codes go to the same verify endpoint and differ only by type.
     */
    suspend fun verifyRecovery(email: String, code: String): SessionDto = verify("recovery", email, code)

    /** [verifyRecovery] under the name CompleteRecoveryContinuation calls. */
    suspend fun verifyRecoveryCode(email: String, code: String): SessionDto = verifyRecovery(email, code)

    /**
     * redirect_to is left out of the body when it is null.
     */
    suspend fun requestPasswordRecovery(email: String, redirectTo: String?) {
        post("recover", buildJsonObject {
            put("email", email)
            redirectTo?.let { put("redirect_to", it) }
        })
    }

    /**
     * Needs the access token, which authRequest sends as a bearer header on GET user.
     */
    suspend fun fetchUser(accessToken: String): UserDto = client.get {
        authRequest("user", accessToken)
    }.body()

    /**
     * Same grant as AuthTokenRefresher uses, but through the shared Ktor client, returning the
     * whole session.
     */
    suspend fun refresh(refreshToken: String): SessionDto =
        post("token?grant_type=refresh_token", buildJsonObject { put("refresh_token", refreshToken) }).body()

    /**
     * PUT user with a bearer token sets the signed-in user's password.
     */
    suspend fun updatePassword(accessToken: String, password: String) {
        client.put {
            authRequest("user", accessToken)
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("password", password) })
        }
    }

    /**
     * scope goes into the query string as given.
     */
    suspend fun signOut(accessToken: String, scope: String) {
        client.post { authRequest("logout?scope=$scope", accessToken) }
    }

    // The names DefaultAuthRepository calls.
    suspend fun signInWithPassword(email: String, password: String): SessionDto = signInWithPassword(email, null, password)

    /**
     * Forwards to fetchUser.
     */
    suspend fun getUser(accessToken: String): UserDto = fetchUser(accessToken)

    /**
     * This and refreshToken both forward to refresh and differ only in name.
     */
    suspend fun refreshSession(refreshToken: String): SessionDto = refresh(refreshToken)

    suspend fun refreshToken(refreshToken: String): SessionDto = refresh(refreshToken)

    /** POST /otp: mails a sign-in code to [email]. */
    suspend fun sendEmail(email: String, purpose: String): Boolean =
        post("otp", buildJsonObject { put("email", email) }).status.isSuccess()

    /** Mails a sign-in code to [email] (SendOtpContinuation's name); a refusal throws. */
    suspend fun verifyOtp(email: String, purpose: String, redirectTo: String) = check(sendEmail(email, purpose)) { "The code could not be sent" }

    /** Confirms the code mailed for an email change. */
    suspend fun sendEmail(accessToken: String, otp: String, email: String) {
        verify("email_change", email, otp)
    }

    /** PUT /user with a new email; the server mails a code to it. */
    suspend fun requestEmailUpdate(accessToken: String, code: String) {
        putUser(accessToken, buildJsonObject { put("email", code) })
    }

    /** PUT /user with a new password and the reauthentication code. */
    suspend fun verifyEmail(accessToken: String, password: String, token: String) {
        putUser(accessToken, buildJsonObject { put("password", password); put("nonce", token) })
    }

    /**
     * type picks which pending mail is sent again.
     */
    suspend fun resendEmail(email: String, type: String) {
        post("resend", buildJsonObject { put("type", type); put("email", email) })
    }

    /**
     * Shared by the email and password updates: an authenticated PUT to user with a JSON body.
     */
    private suspend fun putUser(accessToken: String, body: JsonObject) {
        client.put {
            authRequest("user", accessToken)
            contentType(ContentType.Application.Json)
            setBody(body)
        }
    }

    /**
     * Every code check ends here; type picks the flow (email, recovery, email_change), and the
     * reply is a new session.
     */
    private suspend fun verify(type: String, email: String, token: String): SessionDto =
        post("verify", buildJsonObject {
            put("type", type)
            put("email", email)
            put("token", token)
        }).body()

    /**
     * Sets the URL and headers for each call in one place; a null token leaves Authorization off,
     * which is how the calls made through post go out.
     */
    private fun HttpRequestBuilder.authRequest(path: String, accessToken: String?) {
        url("${config.authUrl}/$path")
        header("apikey", SupabaseConfig.ANON_KEY)
        accessToken?.let { header("Authorization", "Bearer $it") }
    }

    /**
     * Sends a JSON POST without a token; path may already carry a query string, as the
     * token?grant_type= calls do.
     */
    private suspend fun post(path: String, body: JsonObject): HttpResponse = client.post {
        authRequest(path, null)
        contentType(ContentType.Application.Json)
        setBody(body)
    }
}
