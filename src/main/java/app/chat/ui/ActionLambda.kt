/*
 * Each kind casts its two captured values to the types that kind expects, so pairing a kind with
 * the wrong values fails with a ClassCastException only when the action runs. The last branch
 * returns the regex match, possibly null, and every other kind returns Unit.
 */
package app.chat.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

import app.solronix.core.model.CircleType
import app.solronix.core.model.Message
import app.solronix.core.model.PrivacyAudience

import androidx.compose.runtime.MutableState
import app.solronix.ui2.buildEditRoute

// Zero-argument actions selected by [kind], each reading its two captured values in its own way.
class ActionLambda(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : () -> Any? {
    // Same as the primary constructor with the two captured values given in reverse order.
    constructor(kind: Int, secondary: Any?, primary: Any?, reversed: Boolean) : this(kind, primary, secondary)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = secondary as Context
                val phone = primary as String?
                if (!phone.isNullOrBlank()) {
                    // Uri.encode escapes the number so the tel: Uri keeps it as one piece; for
                    // example "+1 555" becomes "%2B1%20555".
                    val uri = Uri.parse("tel:${Uri.encode(phone)}")
                    val intent = Intent(Intent.ACTION_DIAL, uri).apply {
                        // The new-task flag lets the dial screen start even when the context is
                        // not an Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // Any failure to start the dialer, such as no app handling the intent, is
                    // swallowed and nothing is shown.
                    runCatching { context.startActivity(intent) }
                }
            }
            1 ->
                (primary as (Message) -> Unit)(secondary as Message)
            2 -> {
                val state = primary as MutableState<String?>
                CheckEmailValidation.pick(secondary as Context, state.value) { selected: String? ->
                    state.value = selected
                }
            }
            3 -> {
                val category = primary as String
                // Only "shopping" goes straight to "daily/records/shopping"; every other category,
                // for example "fitness", goes through buildEditRoute.
                val route = if (category == "shopping") {
                    "daily/records/$category"
                } else {
                    buildEditRoute(category)
                }
                (secondary as (String) -> Unit)(route)
            }
            4 ->
                (secondary as MutableState<CircleType>).value = primary as CircleType
            5 ->
                (primary as (PrivacyAudience) -> Unit)(secondary as PrivacyAudience)
            else ->
                // The stdlib's own lambda (Regex.findAll's first match) that R8 merged in: its public call.
                return (secondary as Regex).find(primary as String)
        }
        // Kinds 0 to 5 all reach this line.
        return Unit
    }
}
