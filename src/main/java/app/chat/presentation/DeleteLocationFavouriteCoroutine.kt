package app.chat.presentation

suspend fun deleteLocationFavouriteCoroutine(viewModel: ChatViewModel, placeId: String) {
    viewModel.locationSearchSource.loadPlaceDetails(placeId)
    // Set only after the call returns; an exception skips this message.
    viewModel.infoMessage.value = "Removed from your places."
}

/** DeleteFavouriteRef's launch block: removes the saved place (the places' store calls its delete loadPlaceDetails). */
internal class DeleteLocationFavouriteCoroutine(private val viewModel: ChatViewModel, private val placeId: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = deleteLocationFavouriteCoroutine(viewModel, placeId)
}

/** The chat's saved places and its notice, under the names the delete calls. */
internal val ChatViewModel.locationSearchSource: app.friends.LocationSearchSource get() = placeRepository
internal val ChatViewModel.infoMessage get() = snackbar
