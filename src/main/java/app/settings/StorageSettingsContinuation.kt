package app.settings

private suspend fun StorageSettingsContinuation.collectStorageEvents() {
    // Returns only when the events flow completes or this coroutine is cancelled.
    viewModel.events.collect(SnackbarEmitter(snackbarHostState))
}
