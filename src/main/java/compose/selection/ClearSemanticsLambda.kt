/*
 * Singleton semantics block that sets SemanticsProperties.e_4 to Unit on whatever receiver it is
 * applied to.
 */
package compose.selection

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object ClearSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsProperties.e_4] = Unit
    }
}
