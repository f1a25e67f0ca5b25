package app.solronix.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.solronix.friends.composeIn
import app.solronix.ui.FriendRequestCard

/** A sent request's card with the composer handed in (FriendRequestItem2): the kit's person row over the compiled slot lambdas. */
fun FriendCard(title: String, modifier: Modifier?, subtitle: String?, leading: (Composer, Int) -> Any?, trailing: (Composer, Int) -> Any?,
    onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
    composeIn(composer) { FriendRequestCard(title, modifier, subtitle, { leading(currentComposer, 0) }, { trailing(currentComposer, 0) }, onClick) }
