package app.friends

import app.load.state.AppError
import app.solronix.core.network.dto.RpcResult
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** Turns the error an RPC reports in its result (text, or an object with message/msg/error) into an AppError. */
object RpcErrorMapper {
    fun map(result: RpcResult): AppError = AppError.ValidationError(
        when (val error = result.error) {
            is JsonPrimitive -> error.contentOrNull
            is JsonObject -> listOf("message", "msg", "error").firstNotNullOfOrNull { (error[it] as? JsonPrimitive)?.contentOrNull }
            else -> null
        },
    )
}
