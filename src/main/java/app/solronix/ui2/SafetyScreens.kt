/*
 * Holds fixed composable lambdas, each built once when the object initializes, that the safety
 * screens pass into Compose slots. The receiver type of each lambda decides where it fits:
 * LazyItemScope ones go in lazy list items, RowScope ones in button content, and receiver-less
 * ones in dialog icon, title and text slots or text field labels. Some properties are only second
 * names for an earlier lambda. Every read therefore returns one and the same instance, so callers
 * hand Compose an unchanged reference across recompositions.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.filled.Warning
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Fixed composable slot contents (list items, button labels, dialog icons, titles and
 * field labels) shared by the safety screens.
 */
internal object SafetyScreens {

    /** Loading indicator list item. */
    @JvmField
    val progressItem: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(modifier = Modifier.fillMaxWidth(1.0f))
    }

    /**
     * Each label is a separate lambda holding one Text with no style or color of its own, so it
     * takes the content color and text style of the button slot it is placed in.
     */
    @JvmField
    val retryButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Retry")
    }

    @JvmField
    val okButtonLabel: @Composable RowScope.() -> Unit = {
        Text("OK")
    }

    /**
     * The Cancel labels here and further down are distinct lambdas with identical text, so
     * rewording one leaves the others unchanged.
     */
    @JvmField
    val cancelTextButton: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /** Overview heading plus its explanation. */
    @JvmField
    val overviewHeaderItem: @Composable LazyItemScope.() -> Unit = {
        Text("Safety at a glance", style = MaterialTheme.typography.headlineSmall, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
        Text(
            "Share your status with people you trust. Nothing is sent until you start a check-in or an SOS.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /**
     * raiseSosButton and sosButtonContent are initialized from this val, and object properties
     * initialize top to bottom, so this declaration must stay above both or they would read it
     * before it is set; editing its text changes all three, while confirmSosButtonLabel keeps its
     * own copy of the same words.
     */
    @JvmField
    val raiseSosButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Raise SOS")
    }

    /** The SOS confirmation's Raise SOS label under the name PermissionContent gives it. */
    @JvmField
    val raiseSosButton: @Composable RowScope.() -> Unit = raiseSosButtonLabel

    @JvmField
    val startCheckInButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Start a check-in")
    }

    @JvmField
    val recentHeaderItem: @Composable LazyItemScope.() -> Unit = {
        Text("Recent", style = MaterialTheme.typography.titleMedium, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
    }

    /**
     * Unlike the dialog icons, this one and the remove-contact icon carry a content description,
     * so accessibility services announce them.
     */
    @JvmField
    val addContactIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, contentDescription = "Add contact")
    }

    /**
     * Uses the same muted onSurfaceVariant color as the overview explanation text, so both read as
     * secondary to the headings.
     */
    @JvmField
    val emptyContactsItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "No contacts yet. Add the people GaGa should alert when a check-in expires.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    @JvmField
    val confirmSosButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Raise SOS")
    }

    @JvmField
    val cancelSosButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /**
     * A null content description marks the icon as decorative, so accessibility services skip it
     * and the dialog title carries the meaning; the Shield, Phone and CheckCircle icons below
     * follow the same rule.
     */
    @JvmField
    val sosDialogIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Warning, contentDescription = null)
    }

    @JvmField
    val sosDialogTitle: @Composable () -> Unit = {
        Text("Raise SOS?")
    }

    @JvmField
    val sosDialogText: @Composable () -> Unit = {
        Text("This immediately alerts your safety contacts and records an SOS entry. Only use it when you need help.")
    }

    @JvmField
    val reachedSafelyButtonLabel: @Composable RowScope.() -> Unit = {
        Text("I reached safely")
    }

    @JvmField
    val cancelCheckInButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    @JvmField
    val removeContactIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Delete, contentDescription = "Remove contact")
    }

    @JvmField
    val addButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Add")
    }

    @JvmField
    val cancelAddContactButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    @JvmField
    val addContactDialogIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Phone, contentDescription = null)
    }

    @JvmField
    val addContactDialogTitle: @Composable () -> Unit = {
        Text("Add safety contact")
    }

    @JvmField
    val nameFieldLabel: @Composable () -> Unit = {
        Text("Name")
    }

    @JvmField
    val phoneFieldLabel: @Composable () -> Unit = {
        Text("Phone number")
    }

    @JvmField
    val startButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Start")
    }

    @JvmField
    val cancelStartButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    @JvmField
    val checkOnMeDialogIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Shield, contentDescription = null)
    }

    @JvmField
    val checkOnMeDialogTitle: @Composable () -> Unit = {
        Text("Check on me")
    }

    @JvmField
    val activityFieldLabel: @Composable () -> Unit = {
        Text("What are you doing? (optional)")
    }

    @JvmField
    val activityFieldIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.CheckCircle, contentDescription = null)
    }

    /** The SOS card's button label. */
    @JvmField
    val sosButtonContent: @Composable RowScope.() -> Unit = raiseSosButtonLabel

    // The items under the names SafetyCheckInLambda's list reads.
    val dividerItem get() = progressItem
    /**
     * This and the neighbouring getter aliases have no backing field and no JvmField, so Java
     * callers reach them through getter methods, and each call returns the lambda stored under the
     * original name; dividerItem, for instance, yields the full-width progress spinner from
     * progressItem.
     */
    val safetyOverviewItem get() = overviewHeaderItem
    val recentContactsItem get() = recentHeaderItem
    val noContactsItem get() = emptyContactsItem

    /** InfoCard's Retry label. */
    val retryButton get() = retryButtonLabel
}
