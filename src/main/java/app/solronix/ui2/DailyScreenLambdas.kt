package app.solronix.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The daily screen's button content that ComposeDialogContent's close button shows. */
object DailyScreenLambdas {
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }
}
