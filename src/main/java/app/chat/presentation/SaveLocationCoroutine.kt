/*
 * Saves a picked place through the view model's placeRepository and reports the outcome as a
 * notice. A non-null saved place produces the success text, and null produces the sign-in prompt.
 */
package app.chat.presentation

private class SaveLocationCoroutine(
    private val viewModel: ChatViewModel,
    private val placeName: String,
    private val address: String,
    private val latitude: Double,
    private val longitude: Double,
) {
    suspend fun run() {
        val saved: app.chat.domain.PlaceRepository.SavedPlace? = viewModel.placeRepository.savePlace(this.placeName, this.address, this.latitude, this.longitude)
        val message = if (saved != null) {
            "Saved to your places."
        } else {
            "Sign in to save places."
        }
        viewModel.noticeFlow.value = message
    }
}

/** MapLocationHandler's save of a picked place. */
internal suspend fun ChatViewModel.saveLocationCoroutine(placeName: String, address: String, latitude: Double, longitude: Double) =
    SaveLocationCoroutine(this, placeName, address, latitude, longitude).run()

/** The saved places' save under the name SaveLocationCoroutine calls. */
internal suspend fun app.friends.DefaultSavedPlacesRepository.savePlace(title: String, address: String, latitude: Double, longitude: Double) =
    save(title, address, latitude, longitude)
