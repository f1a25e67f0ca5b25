// Shim: Java-callable material3 Icon(ImageVector, contentDescription, modifier, tint) for the decompiled callers (A0.H1_2.a, material.LabelText.*, app.ui.material.LabelText.Label), whose real JVM name is mangled.
@file:JvmName("LabelText")

package app.ui.material

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
@JvmName("Icon")
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)
}
