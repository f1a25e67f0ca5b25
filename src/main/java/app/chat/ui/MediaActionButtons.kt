/*
 * Supplies content lambdas for a media viewer. There are white-tinted icons for the actions menu,
 * close, previous and next, and an OK button label. There are also the loading and error slots of
 * a Coil SubcomposeAsyncImage.
 */
package app.chat.ui

import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The tint is fixed white rather than taken from the theme, so the icon keeps one colour under
 * light and dark schemes.
 */
@Composable
fun mediaActionsButton(): @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, "Media actions", tint = androidx.compose.ui.graphics.Color.White) }

@Composable
fun closeButton(): @Composable () -> Unit = { Icon(Icons.Filled.Close, "Close", tint = androidx.compose.ui.graphics.Color.White) }

@Composable
fun previousImageButton(): @Composable () -> Unit = {
    Icon(Icons.Filled.ChevronLeft, "Previous image", tint = androidx.compose.ui.graphics.Color.White)
}

@Composable
fun nextImageButton(): @Composable () -> Unit = { Icon(Icons.Filled.ChevronRight, "Next image", tint = androidx.compose.ui.graphics.Color.White) }

@Composable
fun okTextButton(): @Composable RowScope.() -> Unit = { Text("OK") }

/**
 * The receiver and parameter types match SubcomposeAsyncImage's loading slot. That lets this
 * lambda be passed directly and shown while the painter reports Loading.
 */
@Composable
fun imageLoadingPlaceholder(): @Composable coil.compose.SubcomposeAsyncImageScope.(coil.compose.AsyncImagePainter.State.Loading) -> Unit = { LoadingIndicator() }

/**
 * Shown in place of the image when the painter reports an Error state. The error details are
 * ignored.
 */
@Composable
fun imageLoadErrorContent(): @Composable coil.compose.SubcomposeAsyncImageScope.(coil.compose.AsyncImagePainter.State.Error) -> Unit = {
    ErrorMessage("Couldn't load photo")
}
