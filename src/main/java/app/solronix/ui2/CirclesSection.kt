/*
 * Wraps SharedGroupsSection in a titled section. The header's View all action calls onViewAll with
 * an empty string, and the inner section gets the same callback with limit and showAll.
 */
package app.solronix.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class CirclesSection(
    val limit: Int,
    val onViewAll: Function1<String, Unit>,
    val showAll: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val onViewAll = this.onViewAll
        val showAll = this.showAll
        val limit = this.limit
        TitledSection("My Circles", "View all", { onViewAll("") }) { SharedGroupsSection(limit, onViewAll, showAll)() }
    }
}
