/*
 * Draws one of three small composables chosen by kind, casting subject to the type each branch
 * needs: a settle-toggle label, an archive action, or a QR code sized to the available space.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.chat.ui2.archiveAction
import app.feature.qr.MyQrUi
import app.solronix.core.model.Conversation
import app.solronix.core.model.SplitBillMember
import app.solronix.ui.QrCode

class MultiContentLambda(
    val subject: Any,
    val kind: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> Text(if ((subject as SplitBillMember).settled) "Mark due" else "Mark settled")
            1 -> archiveAction((subject as Conversation).isArchived)
            else -> {
                val payload = (subject as MyQrUi).qrPayload
                val maxWidth = 240.dp
                // In this branch scope must be a BoxWithConstraintsScope, or the cast throws.
                val width = (scope as BoxWithConstraintsScope).maxWidth
                // The side is the smaller of 240.dp and the available width, as a dp number:
                // 200.dp available gives 200, 320.dp gives 240.
                QrCode(payload, size = (if (maxWidth > width) width else maxWidth).value)
            }
        }
    }
}
