// Shim: the R8 outline B0.O_2.b(composer, isNode, key) = end the open group, start replace group `key`, return its remembered value.
@file:JvmName("ComposerOutlines")

package material

import androidx.compose.runtime.Composer

fun nextRememberedValue(composer: Composer, isNode: Boolean, key: Int): Any? {
    if (isNode) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}
