package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.components.RemoteImage

@Composable
fun renderOverlay(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) =
    RemoteImage(model, contentDescription, modifier, contentScale = contentScale)
