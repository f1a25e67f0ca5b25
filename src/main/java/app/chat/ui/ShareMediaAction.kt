/*
 * Shares a message's file through the system chooser, exposing it as a content URI from the app's
 * fileprovider authority.
 */
package app.chat.ui

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.solronix.core.model.Message
import app.solronix.attachment.AttachmentUtils
import java.io.File

internal class ShareMediaAction(
    private val context: Context,
    private val message: Message,
) : (File) -> Unit {
    override fun invoke(file: File) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val share = Intent("android.intent.action.SEND").apply {
            // The MIME type comes from the message and the file name.
            type = AttachmentUtils.resolveMimeType(message, file.name)
            putExtra("android.intent.extra.STREAM", uri)
            clipData = ClipData.newRawUri("Messenger media", uri)
            // Flag 1 grants the receiving app read access to the URI, which the clip data also
            // carries.
            addFlags(1)
        }
        context.startActivity(Intent.createChooser(share, "Share media"))
    }
}
