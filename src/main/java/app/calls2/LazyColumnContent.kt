/*
 * Fills a LazyColumn with call sessions grouped into sections, where each pair is a header label
 * and its sessions. For each section it emits one keyed header item, then one item per session,
 * with the key taken from MappedIndexFunction over the section's calls and the content type from
 * ContentTypeFunction. Every row's content is a CallSessionListContent that receives the same
 * click handler, theme callback and the selected and expanded states, so those states are shared
 * by all rows in all sections.
 */
package app.calls2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import composeshim.composableLambdaInstance
import lambdas.SessionLambda
import app.solronix.navigation.ActiveCallNavigator
import app.solronix.ui2.ClickHandler
import app.ui.lists.ContentTypeFunction
import app.calls2.ItemContentLambda as RefreshGroupsAction
import app.solronix.core.model.CallSession

class LazyColumnContent(private val sections: List<Pair<String, List<CallSession>>>, private val callbacks: ClickHandler, private val theme: (String, Boolean) -> Unit, private val selectedState: MutableState<String?>, private val expandedState: MutableState<CallSession?>): Function1<Any?, Any?> {
    override operator fun invoke(`$this$LazyColumn`: Any?): Any? {
        // The LazyColumn receiver arrives as Any?, and anything other than a LazyListScope throws
        // here.
        val path = `$this$LazyColumn` as LazyListScope

        // Sections appear in list order. An empty section still emits its header, followed by
        // items with a count of 0.
        for (section in this.sections) {
            val date = section.first
            val calls = section.second
            // A first value of "Yesterday" gives the key "header_Yesterday", so LazyColumn's
            // unique-key rule needs distinct section labels.
            path.item("header_$date", null, composableLambdaInstance(1456034871, true, RefreshGroupsAction(date)) as @Composable LazyItemScope.() -> Unit)
            val keyFactory = SessionLambda(2)
            val size = calls.size
            val key = MappedIndexFunction(keyFactory, calls)
            val contentType = ContentTypeFunction(1, NullResultFunction, calls)
            // A new content object is built per section but wraps the same callbacks and state
            // objects.
            val itemContent = CallSessionListContent(calls, this.callbacks, this.theme, this.selectedState, this.expandedState)
            @Suppress("UNCHECKED_CAST")
            path.items(size, key as (Int) -> Any, contentType, composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
        }
        return Unit
    }
}
