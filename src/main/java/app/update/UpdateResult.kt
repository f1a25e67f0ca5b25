/*
 * Outcome of one update check: up to date, an available update, or a failure with a message.
 */
package app.update

internal sealed interface UpdateResult {
    data class UpToDate(val installed: InstalledVersion) : UpdateResult
    data class Available(val update: AppUpdate) : UpdateResult
    data class Failed(val reason: String) : UpdateResult
}
