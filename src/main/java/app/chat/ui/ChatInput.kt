/*
 * Draws the attach sheet inside a restart group on the Composer passed in. Each caption is paired
 * with its action as a LeaveGroupAction, split into media choices and organize choices, and the
 * two lists go with a two-page pager to ShareSheetContent. After the group ends, a ChatInputLambda
 * holding the same actions becomes the restart scope, so recomposition reruns the sheet with them.
 */
package app.chat.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

/**
 * The attach sheet's choices, in ModalSheetContent's order (ChatInputContent hands on here); each action closes the
 * sheet before it runs. Restarts through ChatInputLambda.
 */
@Suppress("UNCHECKED_CAST")
fun ChatInput(
    photos: () -> Any?, viewOnce: () -> Any?, video: () -> Any?, file: () -> Any?, audio: () -> Any?, browse: () -> Any?,
    location: () -> Any?, poll: () -> Any?, contact: () -> Any?, people: () -> Any?, voice: () -> Any?,
    stopVoice: () -> Any?, stopLiveLocation: () -> Any?, composer: Composer, changed: Int,
) {
    // The group key must stay fixed, and this start must pair with the endRestartGroup below.
    val restart = composer.startRestartGroup(-1398427181)
    (@Composable {
        // The share sheet (ShareSheetContent): the media choices on a two-page pager, the rest under "Plan & organize".
        val media = listOf(
            "Photos" to photos, "View-once photo" to viewOnce, "Video" to video, "File" to file, "Audio file" to audio, "Select file" to browse,
        ).map { (label, action) -> LeaveGroupAction(label, action) }
        val organize = listOf(
            "Location" to location, "Poll" to poll, "Contact" to contact, "Friend or organization" to people, "Voice message" to voice,
            "Stop and send voice" to stopVoice, "Stop live location" to stopLiveLocation,
        ).map { (label, action) -> LeaveGroupAction(label, action) }
        // The pager has two pages.
        val pager = rememberPagerState { 2 }
        val scope = rememberCoroutineScope()
        // The money-tools flag starts false and is remembered with the sheet.
        val moneyTools = remember { mutableStateOf(false) }
        // An empty list fills ShareSheetContent's third group.
        BoxWithConstraints { ShareSheetContent(pager, organize, emptyList(), media, scope, moneyTools)(this, currentComposer, 0) }
    } as (Composer, Int) -> Unit)(restart, 0)
    // endRestartGroup returns null when the group read nothing that can change, and then no
    // restart scope is registered.
    restart.endRestartGroup()?.updateScope(ChatInputLambda(photos, viewOnce, video, file, audio, browse, location, poll, contact, people, voice,
        stopVoice, stopLiveLocation, changed) as (Composer, Int) -> Unit)
}
