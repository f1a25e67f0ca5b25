/*
 * Draws one of three settings fragments picked by kind: 0 shows friend-request rows, 1 shows
 * search rows, and any other value shows a scaffold icon button. target and state are cast to the
 * types each branch needs, so the caller must pair kind with a matching view model or click lambda
 * and state, and a mismatch throws ClassCastException. Each row reads its current value from the
 * state and writes changes back through setChoice or setToggle under the same key.
 */
package app.settings

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * The casts of state to State<SettingsCenterState> and of target to a function type are unchecked,
 * which is why the warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
@Composable internal fun SettingsGroupContent7(
    target: Any,
    state: State<*>,
    kind: Int,
) {
    when (kind) {
        0 -> {
            val viewModel = target as SettingsCenterViewModel
            val userPrefsState = state as State<SettingsCenterState>
            val options = listOf("Everyone", "Friends of Friends", "Nobody")
            // When no choice is stored for people.requestPolicy, the row shows Friends of Friends.
            // The expiry row below falls back to 30 days in the same way.
            SettingsComponents.choiceRow(
                "Who can send requests",
                options,
                userPrefsState.value.choices["people.requestPolicy"] ?: "Friends of Friends",
                { viewModel.setChoice("people.requestPolicy", it) }
            )
            SettingsComponents.choiceRow(
                "Request expiration",
                listOf("Never", "7 days", "30 days"),
                userPrefsState.value.choices["people.requestExpiry"] ?: "30 days",
                { viewModel.setChoice("people.requestExpiry", it) }
            )
            SettingsComponents.switchRow(
                "Auto-reject repeated requests",
                userPrefsState.value.getToggle("people.autoRejectRepeated", false),
                { viewModel.setToggle("people.autoRejectRepeated", it) },
                "Ignore repeat senders automatically"
            )
            SettingsComponents.switchRow(
                "Confirm before removing a friend",
                userPrefsState.value.getToggle("people.confirmRemoveFriend", true),
                { viewModel.setToggle("people.confirmRemoveFriend", it) }
            )
        }
        1 -> {
            val viewModel = target as SettingsCenterViewModel
            val userPrefsState = state as State<SettingsCenterState>
            SettingsComponents.switchRow(
                "Show search filters",
                userPrefsState.value.getToggle("search.filters", true),
                { viewModel.setToggle("search.filters", it) },
                "Filter by sender, date, file type and Circle"
            )
            SettingsComponents.switchRow(
                "Search suggestions",
                userPrefsState.value.getToggle("search.suggestions", true),
                { viewModel.setToggle("search.suggestions", it) }
            )
            SettingsComponents.switchRow(
                "Private saved-search shortcuts",
                userPrefsState.value.getToggle("search.privateShortcuts", false),
                { viewModel.setToggle("search.privateShortcuts", it) }
            )
        }
        else -> {
            // Scaffold action, shown only while the screen state allows it
            if ((state.value as ScaffoldActionState).showAction) {
                // In this branch target itself is the click handler.
                IconButton(onClick = target as () -> Unit, content = SettingsScaffoldIcons.actionIcon)
            }
        }
    }
}
