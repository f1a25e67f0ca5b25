package repository

/** AppComponent's name for the call-history repository. */
typealias DefaultSyncRepository = app.solronix.core.data.repository.DefaultCallRepository
