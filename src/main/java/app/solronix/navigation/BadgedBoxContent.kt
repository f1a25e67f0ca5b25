/*
 * Draws a count badge in error colors and wraps it as a plain function object so it can fill a
 * badge slot.
 */
package app.solronix.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

@Composable
fun BoxScope.BadgedBoxContent(text: Int) {
    Badge(
        containerColor = MaterialTheme.colorScheme.error,
        contentColor = MaterialTheme.colorScheme.onError
    ) {
        var badgeContent = text
        // Counts above 99 are capped: 150 shows "99+", while 99 shows "99".
        Text(if (badgeContent > 99) "99+" else badgeContent.toString())
    }
}

/** BadgeLambda's badge slot: [BadgedBoxContent] of [count]. */
class BadgedBoxContent(private val count: Int) : (BoxScope, Composer, Int) -> Unit {
    /**
     * Runs the composable with the caller's composer and change flags, and .let {} turns the
     * result into Unit to match the function type.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) =
        (@Composable { box: BoxScope -> box.BadgedBoxContent(count) } as ComposableLambda).invoke(scope, composer, changed).let {}
}
