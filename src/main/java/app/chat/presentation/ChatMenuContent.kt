/*
 * Supplies the body of a menu slot, chosen by kind: 0 shows a label that follows an expanded flag,
 * 1 shows a fixed diagnostics list with one clickable permissions row, and any other value shows a
 * short transaction summary. The single state slot is cast to the type its branch needs, so each
 * kind must be paired with that type by the caller.
 */
package app.chat.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.solronix.core.model.ChainTransaction
import app.settings.SettingsComponents.actionRow
import app.settings.SettingsComponents.descriptionRow
import app.settings.SettingsComponents.infoRow

internal class ChatMenuContent(
    private val kind: Int,
    private val state: Any,
) : Function3<Any, Composer, Int, Unit> {
    // Composed through the composer handed in (a @Composable override clashes with Function3.invoke).
    override operator fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        app.solronix.friends.composeIn(composer) { when (kind) {
            0 -> {
                val actionsExpanded = state as MutableState<Boolean>
                val actionsExpanded2 = actionsExpanded
                // The flag's value is read during composition, so changing actionsExpanded
                // recomposes this label between its Hide and More wording.
                Text(
                    text = if (actionsExpanded2.value) "Hide GaGa actions" else "More GaGa actions",
                )
            }

            1 -> {
                val onPermissionsClick = state as Function0<Unit>
                val onPermissionsClick2 = onPermissionsClick
                // Both test rows are informational only; the permissions row is the only one that
                // carries a click handler.
                infoRow(
                    label = "Media upload test",
                    value = "Unavailable until an actual media diagnostic is implemented",
                )
                infoRow(
                    label = "Backend connectivity test",
                    value = "Unavailable until an authenticated test is implemented",
                )
                actionRow(
                    title = "Recheck Android permissions",
                    subtitle = "Review what GaGa can access",
                    onClick = onPermissionsClick2,
                )
                descriptionRow(
                    title = "Review failed actions",
                    description = "Nothing failed recently",
                )
            }

            else -> {
                val transaction = state as ChainTransaction
                val transaction2 = transaction
                // take(12) keeps at most 12 characters, or the whole id if it is shorter, so an
                // unconfirmed id "abcdef0123456789" shows as "abcdef012345… · Pending".
                Text(
                    text = transaction2.id.take(12) + "… · " + if (transaction2.confirmed) "Confirmed" else "Pending",
                )
            }
        } }
    }
}
