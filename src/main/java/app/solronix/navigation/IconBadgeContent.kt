package app.solronix.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun BoxScope.IconBadgeContent(message: ImageVector, imageVector: String, painter: Boolean) {
    // The String parameter is the content description; the Boolean picks 22dp when true, 24dp
    // otherwise.
    Icon(
        imageVector = message,
        contentDescription = imageVector,
        modifier = Modifier.size(if (painter) 22.dp else 24.dp)
    )
}
