/*
 * Deletes one saved place for the current user, and returns without deleting when the user id is
 * blank.
 */
package app.friends

internal class SavedPlaceDeleteContinuation(private val state: DefaultSavedPlacesRepository,
                                            private val placeId: String) {
    suspend operator fun invoke() {
        val userId = state.currentUserId().ifBlank { return }
        state.store.deleteById(userId, placeId)
    }
}
