package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.solronix.ui.drawAvatar

/** The avatar under the name the QR card uses: drawAvatar with the photo url. */
@Composable
fun AppAvatar(name: String?, imageUrl: String?, size: Dp) = drawAvatar(imageUrl, name, size = size)
