/*
 * Pairs the running app's version code and name; UpdateChecker uses 0 and empty when they cannot
 * be read.
 */
package app.update

internal data class InstalledVersion(
    val versionCode: Long,
    val versionName: String,
)
