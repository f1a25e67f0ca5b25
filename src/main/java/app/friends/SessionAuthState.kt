package app.friends

/** The session flow under the name MessagePageLoader reads. */
internal val ChatSyncSource.authState get() = observeState()
