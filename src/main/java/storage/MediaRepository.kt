package storage

/** AppComponent's name for the media URL resolver. */
typealias MediaRepository = app.solronix.storage.MessageRepository
