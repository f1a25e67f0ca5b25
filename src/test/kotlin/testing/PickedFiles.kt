/*
 * Answers content URIs for picked files by mapping the URI path straight to a local file: the type
 * comes from its extension, and the query gives one row with its name and byte length.
 */
package testing

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

/** The device's picker hands files on as content://picked-files/PATH, naming each one's type, name and size. */
class PickedFiles : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(uri.path!!).extension)
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { File(uri.path!!).let { addRow(arrayOf(it.name, it.length())) } }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
