package app.solronix.ui2

import app.solronix.core.model.DailyRecord
import app.solronix.core.model.ShoppingItem
import app.solronix.core.model.ShoppingList
import app.solronix.core.model.User
import app.update.AppUpdate

data class DailyLifeUiState(
    val records: List<DailyRecord> = emptyList(),
    val isLoading: Boolean = false,
    val message: String? = null,
    val availableAppUpdate: AppUpdate? = null,
    val busy: Boolean = false,
    val error: String? = null,
    val selectedList: ShoppingList? = null,
    val selectedListItems: List<ShoppingItem> = emptyList(),
    val shoppingMembers: List<User> = emptyList(),
)
