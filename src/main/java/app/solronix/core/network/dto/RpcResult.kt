package app.solronix.core.network.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** Reply of a gaga_* RPC; error is set when the server rejects the call in its body. */
@Serializable
data class RpcResult(val error: JsonElement? = null)
