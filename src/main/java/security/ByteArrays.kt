package security

/** ViewOncePhotoLoader's name for the byte wiper. */
typealias ByteArrays = app.util.ByteArrays
