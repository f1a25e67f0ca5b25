package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Each helper returns a composable lambda for the caller to place. The four media icons share one
 * tint value.
 */
@Composable
fun mediaActionsButton(): @Composable () -> Unit = { Icon(ui.icons.H0_2.a(), "Media actions", tint = X0.J_2.d) }

@Composable
fun closeButton(): @Composable () -> Unit = { Icon(ui.icons.O_2.a(), "Close", tint = X0.J_2.d) }

@Composable
fun previousImageButton(): @Composable () -> Unit = {
    Icon(Icons.Filled.ChevronLeft, "Previous image", tint = X0.J_2.d)
}

@Composable
fun nextImageButton(): @Composable () -> Unit = { Icon(ui.icons.M_2.a(), "Next image", tint = X0.J_2.d) }

@Composable
fun okTextButton(): @Composable RowScope.() -> Unit = { Text("OK") }

/**
 * The loading and error slots ignore their argument. Only the receiver and parameter types tie
 * them to the caller's slot.
 */
@Composable
fun imageLoadingPlaceholder(): @Composable B5.K_2.(B5.g_2.a_2.c_2) -> Unit = { LoadingIndicator() }

@Composable
fun imageLoadErrorContent(): @Composable B5.K_2.(B5.g_2.a_2.b_2) -> Unit = {
    ErrorMessage("Couldn't load photo")
}
