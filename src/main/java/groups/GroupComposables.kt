/*
 * Defines a singleton holder of pre-built composable lambdas for the group screens: action icons,
 * menu and dialog texts, and button labels. Each lambda is created once through
 * composableLambdaInstance with a fixed key, so call sites share the same instance across
 * recompositions. Each begins with the same check, which skips its body when its changed flags
 * report no change and the composer is skipping. Icons and texts are drawn through ComposeBridge,
 * and the member icons and the delete label read the theme's ColorScheme at draw time. The
 * file-level Suppress lets this code reach Compose runtime members that are internal or opt-in.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "OPT_IN_USAGE_ERROR")
package groups

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.PersonRemove
import app.solronix.ui.Label
// Composable lambda singletons used by the group screens.
object GroupComposables {
    /**
     * Plain menu label with no styling arguments, so every optional text parameter is left at its
     * null or zero default.
     */
    @JvmField
    val deleteGroupText: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(1804240690, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.text("Delete group", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    /**
     * Overflow-menu icon; accessibility services announce its content description "More", because
     * the icon has no visible label.
     */
    @JvmField
    val moreAction: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(1487600243, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.icon(Icons.Filled.MoreVert, "More", null, 0L, composer, 48, 12)
        }
    })

    /**
     * The Edit icon has a null content description, so accessibility services treat it as
     * decorative.
     */
    @JvmField
    val placeholderIcon: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(2031711358, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.icon(Icons.Filled.Edit, null, null, 0L, composer, 48, 12)
        }
    })

    /**
     * Follows the same decorative pattern as placeholderIcon, with the Delete glyph.
     */
    @JvmField
    val deleteGroupAction: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(1011137909, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.icon(Icons.Filled.Delete, null, null, 0L, composer, 48, 12)
        }
    })

    /**
     * Menu text "Edit group"; editGroupTitle renders the same string as a separate lambda with its
     * own key.
     */
    @JvmField
    val editGroupAction: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-103773829, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.text("Edit group", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    /**
     * The icon is tinted with the theme's primary color, read through
     * composer.consume(LocalColorScheme), so a theme change recomposes it; the packed Color value
     * is passed as a Long.
     */
    @JvmField
    val addMemberAction: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(267409387, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.icon(Icons.Filled.PersonAdd, "Add member", null, (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).primary.value.toLong(), composer, 48, 4)
        }
    })

    /**
     * Uses onSurfaceVariant instead of primary, which gives removal a muted tint beside the
     * primary-colored add icon.
     */
    @JvmField
    val removeMemberAction: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-636285114, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.icon(Icons.Filled.PersonRemove, "Remove member", null, (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).onSurfaceVariant.value.toLong(), composer, 48, 4)
        }
    })

    /**
     * RowScope lambdas like this one test (changed and 0x11) == 16 instead of (changed and 3) ==
     * 2, because the scope receiver takes its own flag bits.
     */
    @JvmField
    val cancelTextButton: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1143820339, false, { scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.text("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    /**
     * Dialog confirm label drawn in the theme's error color, which is read from LocalColorScheme
     * during composition.
     */
    @JvmField
    val deleteButton: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-220652913, false, { scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.text("Delete", null, (composer.consume(androidx.compose.material3.LocalColorScheme) as androidx.compose.material3.ColorScheme).error.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131066)
        }
    })

    /**
     * Shows the same text as cancelTextButton but has a different key, so the two keep separate
     * composition groups.
     */
    @JvmField
    val cancelButton: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-150275427, false, { scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.text("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    /**
     * Confirmation title text; deleteGroupWarning below holds the matching body text.
     */
    @JvmField
    val deleteGroupTitle: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-450099096, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.text("Delete group?", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                131070)
        }
    })

    /**
     * The long warning is passed as one string, and line wrapping is left to the text composable's
     * defaults.
     */
    @JvmField
    val deleteGroupWarning: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(1235800839, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.text("This removes the group for everyone. This can't be undone.", null, 0L, 0L, null, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    /**
     * Takes a LazyItemScope receiver so it can be placed as a lazy list item, and draws the
     * section heading through Label rather than ComposeBridge.text.
     */
    @JvmField
    val addMembersItem: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(1628646975, false, { item: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Label("Add members", null, null, composer, 6)
        }
    })

    /**
     * Screen title text for the edit flow, kept apart from the editGroupAction menu label.
     */
    @JvmField
    val editGroupTitle: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-119753374, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.text("Edit group", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })
}
