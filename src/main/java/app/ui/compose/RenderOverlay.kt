/*
 * Two renderOverlay overloads draw a remote picture through RemoteImage; the string overload
 * forwards the URL as the model and animateFilament as the content scale.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.components.RemoteImage

/**
 * No loading, error or aspect-ratio callback is passed, so RemoteImage's empty defaults apply.
 */
@Composable
fun renderOverlay(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) =
    RemoteImage(model, contentDescription, modifier, contentScale = contentScale)

/** ProductListItemContent's names: the picture's URL and its scale. */
@Composable
fun renderOverlay(imageUrl: String, contentDescription: String?, modifier: Modifier, animateFilament: ContentScale) =
    renderOverlay(model = imageUrl, contentDescription = contentDescription, modifier = modifier, contentScale = animateFilament)
