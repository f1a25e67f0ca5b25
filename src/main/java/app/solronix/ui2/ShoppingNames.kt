package app.solronix.ui2

import app.solronix.core.network.dto.UserRow
import messages.DailyLifeApi

// The names SelectListContinuation calls DailyLifeApi's list reads and a member's picture by.
suspend fun DailyLifeApi.fetchLists() = lists()

suspend fun DailyLifeApi.fetchListItems(listId: String) = items(listId)

val UserRow.role: String? get() = avatarUrl
