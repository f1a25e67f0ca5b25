/*
 * Draws the icon for a badged box and wraps it as a plain function object so it can fill that
 * slot.
 */
package app.solronix.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun BoxScope.IconBadgeContent(message: ImageVector, imageVector: String, painter: Boolean) {
    Icon(
        imageVector = message,
        contentDescription = imageVector,
        modifier = Modifier.size(if (painter) 22.dp else 24.dp)
    )
}

/** BadgeLambda's icon slot inside the badged box: [IconBadgeContent]. */
class IconBadgeContent(private val icon: ImageVector, private val label: String, private val compact: Boolean) : (BoxScope, Composer, Int) -> Unit {
    /**
     * Keeps the three arguments and forwards them with the caller's composer and change flags,
     * returning Unit.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) =
        (@Composable { box: BoxScope -> box.IconBadgeContent(icon, label, compact) } as ComposableLambda).invoke(scope, composer, changed).let {}
}
