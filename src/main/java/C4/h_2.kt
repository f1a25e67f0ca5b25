package C4


/** Written from profile/ProfileScreenKt.kt (minified Compose names): a node's key hash remembered and set on the node. */
object h_2 {
    fun <N> f(hash: Int, composer: E0.k_2, value: Int, block: N.(Int) -> Unit) {
        composer.composer.updateRememberedValue(hash)
        composer.composer.apply(value, block)
    }
}
