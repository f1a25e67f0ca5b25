/*
 * Holds the fixed text, icon and small layout pieces that record, split-bill and shopping-list
 * screens pass into Compose slots, each kept as a composable lambda in a singleton. The receiver
 * type of each lambda matches the slot it fits. RowScope is for button content, ColumnScope for
 * card bodies and LazyItemScope for lazy list items, while lambdas with no receiver serve titles,
 * field labels, menu text and icons. Callers hand in the stored instance instead of writing a new
 * lambda at each call site. A few properties are aliases of earlier ones and must stay below their
 * source, because an object's properties are initialized in declaration order.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.HealthAndSafety
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * As an object, each property initializer runs once, on first use. The MaterialTheme colors and
 * typography inside the lambdas are read later, each time a lambda runs during composition, so
 * they follow whichever theme surrounds the caller.
 */
object ListScreenLambdas {

    /**
     * The RowScope receiver lets this go straight into a Material3 Button or TextButton content
     * slot. retryLoadingButtonText shows the same words but is a separate instance with its own
     * name.
     */
    val retryLoadingText: @Composable RowScope.() -> Unit = {
        Text("Retry loading")
    }

    val closeText: @Composable RowScope.() -> Unit = {
        Text("Close")
    }

    /**
     * With no receiver, this fits slots typed as a plain composable function, such as a dialog
     * title.
     */
    val createRecordTitle = @Composable {
        Text("Create a record")
    }

    /**
     * For an icon-only control the description is the only text accessibility services get, so it
     * is set here, while the decorative icons in the cards below pass null.
     */
    val refreshIcon = @Composable {
        Icon(Icons.Filled.Refresh, "Refresh")
    }

    /**
     * Given no progress value, the Material3 LinearProgressIndicator is indeterminate, and
     * fillMaxWidth stretches it across the list item.
     */
    val loadingProgressItem: @Composable LazyItemScope.() -> Unit = {
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }

    val retryLoadingButtonText: @Composable RowScope.() -> Unit = {
        Text("Retry loading")
    }

    val reviewUpdateText: @Composable RowScope.() -> Unit = {
        Text("Review update")
    }

    val moreText: @Composable RowScope.() -> Unit = {
        Text("More")
    }

    val allToolsText: @Composable RowScope.() -> Unit = {
        Text("All tools")
    }

    /**
     * Card body for the split-bills entry in its failed state: a leading icon, a weighted text
     * column, then a trailing chevron.
     */
    val splitBillsErrorCardContent: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The error tint marks the failure state. A null description keeps the icon out of
            // accessibility output, since the text beside it names the entry.
            Icon(Icons.Filled.Receipt, null, tint = MaterialTheme.colorScheme.error)
            Spacer(Modifier.width(12.dp))
            // weight(1f) comes from the enclosing Row's scope. It gives this column all the width
            // left after both icons and the 12 dp spacer, which pins the chevron to the row's end.
            Column(Modifier.weight(1f)) {
                Text("Split bills", fontWeight = FontWeight.SemiBold)
                Text(
                    "Couldn't load. Tap to retry.",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Icon(Icons.Filled.ChevronRight, null)
        }
    }

    /**
     * Same icon, text and chevron layout as the split-bills error card, but tinted with the
     * primary color and with no error-colored line.
     */
    val safeCardContent: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.HealthAndSafety, null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text("Nimbus Safe", fontWeight = FontWeight.SemiBold)
                Text(
                    "Check-ins, safe arrival & SOS to your trusted contacts",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Icon(Icons.Filled.ChevronRight, null)
        }
    }

    /**
     * Header list item. spacedBy puts 4 dp between title and subtitle, and onSurfaceVariant dims
     * the subtitle against the surface.
     */
    val todayHeaderItem: @Composable LazyItemScope.() -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                "Today workspace",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                "All tools & activity",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * fillMaxWidth with 12 dp padding spans the card, and the three lines sit 4 dp apart, from a
     * bold titleMedium title down to a labelSmall note.
     */
    val chinaDirectCardContent: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                "\uD83C\uDDE8\uD83C\uDDF3 Nimbus China Direct",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Text("Shop in China \u00B7 Delivered to Bangladesh")
            Text(
                "Preview only \u00B7 Supplier prices and checkout are not live",
                style = MaterialTheme.typography.labelSmall
            )
        }
    }

    /**
     * The invoking button's RowScope lays out the icon, an 8 dp gap and the label from start to
     * end.
     */
    val savedMessagesButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Bookmark, null)
        Spacer(Modifier.width(8.dp))
        Text("Saved messages")
    }

    /**
     * Shown as a standalone lazy list item in bodySmall.
     */
    val privacyNoteItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Personal records stay private. Only your chosen members can see shared shopping lists. Recorded amounts are not money held by Nimbus.",
            style = MaterialTheme.typography.bodySmall
        )
    }

    /**
     * Shows the same icon and description as refreshIcon but is a separate instance.
     */
    val refreshRecordsIcon = @Composable {
        Icon(Icons.Filled.Refresh, "Refresh")
    }

    val exportRecordsIcon = @Composable {
        Icon(Icons.Filled.FileDownload, "Export records")
    }

    val newListText: @Composable RowScope.() -> Unit = {
        Text("New list")
    }

    val noListsItem: @Composable LazyItemScope.() -> Unit = {
        Text("Create your first shopping list. Add members only when you want to share it.")
    }

    val noRecordsItem: @Composable LazyItemScope.() -> Unit = {
        Text("No records here yet. Add your first one above.")
    }

    val closeSheetText: @Composable RowScope.() -> Unit = {
        Text("Close")
    }

    val editText: @Composable RowScope.() -> Unit = {
        Text("Edit")
    }

    val addToCalendarText: @Composable RowScope.() -> Unit = {
        Text("Add to device calendar")
    }

    val openSourceChatText: @Composable RowScope.() -> Unit = {
        Text("Open source chat")
    }

    /**
     * The error color marks this as the destructive choice, and deleteText below shows the same
     * word without it.
     */
    val deleteErrorText: @Composable RowScope.() -> Unit = {
        Text("Delete", color = MaterialTheme.colorScheme.error)
    }

    val deleteText: @Composable RowScope.() -> Unit = {
        Text("Delete")
    }

    val cancelDeleteText: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /**
     * Title and message have no receiver, matching a dialog's title and text slots.
     */
    val deleteRecordTitle = @Composable {
        Text("Delete this record?")
    }

    val deleteRecordMessage = @Composable {
        Text("This removes the record and its repayment history. Chat messages are unaffected.")
    }

    val cancelRecordText: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    val recordedAccountLabel = @Composable {
        Text("Recorded account (Cash / Bank / bKash\u2026)")
    }

    val removeDueDateText: @Composable RowScope.() -> Unit = {
        Text("Remove due date")
    }

    val privateNoteLabel = @Composable {
        Text("Private note")
    }

    val confirmText: @Composable RowScope.() -> Unit = {
        Text("Confirm")
    }

    val cancelConfirmText: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    val addToTodayTitle = @Composable {
        Text("Add to Nimbus Today?")
    }

    val retryText: @Composable RowScope.() -> Unit = {
        Text("Retry")
    }

    /**
     * 20 dp padding around the block and 8 dp between the bold heading and the hint line.
     */
    val noSplitBillsCardContent: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("No split bills yet", fontWeight = FontWeight.Bold)
            Text("Long-press a money message in chat and choose Split bill.")
        }
    }

    /**
     * Passes noSplitBillsCardContent as the Card body, so that property must stay declared above
     * this one. Object properties initialize in order, and a later one would not yet be set when
     * this line runs.
     */
    val noSplitBillsItem: @Composable LazyItemScope.() -> Unit = {
        Card(Modifier.fillMaxWidth(), content = noSplitBillsCardContent)
    }

    val openChatText: @Composable RowScope.() -> Unit = {
        Text("Open chat")
    }

    /**
     * Its description names the list, which sets it apart from the plain Refresh icons used for
     * records.
     */
    val refreshListIcon = @Composable {
        Icon(Icons.Filled.Refresh, "Refresh list")
    }

    /**
     * Overflow-menu trigger. It has no visible text, so the description carries its meaning.
     */
    val listOptionsIcon = @Composable {
        Icon(Icons.Filled.MoreVert, "List options")
    }

    /**
     * Menu entries have no receiver, matching the text slot of a Material3 DropdownMenuItem.
     */
    val renameListMenuText = @Composable {
        Text("Rename list")
    }

    val deleteListMenuText = @Composable {
        Text("Delete list")
    }

    val addItemText: @Composable RowScope.() -> Unit = {
        Text("Add item")
    }

    val membersText: @Composable RowScope.() -> Unit = {
        Text("Members")
    }

    val itemOptionsIcon = @Composable {
        Icon(Icons.Filled.MoreVert, "Item options")
    }

    val editItemMenuText = @Composable {
        Text("Edit item")
    }

    val removeItemMenuText = @Composable {
        Text("Remove item")
    }

    val noItemsItem: @Composable LazyItemScope.() -> Unit = {
        Text("No items yet. Add groceries or other things to buy.")
    }

    /**
     * Shown as a lazy list item in bodySmall, below the members content.
     */
    val membersHintItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Members can view, edit and check off items. Lists refresh while this screen is visible.",
            style = MaterialTheme.typography.bodySmall
        )
    }

    /**
     * cancelSheetButton below holds this same instance, so this property must stay above it for
     * the alias to be set during initialization.
     */
    val cancelItemText: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /** The item dialog's Cancel label under the name CallFilterContent gives it. */
    @JvmField
    val cancelSheetButton: @Composable RowScope.() -> Unit = cancelItemText

    val itemLabel = @Composable {
        Text("Item")
    }

    val quantityLabel = @Composable {
        Text("Quantity")
    }

    /**
     * removeButton below refers to this same instance, so its declaration has to stay after this
     * one.
     */
    val saveText: @Composable RowScope.() -> Unit = {
        Text("Save")
    }

    /** The shopping item editor's Save label under the name SearchItemContent gives it. */
    @JvmField
    val removeButton: @Composable RowScope.() -> Unit = saveText

    /**
     * cancelButton below refers to this instance, which keeps the same ordering rule.
     */
    val cancelRenameText: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /** The rename dialog's Cancel label under the name ToggleGatedContent gives it. */
    @JvmField
    val cancelButton: @Composable RowScope.() -> Unit = cancelRenameText

    val renameListTitle = @Composable {
        Text("Rename list")
    }

    val listNameLabel = @Composable {
        Text("List name")
    }

    /**
     * Error-colored, unlike removeText further down, which shows the same word in the default
     * color.
     */
    val removeErrorText: @Composable RowScope.() -> Unit = {
        Text("Remove", color = MaterialTheme.colorScheme.error)
    }

    val cancelRemoveText: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    val doneText: @Composable RowScope.() -> Unit = {
        Text("Done")
    }

    /**
     * Plain title composable for the members dialog.
     */
    val listMembersTitle = @Composable {
        Text("List members")
    }

    val removeText: @Composable RowScope.() -> Unit = {
        Text("Remove")
    }

    val confirmSharingText: @Composable RowScope.() -> Unit = {
        Text("Confirm sharing")
    }

    val openChatButton: @Composable RowScope.() -> Unit = {
        Text("Open chat")
    }

    @JvmField
    val cancelDialogButton: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }
    /** The record editor's save-changes dialog's confirm (ButtonGatedContent). */
    @JvmField
    val confirmButton: @Composable RowScope.() -> Unit = { Text("Save") }

    /** A record's Delete (DailyRecordLambda, the record editor's action). */
    @JvmField
    val deleteButton: @Composable RowScope.() -> Unit = {
        Text("Delete")
    }
}
