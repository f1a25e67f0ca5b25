/*
 * Reloads daily-life data into the view model's state. It marks loading, fetches dashboard records
 * and shopping lists, then split bills, their members and those members' users. Everything is
 * written in one state update, after which timed records are scheduled and the selected shopping
 * list is reselected. A failure loading the dashboard records or shopping lists sets a general
 * error message instead.
 */
package app.solronix.ui2

import app.solronix.core.model.User
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class RefreshDailyLifeJob(private val viewModel: DailyLifeViewModel) {

    suspend fun run() {
        viewModel.state.update { it.copy(isLoading = true, message = null, splitBillsMessage = null) }
        runCatching {
            // Failures of these two calls are swallowed, so they never stop the refresh.
            runCatching { viewModel.friendsRepository.setFriendsVisible(false) }
            runCatching { viewModel.callRepository.load() }
            val records = viewModel.dailyLifeApi.listDashboard()
            val lists = viewModel.dailyLifeApi.listShoppingLists()
            // Split bills are optional: a failure leaves them empty and only sets their own message.
            val billsResult = runCatching { viewModel.splitBillApi.listSplitBills() }
            val membersResult = runCatching { viewModel.splitBillApi.listSplitBillMembers() }
            val bills = billsResult.getOrDefault(emptyList())
            val members = membersResult.getOrDefault(emptyList())
            val splitBillsMessage = if (billsResult.isFailure || membersResult.isFailure) {
                "Couldn't load split bills. Check your connection and try again."
            } else {
                null
            }
            val userIds = members.map { it.userId }.distinct()
            // Users are looked up only when members exist, and a failed lookup falls back to no
            // users rather than failing the refresh.
            val users: Map<String, User> = if (userIds.isEmpty()) {
                emptyMap()
            } else {
                runCatching {
                    viewModel.userApi.getUsers(userIds)
                        .associate { row -> row.id to User(row.id, row.displayName ?: "", row.avatarUrl) }
                }.getOrDefault(emptyMap())
            }
            viewModel.state.update { state ->
                state.copy(
                    records = records, shoppingLists = lists,
                    splitBills = bills, splitBillMembers = members, users = users,
                    isLoading = false, splitBillsMessage = splitBillsMessage,
                )
            }
            // Only task, reminder and event records are scheduled, and only after state already
            // holds the new records.
            records.filter { it.type == "task" || it.type == "reminder" || it.type == "event" }
                .forEach { record -> viewModel.scheduleRecord(record) }
            viewModel.state.value.selectedShoppingList
                ?.let { viewModel.selectShoppingList(it.id) }
        }.onFailure { error ->
            if (error is CancellationException || error !is Exception) throw error
            viewModel.state.update {
                it.copy(isLoading = false, message = "Could not load your records. Check your connection and try again.")
            }
        }
    }
}
