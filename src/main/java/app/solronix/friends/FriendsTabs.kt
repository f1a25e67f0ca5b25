package app.solronix.friends

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

/** The people hub's data under the name its tab body reads. */
typealias FriendItem = PeopleData

val PeopleData.incomingRequests get() = incoming
val PeopleData.sentRequests get() = outgoing

/** The people hub's tabs, one per title; a tap selects it in [tabSelector]. */
class FriendsTabs(val tabs: List<String>, val tabSelector: MutableIntState) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        tabs.forEachIndexed { index, title -> Tab(tabSelector.intValue == index, { tabSelector.intValue = index }, text = { Text(title) }) }
    }
}
