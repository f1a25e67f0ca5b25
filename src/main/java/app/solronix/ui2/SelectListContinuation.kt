/*
 * Opens a shopping list by id: marks the state busy, reloads all lists to find the chosen one,
 * then loads its items and members and publishes them in one update. An unknown id clears the
 * selection, items and members; any other failure ends busy and sets an error message.
 */
package app.solronix.ui2

import app.solronix.core.model.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun DailyLifeViewModel.selectList(listId: String) {
    state.update { it.copy(busy = true) }
    try {
        val lists = dailyLifeApi.fetchLists()
        val selected = lists.firstOrNull { it.id == listId }
        if (selected == null) {
            state.update {
                it.copy(
                    selectedList = null,
                    items = emptyList(),
                    members = emptyList(),
                    busy = false,
                )
            }
            return
        }
        val items = dailyLifeApi.fetchListItems(listId)
        // A failed member lookup still opens the list, just without members.
        val users = try {
            // The owner's id is appended to the member ids so the owner is fetched too; a missing
            // name becomes an empty string.
            privacyApi.getUsers(selected.memberIds + listOf(selected.ownerId))
                .map { User(it.id, it.name ?: "", it.role) }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            emptyList()
        }
        state.update {
            it.copy(
                selectedList = selected,
                items = items,
                members = users,
                busy = false,
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops instead of being shown as an
        // error.
        throw e
    } catch (_: Exception) {
        state.update {
            it.copy(
                busy = false,
                error = "Could not open the shopping list. Try refreshing.",
            )
        }
    }
}
