/*
 * Click handler that passes the inverse of the captured checked state to onCheckedChange.
 */
package compose.selection

private class ToggleClickLambda(val checked: Boolean, val onCheckedChange: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        val newChecked = !checked
        onCheckedChange(newChecked)
    }
}
