package ui

import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

// Keeps screen content clear of the keyboard.
fun Modifier.screenInsets(): Modifier = imePadding()
