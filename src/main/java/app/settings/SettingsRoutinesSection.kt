/*
 * Fills the goals-and-habits group with six rows: five choice rows and one switch, each showing a
 * value read from the shared settings state. The choice rows read a string from the state's
 * choices map under a "routines." key, with a fixed fallback when the key is absent. The switch
 * reads a boolean the same way. Each row's change callback is built around the view model and kept
 * in the composition's remembered slots, so the same callback object is reused until the view
 * model instance changes. When the caller reports nothing changed and the composer may skip, the
 * whole section is skipped.
 */
package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class SettingsRoutinesSection(val viewModel: SettingsCenterViewModel, val settingsState: MutableState<SettingsCenterState>) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, i: Int) {
        // Nothing changed and recomposition may be skipped
        if ((i and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each fallback below is one of its row's options. For example, with no saved
            // "routines.dailyGoals" entry, this row receives "3".
            val list = listOf("1", "2", "3", "4", "5", "Custom")
            val getToggle = settingsState.value.choices.get("routines.dailyGoals") ?: "3"
            // Each row's remember step sits in its own replace group with a distinct key, so each
            // callback is kept in its own group of slots.
            composer.startReplaceGroup(1753306569)
            val changed = composer.changedInstance(viewModel)
            var g: Any?
            g = composer.rememberedValue()
            // The callback is rebuilt only on first composition, while the slot still holds
            // Composer.Empty, or when a different view model instance is passed. Otherwise the
            // remembered object is handed to the row again.
            if (changed || g == Composer.Empty) {
                g = SettingsSaveAction(viewModel,1)
                composer.updateRememberedValue(g)
            }
            val function1 = g as Function1<String, Unit>
            composer.endReplaceGroup()
            SettingsComponents.choiceRow("Daily goals", list, getToggle, function1, null, false, composer, 54, 112)
            val list3 = listOf("Daily", "Weekly", "Custom")
            // With no saved reminder choice, the row receives "Daily".
            val getToggle2 = settingsState.value.choices.get("routines.habitReminders") ?: "Daily"
            composer.startReplaceGroup(1753312109)
            val changed2 = composer.changedInstance(viewModel)
            var g2: Any?
            g2 = composer.rememberedValue()
            if (changed2 || g2 == Composer.Empty) {
                g2 = ReminderSettingAction(viewModel,1)
                composer.updateRememberedValue(g2)
            }
            val function12 = g2 as Function1<String, Unit>
            composer.endReplaceGroup()
            SettingsComponents.choiceRow("Habit reminders", list3, getToggle2, function12, null, false, composer, 54, 112)
            val list5 = listOf("Keep overdue", "Suggest reschedule")
            // The same remember pattern repeats for each row below, each time with its own group
            // key and handler.
            val getToggle4 = settingsState.value.choices.get("routines.overdueTasks") ?: "Keep overdue"
            composer.startReplaceGroup(1753318411)
            val changed4 = composer.changedInstance(viewModel)
            var g3: Any?
            g3 = composer.rememberedValue()
            if (changed4 || g3 == Composer.Empty) {
                g3 = PreferenceToggleHandler2(viewModel,2)
                composer.updateRememberedValue(g3)
            }
            val function13 = g3 as Function1<String, Unit>
            composer.endReplaceGroup()
            SettingsComponents.choiceRow("Overdue task handling", list5, getToggle4, function13, null, false, composer, 54, 112)
            val list7 = listOf("Same as weekdays", "Separate")
            val getToggle6 = settingsState.value.choices.get("routines.weekend") ?: "Same as weekdays"
            composer.startReplaceGroup(1753324230)
            val changed6 = composer.changedInstance(viewModel)
            var g4: Any?
            g4 = composer.rememberedValue()
            if (changed6 || g4 == Composer.Empty) {
                g4 = RoutinePreferenceHandler(viewModel,2)
                composer.updateRememberedValue(g4)
            }
            val function14 = g4 as Function1<String, Unit>
            composer.endReplaceGroup()
            SettingsComponents.choiceRow("Weekend routine", list7, getToggle6, function14, null, false, composer, 54, 112)
            // Unlike the choice rows, the weekly planning switch reads a boolean through
            // getToggle, with false as the fallback.
            val getToggle7 = settingsState.value.getToggle("routines.weeklyPlanning", false)
            composer.startReplaceGroup(1753328429)
            val changed8 = composer.changedInstance(viewModel)
            var g5: Any?
            g5 = composer.rememberedValue()
            if (changed8 || g5 == Composer.Empty) {
                g5 = TrustSettingToggleListener(viewModel,2)
                composer.updateRememberedValue(g5)
            }
            // This callback takes a Boolean to match switchRow, whereas the choice rows' callbacks
            // take the chosen String.
            val function15 = g5 as Function1<Boolean, Unit>
            composer.endReplaceGroup()
            SettingsComponents.switchRow("Weekly planning", getToggle7, function15, null, null, false, composer, 6, 56)
            val list9 = listOf("Sunday", "Monday", "Friday")
            // With no saved weekly day, the row receives "Sunday", the first of its three options.
            val getToggle9 = settingsState.value.choices.get("routines.weeklyDay") ?: "Sunday"
            composer.startReplaceGroup(1753334120)
            val changed10 = composer.changedInstance(viewModel)
            var g6: Any?
            g6 = composer.rememberedValue()
            if (changed10 || g6 == Composer.Empty) {
                g6 = PreferenceUpdater(viewModel,1)
                composer.updateRememberedValue(g6)
            }
            val function16 = g6 as Function1<String, Unit>
            composer.endReplaceGroup()
            SettingsComponents.choiceRow("Weekly planning day", list9, getToggle9, function16, null, false, composer, 54, 112)
        }
        return Unit
    }
}
