package app.chat.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.calls2.CallUiAction
import call.CallUiAction2
import app.ui.window.Dimens
import util.ComposeGroupSetter

/** Share sheet body: media pager with page controls, organize actions and an expandable payments section. */
class ShareSheetContent(
    val sheetState: m0.b_2,
    val organizeActions: List<LeaveGroupAction>,
    val paymentActions: List<LeaveGroupAction>,
    val mediaItems: List<LeaveGroupAction>,
    val scope: y9.c_2,
    val paymentsVisible: MutableState<Boolean>,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    /**
     * Draws the sheet body. It skips only when the scope is known to be unchanged and the composer
     * allows skipping.
     */
    override fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // If the caller left the scope's change bits unset, this records 4 (changed) or 2
        // (unchanged) from the composer's own comparison.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(boxWithConstraintsScope)) 4 else 2)
        } else {
            changed
        }
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1924165688)
            // Narrow screens or a large font scale get three grid columns instead of four.
            val compact = !(java.lang.Float.compare(boxWithConstraintsScope.e(), 360f) >= 0 &&
                !((composer.consume(q1.n0_2.f_3) as K1.b_2).D0() > 1.2f))
            composer.endReplaceGroup()
            // A width of 400 at font scale 1.0 gives 4 columns. The same width at scale 1.3, or
            // any width below 360, gives 3.
            val columns = if (compact) 3 else 4
            val modifierCompanion = Modifier.Companion
            val columnModifier = f_2.j(
                E0.f1_2.M(
                    g_2.h(g_2.d(modifierCompanion, 1.0f), 0.0f, 520f, 1),
                    E0.f1_2.H(composer)
                ),
                0.0f, 0.0f, 0.0f, Dimens.spacingExtraLarge, 7
            )
            val columnPolicy = i0.q_2.a(i0.c_2.c, Q0.b_2.a_2.m, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = Q0.g_2.c(composer, columnModifier)
            val constructor = p1.g_2.a_2.b_4
            // A node can only be emitted through an applier. If there is none, this throws before
            // any node is started.
            if (composer.applier == null) {
                C7.b_2.i()
                throw NullPointerException()
            }
            // Each node opened here must be closed by a matching endNode. This column node stays
            // open until the end of the method.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = p1.g_2.a_2.f
            E0.C1_2.i(composer, setMeasurePolicy, columnPolicy)
            val setLocals = p1.g_2.a_2.e_4
            E0.C1_2.i(composer, setLocals, columnLocals)
            val setKeyHash = p1.g_2.a_2.g
            // The key hash is written only on first insert or when the stored value differs. This
            // avoids a redundant node update on every recomposition.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeGroupSetter.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = p1.g_2.a_2.d_4
            E0.C1_2.i(composer, setModifier, columnMaterialized)
            val typographyLocal = A0.s7_2.a_5
            val titleStyle = (composer.consume(typographyLocal) as A0.r7_2).h
            val semiBold = D1.n.f
            val spacingMedium = Dimens.spacingMedium
            val spacingSmall = Dimens.spacingSmall
            A0.k7_2.b(
                "Share in chat", f_2.g(modifierCompanion, spacingMedium, spacingSmall), 0L, 0L, null, semiBold, null, 0L,
                null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65500
            )
            val bodyStyle = (composer.consume(typographyLocal) as A0.r7_2).l
            val colorSchemeLocal = A0.Q0_2.a_5
            val secondaryColor = (composer.consume(colorSchemeLocal) as A0.P0_2).s
            A0.k7_2.b(
                "Review and edit photos or videos before sending.",
                f_2.h(modifierCompanion, spacingMedium, 0.0f, 2), secondaryColor, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, bodyStyle, composer, 6, 0, 65528
            )
            val pagerModifier = g_2.d(modifierCompanion, 1.0f)
            // Pager pages use the same column count as the action grids below, so all the grids
            // line up.
            val pageContent = M0.b_2.b(893983668, UnitValueLambda(columns, mediaItems), composer)
            m0.B_2.a(sheetState, pagerModifier, null, null, 0.0f, null, null, false, null, null, pageContent, composer, 48)
            val rowModifier = g_2.d(modifierCompanion, 1.0f)
            val rowPolicy = i0.s0_2.b(i0.c_2.e, Q0.b_2.a_2.k, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = Q0.g_2.c(composer, rowModifier)
            if (composer.applier == null) {
                C7.b_2.i()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            E0.C1_2.i(composer, setMeasurePolicy, rowPolicy)
            E0.C1_2.i(composer, setLocals, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeGroupSetter.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            E0.C1_2.i(composer, setModifier, rowMaterialized)
            // Previous is enabled from index 1 upward and next only below index 1, which matches
            // the fixed "/ 2" counter. On index 0 the counter shows "1 / 2".
            val canGoBack = sheetState.j() > 0
            composer.startReplaceGroup(1253408081)
            val coroutineScope = scope
            // Both pager callbacks are rebuilt when the scope or sheet state changes, so they
            // never act on an earlier pager state.
            val backChanged = composer.changedInstance(coroutineScope) or composer.changed(sheetState)
            var backAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (backChanged || backAction === empty) {
                backAction = ActionDispatcher2(1, coroutineScope, sheetState)
                composer.updateRememberedValue(backAction)
            }
            val onBack = backAction as () -> Unit
            composer.endReplaceGroup()
            A0.f0_2.d(onBack, null, canGoBack, null, null, null, PagerButtons.previous, composer, 805306368, 506)
            A0.k7_2.b(
                "${sheetState.j() + 1} / 2", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.consume(typographyLocal) as A0.r7_2).n, composer, 0, 0, 65534
            )
            val canGoForward = sheetState.j() < 1
            composer.startReplaceGroup(1253417073)
            val forwardChanged = composer.changedInstance(coroutineScope) or composer.changed(sheetState)
            var forwardAction = composer.rememberedValue()
            if (forwardChanged || forwardAction === empty) {
                forwardAction = CallUiAction(2, coroutineScope, sheetState)
                composer.updateRememberedValue(forwardAction)
            }
            val onForward = forwardAction as () -> Unit
            composer.endReplaceGroup()
            A0.f0_2.d(onForward, null, canGoForward, null, null, null, PagerButtons.next, composer, 805306368, 506)
            // Closes the row with the pager controls. Everything below is placed in the outer
            // column again.
            composer.endNode()
            val sectionStyle = (composer.consume(typographyLocal) as A0.r7_2).i
            val medium = D1.n.e
            A0.k7_2.b(
                "Plan & organize", f_2.g(modifierCompanion, spacingMedium, spacingSmall), 0L, 0L, null, medium, null, 0L,
                null, 0L, 0, false, 0, 0, sectionStyle, composer, 196614, 0, 65500
            )
            actionGrid(organizeActions, columns, composer, 0)
            composer.startReplaceGroup(1287031631)
            // Remembered without keys, so the callback keeps the state instance passed on first
            // composition.
            var toggleAction = composer.rememberedValue()
            val visible = paymentsVisible
            if (toggleAction === empty) {
                toggleAction = CallUiAction2(visible, 2)
                composer.updateRememberedValue(toggleAction)
            }
            val onToggle = toggleAction as () -> Unit
            composer.endReplaceGroup()
            A0.f0_2.d(
                onToggle, f_2.h(modifierCompanion, spacingSmall, 0.0f, 2), false, null, null, null,
                M0.b_2.b(1287875641, TextButtonLambda(visible, 0), composer), composer, 805306374, 508
            )
            // The payment grid and note exist only while the section is visible. The group keeps
            // the slots after it stable when they appear or disappear.
            composer.startReplaceGroup(1287040024)
            if (visible.value) {
                actionGrid(paymentActions, columns, composer, 0)
                val noteStyle = (composer.consume(typographyLocal) as A0.r7_2).l
                val noteColor = (composer.consume(colorSchemeLocal) as A0.P0_2).s
                A0.k7_2.b(
                    "Real-money payments are not enabled. Coin tools require an active wallet.",
                    f_2.h(modifierCompanion, spacingMedium, 0.0f, 2), noteColor, 0L, null, null, null, 0L, null,
                    0L, 0, false, 0, 0, noteStyle, composer, 6, 0, 65528
                )
            }
            composer.endReplaceGroup()
            // Closes the outer column opened at the top.
            composer.endNode()
        }
    }
}
