/*
 * Text labels for buttons. One switches between hide and show wording depending on the money-tools
 * expanded state. The others show a user's display name followed by their @username.
 */
package app.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.solronix.core.model.User

@Composable
fun TextButtonContent(moneyToolsExpanded: MutableState<Boolean>) {
    Text(
        if (moneyToolsExpanded.value) {
            "Hide money tools"
        } else {
            "Money tools (coins) · Show"
        },
    )
}

@Composable
fun UserButtonContent(user: User) {
    // With no username the label is the display name plus a trailing space, for example "Ann ".
    val handle = user.username?.let { "@$it" }
    Text(user.displayName + " " + (handle ?: ""))
}

/** A found person's button label in the members panel (ShoppingListDetailContent): UserButtonContent's name and @username. */
@Composable
fun TextButtonContent(user: User, messageType: Int) = UserButtonContent(user)
