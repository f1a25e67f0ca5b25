package app.solronix.common

/** Opens a hub route through [onSelect]; kind 2 is the China Direct section's Orders (China Direct, whose orders it lists). */
class CallbackAction(private val onSelect: (String) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onSelect("daily/china-direct")
}
