package C3


/** Written from profile/ProfileScreenKt.kt (minified Compose names): the same step as C4.h_2.f, in the dialogs' bodies. */
object c_2 {
    fun <N> f(hash: Int, composer: E0.k_2, value: Int, block: N.(Int) -> Unit) = C4.h_2.f(hash, composer, value, block)
}
