/*
 * Builds a chat action row: a Box holding a menu icon button with a dropdown, followed by a
 * QR-scan icon button and a third icon button. The Box node is built by hand through the Composer
 * in a fixed order: create or reuse the node, set its measure policy, locals, key hash and
 * modifier, compose its children, then call endNode. The menu's click and dismiss lambdas are
 * cached in replaceable groups so recomposition reuses them. The dropdown is shown or hidden by
 * isLoading, and its items come from ChatMenuItems, which gets the repository, navigator, view
 * model and shared states passed in here.
 */
package app.chat.ui2

import androidx.compose.foundation.layout.RowScope
import composebridge.ComposeBridge.maybeCachedBoxMeasurePolicy
import composebridge.ComposeBridge.dropdownMenu as DropdownMenu
import composebridge.ComposeBridge.iconButton as IconButton
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import composebridge.ComposeBridge.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composeshim.materializeModifier
import composeshim.compositeKeyHash
import composebridge.UiNodes as ComposeUiNode
import app.calls2.ToggleResetAction as StateSetterAction2
import app.calls2.ToggleResetAction
import app.chat.ui.ComposableContentLambda
import app.data.ChatRepository
import app.media.loader.DeferredScanInitializer
import app.solronix.navigation.NavigateActions
import app.routing.ScreenNavigator

internal class ChatScaffoldContent(
    private val fabSlot: DeferredScanInitializer,
    private val bottomBarSlot: () -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val repository: ChatRepository,
    private val momentumState: NavigateActions,
    private val navigator: ScreenNavigator,
    private val viewModel: HomeViewModel,
    private val queryState: MutableState<String>,
    private val selectedState: MutableState<Any?>,
    private val contentState: MutableState<Any?>,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skips the whole body and keeps the nodes already emitted only when the change flags
        // match this pattern and the composer allows skipping; otherwise everything below is
        // composed again.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Box layout node holding the menu button and its dropdown
            val modifier = Modifier
            // Children are aligned to the Box's top-start corner.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created on first insertion; on recomposition the existing node is
            // reused instead.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is written on insertion and afterwards only when it differs from the
            // remembered one, which avoids a redundant node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            composer.startReplaceableGroup(-180266701)
            // Cached in the slot table: the action is created only while the slot still holds
            // Composer.Empty, so the button gets the same lambda instance across recompositions.
            var openMenu = composer.rememberedValue()
            if (openMenu === Composer.Empty) {
                openMenu = StateSetterAction2(isLoading, 3)
                composer.updateRememberedValue(openMenu)
            }
            val onMenuClick = openMenu as () -> Unit
            composer.endReplaceableGroup()
            IconButton(onMenuClick, null, false, null, ChatScreenComposables.chatActionsButton, composer, 196614, 30)

            // Read during composition, so a change to isLoading recomposes this body and shows or
            // hides the dropdown.
            val expanded = isLoading.value
            composer.startReplaceableGroup(-180258316)
            var dismissMenu = composer.rememberedValue()
            if (dismissMenu === Composer.Empty) {
                // Same action class over the same state as the click handler, but with a different
                // kind, and remembered the same way.
                dismissMenu = ToggleResetAction(isLoading, 5)
                composer.updateRememberedValue(dismissMenu)
            }
            val onDismiss = dismissMenu as () -> Unit
            composer.endReplaceableGroup()
            DropdownMenu(
                expanded, onDismiss, null, 0L, null, null, null, 0L, 0f, 0f,
                composableLambda(
                    composer,
                    1900689488,
                    true,
                    ChatMenuItems(repository, momentumState, navigator, viewModel, queryState, isLoading, selectedState)
                ),
                composer,
                48
            )
            // Closes the Box; the two buttons below are emitted as siblings in the enclosing row,
            // not inside the Box.
            composer.endNode()

            IconButton(fabSlot, null, false, null, ChatScreenComposables.scanQrCodeButton, composer, 196608, 30)
            // Content for the third button, drawn from contentState.
            val bottomContent = composableLambda(composer, -1236656441, true, ComposableContentLambda(contentState, 1))
            IconButton(bottomBarSlot, null, false, null, bottomContent, composer, 196608, 30)
        }
    }
}
