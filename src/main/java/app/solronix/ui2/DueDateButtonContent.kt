/*
 * Shows the due-date button's label: a prompt when the stored date is blank or whitespace,
 * otherwise "Due: " plus the formatted date.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun RowScope.DueDateButtonContent(dueDate: MutableState<String>) {
    Text(if (dueDate.value.isBlank()) "Set due date" else "Due: " + formatDueDate(dueDate.value))
}
