package streams

/** Stream copy under the name callers import. */
fun copyStream(input: java.io.InputStream, output: java.io.OutputStream) = app.notifications.util.AppHelpers.copyStream(input, output)
