/*
 * Queues pointer-input and layout nodes, each paired by index with a LambdaHolder callback, and
 * later finds which PointerInputNode targets below them should get onDispatchChanges.
 * dispatchChanges passes owner.J a block that walks each attached queued node with
 * visitNodesForCallbacks, layout entries first. The block then empties all four vectors and
 * notifies the collected nodes, each once. The dirty flag stops a second block from being passed
 * until the pending one starts.
 */
package ui.nodes

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.a_2
import node.PointerInputNode
import node.addLayoutNodeChildren
import node.pop
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode

class NodeTracker(val owner: a_2) {

    /**
     * True from a dispatchChanges call until its block passed to owner.J starts running; while
     * true, further calls pass nothing.
     */
    var dirty = false

    /**
     * Paired by index with pointerInputCallbacks: the callback at i is searched for below the node
     * at i, so both must grow and clear together.
     */
    val pointerInputNodes = MutableVector<PointerInputNode>(16)
    val pointerInputCallbacks = MutableVector<LambdaHolder<*>>(16)

    /**
     * Paired by index with layoutCallbacks the same way; each walk starts at the node's head.
     */
    val layoutNodes = MutableVector<LayoutNode>(16)
    val layoutCallbacks = MutableVector<LambdaHolder<*>>(16)

    fun dispatchChanges() {
        if (!dirty) {
            dirty = true
            owner.J {
                // Cleared before the walks, so a dispatchChanges call made while this block runs
                // passes a new block.
                dirty = false
                // A set, so a node reached through several queued callbacks receives
                // onDispatchChanges once.
                val nodesToDispatch = HashSet<PointerInputNode>()
                // dispatch changes to layout first
                val layoutNodeCount = layoutNodes.size
                val layoutNodeCallbacks = layoutCallbacks
                if (layoutNodeCount > 0) {
                    layoutNodes.forEachIndexed { index, layoutNode ->
                        val callback = layoutNodeCallbacks[index]
                        val nodes = layoutNode.nodes.head
                        if (nodes.isAttached) {
                            nodes.visitNodesForCallbacks(callback, nodesToDispatch)
                        }
                    }
                }
                layoutNodes.clear()
                layoutNodeCallbacks.clear()

                val count = pointerInputNodes.size
                val callbacks = pointerInputCallbacks
                if (count > 0) {
                    pointerInputNodes.forEachIndexed { index, pointerInputNode ->
                        val callback = callbacks[index]
                        if (pointerInputNode.isAttached) {
                            pointerInputNode.visitNodesForCallbacks(callback, nodesToDispatch)
                        }
                    }
                }
                pointerInputNodes.clear()
                pointerInputCallbacks.clear()

                nodesToDispatch.forEach { node ->
                    node.onDispatchChanges()
                }
            }
        }
    }

    companion object {

        /**
         * Depth-first search below the receiver for PointerInputNode targets matching callback,
         * with branches used as a stack of chains still to visit; each chain is followed through
         * child links.
         */
        fun Modifier.Node.visitNodesForCallbacks(callback: LambdaHolder<*>, nodesToDispatch: HashSet<PointerInputNode>) {
            val start = node
            check(start.isAttached) { "visitSubtreeIf called on an unattached node" }
            val branches = MutableVector<Modifier.Node>(16)
            val child = start.child
            // With no child further down its own chain, the walk begins from what
            // addLayoutNodeChildren adds for start.
            if (child == null) {
                branches.addLayoutNodeChildren(start)
            } else {
                branches.add(child)
            }
            // only nodes whose kind bits contain 0x20 take part; a subtree is skipped
            // as soon as a target there holds the callback itself
            outer@ while (branches.isNotEmpty()) {
                val branch = branches.removeAt(branches.size - 1)
                // If no node in this chain carries the bit, its nodes are not examined, but its
                // layout children are still queued below.
                if (branch.aggregateChildKindSet and 0x20 != 0) {
                    var current: Modifier.Node? = branch
                    while (current != null) {
                        if (current.kindSet and 0x20 != 0) {
                            var stack: MutableVector<Modifier.Node>? = null
                            var candidate: Modifier.Node? = current
                            while (candidate != null) {
                                if (candidate is PointerInputTarget) {
                                    // A target is collected only when it is a PointerInputNode
                                    // whose handler is a PointerInputHandler and whose keys
                                    // include callback.
                                    if (candidate is PointerInputNode && candidate.handler is PointerInputHandler && candidate.keys.contains(callback)) {
                                        nodesToDispatch.add(candidate)
                                    }
                                    if (candidate.callbacks.contains(callback)) {
                                        // Leaving through continue@outer also skips
                                        // addLayoutNodeChildren for this branch, so layout
                                        // descendants below it are not visited.
                                        continue@outer
                                    }
                                } else if (candidate.kindSet and 0x20 != 0 && candidate is DelegatingNode) {
                                    // Example: with delegates A (bit set), B (not set) and C (bit
                                    // set), A first becomes candidate; at C both A and C go onto
                                    // stack and candidate becomes null.
                                    var delegate = candidate.delegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 0x20 != 0) {
                                            matches++
                                            if (matches == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector<Modifier.Node>(16)
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (matches == 1) {
                                        // A single matching delegate is examined next directly,
                                        // with no stack allocated.
                                        continue
                                    }
                                }
                                // Take the next stacked node; the inner loop ends once this gives
                                // null.
                                candidate = stack.pop()
                            }
                        }
                        current = current.child
                    }
                }
                branches.addLayoutNodeChildren(branch)
            }
        }
    }
}
