/*
 * Pairs an icon with its tint color and a line of text.
 */
package app.solronix.onboarding

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class Recap(val icon: ImageVector, val tint: Color, val text: String)
