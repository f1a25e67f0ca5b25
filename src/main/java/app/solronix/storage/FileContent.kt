package app.solronix.storage

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.cio.readChannel
import io.ktor.utils.io.ByteReadChannel
import java.io.File

/**
 * OutgoingContent object that knows its own Content-Type and length for request bodies.
 */
class FileContent(private val file: File, override val contentType: ContentType) : OutgoingContent.ReadChannelContent() {
    /**
     * The length is read from the file on every access, so it matches the file as it is at upload
     * time.
     */
    override val contentLength: Long? get() = file.length()
    override fun readFrom(): ByteReadChannel = file.readChannel()
}
