/*
 * Opens an external screen for this app when invoked as a click handler. Kind 0 opens the app's
 * store listing, trying the market scheme first and falling back to the web store page. Any other
 * kind opens the system app details settings for this package.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.ColumnScope

internal class OpenStoreOrSettingsAction(
    private val kind: Int,
    private val context: Context,
    private val groupScope: ColumnScope,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> runCatching {
                // NEW_TASK lets startActivity work from a non-activity context; if no app handles
                // the market scheme, the failure leads to the web fallback.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }.onFailure {
                runCatching {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }

            else -> runCatching {
                // runCatching swallows a launch failure, so the click does nothing instead of
                // throwing.
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
