/*
 * Saves one person's favorite flag for the signed-in user and turns any failure other than
 * cancellation into the view model's error message.
 */
package app.solronix.friends

import kotlinx.coroutines.CancellationException

internal class FavoriteToggleCoroutine(
    private val viewModel: PeopleViewModel,
    private val personId: String,
    private val isFavorite: Boolean
) {
    suspend fun run() {
        try {
            val value = viewModel.authRepository.getSession().value
            // Without a session the save still runs, with a blank user id.
            val userId = value?.userId ?: ""
            viewModel.favoritesRepository.setFavoriteFriend(userId, personId, isFavorite)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error.
            throw e
        } catch (e: Exception) {
            viewModel.errorMessage.value = "Couldn't save this favorite. Try again."
        }
    }
}
