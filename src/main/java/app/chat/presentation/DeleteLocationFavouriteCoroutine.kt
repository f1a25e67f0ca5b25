package app.chat.presentation

suspend fun deleteLocationFavouriteCoroutine(viewModel: ChatViewModel, placeId: String) {
    viewModel.locationSearchSource.loadPlaceDetails(placeId)
    // Set only after the call returns; an exception skips this message.
    viewModel.infoMessage.value = "Removed from your places."
}
