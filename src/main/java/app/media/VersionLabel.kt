package app.media

import android.content.Context

/** The installed version for the settings footer: "1.0 (1)", or "" when unknown. */
fun versionLabel(context: Context): String = runCatching {
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    "${info.versionName.orEmpty()} (${info.longVersionCode})"
}.getOrDefault("")
