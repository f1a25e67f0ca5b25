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
 * Screen state for the daily views. loading starts true, so the first frame shows loading until
 * data arrives. busy marks an action in progress and disables the record form's save button.
 */
data class DailyUi(
    val records: List<DailyRecord> = emptyList(),
    val lists: List<ShoppingList> = emptyList(),
    val items: List<ShoppingItem> = emptyList(),
    val members: List<User> = emptyList(),
    val conversations: List<Conversation> = emptyList(),
    val calls: List<CallSession> = emptyList(),
    val splitBills: List<SplitBill> = emptyList(),
    val splitMembers: List<SplitBillMember> = emptyList(),
    val splitUsers: Map<String, User> = emptyMap(),
    val loading: Boolean = true,
    val busy: Boolean = false,
    val error: String? = null,
    val selectedList: ShoppingList? = null,
    val listLoading: Boolean = false,
    val splitError: String? = null,
    val availableAppUpdate: AppUpdate? = null,
)
