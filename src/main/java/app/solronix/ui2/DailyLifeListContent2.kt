/*
 * Builds the rows of a lazy list for one tab of the daily-life screen, chosen by tabKey. Every tab
 * gets a header, a search field and a quick-actions row. The tab strip, the month summary, the
 * account rows and the category rows appear only for certain keys. An error banner appears while
 * errorState holds a message. The list then ends with either shopping lists filtered by the search
 * text or the records passed in, each keyed by id.
 */
package app.solronix.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.solronix.core.model.DailyRecord

class DailyLifeListContent2(
    private val uiState: MutableState<DailyLifeUiState>,
    private val filterState: MutableState<String>,
    private val searchQuery: MutableState<String>,
    private val dialogState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val selectedGroup: MutableState<String?>,
    private val navController: androidx.navigation.NavController,
    private val listState: DailyLifeViewModel,
    private val tabKey: String,
    private val items: ArrayList<DailyRecord>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            HeaderContent(uiState.value, listState)
        }

        // Only these five keys show the ContentTabStrip, so "account" and "shopping", for example,
        // go without it.
        if (tabKey in listOf("money", "task", "event", "reminder", "budget")) {
            scope.item {
                ContentTabStrip(tabKey, filterState)
            }
        }

        scope.item {
            SearchField(searchQuery)
        }

        scope.item {
            QuickActionsRow(tabKey, dialogState, navController)
        }

        // The Money Book opens on this month's totals.
        if (tabKey == "money") scope.item { MonthSummaryItem(uiState.value) }

        val error = errorState.value
        if (error != null) {
            scope.item {
                ErrorBanner(error)
            }
        }

        if (tabKey == "account") {
            // One row per distinct account among account, income and expense records
            val accounts =
                uiState.value.records
                    .filter { it.type in listOf("account", "income", "expense") }
                    .map { Pair(it.account, it.currency) }
                    .distinct()
            // Pairs are distinct on account and currency together, so one account used in two
            // currencies gives two rows.
            scope.items(accounts) { account ->
                AccountItemContent(account, uiState)
            }
        }

        // The budget tab totals the income and expense of each category (CategorySummaryRow).
        if (tabKey == "budget") {
            val records = ArrayList(uiState.value.records)
            val categories = records.filter { it.type == "income" || it.type == "expense" }.map { it.category }.distinct()
            // Categories keep the order in which they first appear. Each row gets the full
            // category list, a copy of all records and its own index, and is invoked right away
            // inside the item scope.
            scope.items(categories.size) { CategorySummaryRow(categories, records)(this, it) }
        }

        if (tabKey == "shopping") {
            val filteredLists =
                uiState.value.lists.filter { it.title.contains(searchQuery.value, ignoreCase = true) }
            // The empty view checks the unfiltered lists. A search that matches nothing therefore
            // shows neither rows nor the empty view.
            if (uiState.value.lists.isEmpty() && !uiState.value.loading) {
                scope.item {
                    EmptyShoppingContent()
                }
            }
            // Keys must be unique within the filtered lists, because a lazy list rejects duplicate
            // keys.
            scope.items(filteredLists, key = { it.id }) { list ->
                ShoppingListItem(list, listState, navController)
            }
        } else {
            // Other tabs draw the items passed in, not uiState records. The empty row shows only
            // once loading is false and items is empty.
            if (items.isEmpty() && !uiState.value.loading) {
                scope.item {
                    LoadingEmptyContent()
                }
            }
            scope.items(
                items,
                key = { it.id },
            ) { item ->
                ContentItemContent(item, uiState, selectedGroup)
            }
        }
    }
}
