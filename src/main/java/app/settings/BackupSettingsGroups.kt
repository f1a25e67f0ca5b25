/*
 * Holds two fixed composable blocks. Each is a sequence of descriptionRow calls with hard-coded
 * titles and subtitles. No state is read, so the rows show the same text on every composition.
 */
package app.settings

import app.settings.SettingsComponents.descriptionRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
/** The fixed backup rows, by the names BackupScreenContent reads. */
object BackupSettingsGroups {
/**
 * Runs as a ColumnScope extension, so the caller supplies the Column. Only the first row passes an
 * icon; the other four omit it.
 */
val backupGroup: @Composable ColumnScope.() -> Unit = {
    descriptionRow("Backup support", "Account backup is available", Icons.Filled.Cloud)
    descriptionRow("Last successful backup", "Not yet backed up")
    descriptionRow("Destinations", "Your GaGa account")
    descriptionRow("Encryption", "Not end-to-end encrypted")
    descriptionRow("Size & categories", "Chats, People, Today, preferences")
}

/**
 * Three restore rows, built the same way as the backup group, with no icons.
 */
val restoreGroup: @Composable ColumnScope.() -> Unit = {
    descriptionRow("Restore progress", "No restore in progress")
    descriptionRow("Failed restore recovery", "Retry safely without data loss")
    descriptionRow("Migrate to a new phone", "Move your account to a replacement device")
}
}
