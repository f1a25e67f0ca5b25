package app.chat.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Overflow menu content. Offers the call actions (when supplied),
 * "Search Messages", mute/unmute, "Chat Background", "Media, Links & Docs", and "Chat Info". The menu closes
 * itself before each item's action runs.
 */
@Composable
internal fun chatMenuContent2(
    onVoiceCall: (() -> Unit)?,
    onVideoCall: (() -> Unit)?,
    onSearch: () -> Unit,
    isMuted: Boolean,
    onToggleMute: () -> Unit,
    onChatBackground: () -> Unit,
    onMediaLinksDocs: () -> Unit,
    onChatInfo: () -> Unit,
    expanded: MutableState<Boolean>,
) {
    // The call items appear only when their callbacks are non-null. Each item closes the menu
    // before its callback runs.
    onVoiceCall?.let { cb ->
        ActionMenuItem(
            "Voice call",
            { expanded.value = false; cb() },
        )
    }
    onVideoCall?.let { cb ->
        ActionMenuItem(
            "Video call",
            { expanded.value = false; cb() },
        )
    }
    ActionMenuItem("Search Messages", { expanded.value = false; onSearch() })
    // The label follows isMuted. The caller must pass the updated value after toggling.
    ActionMenuItem(
        if (isMuted) "Unmute Notifications" else "Mute Notifications",
        { expanded.value = false; onToggleMute() },
    )
    ActionMenuItem("Chat Background", { expanded.value = false; onChatBackground() })
    ActionMenuItem(
        "Media, Links & Docs",
        { expanded.value = false; onMediaLinksDocs() },
    )
    ActionMenuItem("Chat Info", {
        expanded.value = false
        onChatInfo()
    })
}
