/*
 * Emits each content lambda, in list order, inside its own reusable virtual UI node. The composite
 * key hash is read fresh on each iteration, so every node is tagged with its own position in the
 * composition rather than one shared value.
 */
package app.ui.components

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.node.ComposeUiNode

class ContentListLambda(
    val contentLambdas: List<@Composable () -> Unit>,
) {
    @Composable
    operator fun invoke() {
        // Every content is placed inside its own virtual layout node.
        contentLambdas.forEach { content ->
            val compositeKeyHash = currentCompositeKeyHash
            // Because the node is reusable, it can be recycled when its group is reused, and
            // update writes the new hash onto the recycled node.
            ReusableComposeNode<ComposeUiNode, Applier<Any>>(
                factory = ComposeUiNode.VirtualConstructor,
                update = {
                    set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                },
                content = content,
            )
        }
    }
}
