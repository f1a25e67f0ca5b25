/*
 * Applies a modifier and the current composite key hash to a UI node through a SkippableUpdater.
 * It serves as the update step for a node that is created elsewhere.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

class ModifierLambda(
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke(updater: SkippableUpdater<ComposeUiNode>) {
        // The hash is read here because it is a composable property and the update block below is
        // not composable.
        val compositeKeyHash = currentCompositeKeyHash
        // Resolves composed modifiers before they are set on the node.
        val materialized = currentComposer.materialize(modifier)
        // Each set reapplies a value only when it differs from the value last recorded, so
        // unchanged values are skipped.
        updater.update {
            set(materialized, ComposeUiNode.SetModifier)
            set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
    }
}
