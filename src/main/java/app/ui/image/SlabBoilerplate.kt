/*
 * Shows a remote image by handing the URL, description, modifier and scale to RemoteImage, naming
 * contentScale so RemoteImage's other parameters keep their defaults.
 */
package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.components.RemoteImage

@Composable
fun SlabBoilerplate(imageUrl: String, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) =
    RemoteImage(imageUrl, contentDescription, modifier, contentScale = contentScale)
