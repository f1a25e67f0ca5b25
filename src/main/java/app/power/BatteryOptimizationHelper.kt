/*
 * Checks and requests this app's exemption from Android battery optimizations. The check reports a
 * missing PowerManager as already exempt. The request first tries the per-package system dialog
 * and opens the general optimization settings only if that dialog cannot be started. NEW_TASK lets
 * both intents start from a non-Activity context.
 */
package app.power

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings

object BatteryOptimizationHelper {
    @JvmStatic
    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        // A safe cast that fails returns true, so callers never prompt when the service is
        // unavailable.
        val powerManager =
            context.getSystemService(Context.POWER_SERVICE) as? PowerManager
                ?: return true
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    @JvmStatic
    fun requestIgnoreBatteryOptimizations(context: Context) {
        // The package: URI names this app, so the dialog asks about this package alone.
        val directRequest =
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                .setData(Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val fallbackSettings =
            Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The general settings screen is opened only when the direct request fails.
        runCatching {
            context.startActivity(directRequest)
        }.recoverCatching {
            // Runs only if the first start threw; an error here is kept in the discarded Result
            // and not rethrown.
            context.startActivity(fallbackSettings)
        }
    }
}
