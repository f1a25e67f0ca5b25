/*
 * Turns exceptions from HTTP calls into AppError values, and AppError values into user-facing
 * text. map sorts each exception by type and status code, and pulls the server's message from the
 * error body through extractMessage.
 */
package app.network.error

import app.load.state.AppError
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.bodyAsText
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
object ErrorMapper {
    val json = Json { ignoreUnknownKeys = true }
    val instance get() = this

    suspend fun map(e: Throwable): AppError = when (e) {
        is UnknownHostException,
        is IOException,
        is HttpRequestTimeoutException,
        is kotlinx.coroutines.TimeoutCancellationException ->
            AppError.Network(e.message)
        is ClientRequestException -> when (e.response.status.value) {
            // Within 4xx responses, 400 and 422, 401, and 403 each get their own kind. Other
            // codes, such as 404, fall to Http with the status code.
            400, 422 -> AppError.BadRequest(extractMessage(e))
            401 -> AppError.ValidationError(extractMessage(e))
            403 -> AppError.Forbidden(extractMessage(e))
            else -> AppError.Http(e.response.status.value, extractMessage(e))
        }
        is ServerResponseException ->
            AppError.Http(e.response.status.value, extractMessage(e))
        is ResponseException ->
            AppError.Http(e.response.status.value, extractMessage(e))
        else ->
            AppError.Unknown(e.message)
    }

    suspend fun extractMessage(exception: ResponseException): String {
        // Tries message, msg, error_description and error in that order, so
        // {"msg":"a","error":"b"} yields "a". A body that is not a JSON object throws inside
        // runCatching and, like a missing key, falls back to the status description, such as "Not
        // Found".
        return runCatching {
            val body = exception.response.bodyAsText()
            val obj = json.parseToJsonElement(body).jsonObject
            obj["message"]?.jsonPrimitive?.contentOrNull
                ?: obj["msg"]?.jsonPrimitive?.contentOrNull
                ?: obj["error_description"]?.jsonPrimitive?.contentOrNull
                ?: obj["error"]?.jsonPrimitive?.contentOrNull
        }.getOrNull() ?: exception.response.status.description
    }

    /** The text shown for [error]: its own message, else a fixed one for its kind. */
    fun toMessage(error: AppError): String = when (error) {
        is AppError.Network -> "Check your connection and try again."
        // Network and Unauthorized always get fixed text, whatever message they carry. A blank or
        // null message on any other kind gets the generic text.
        AppError.Unauthorized -> "Your session has expired. Please sign in again."
        else -> error.message?.takeIf { it.isNotBlank() } ?: "Something went wrong. Please try again."
    }
}
