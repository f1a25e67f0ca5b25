/*
 * Defines three reusable composable lambdas: a padded Today icon, the Open Today button content,
 * and a New task row. As object values they are created once, so each use passes the same lambda
 * instance.
 */
package app.chat.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Today

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

import androidx.compose.runtime.Composable

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object MoreScreenComposables {
    /**
     * 10dp padding around a 21dp icon gives a 41dp square; a null contentDescription leaves the
     * icon unannounced by screen readers.
     */
    internal val ComposableIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Today,
            contentDescription = null,
            modifier = Modifier.padding(10.dp).size(21.dp)
        )
    }

    /**
     * The RowScope receiver means this runs inside a caller's row, such as a button's content
     * slot, placing the icon, gap and text side by side.
     */
    internal val OpenTodayButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Today,
            contentDescription = null,
            modifier = Modifier.size(17.dp)
        )
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(6.dp))
        Text("Open Today", maxLines = 1)
    }

    /**
     * Supplies its own vertically centred Row, so it fits a slot that has no RowScope receiver.
     */
    internal val NewTaskButtonLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 11.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(6.dp))
            Text("New task", style = MaterialTheme.typography.labelLarge)
        }
    }
}
