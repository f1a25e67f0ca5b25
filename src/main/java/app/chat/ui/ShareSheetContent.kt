/*
 * Composes the share sheet inside a BoxWithConstraints scope as one scrollable column. The column
 * holds a title, a hint, a horizontal pager of media items, a row with back and forward buttons
 * around a page counter, an organize action grid, and a payments toggle. The payments grid and
 * note appear only while paymentsVisible is true. A column count derived from available width and
 * font scale is shared by the pager pages and both grids. Layout nodes are emitted by hand, so
 * node start and end calls must stay paired: the row node closes before the section title and the
 * column node closes last.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "OPT_IN_USAGE_ERROR")
package app.chat.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.calls2.CallUiAction
import call.CallUiAction2
import app.ui.window.Dimens
import app.chat.ui.PagerPageLambda as UnitValueLambda
/** Share sheet body: media pager with page controls, organize actions and an expandable payments section. */
class ShareSheetContent(
    val sheetState: androidx.compose.foundation.pager.PagerState,
    val organizeActions: List<LeaveGroupAction>,
    val paymentActions: List<LeaveGroupAction>,
    val mediaItems: List<LeaveGroupAction>,
    val scope: kotlinx.coroutines.CoroutineScope,
    val paymentsVisible: MutableState<Boolean>,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // If the caller gave no change information for the scope (bits 6 clear), the composer
        // compares it and records 4 for changed or 2 for unchanged.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(boxWithConstraintsScope)) 4 else 2)
        } else {
            changed
        }
        // Skips only when the scope is reported unchanged and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1924165688)
            // Narrow screens or a large font scale get three grid columns instead of four.
            val compact = !(java.lang.Float.compare(boxWithConstraintsScope.maxWidth.value, 360f) >= 0 &&
                !((composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density).fontScale > 1.2f))
            composer.endReplaceGroup()
            // Worked examples: maxWidth 359dp gives 3 columns; 412dp at fontScale 1.0 gives 4;
            // 412dp at fontScale 1.3 gives 3; exactly 360dp at fontScale 1.2 still gives 4.
            val columns = if (compact) 3 else 4
            val modifierCompanion = Modifier.Companion
            // Fills the width, scrolls vertically with a remembered scroll state, and has only its
            // last padding value set (extra large).
            val columnModifier = app.ui.layout.padding(
                (modifierCompanion.fillMaxWidth(1.0f).heightIn(min = 0.0.dp)).verticalScroll(composebridge.ComposeBridge.rememberScrollState(0, composer, 0, 1)),
                0.0f, 0.0f, 0.0f, Dimens.spacingExtraLarge
            )
            // Children stack from the top and align to the start edge.
            val columnPolicy = composebridge.ComposeBridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = (composer).materialize(columnModifier)
            val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            // Emitting a node needs an applier; composition fails here without one.
            if (composer.applier == null) {
                throw IllegalStateException("Invalid applier")
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a fresh layout node is built with the constructor; on
            // recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, avoiding redundant node updates.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                run { composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash) }
            }
            val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
            // Applied after materialize has resolved the modifier against the current composition
            // locals.
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnMaterialized, setModifier)
            val typographyLocal = androidx.compose.material3.LocalTypography
            val titleStyle = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).titleMedium
            val semiBold = androidx.compose.ui.text.font.FontWeight.SemiBold
            val spacingMedium = Dimens.spacingMedium
            val spacingSmall = Dimens.spacingSmall
            composebridge.ComposeBridge.text(
                "Share in chat", modifierCompanion.padding(spacingMedium, spacingSmall), 0L, 0L, null, semiBold, null, 0L,
                null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65500
            )
            val bodyStyle = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).bodySmall
            val colorSchemeLocal = androidx.compose.material3.LocalColorScheme
            val secondaryColor = (composer.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).onSurfaceVariant
            // Drawn in the onSurfaceVariant colour so it reads as secondary to the title.
            composebridge.ComposeBridge.text(
                "Review and edit photos or videos before sending.",
                modifierCompanion.padding(spacingMedium, 0.0.dp), secondaryColor.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, bodyStyle, composer, 6, 0, 65528
            )
            val pagerModifier = modifierCompanion.fillMaxWidth(1.0f)
            // Wrapped as a tracked composable lambda so the pager pages can recompose on their
            // own, receiving the same column count and media items.
            val pageContent = androidx.compose.runtime.internal.composableLambda(composer, 893983668, true, UnitValueLambda(columns, mediaItems))
            composebridge.ComposeBridge.horizontalPager(sheetState, pagerModifier, pageContent, composer)
            val rowModifier = modifierCompanion.fillMaxWidth(1.0f)
            // Centres the back button, counter and forward button in one full-width row.
            val rowPolicy = composebridge.ComposeBridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterVertically, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = (composer).materialize(rowModifier)
            if (composer.applier == null) {
                throw IllegalStateException("Invalid applier")
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                run { composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash) }
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            // Back is enabled only once the pager has moved past the first page.
            val canGoBack = sheetState.currentPage > 0
            composer.startReplaceGroup(1253408081)
            val coroutineScope = scope
            // The back callback is rebuilt when the scope instance or pager state changes;
            // otherwise the remembered one is reused.
            val backChanged = composer.changedInstance(coroutineScope) or composer.changed(sheetState)
            var backAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (backChanged || backAction === empty) {
                backAction = ActionDispatcher2(1, coroutineScope, sheetState)
                composer.updateRememberedValue(backAction)
            }
            val onBack = backAction as () -> Unit
            composer.endReplaceGroup()
            composebridge.ComposeBridge.textButton(onBack, null, canGoBack, null, null, null, PagerButtons.previous, composer, 805306368, 506)
            // Shows the one-based page over a fixed total of 2, for example "1 / 2" when
            // currentPage is 0.
            composebridge.ComposeBridge.text(
                "${sheetState.currentPage + 1} / 2", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.consume(typographyLocal) as androidx.compose.material3.Typography).labelMedium, composer, 0, 0, 65534
            )
            // Forward is enabled only while currentPage is 0.
            val canGoForward = sheetState.currentPage < 1
            composer.startReplaceGroup(1253417073)
            // Same keying as the back callback, but this slot holds a separate remembered
            // instance.
            val forwardChanged = composer.changedInstance(coroutineScope) or composer.changed(sheetState)
            var forwardAction = composer.rememberedValue()
            if (forwardChanged || forwardAction === empty) {
                forwardAction = CallUiAction(2, coroutineScope, sheetState)
                composer.updateRememberedValue(forwardAction)
            }
            val onForward = forwardAction as () -> Unit
            composer.endReplaceGroup()
            composebridge.ComposeBridge.textButton(onForward, null, canGoForward, null, null, null, PagerButtons.next, composer, 805306368, 506)
            // Closes the row node, so the section title and grids that follow are children of the
            // column.
            composer.endNode()
            val sectionStyle = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).titleSmall
            val medium = androidx.compose.ui.text.font.FontWeight.Medium
            composebridge.ComposeBridge.text(
                "Plan & organize", modifierCompanion.padding(spacingMedium, spacingSmall), 0L, 0L, null, medium, null, 0L,
                null, 0L, 0, false, 0, 0, sectionStyle, composer, 196614, 0, 65500
            )
            // Uses the same column count as the pager, so organize tiles line up with the media
            // grid.
            actionGrid(organizeActions, columns, composer, 0)
            composer.startReplaceGroup(1287031631)
            var toggleAction = composer.rememberedValue()
            val visible = paymentsVisible
            // Created only on the first composition and not keyed on anything, so it keeps the
            // state object seen then.
            if (toggleAction === empty) {
                toggleAction = CallUiAction2(visible, 2)
                composer.updateRememberedValue(toggleAction)
            }
            val onToggle = toggleAction as () -> Unit
            composer.endReplaceGroup()
            // Its label reads the same visibility state, so the label tracks the toggle.
            composebridge.ComposeBridge.textButton(
                onToggle, modifierCompanion.padding(spacingSmall, 0.0.dp), false, null, null, null,
                androidx.compose.runtime.internal.composableLambda(composer, 1287875641, true, TextButtonLambda(visible, 0)), composer, 805306374, 508
            )
            composer.startReplaceGroup(1287040024)
            // Reading visible.value here ties this group to the state, so toggling it recomposes
            // the sheet and adds or removes the payments grid and note.
            if (visible.value) {
                actionGrid(paymentActions, columns, composer, 0)
                val noteStyle = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).bodySmall
                val noteColor = (composer.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).onSurfaceVariant
                composebridge.ComposeBridge.text(
                    "Real-money payments are not enabled. Coin tools require an active wallet.",
                    modifierCompanion.padding(spacingMedium, 0.0.dp), noteColor.value.toLong(), 0L, null, null, null, 0L, null,
                    0L, 0, false, 0, 0, noteStyle, composer, 6, 0, 65528
                )
            }
            composer.endReplaceGroup()
            // Closes the column node opened at the top; every exit from the else branch must reach
            // it.
            composer.endNode()
        }
    }
}
