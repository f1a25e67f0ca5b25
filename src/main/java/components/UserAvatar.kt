package components

import androidx.compose.ui.Modifier
import app.solronix.core.model.UserStatus
import composebridge.ComposeBridge

/**
 * The avatar under the name profile/ProfileScreenKt.kt calls, with the composer passed by hand: drawAvatar (the photo
 * or the initials, the size in dp, the status dot when showStatus), in the same parameter order.
 */
fun UserAvatar(
    url: String?, name: String?, modifier: Modifier?, size: Float, status: UserStatus?, showStatus: Boolean,
    composer: E0.k_2, changed: Int, defaults: Int,
) = ComposeBridge.drawAvatar(url, name, modifier, size, status, showStatus, composer.composer, changed, defaults)
