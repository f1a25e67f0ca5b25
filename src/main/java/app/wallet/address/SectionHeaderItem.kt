/*
 * Shows the current value of a shared nullable string on a rounded error-container surface. A null
 * value gives empty text, and the text follows the state as it changes.
 */
package app.wallet.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.SectionHeaderItem(title: MutableState<String?>) {
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.errorContainer,
    ) {
        Text(text = (title.value ?: ""))
    }
}
