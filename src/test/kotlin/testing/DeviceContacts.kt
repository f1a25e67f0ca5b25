/*
 * Serves fixed contact data to tests: a query on a contacts path lists one contact, id 7, with a
 * phone number, and any other path gives that contact's name and number as display_name and data1.
 */
package testing

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri

/** The device's contacts: one contact with one phone number. */
class DeviceContacts : ContentProvider() {
    override fun onCreate() = true
    /**
     * Phone rows appear only for null args or exactly [7]; args [8] or [7, 8] give an empty
     * cursor.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        if (uri.pathSegments[0] == "contacts") MatrixCursor(arrayOf("_id", "display_name", "has_phone_number")).apply { addRow(arrayOf(7, "Ada Lovelace", 1)) }
        else MatrixCursor(arrayOf("display_name", "data1")).apply { if (args == null || args.toList() == listOf("7")) addRow(arrayOf("Ada Lovelace", "+44 20 7946 0000")) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
