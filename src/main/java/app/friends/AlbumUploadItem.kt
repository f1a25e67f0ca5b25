/*
 * Holds one local file to upload: its path, MIME type and byte size.
 */
package app.friends

data class AlbumUploadItem(
    val localPath: String,
    val mime: String,
    val size: Long,
)
