/*
 * Draws the settings screen body: a vertically scrolling column, padded by the insets the caller
 * passes in, that holds an intro caption and three titled groups. It is invoked as a composable
 * lambda. It first works out whether the padding changed, and it skips the whole body when nothing
 * changed and the composer allows skipping. Otherwise it emits the column layout node by hand,
 * sets the node's policy, locals, key hash and modifier, and then composes the caption and groups
 * as its children. Every group body gets the same view model and the same shared settings state.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import composebridge.ComposeBridge.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import composebridge.ComposeBridge.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composeshim.materializeModifier
import composebridge.UiNodes as ComposeUiNode
import androidx.compose.foundation.verticalScroll
import app.solronix.ui2.SettingsContentLambda
import app.ui.window.Dimens
class SettingsGroupsContent(val viewModel: SettingsCenterViewModel, val settingsState: MutableState<SettingsCenterState>) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, i: Int) {
        // Mark whether the padding argument changed since the last composition
        val dirty = if ((i and 6) == 0) i or (if (composer.changed(padding)) 4 else 2) else i
        // Skipping needs the masked bits to read exactly 18, meaning the padding was reported
        // unchanged. For example, dirty 18 gives 18 & 0x13 = 18 and skips, while dirty 20 (padding
        // changed) gives 16 and recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Order matters here. The padding before verticalScroll keeps the insets outside the
            // scrolling area, while the bottom padding after it adds space at the end of the
            // scrolled content.
            val modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(app.ui.ScrollModifiers.rememberScrollState(composer))
                .padding(bottom = Dimens.contentBottomPadding)
            // Column layout node holding the settings groups
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // A new column node is created only while inserting; on recomposition the existing
            // node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only on insert or when it differs from the
            // remembered one, so an unchanged hash costs no node update.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                composer.updateRememberedValue(compoundKeyHash)
                composer.apply(compoundKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            SettingsComponents.caption("These preferences shape Dayline. Habit data stays private and is never shared automatically.", composer, 6)
            // Each group body is wrapped in a composable lambda with its own fixed key, so the
            // lambda keeps its identity across recompositions while receiving the current view
            // model and state.
            SettingsComponents.settingsGroup("DAILY RHYTHM", androidx.compose.runtime.internal.composableLambda(composer, -840182649, true, SettingsGroupContent5(1, this.viewModel, this.settingsState)), composer, 54)
            SettingsComponents.settingsGroup("GOALS & HABITS", androidx.compose.runtime.internal.composableLambda(composer, -1076793218, true, SettingsRoutinesSection(this.viewModel, this.settingsState)), composer, 54)
            SettingsComponents.settingsGroup("FOCUS & PROGRESS", androidx.compose.runtime.internal.composableLambda(composer, 1986881535, true, SettingsContentLambda(this.viewModel, this.settingsState, 1)), composer, 54)
            // Closing the node here makes the caption and all three groups children of the column.
            composer.endNode()
        }
        return Unit
    }
}
