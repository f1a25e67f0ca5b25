package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import providers.LinkPreview

/** Requests a link preview for [url] when none has been loaded yet. */
@Composable
fun LinkPreviewEffect(
    url: String?,
    preview: LinkPreview?,
    resolveLinkPreview: (String) -> Unit,
) {
    // Restarts only when url changes; preview is read once at launch.
    LaunchedEffect(url) {
        if (url != null && preview == null) resolveLinkPreview(url)
    }
}
