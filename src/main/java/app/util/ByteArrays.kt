package app.util

/** Clears secret bytes once used. */
object ByteArrays {
    fun wipe(bytes: ByteArray) = bytes.fill(0)

    /** ViewOncePhotoLoader's name for [wipe]. */
    fun zeroize(bytes: ByteArray) = wipe(bytes)
}
