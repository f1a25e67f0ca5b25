package app.solronix.onboarding

import androidx.navigation.NavController

/** Kind 0: an accepted friend, or a group invite with no chat to open, shows the people hub; kind 2: Add Friends' My QR (ScreenContent) opens qr/my. */
class FriendAcceptedHandler(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as NavController).navigate("people")
            2 -> (target as NavController).navigate("qr/my")
        }
    }
}
