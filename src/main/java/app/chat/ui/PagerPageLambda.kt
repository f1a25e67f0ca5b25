/*
 * Renders one pager page by splitting the full item list into groups of four and handing the group
 * for the current page index to the dispatcher.
 */
package app.chat.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import app.chat.ui.LeaveGroupAction as PageItem

class PagerPageLambda(
    private val `$columns`: Int,
    private val `$pages`: List<PageItem>
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(p0: PagerScope, p1: Int, p2: Composer, p3: Int): Unit = run {
        // For example, 10 items split into groups of 4, 4 and 2, so page 2 gets the last two. A
        // page index past the last group throws.
        SelectionDispatcher.dispatch((`$pages`).windowed(4, 4, true)[p1] as List<*>, `$columns`, p2, 0)
    }
}
