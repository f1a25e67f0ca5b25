package ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** The lock icon (material Lock), as the app-lock row names it. */
fun lockIcon(): ImageVector = Icons.Filled.Lock
