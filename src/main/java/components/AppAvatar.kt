package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.solronix.ui.drawAvatar

/** The avatar under the name the QR card uses: drawAvatar with the photo url. */
@Composable
fun AppAvatar(name: String?, imageUrl: String?, size: Dp) = drawAvatar(imageUrl, name, size = size)

/** The avatar under the name and the size in dp that the add-by-code result row uses. */
@Composable
fun drawAvatar(imageUrl: String?, name: String?, size: Int) = drawAvatar(imageUrl, name, size = size.dp)
