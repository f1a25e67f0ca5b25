// Shim: static slots for the two icons the decompiled CallStatusIcon builds once and caches itself (filledicons.BluetoothKt._bluetooth, filledicons.PhoneInTalkKt._phoneInTalk); material-icons keeps its own caches private.
package composeui

import androidx.compose.ui.graphics.vector.ImageVector

object IconCache {
    @JvmField
    var bluetooth: ImageVector? = null

    @JvmField
    var phoneInTalk: ImageVector? = null
}
