package runtime2

/** SendViewOnceJob's name for the byte wiper. */
typealias ByteArrays = app.util.ByteArrays
