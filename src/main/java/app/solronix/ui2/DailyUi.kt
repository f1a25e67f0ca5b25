/*
 * Holds the daily-life screen's state as one immutable snapshot: records, shopping lists and
 * items, members, conversations, calls and split-bill data, plus loading, busy and error flags.
 * The defaults start with empty lists and loading set to true. The extension copy accepts other
 * parameter names and passes each one straight to the generated data-class copy. Kotlin prefers a
 * member over an extension, so a call that uses only the data-class names picks the generated
 * copy, and the extension is chosen only when a name that only it has is used.
 */
package app.solronix.ui2

import app.solronix.core.model.CallSession
import app.solronix.core.model.Conversation
import app.solronix.core.model.DailyRecord
import app.solronix.core.model.ShoppingItem
import app.solronix.core.model.ShoppingList
import app.solronix.core.model.SplitBill
import app.solronix.core.model.SplitBillMember
import app.solronix.core.model.User
import app.update.AppUpdate

/**
 * inProgress is declared in the body, so it is not part of equals, hashCode or the copy
 * parameters. It is set again from busy each time an instance is built, so copy(busy = true) gives
 * inProgress true.
 */
data class DailyUiState(
    @JvmField
    val records: List<DailyRecord> = emptyList(),
    @JvmField
    val lists: List<ShoppingList> = emptyList(),
    @JvmField
    val items: List<ShoppingItem> = emptyList(),
    @JvmField
    val members: List<User> = emptyList(),
    @JvmField
    val conversations: List<Conversation> = emptyList(),
    @JvmField
    val calls: List<CallSession> = emptyList(),
    @JvmField
    val splitBills: List<SplitBill> = emptyList(),
    @JvmField
    val splitMembers: List<SplitBillMember> = emptyList(),
    @JvmField
    val splitUsers: Map<String, User> = emptyMap(),
    @JvmField
    val loading: Boolean = true,
    @JvmField
    val busy: Boolean = false,
    @JvmField
    val error: String? = null,
    @JvmField
    val selectedList: ShoppingList? = null,
    @JvmField
    val listLoading: Boolean = false,
    @JvmField
    val splitError: String? = null,
    @JvmField
    val availableAppUpdate: AppUpdate? = null,
) {
    /** busy under the name app/calls2/PairResetAction (kind 1) reads. */
    @JvmField
    val inProgress: Boolean = busy

    /** selectedList under the name RefreshDailyLifeJob reads. */
    val selectedShoppingList: ShoppingList? get() = selectedList
}

/**
 * copy under the field names RefreshDailyLifeJob gives: isLoading (loading), message (error), splitBillsMessage
 * (splitError), shoppingLists (lists), splitBillMembers (splitMembers), users (splitUsers).
 */
fun DailyUiState.copy(
    records: List<DailyRecord> = this.records,
    shoppingLists: List<ShoppingList> = lists,
    splitBills: List<SplitBill> = this.splitBills,
    splitBillMembers: List<SplitBillMember> = splitMembers,
    users: Map<String, User> = splitUsers,
    isLoading: Boolean = loading,
    message: String? = error,
    splitBillsMessage: String? = splitError,
): DailyUiState = copy(records = records, lists = shoppingLists, splitBills = splitBills, splitMembers = splitBillMembers,
    splitUsers = users, loading = isLoading, error = message, splitError = splitBillsMessage)
