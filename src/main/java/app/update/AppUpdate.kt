/*
 * Carries one offered update; UpdateChecker sets destination to a built-in store or APK link and
 * downloadUrl to the feed's https link or that link.
 */
package app.update

data class AppUpdate(
    val versionCode: Long,
    val versionName: String,
    val releaseNotes: String,
    val required: Boolean,
    @JvmField
    val destination: String,
    val downloadUrl: String,
    val sha256: String?,
    val sizeBytes: Long,
    val installedVersionCode: Long,
    val installedVersionName: String,
    val channel: String,
)
