/*
 * Copies one attachment from a content URI, an HTTPS URL or a local file path into a temporary
 * ".part" file in tempDir, then renames it onto target. It renames only if the signed-in account
 * still matches accountId. openSource picks the stream from the form of source, and
 * ConnectionInputStream ties closing that stream to disconnecting the HTTP connection. Any failure
 * deletes the partial file, so target only ever receives a complete copy.
 */
package app.chat.ui

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FilterInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import app.session.SessionStorage

class AttachmentDownloader(
    val target: File,
    val tempDir: File,
    val source: String,
    val context: Context,
    val accountId: String,
    val session: SessionStorage,
) {
    suspend operator fun invoke() {
        // A non-empty target counts as already downloaded; a zero-length target is fetched again.
        if (target.isFile && target.length() > 0) return
        val download = File.createTempFile("attachment-", ".part", tempDir)
        // Stays false until the rename succeeds, so the finally block removes the part file on
        // every failure path.
        var published = false
        try {
            openSource().use { input ->
                download.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var readTotal = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        readTotal += read
                        // The cap is 100 MiB (104,857,600 bytes) and is checked before writing, so
                        // the part file never grows past it.
                        if (readTotal > 100L * 1024L * 1024L) {
                            throw IllegalStateException("Attachment exceeds the download limit")
                        }
                        output.write(buffer, 0, read)
                    }
                    if (readTotal <= 0L) throw IllegalStateException("Attachment is empty")
                }
            }
            // Discard the download if the signed-in account changed meanwhile
            if (accountId != session.userId()) {
                throw IllegalStateException("Account changed")
            }
            // renameTo reports failure by returning false rather than throwing, hence the explicit
            // check.
            published = download.renameTo(target)
            if (!published) throw IllegalStateException("Couldn't stage attachment")
        } finally {
            if (!published) download.delete()
        }
    }

    /**
     * Checks run in order: content scheme, then https, then any other scheme is rejected, and
     * anything left is opened as a file path.
     */
    private fun openSource(): InputStream =
        when {
            source.startsWith("content://") ->
                context.contentResolver.openInputStream(Uri.parse(source))
                    ?: throw IllegalStateException("Couldn't read the selected file")

            source.startsWith("https://") -> {
                val connection = URL(source).openConnection() as HttpURLConnection
                connection.connectTimeout = 20_000
                connection.readTimeout = 60_000
                // Redirects are not followed, so a 3xx reply falls outside 200..299 and fails.
                connection.instanceFollowRedirects = false
                val code = connection.responseCode
                if (code !in 200..299) {
                    connection.disconnect()
                    throw IllegalStateException("Attachment download failed")
                }
                // Wrapping the stream lets the caller's use block disconnect the connection when
                // it closes the stream.
                ConnectionInputStream(connection, connection.inputStream)
            }

            source.contains("://") -> throw IllegalArgumentException("Only secure media links are supported")
            else -> File(source).inputStream()
        }
}

// Disconnects the HTTP connection when its stream is closed.
class ConnectionInputStream(
    val connection: HttpURLConnection,
    stream: InputStream,
) : FilterInputStream(stream) {

    override fun close() {
        try {
            super.close()
        } finally {
            // The connection is disconnected even if closing the underlying stream throws.
            connection.disconnect()
        }
    }
}
