package app.nav

import androidx.navigation.PopUpToBuilder

/** popUpTo's options (LoginAction kind 0): kind 1 pops the page it names too. */
class PopUpToLambda(private val kind: Int) : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.inclusive = kind == 1
    }
}
