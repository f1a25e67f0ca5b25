package app.solronix.common

/** A shared action with nothing to do for its [kind] (the first onboarding step has no back). */
class CommonAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
