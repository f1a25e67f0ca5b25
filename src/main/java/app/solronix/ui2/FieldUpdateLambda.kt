/*
 * Sends one incoming value to a target chosen by kind. Kinds 0 and 1 set a String state, and any
 * other kind passes a non-null Uri to a callback.
 */
package app.solronix.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState

class FieldUpdateLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val newValue = value as String
                (target as MutableState<String>).value = newValue
            }

            1 -> {
                val newValue = value as String
                (target as MutableState<String>).value = newValue
            }

            else -> {
                // A null Uri is dropped without calling the callback.
                val uri = value as Uri?
                if (uri != null) (target as (Uri) -> Unit).invoke(uri)
            }
        }
    }
}
