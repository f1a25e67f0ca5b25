package app.result

import app.load.state.AppError

/**
 * Outcome of a message repository call.
 */
sealed interface AppResult<out T> {
    data object Loading : AppResult<Nothing>
    data class Success<T>(val data: T) : AppResult<T>
    data class Error(val error: AppError) : AppResult<Nothing>
}
