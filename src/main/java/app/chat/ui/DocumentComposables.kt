/*
 * Supplies fixed composable lambdas for the progress, success and error states of opening and
 * saving, so dialog call sites can pass them without redefining them. Each progress dialog is a
 * Surface wrapping a Row of spinner and label, and the rest are single icons or texts for dialog
 * slots.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.CheckCircle

/**
 * Composable lambdas for the document open and save dialogs.
 */
object DocumentComposables {

    /**
     * Progress content with a "Preparing document…" label: a 20 dp spinner, a 14 dp gap, then the
     * label, vertically centred inside 20 dp padding.
     */
    val preparingDocumentContent: @Composable () -> Unit = {
        Row(Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 2.dp,
            )
            Spacer(Modifier.width(14.dp))
            Text(
                "Preparing document…",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    /**
     * Wraps preparingDocumentContent in a medium-shaped surface so it reads as a card, with its
     * shape and color taken from the current theme.
     */
    val preparingDialogContent: @Composable () -> Unit = {
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surface,
            content = preparingDocumentContent,
        )
    }

    /**
     * The RowScope receiver lets this label be passed straight to a Material button's content
     * slot.
     */
    val okLabelContent: @Composable (RowScope.() -> Unit) = {
        Text("OK")
    }

    /**
     * The error icon is tinted with the theme's error color, and its null contentDescription
     * leaves the accompanying text to describe it.
     */
    val openErrorIconContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Error, null, tint = MaterialTheme.colorScheme.error)
    }

    val openErrorContent: @Composable () -> Unit = {
        Text("Can't open document")
    }

    /**
     * Matches preparingDocumentContent in size and spacing and differs only in its label, so both
     * dialogs keep the same layout.
     */
    val savingDocumentContent: @Composable () -> Unit = {
        Row(Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 2.dp,
            )
            Spacer(Modifier.width(14.dp))
            Text(
                "Saving document…",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    val savingDialogContent: @Composable () -> Unit = {
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surface,
            content = savingDocumentContent,
        )
    }

    /**
     * Holds the same "OK" text as okLabelContent and confirmLabelContent, as a separate lambda
     * instance.
     */
    val okButtonContent: @Composable (RowScope.() -> Unit) = { Text("OK") }

    /**
     * The success icon uses the primary color rather than the error color used by both error
     * icons.
     */
    val savedIconContent: @Composable () -> Unit = {
        Icon(Icons.Filled.CheckCircle, null, tint = MaterialTheme.colorScheme.primary)
    }

    val savedLabelContent: @Composable () -> Unit = {
        Text("Saved")
    }

    val confirmLabelContent: @Composable (RowScope.() -> Unit) = { Text("OK") }

    val saveErrorIconContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Error, null, tint = MaterialTheme.colorScheme.error)
    }

    val saveErrorContent: @Composable () -> Unit = {
        Text("Can't save document")
    }
}
