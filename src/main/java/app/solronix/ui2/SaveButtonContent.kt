/*
 * Shows the save label as one Text, reading Saving… while saving is true.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * 保存按钮的文字，保存中时显示进行状态。
 */
@Composable
internal fun RowScope.SaveButtonContent(saving: Boolean) {
    Text(if (saving) "Saving…" else "Save")
}
