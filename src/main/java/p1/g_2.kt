package p1

import composebridge.UiNodes

/**
 * Written from profile/ProfileScreenKt.kt (minified Compose names): ComposeUiNode's companion (internal to Compose UI,
 * reached through composebridge.UiNodes), whose node constructor and setters (measure policy, composition locals, key
 * hash, modifier) a hand-emitted layout node takes.
 */
class g_2 {
    object a_2 {
        val b_4 = UiNodes.Constructor
        val f = UiNodes.SetMeasurePolicy
        val e_4 = UiNodes.SetResolvedCompositionLocals
        val g = UiNodes.SetCompositeKeyHash
        val d_4 = UiNodes.SetModifier
    }
}
