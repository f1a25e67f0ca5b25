/*
 * Keeps the Unblock label as one file-level, row-scoped composable lambda.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

private val unblockButtonContent: @Composable RowScope.() -> Unit = { UnblockButtonContent() }
