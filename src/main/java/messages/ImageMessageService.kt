/*
 * Sends and opens photo messages for a single account. The public calls check their input first.
 * The private send then confirms that the signed-in user is still accountId both before and after
 * getting a token, builds a ViewOncePhotoFetcher from the request parts and runs it on the IO
 * dispatcher. readLimited buffers a stream under the same 10 MB cap.
 */
package messages

import app.solronix.core.network.auth.AuthTokenRefresher
import app.session.SessionStorage
import app.util.ByteArrays
import supabase.config.SupabaseConfig
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

public class ImageMessageService(
  internal val config: SupabaseConfig,
  internal val sessions: SessionStorage,
  private val tokens: AuthTokenRefresher,
) {

	/**
	 * Connection failures are not retried and redirects are not followed, so a failed or
	 * redirected request is neither repeated nor sent elsewhere.
	 */
	internal val okHttpClient: OkHttpClient = OkHttpClient.Builder()
		.retryOnConnectionFailure(false)
		.followRedirects(false)
		.followSslRedirects(false)
		.pingInterval(50, TimeUnit.SECONDS)
		.build()

	private suspend fun send(
		accountId: String,
		photoId: String,
		method: String,
		payload: String,
		bytes: ByteArray,
		mimeType: String,
	) : ByteArray {
		if (sessions.userId() != accountId) {
			throw CancellationException("Account changed")
		}

		// A null token throws IllegalStateException before any request is built.
		val httpClient = ViewOncePhotoFetcher(this, method, tokens.fetchToken(false) ?: error("Sign in again"), photoId, bytes, mimeType, payload, accountId)

		// The active account may have switched while the token was being fetched.
		if (sessions.userId() != accountId) {
			throw CancellationException("Account changed")
		}

		return withContext(Dispatchers.IO) {
		  httpClient()
		}
	}

	/**
	 * Upload an image message.
	 *
	 * Only JPEG, PNG, and WebP images of at most 10 MB are accepted.
	 */
	public suspend fun sendImage(
		accountId: String,
		chatId: String,
		photoId: String,
		mimeType: String,
		bytes: ByteArray,
  ) {
		// Accepts 12 through 10_485_760 bytes (10 × 1024 × 1024), so an 11-byte or a
		// 10_485_761-byte image throws IllegalArgumentException.
		require(bytes.size in 12..10_485_760) { "Failed requirement." }
		require(mimeType in listOf("image/jpeg", "image/png", "image/webp")) { "Failed requirement." }

		val result = send(accountId, photoId, "send", chatId, bytes, mimeType)
		ByteArrays.wipe(result)
	}

	/** Opens a view-once photo; the server hands it once to each other member. */
	public suspend fun openImage(accountId: String, photoId: String): ByteArray =
		send(accountId, photoId, "open", "", ByteArray(0), "application/octet-stream")

	public companion object {

		@Throws(IOException::class)
		public fun readLimited(stream: InputStream): ByteArray {
			val o = ByteArrayOutputStream()
			var a = ByteArray(8192)
			var r: Int
			// The loop ends when read returns -1, and only the first r bytes of the buffer are
			// valid on each pass.
			while (stream.read(a).also { r = it } >= 0) {

				// The size is checked before writing, so the total never passes the cap: with
				// 10_480_000 bytes held, a further 8192-byte read throws IllegalArgumentException
				// rather than IOException.
				require(o.size() + r <= 10_485_760) { "Photo exceeds 10 MB" }

				o.write(a, 0, r)
			}

			a = o.toByteArray()
			return a
		}
	}
}
