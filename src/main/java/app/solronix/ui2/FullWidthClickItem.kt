/*
 * Renders a full-width button that passes DefaultOption.name to onSelect when clicked, with
 * ListScreenLambdas.chinaDirectCard as its content.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.solronix.ui2.ListScreenLambdas

/**
 * 占满宽度的可点击列表项，点击时回调选中项。
 */
@Composable
internal fun LazyItemScope.FullWidthClickItem(onSelect: (String) -> Unit) {
                // Only the content color is overridden, taken from LocalCDColors.current.primary;
                // other colors keep the ButtonDefaults values.
                Button(
                    onClick = { onSelect(DefaultOption.name) },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(contentColor = LocalCDColors.current.primary),
                ) {
                    ListScreenLambdas.chinaDirectCard()
                }
}
