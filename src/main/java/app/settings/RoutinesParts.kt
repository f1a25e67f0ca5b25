package app.settings

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.State
import app.wallet.address.ExternalWalletUi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector

// The pieces SettingsGroupContent5.kt's groups call.

@Composable
internal fun infoRow(label: String, value: String) = SettingsComponents.infoRow(label, value)

/** The store page of this app (the store app, else the web page). */
internal fun ColumnScope.openPlayListing(context: Context) = OpenStoreOrSettingsAction(0, context, this).invoke()

/** The wallets whose balance is being checked (the wallet screen's refreshing set). */
internal val ExternalWalletUi.checkingWalletIds get() = refreshing

/** DAILY RHYTHM (RoutinesGroupContent) as the group body SettingsGroupsContent hands its group; kind 1 is the one called. */
internal class SettingsGroupContent5(private val kind: Int, private val viewModel: SettingsCenterViewModel, private val state: State<SettingsCenterState>) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composebridge.ComposeBridge.routinesGroup(scope, viewModel, state, composer, changed)
}

// The rows and groups with a hand-passed composer, as SettingsRoutinesSection, SettingsContentLambda and SettingsGroupsContent call them.
internal fun SettingsComponents.choiceRow(title: String, options: List<String>, selected: String, onSelect: (String) -> Unit, icon: ImageVector?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
    composebridge.ComposeBridge.choiceRow(title, options, selected, onSelect, icon, enabled, composer, changed, defaults)

internal fun SettingsComponents.switchRow(title: String, checked: Boolean, onChange: (Boolean) -> Any?, subtitle: String?, icon: ImageVector?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
    composebridge.ComposeBridge.switchRow(title, checked, { it: Boolean -> onChange(it); Unit }, subtitle, icon, enabled, composer, changed, defaults)

internal fun SettingsComponents.descriptionRow(title: String, description: String, icon: ImageVector?, composer: Composer, changed: Int, defaults: Int) =
    composebridge.ComposeBridge.descriptionRow(title, description, icon, composer, changed, defaults)

internal fun SettingsComponents.caption(text: String, composer: Composer, changed: Int) = composebridge.ComposeBridge.caption(text, composer, changed)

internal fun SettingsComponents.settingsGroup(title: String, content: ComposableLambda, composer: Composer, changed: Int) =
    composebridge.ComposeBridge.settingsGroup(title, content, composer, changed)
