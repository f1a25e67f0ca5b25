/*
 * Holds two cached composable lambdas for the group-creation screen: an Add icon with an
 * accessibility label, and a button label text.
 */
package groups

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
object CreateGroupComposables {
    /**
     * Skips drawing when the changed flags mark the lambda unchanged and the composer permits
     * skipping; otherwise it draws the Add icon described as "Create group".
     */
    @JvmField
    val createGroupAction: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(1732080961, false, { composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.icon(Icons.Filled.Add, "Create group", null, 0L, composer, 48, 12)
        }
    })

    /**
     * Takes a RowScope receiver so it fits a button's content slot, which is why its skip check
     * masks with 0x11 rather than 3.
     */
    @JvmField
    val createGroupButton: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(365166985, false, { scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composebridge.ComposeBridge.text("Create a group", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                131070)
        }
    })
}
