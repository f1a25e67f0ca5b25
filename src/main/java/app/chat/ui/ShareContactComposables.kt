/*
 * Fixed-text composable lambdas: two with a RowScope receiver for button content slots, and one
 * with no receiver for a label slot.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val sendCardButton: @Composable RowScope.() -> Unit = { Text("Send card") }

internal val cancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

internal val shareContactCardField: @Composable () -> Unit = { Text("Share contact card") }
