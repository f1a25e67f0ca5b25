package groups

import app.solronix.core.model.CircleType
import app.solronix.core.model.Group
import components.ListRow
import kotlin.jvm.internal.Lambda

class GroupOrRequestRow(
    @JvmField val onGroupClick: (String) -> Unit,
    @JvmField val groups: List<Group>,
) : Lambda<Unit>(4), (j0.e_2, Int, E0.k_2, Int) -> Unit {
    override fun invoke(items: j0.e_2, index: Int, composer: E0.k_2, changed: Int) {
        var dirty = changed
        // When bits 0x6 of changed are zero, composer.J(items) supplies 4 or 2 instead.
        if ((changed and 6) == 0) {
            dirty = (if (composer.J(items)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        // 0x93 is 147 and 146 is 0x92 (128 + 16 + 2), so bit 0 must be clear for this test to
        // pass.
        if ((dirty and 0x93) == 146 && composer.t()) {
            composer.x()
        } else {
            // The index must lie within groups; an out-of-range index throws.
            val group      = groups[index]
            composer.K(1883054096)
            // Only a count of exactly 1 drops the "s": 1 gives "1 member", while 0 gives "0
            // members".
            val memberLine = "${group.members.size} member${if (group.members.size == 1) "" else "s"}"
            // GENERAL groups show only the count. Others get, for example, "<label> circle  ·  3
            // members".
            val subtitle   = if (group.circleType != CircleType.GENERAL) "${group.circleType.label} circle  ·  $memberLine"
                             else memberLine
            val avatar = M0.b_2.b(150131092, GroupAvatarContent(group, 0), composer)
            composer.K(-1463259295)
            val keysChanged = composer.J(onGroupClick) or composer.l(group)
            var onClick = composer.g()
            if (keysChanged || onClick == E0.k_2.a_2.a) {
                onClick = GroupClickAction(onGroupClick, 0, group)
                composer.D(onClick)
            }
            composer.C()
            ListRow(group.name, null, subtitle, avatar, null, onClick as () -> Unit, composer, 3072, 18)
            // Each composer.K call here is matched by a later composer.C, with the inner pair
            // closed first. Keep the pairs nested.
            composer.C()
        }
    }
}
