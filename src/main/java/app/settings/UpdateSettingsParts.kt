package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import app.ui.window.Dimens
import app.update.AppUpdate

/** UpdateSettingsContent's name: mandatory is the checker's required. */
internal val AppUpdate.mandatory: Boolean get() = required

/** Opens the update's channel link (store page or official download), as the update banner does. */
internal fun openUpdate(context: Context, update: AppUpdate) {
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.destination)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

/** The phase block of the update screen: an icon beside a bold title over a muted line. */
@Composable
internal fun UpdateStatus(icon: ImageVector, title: String, body: String, tint: Color = MaterialTheme.colorScheme.onSurfaceVariant) {
    Row(Modifier.fillMaxWidth().padding(horizontal = Dimens.screenPadding, vertical = Dimens.itemSpacing)) {
        Icon(icon, contentDescription = null, tint = tint)
        Spacer(Modifier.width(Dimens.iconSpacing))
        Column {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Text(body, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** model::setAutoCheck as the auto-check switch (AutoCheckSwitchContent) builds it. */
class SetAutoCheckReference(arity: Int, private val receiver: AppUpdateViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = receiver.setAutoCheck(enabled)
}
