/*
 * Checks a remote JSON feed for a newer build of the running app and reports it as an AppUpdate.
 * checkForUpdate works on the IO dispatcher and reuses the cached result unless forced. Otherwise
 * it reads the installed version, fetches the feed and parses it, then stores the outcome and the
 * time in mutable fields. parseUpdate picks the play or apk channel from the installer and offers
 * that channel's versionCode only when it is newer than the installed code and not above the
 * feed's latestVersionCode.
 */
package app.update

import android.os.Build
import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class UpdateChecker(
    private val context: Context,
) {
    /**
     * Most recent outcome, kept until a forced check replaces it; Failed is cached too, so later
     * unforced calls keep returning null.
     */
    internal var lastResult: UpdateResult? = null

    private var lastCheckTime: Long = 0

    suspend fun checkForUpdate(
        force: Boolean,
    ): AppUpdate? {
        val checked = withContext(Dispatchers.IO) {
            val cached = lastResult
            if (!force && cached != null) return@withContext cached
            val installed = getInstalledVersion()
            // A null body (non-200 or too long) or any thrown network or JSON error becomes Failed
            // with ERROR_UNAVAILABLE, while a schema or package mismatch comes back from
            // parseUpdate as Failed with ERROR_UNVERIFIED.
            val result = runCatching { fetchUpdateJson()?.let { parseUpdate(it, installed) } }
                .getOrNull() ?: UpdateResult.Failed(ERROR_UNAVAILABLE)
            lastResult = result
            lastCheckTime = System.currentTimeMillis()
            result
        }
        // Only Available yields an update; UpToDate and Failed both give null, so callers see them
        // the same way.
        return when (val result = checked) {
            is UpdateResult.Available -> result.update
            is UpdateResult.UpToDate, is UpdateResult.Failed -> null
        }
    }

    internal fun getInstalledVersion(): InstalledVersion {
        return runCatching {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists from API 28 (P); older releases only offer the int
            // versionCode.
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
            // A null versionName becomes empty; any failure, such as the package not being found,
            // yields code 0 and an empty name.
            InstalledVersion(versionCode = versionCode, versionName = packageInfo.versionName.orEmpty())
        }.getOrElse { InstalledVersion(versionCode = 0, versionName = "") }
    }

    /**
     * Returns the body of a 200 reply, or null for any other status or an over-long body;
     * connection errors throw to the runCatching in checkForUpdate.
     */
    private fun fetchUpdateJson(): String? {
        val connection = URL(FEED_URL).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connectTimeout = CONNECT_TIMEOUT_MILLIS
        connection.readTimeout = READ_TIMEOUT_MILLIS
        // With redirects not followed, a 3xx reply counts as non-200 and yields null.
        connection.instanceFollowRedirects = false
        connection.setRequestProperty("Accept", "application/json")
        return try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return null
            // The whole body is read before its length is checked against MAX_REPLY_BYTES.
            BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8)).use { reader ->
                reader.readText().takeIf { it.length <= MAX_REPLY_BYTES }
            }
        } finally {
            // Runs in finally, so it also follows the early non-200 return and any read error.
            connection.disconnect()
        }
    }

    private fun parseUpdate(
        json: String,
        installed: InstalledVersion,
    ): UpdateResult {
        val root = JSONObject(json)
        // optInt and optString give 0 and empty for missing keys, so a feed lacking schemaVersion
        // or packageName fails verification.
        if (root.optInt("schemaVersion") != 1 || root.optString("packageName") != context.packageName) {
            return UpdateResult.Failed(ERROR_UNVERIFIED)
        }

        // The channel follows how the app was installed.
        val isPlayStore = runCatching {
            // getInstallSourceInfo exists from API 30 (R), and earlier releases use
            // getInstallerPackageName; any exception counts as not from Play and selects the apk
            // channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName)
                    .installingPackageName == PLAY_STORE_INSTALLER
            } else {
                context.packageManager.getInstallerPackageName(context.packageName) == PLAY_STORE_INSTALLER
            }
        }.getOrElse { false }

        val channel = if (isPlayStore) CHANNEL_PLAY else CHANNEL_APK
        // A feed without an object for this channel reports up to date rather than failing.
        val channelObj = root.optJSONObject("channels")?.optJSONObject(channel)
            ?: return UpdateResult.UpToDate(installed)
        val versionCode = channelObj.optLong("versionCode")
        val latest = root.optLong("latestVersionCode")
        // Example: installed 40 and channel 42 with latestVersionCode 41 is up to date because 42
        // > 41; with latest 45 it is offered. A missing versionCode reads 0 and is never offered
        // over a non-negative installed code.
        if (installed.versionCode < 0 || versionCode <= installed.versionCode || versionCode > latest) {
            return UpdateResult.UpToDate(installed)
        }

        val minSupported = root.optLong("minimumSupportedVersionCode")
        val fallback = if (channel == CHANNEL_PLAY) PLAY_STORE_URL else DIRECT_APK_URL
        // Only an https URL from the feed is kept; anything else, empty included, falls back to
        // the channel's built-in link.
        val marker = channelObj.optString("url").let { if (it.startsWith("https://")) it else fallback }
        val notes = root.optString("releaseNotes").take(600)
        // Example: minimum 30 and installed 28 gives true; a missing or zero minimum never makes
        // the update required.
        val required = minSupported > 0 && installed.versionCode < minSupported
        // A blank checksum becomes null; otherwise it is lowercased.
        val sha256 = channelObj.optString("sha256").takeIf { !it.isBlank() }?.lowercase()
        // A negative or missing size becomes 0.
        val size = channelObj.optLong("sizeBytes").coerceAtLeast(0)
        return UpdateResult.Available(
            update = AppUpdate(
                versionCode = versionCode,
                versionName = root.optString("latestVersionName").take(32),
                releaseNotes = notes,
                required = required,
                destination = fallback,
                downloadUrl = marker,
                sha256 = sha256,
                sizeBytes = size,
                installedVersionCode = installed.versionCode,
                installedVersionName = installed.versionName,
                channel = channel,
            ),
        )
    }

    companion object {

        /**
         * Computed on each access, so the updates.url system property can change the base;
         * trailing slashes are trimmed before the path is appended.
         */
        private val FEED_URL get() = System.getProperty("updates.url", "https://updates.example").trimEnd('/') + "/app-updates/android.json"

        private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.chat"

        private const val DIRECT_APK_URL = "https://updates.example/downloads/app-latest.apk"

        private const val PLAY_STORE_INSTALLER = "com.android.vending"

        /**
         * 32 * 1024 = 32768, compared with the decoded text's character length.
         */
        private const val MAX_REPLY_BYTES = 32 * 1024

        private const val CONNECT_TIMEOUT_MILLIS = 5000

        private const val READ_TIMEOUT_MILLIS = 5000

        private const val CHANNEL_PLAY = "play"

        private const val CHANNEL_APK = "apk"

        private const val ERROR_UNAVAILABLE = "The release service could not be reached."

        private const val ERROR_UNVERIFIED = "The update information could not be verified."
    }
}
