/*
 * Renders one of two lists of settings rows, chosen by kind: AI data controls or personal-safety
 * controls. Every row reads its current value from the shared SettingsCenterState in state.value.
 * Each change goes back through a SettingsCenterViewModel call, so the view model holds the writes
 * and this composable only reflects state on recomposition. The toggle and choice keys are plain
 * strings that must match the keys the view model writes.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun AiSafetySettingsGroup(
    kind: Int,
    vm: SettingsCenterViewModel,
    state: MutableState<SettingsCenterState>,
) {
    // kind 0 shows the ai.* rows, any other value the safe.* rows.
    when (kind) {
        0 -> {
            // Off by default.
            switchRow(
                label = "Personalization",
                description = null,
                checked = state.value.getToggle("ai.personalization", default = false),
                onChange = { vm.setToggle("ai.personalization", it) },
            )
            // This is a separate key from ai.personalization, and each switch reads and writes
            // only its own key, so turning one off leaves the other as it was.
            switchRow(
                label = "Allow use of individual conversations",
                description = "Per-conversation opt-in",
                checked = state.value.getToggle("ai.allowConversations", default = false),
                onChange = { vm.setToggle("ai.allowConversations", it) },
            )
            // The description rows here and below have no callback, so they show text and change
            // no state.
            descriptionRow(label = "Data retention", description = "AI processing and retention details")
            descriptionRow(label = "Suggestion feedback", description = "Rate suggestions to improve them")
            // This row calls a one-shot view model action instead of flipping a key, so it has no
            // checked or selected value to read from state.
            actionRow(
                label = "Delete AI-generated drafts",
                description = "Remove stored AI drafts",
                onClick = { vm.deleteAiDrafts() },
            )
            descriptionRow(label = "Processing status", description = "No AI processing errors")
        }
        else -> {
            descriptionRow(
                label = "Trusted emergency contacts",
                description = "People who receive your SOS",
            )
            val sosOptions = listOf("None", "3 seconds", "5 seconds", "10 seconds")
            // A missing key gives null from the map, and the code then falls back to "5 seconds",
            // which is one of sosOptions. Whatever option string choiceRow hands back is passed
            // unchanged to setChoice, so picking "10 seconds" calls setChoice("safe.sosDelay", "10
            // seconds").
            val sosDelay = state.value.choices["safe.sosDelay"] ?: "5 seconds"
            choiceRow(
                label = "SOS confirmation delay",
                description = null,
                options = sosOptions,
                selected = sosDelay,
                onSelect = { vm.setChoice("safe.sosDelay", it) },
            )
            switchRow(
                label = "Safety check-in reminders",
                description = null,
                checked = state.value.getToggle("safe.checkIn", default = false),
                onChange = { vm.setToggle("safe.checkIn", it) },
            )
            switchRow(
                label = "Safe-arrival reminders",
                description = null,
                checked = state.value.getToggle("safe.arrival", default = false),
                onChange = { vm.setToggle("safe.arrival", it) },
            )
            // This is the only safety toggle that passes default = true; the check-in and
            // safe-arrival switches pass false.
            switchRow(
                label = "Low-battery warnings",
                description = "During an active safety session",
                checked = state.value.getToggle("safe.lowBattery", default = true),
                onChange = { vm.setToggle("safe.lowBattery", it) },
            )
        }
    }
}
