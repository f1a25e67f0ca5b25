/*
 * A no-argument callback that navigates to the route "daily/records/" followed by the section.
 */
package app.solronix.ui2

class RecordSectionAction(

    private val section: String,
    private val navigate: (String) -> Unit,

    ) : () -> Unit {
    override fun invoke() {

        val path = "daily/records/" + section
        navigate(path)
    }
}
