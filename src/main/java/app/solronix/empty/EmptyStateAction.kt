package app.solronix.empty

import androidx.compose.material3.Button
import androidx.compose.runtime.Composer
import app.solronix.friends.PeopleComposables
import app.solronix.friends.composeIn

/** The empty state's button: "Find friends", calling [onClick]; [kind] is the caller's slot number. */
class EmptyStateAction(val onClick: () -> Unit, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) { Button(onClick, content = PeopleComposables.FindFriendsButton) }
}
