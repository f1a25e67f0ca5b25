/*
 * Exposes one shared comparator for image models. Two coil ImageRequests are equal when a fixed
 * list of their properties match, and any other model falls back to ordinary == and hashCode. The
 * hash stays consistent with equality only while both cover the same properties, so a property
 * added to one must be added to the other.
 */
package app.ui.compose

object ImageRequestComparators {
    @JvmField
    val MODEL_COMPARATOR: B5.u_2 = ModelEqualityComparator

    private object ModelEqualityComparator : B5.u_2 {
        override fun a(a: Any?, b: Any?): Boolean {
            // Identical references, including two nulls, are equal at once. Comparing an
            // ImageRequest with anything else uses ==.
            if (a !== b) {
                if (a !is coil.request.ImageRequest || b !is coil.request.ImageRequest) {
                    return a == b
                }
                // Some properties compare by identity and others by equals. Hashing all of them by
                // hashCode still agrees with this, because identical references hash alike.
                if (a.a != b.a || a.b != b.b || a.d !== b.d || a.f != b.f || a.h != b.h ||
                    a.j != b.j || a.k != b.k || a.l != b.l || a.m != b.m || a.n !== b.n ||
                    a.o !== b.o || a.p !== b.p || a.v != b.v || a.w !== b.w ||
                    a.e !== b.e || a.x != b.x
                ) {
                    return false
                }
            }
            return true
        }

        /**
         * A null model hashes to 0, and any other non-request uses its own hashCode.
         */
        override fun b(model: Any?): Int {
            if (model !is coil.request.ImageRequest) {
                return model?.hashCode() ?: 0
            }
            var res = model.a.hashCode() * 31
            res = (model.b.hashCode() + res) * 923521
            res = (model.d.hashCode() + res) * 961
            // f always contributes a hash of 1
            res = ((1 + res) * 31 + java.util.Arrays.hashCode(model.h.a)) * 31
            res = (model.j.hashCode() + res) * 31
            res = (model.k.hashCode() + res) * 31
            res = (model.l.hashCode() + res) * 31
            res = (model.m.hashCode() + res) * 31
            res = (model.n.hashCode() + res) * 31
            res = (model.o.hashCode() + res) * 31
            res = (model.p.hashCode() + res) * 31
            res = (model.v.hashCode() + res) * 31
            res = (model.w.hashCode() + res) * 31
            res = (model.e.hashCode() + res) * 31
            return model.x.a.hashCode() + res
        }
    }
}
