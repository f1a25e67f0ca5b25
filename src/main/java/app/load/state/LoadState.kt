package app.load.state

/**
 * The three states a load cycles through.
 */
sealed interface LoadState<out T> {
    /**
     * Nothing plus the out variance lets this one object fit any LoadState<T>.
     */
    data object Loading : LoadState<Nothing>
    data class Success<T>(val data: T) : LoadState<T>
    data class Failure(val error: AppError) : LoadState<Nothing>
}
