// Shim: plain-named forms of composables whose JVM names are mangled (Color, Dp parameters), for the Java forwards in ComposeBridge; colours come as packed longs.
@file:JvmName("Composables")

package composebridge

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope

/**
 * None of these composables declares a default value, so Java sees each with only a Composer and
 * one changed int appended, which ComposeBridge fills with 0; the defaults of the wrapped material
 * and Coil calls apply inside.
 */
@Composable
fun indeterminateLinearProgress() = LinearProgressIndicator()

@Composable
fun linearProgress(progress: () -> Float, modifier: Modifier, color: Long, trackColor: Long) =
    LinearProgressIndicator(progress, modifier, Color(color.toULong()), Color(trackColor.toULong()))

/**
 * Only the progress and colour are set; the size, stroke and track keep the indicator's defaults.
 */
@Composable
fun circularProgress(progress: () -> Float, color: Long) =
    CircularProgressIndicator(progress, color = Color(color.toULong()))

@Composable
fun tabRow(selectedTabIndex: Int, indicator: @Composable (List<TabPosition>) -> Unit, tabs: @Composable () -> Unit) =
    TabRow(selectedTabIndex, indicator = indicator, tabs = tabs)

@Composable
fun dropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    DropdownMenu(expanded, onDismissRequest, content = content)

/**
 * pageContent receives the page index; the pager composes pages lazily as they come into view.
 */
@Composable
fun horizontalPager(state: PagerState, modifier: Modifier, pageContent: @Composable PagerScope.(page: Int) -> Unit) =
    HorizontalPager(state, modifier, pageContent = pageContent)

@Composable
fun image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier) =
    Image(bitmap, contentDescription, modifier)

/**
 * Coil draws placeholder while the request runs and error when it fails; a null painter draws
 * nothing for that state.
 */
@Composable
fun asyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier,
    placeholder: Painter?,
    error: Painter?,
    alignment: Alignment,
    contentScale: ContentScale,
) = AsyncImage(model, contentDescription, modifier, placeholder = placeholder, error = error, alignment = alignment, contentScale = contentScale)

/**
 * Unlike asyncImage, loading and error are composable slots, each subcomposed with the state it
 * stands for.
 */
@Composable
fun subcomposeAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier,
    loading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit,
    error: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit,
    contentScale: ContentScale,
) = SubcomposeAsyncImage(model, contentDescription, modifier, loading = loading, error = error, contentScale = contentScale)
