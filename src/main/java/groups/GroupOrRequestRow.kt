/*
 * Renders one row of a lazy group list. It looks up the group at the item index, builds a subtitle
 * from the circle type and member count, and shows it in a settings list item with an avatar and a
 * remembered click handler built from onGroupClick and the group.
 */
package groups

import app.solronix.core.model.CircleType
import app.solronix.core.model.Group
import app.solronix.ui.SettingsListItem
import kotlin.jvm.internal.Lambda
import groups.GroupSelectAction as GroupClickAction

class GroupOrRequestRow(
    @JvmField val onGroupClick: (String) -> Unit,
    @JvmField val groups: List<Group>,
) : Lambda<Unit>(4), (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(items: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        var dirty = changed
        // When the caller gave no flags for the item scope, the composer is asked and 4 (changed)
        // or 2 (same) is stored; the index uses 32 or 16 in the same way.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(items)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The masked flags equal 146 only when both the scope and the index were reported
        // unchanged, and only then can the row be skipped.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val group      = groups[index]
            composer.startReplaceGroup(1883054096)
            // Examples: 1 member gives "1 member", 3 give "3 members", 0 gives "0 members".
            val memberLine = "${group.members.size} member${if (group.members.size == 1) "" else "s"}"
            // A non-general circle prefixes its label, e.g. "<label> circle  ·  3 members".
            val subtitle   = if (group.circleType != CircleType.GENERAL) "${group.circleType.label} circle  ·  $memberLine"
                             else memberLine
            val avatar = androidx.compose.runtime.internal.composableLambda(composer, 150131092, true, GroupAvatarContent(group, 0))
            composer.startReplaceGroup(-1463259295)
            // The click handler is rebuilt only when onGroupClick or the group instance changes.
            val keysChanged = composer.changed(onGroupClick) or composer.changedInstance(group)
            var onClick = composer.rememberedValue()
            if (keysChanged || onClick == androidx.compose.runtime.Composer.Empty) {
                onClick = GroupClickAction(onGroupClick, 0, group)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            SettingsListItem(group.name, null, subtitle, avatar, null, onClick as () -> Unit, composer, 3072, 18)
            composer.endReplaceGroup()
        }
    }
}
