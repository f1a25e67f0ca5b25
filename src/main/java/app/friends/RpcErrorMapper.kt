package app.friends

import app.load.state.AppError
import app.solronix.core.network.dto.RpcResult
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Turns the error an RPC reports in its result (text, or an object with message/msg/error) into an AppError. */
object RpcErrorMapper {
    fun map(result: RpcResult): AppError = AppError.ValidationError(
        when (val error = result.error) {
            is JsonNull -> null
            is JsonPrimitive -> error.content
            is JsonObject -> listOf("message", "msg", "error").firstNotNullOfOrNull { key ->
                (error[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
            }
            else -> null
        },
    )
}
