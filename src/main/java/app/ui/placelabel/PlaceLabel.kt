package app.ui.placelabel

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The place label that ComposeHelpers.RenderPlaceLabel shows over its view, kept until the user clears it. */
object PlaceLabelSource {
    fun read(context: Context): String? = prefs(context).getString("label", null)
}

private fun prefs(context: Context) = context.getSharedPreferences("place_label", Context.MODE_PRIVATE)

/** Clears the kept label and closes the dialog. */
fun dismissPlaceLabel(context: Context, shown: MutableState<String?>) {
    prefs(context).edit().remove("label").apply()
    shown.value = null
}

@Composable
fun PlaceLabelConfirmButton(context: Context, value: String, shown: MutableState<String?>) =
    TextButton({ dismissPlaceLabel(context, shown) }) { Text("OK") }

/** Closes the dialog for now; the label stays kept. */
@Composable
fun PlaceLabelDismissButton(context: Context, shown: MutableState<String?>) = TextButton({ shown.value = null }) { Text("Later") }

@Composable
fun PlaceLabelTitle() = Text("Place")

@Composable
fun PlaceLabelText(value: String) = Text(value)
