package app.load.state

/**
 * Why a load failed. [message] is the text to show when the failure carries one.
 */
sealed class AppError(open val message: String? = null) {
    data class Network(override val message: String?) : AppError(message)
    data class BadRequest(override val message: String) : AppError(message)
    data class ValidationError(override val message: String? = null, val code: Int? = null) : AppError(message)
    data class Forbidden(override val message: String) : AppError(message)
    data class NotFound(override val message: String) : AppError(message)
    data class Http(val status: Int, override val message: String) : AppError(message)
    data class Unknown(override val message: String? = null) : AppError(message)
    data object Unauthorized : AppError()
}
