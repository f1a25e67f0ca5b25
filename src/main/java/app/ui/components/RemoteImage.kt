/*
 * Wraps Coil's SubcomposeAsyncImage, passing the loading and error slots through and, on success,
 * reporting the painter's intrinsic width divided by height.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage

// Loads model (URL, Uri or request) with Coil; onAspectRatio gets width / height once it has loaded.
@Composable
fun RemoteImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    loading: @Composable () -> Unit = {},
    error: @Composable () -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
    onAspectRatio: ((Float) -> Unit)? = null,
) {
    // A zero height or an unspecified intrinsic size (NaN sides fail the comparison) sends no
    // ratio.
    SubcomposeAsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        loading = { loading() },
        error = { error() },
        onSuccess = { s -> s.painter.intrinsicSize.let { if (it.height > 0f) onAspectRatio?.invoke(it.width / it.height) } },
        contentScale = contentScale,
    )
}
