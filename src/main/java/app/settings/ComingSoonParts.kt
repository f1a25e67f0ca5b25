package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.window.Dimens

/** The accent of the "coming soon" labels. */
val ComingSoonAccent = Color(0xFFF59E0B)

/** The fixed groups of the Delivery & Services page. */
object LocalServicesSingletons {
    val comingSoonGroup = deliveryGroup
}

/** A caption in the given colour (SubscriptionPlaceholder's "COMING SOON"). */
@Composable
fun SettingsComponents.caption(text: String, color: Color) {
    Text(text, Modifier.padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical), color = color, style = MaterialTheme.typography.labelMedium)
}
