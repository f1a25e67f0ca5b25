/*
 * Gives the Network & Performance groups, a toggle setter and the store/settings action the names
 * and argument orders their callers use. Each one only forwards, and the group builders get back a
 * ColumnScope body that they run on the receiver scope.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.solronix.ui2.NetworkContent

// The Network & Performance groups under the names SettingsSectionsContent calls.

@Composable
internal fun ColumnScope.DataUsageSettingsContent(viewModel: SettingsCenterViewModel, state: State<SettingsCenterState>) = NetworkContent(state, viewModel)

/**
 * Kind comes first here and last in the callee, so this call resolves to the other overload rather
 * than recursing into itself.
 */
@Composable
internal fun ColumnScope.SettingsGroupContent2(kind: Int, viewModel: SettingsCenterViewModel, state: State<SettingsCenterState>) =
    SettingsGroupContent2(viewModel, state, kind)(this)

@Composable
internal fun ColumnScope.BatteryStorageSettingsContent(onBattery: () -> Unit, onStorage: () -> Unit, context: Context) =
    SettingsGroupContent6(onBattery, onStorage, context)(this)

fun SettingsCenterViewModel.updateToggle(key: String, value: Boolean) = setToggle(key, value)

/** The store/app-settings action in the argument order its callers use. */
internal fun OpenStoreOrSettingsAction(context: Context, scope: ColumnScope, kind: Int): () -> Unit = OpenStoreOrSettingsAction(kind, context, scope)
