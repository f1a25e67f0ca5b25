package groups

import A0.H1_2
import A0.P0_2
import A0.Q0_2
import A0.k7_2
import components.SectionHeader
import ui.icons.H0_2
import ui.icons.S0_2
import ui.icons.U0_2
import ui.icons.W_2
import ui.icons.c0_2

// Composable lambda singletons used by the group screens.
object GroupComposables {
    /**
     * Each lambda here tests the low two bits of changed: the else branch runs unless they equal 2
     * and composer.t() returns true.
     */
    @JvmField
    val deleteGroupText: M0.a_2 = M0.a_2(false, 1804240690, { composer: E0.k_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.x()
        } else {
            k7_2.b("Delete group", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    @JvmField
    val moreAction: M0.a_2 = M0.a_2(false, 1487600243, { composer: E0.k_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.x()
        } else {
            H1_2.a(H0_2.a(), "More", null, 0L, composer, 48, 12)
        }
    })

    /**
     * This entry and deleteGroupAction pass null as the second argument, where moreAction passes
     * the label "More".
     */
    @JvmField
    val placeholderIcon: M0.a_2 = M0.a_2(false, 2031711358, { composer: E0.k_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.x()
        } else {
            H1_2.a(c0_2.a(), null, null, 0L, composer, 48, 12)
        }
    })

    @JvmField
    val deleteGroupAction: M0.a_2 = M0.a_2(false, 1011137909, { composer: E0.k_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.x()
        } else {
            H1_2.a(W_2.a(), null, null, 0L, composer, 48, 12)
        }
    })

    /**
     * The text matches editGroupTitle, but the integer key differs, as every entry in this object
     * has its own key.
     */
    @JvmField
    val editGroupAction: M0.a_2 = M0.a_2(false, -103773829, { composer: E0.k_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.x()
        } else {
            k7_2.b("Edit group", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    @JvmField
    val addMemberAction: M0.a_2 = M0.a_2(false, 267409387, { composer: E0.k_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.x()
        } else {
            // Unlike moreAction, this passes a P0_2 field as the fourth argument, and the last
            // argument drops from 12 to 4, clearing bit 3 (value 8).
            H1_2.a(S0_2.a(), "Add member", null, (composer.L(Q0_2.a_5) as P0_2).a, composer, 48, 4)
        }
    })

    @JvmField
    val removeMemberAction: M0.a_2 = M0.a_2(false, -636285114, { composer: E0.k_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.x()
        } else {
            H1_2.a(U0_2.a(), "Remove member", null, (composer.L(Q0_2.a_5) as P0_2).s, composer, 48, 4)
        }
    })

    /**
     * The lambdas that take a scope parameter test changed against mask 0x11 and value 16, not 3
     * and 2. Keep that pairing with the parameter list.
     */
    @JvmField
    val cancelTextButton: M0.a_2 = M0.a_2(false, -1143820339, { scope: i0.v0_2, composer: E0.k_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.x()
        } else {
            k7_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    @JvmField
    val deleteButton: M0.a_2 = M0.a_2(false, -220652913, { scope: i0.v0_2, composer: E0.k_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.x()
        } else {
            // Only this text fills the third argument, with a P0_2 field. Its last argument is
            // 131066 rather than 131070, which differs only in bit 2 (value 4).
            k7_2.b("Delete", null, (composer.L(Q0_2.a_5) as P0_2).w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 6, 0, 131066)
        }
    })

    @JvmField
    val cancelButton: M0.a_2 = M0.a_2(false, -150275427, { scope: i0.v0_2, composer: E0.k_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.x()
        } else {
            k7_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    @JvmField
    val deleteGroupTitle: M0.a_2 = M0.a_2(false, -450099096, { composer: E0.k_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.x()
        } else {
            k7_2.b("Delete group?", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                131070)
        }
    })

    @JvmField
    val deleteGroupWarning: M0.a_2 = M0.a_2(false, 1235800839, { composer: E0.k_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.x()
        } else {
            k7_2.b("This removes the group for everyone. This can't be undone.", null, 0L, 0L, null, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    /**
     * The first parameter is j0.e_2 rather than i0.v0_2, yet the same 0x11 and 16 test applies.
     */
    @JvmField
    val addMembersItem: M0.a_2 = M0.a_2(false, 1628646975, { item: j0.e_2, composer: E0.k_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.x()
        } else {
            SectionHeader("Add members", null, null, composer, 6)
        }
    })

    @JvmField
    val editGroupTitle: M0.a_2 = M0.a_2(false, -119753374, { composer: E0.k_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.x()
        } else {
            k7_2.b("Edit group", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })
}
