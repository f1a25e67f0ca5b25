/*
 * Adds up the image loader's disk cache and the listed cache folders on the IO dispatcher, then
 * writes a readable size string into the view model state.
 */
package app.settings

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import util.directorySize

private class RefreshCacheSizeCoroutine(
    private val viewModel: SettingsViewModel,
) {
    suspend fun refreshCacheSize() {
        val totalBytes = withContext(Dispatchers.IO) {
            var bytes = 0L
            // Because of runCatching, a failure while reading the image loader's disk cache adds
            // nothing instead of stopping the whole sum.
            runCatching {
                bytes += coil.Coil.imageLoader(viewModel.notifications).diskCache?.size ?: 0L
            }
            for (dir in SettingsViewModel.cacheDirs) {
                val folder = File(viewModel.notifications.cacheDir, dir)
                // Folders that do not exist are skipped.
                if (folder.exists()) bytes += directorySize(folder)
            }
            bytes
        }
        viewModel.stateFlow.update { it.copy(cacheSize = humanSize(totalBytes)) }
    }

    // Formats a byte count in 1024-based steps, up to GB
    private fun humanSize(bytes: Long): String {
        if (bytes <= 0L) return "0 B"
        val units = listOf("B", "KB", "MB", "GB")
        var size = bytes.toDouble()
        var index = 0
        while (size >= 1024.0 && index < units.lastIndex) {
            size /= 1024.0
            index++
        }
        // Example: 1536 bytes is divided once to 1.5 and prints "1.5 KB"; 500 bytes stays at index
        // 0 and prints "500 B".
        return if (index == 0) "$bytes B" else String.format("%.1f %s", size, units[index])
    }
}

/** Measures the media cache into the state (after a clear). */
internal suspend fun SettingsViewModel.refreshCacheSize() = RefreshCacheSizeCoroutine(this).refreshCacheSize()
