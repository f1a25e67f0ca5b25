package messages

import app.solronix.core.network.rest.TranslateResponse
import app.session.SessionStorage
import providers.TranslateResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import supabase.config.SupabaseConfig

/**
 * Calls the translate-message function as the signed-in user and maps its reply to a
 * TranslateResult.
 */
public class TranslationService(
  private val httpClient: HttpClient,
  private val config: SupabaseConfig,
  private val session: SessionStorage,
) {

	/**
	 * Translate a single message body via the `translate-message` function.
	 *
	 * The call authenticates with the user's own access token and throws
	 * [IllegalArgumentException] when no session is available.
	 */
	public suspend fun translate(
		text: String,
		targetLang: String,
		sourceLang: String,
	): TranslateResult {
		val url = "${config.functionsUrl}/translate-message"
		val resp = httpClient.post {
			url(url)
			header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
			// The token is read while the request is being built, so a missing session throws
			// before anything is sent.
			val access = session.accessToken()
			 ?: throw IllegalArgumentException("Please sign in again")
			header(HttpHeaders.Authorization, "Bearer $access")
			contentType(ContentType.Application.Json)
			// Body keys are text, target and source. A missing session surfaces as
			// IllegalArgumentException, not as an HTTP error.
			setBody(buildJsonObject {
				put("text", text)
				put("target", targetLang)
				put("source", sourceLang)
			})
		}.body<TranslateResponse>()
		return TranslateResult(
			translated = resp.translated,
			sourceLang = resp.sourceLang,
			// Fall back to the requested target language when the response leaves it blank.
			targetLang = resp.targetLang.ifBlank { targetLang },
			provider = resp.provider,
		)
	}

}
