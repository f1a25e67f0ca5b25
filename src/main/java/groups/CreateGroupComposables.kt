package groups

import A0.H1_2
import A0.k7_2
import ui.icons.f_2

object CreateGroupComposables {
    @JvmField
    val createGroupAction: M0.a_2 = M0.a_2(false, 1732080961, { composer: E0.k_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.x()
        } else {
            H1_2.a(f_2.a(), "Create group", null, 0L, composer, 48, 12)
        }
    })

    /**
     * This takes a scope parameter, so its test uses mask 0x11 and value 16 instead of the 3 and 2
     * used by createGroupAction.
     */
    @JvmField
    val createGroupButton: M0.a_2 = M0.a_2(false, 365166985, { scope: i0.v0_2, composer: E0.k_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.x()
        } else {
            k7_2.b("Create a group", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                131070)
        }
    })
}
