/*
 * Clears the image loader's disk cache, then deletes each directory named in cacheDirs under the
 * cache directory on the IO dispatcher. It sums the directory sizes before deleting them, reports
 * the freed amount on the event channel and refreshes the shown cache size.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.io.directorySize
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SettingsViewModel.clearMediaCache() {
        viewModelScope.launch {
            val freed = withContext(Dispatchers.IO) {
                try {
                    coil.Coil.imageLoader(notifications).diskCache?.clear()
                } catch (e: Throwable) { }
                var total = 0L
                for (name in cacheDirs) {
                    val dir = File(notifications.cacheDir, name)
                    if (dir.exists()) {
                        total += dir.directorySize()
                        try { dir.deleteRecursively() } catch (e: Throwable) { }
                    }
                }
                total
            }
            // Dividing by 1,048,576 gives megabytes. For example, 524,288 bytes reads "0.5 MB
            // freed", while anything under 0.1 MB falls back to "Cache cleared".
            val mb = freed / 1_048_576.0
            val label = if (mb >= 0.1) "%.1f MB freed".format(mb) else "Cache cleared"
            eventChannel.tryEmit("Media cache cleared — $label")
            viewModelScope.launch { refreshCacheSize() }
        }
    }
