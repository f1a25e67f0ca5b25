/*
 * Draws one onboarding privacy audience picker as a hand-written restartable Compose group.
 * ShareSheet opens a restart group under a fixed key and runs its layout lambda with the composer
 * that group returns. It then closes the group and, if Compose keeps the scope, registers a
 * ShareSheetLauncher holding the same arguments so the row can be redrawn later without its
 * caller. The JvmName annotation puts the top-level function on a JVM class named
 * ShareSheetComposer.
 */
@file:JvmName("ShareSheetComposer")

package app.solronix.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import app.chat.ui.ActionLambda as AudienceAction
import app.chat.ui.ShareSheetLauncher
import app.solronix.core.model.PrivacyAudience
import app.solronix.ui.Label
import app.ui.window.Dimens

/**
 * One "who can see" choice of the onboarding privacy step: [icon], [title] and [subtitle] over a chip for each of
 * [options], [audience] ticked; a chip hands its audience to [onResult] (ActionLambda kind 5). It restarts through ShareSheetLauncher (variant 1).
 */
@Suppress("UNCHECKED_CAST")
fun ShareSheet(icon: ImageVector, title: String, subtitle: String, options: List<PrivacyAudience>, audience: PrivacyAudience,
    onResult: (PrivacyAudience) -> Unit, composer: Composer, changed: Int) {
    // The key is a constant, so every call shares one group identity; all content must go through
    // the composer returned here until endRestartGroup.
    val restart = composer.startRestartGroup(-428911538)
    (@Composable {
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium), verticalAlignment = Alignment.CenterVertically) {
            // A null content description marks the icon as decorative for accessibility services.
            Icon(icon, null)
            Column {
                Label(title)
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)) {
                    // Selection compares by equals, so duplicate entries in options each get a
                    // chip and all of them show as selected when they equal audience.
                    options.forEach { FilterChip(selected = audience == it, onClick = AudienceAction(5, onResult, it) as () -> Unit, label = { Text(it.label) }) }
                }
            }
        }
    } as (Composer, Int) -> Unit)(restart, 0)
    // endRestartGroup returns null when nothing in the group can invalidate it; otherwise the
    // launcher is handed the same arguments and changed value.
    restart.endRestartGroup()?.updateScope(ShareSheetLauncher(icon, title, subtitle, options, audience, onResult, changed) as (Composer, Int) -> Unit)
}
