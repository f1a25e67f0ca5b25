/*
 * Maps an indexed Uri to its string form, ignoring the index.
 */
package app.chat.ui

import android.net.Uri

class UriToStringMapper : Function2<Int, Uri, String> {
    override fun invoke(index: Int, value: Uri): String = value.toString()
}
