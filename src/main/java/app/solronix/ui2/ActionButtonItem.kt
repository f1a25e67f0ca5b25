/*
 * Lazy-list card that fills the width, shows SafeCardContent and reports the key "safe" to onClick
 * when tapped.
 */
package app.solronix.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun LazyItemScope.ActionButtonItem(onClick: (String) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onClick) { { onClick("safe") } }),
    ) { SafeCardContent() }
}
