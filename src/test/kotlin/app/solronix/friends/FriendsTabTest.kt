/*
 * Renders FriendsTab with four friends, two of them marked as favourites. It then checks the order
 * in which the names appear on screen by their vertical positions.
 */
package app.solronix.friends

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.layout.positionInRoot
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.solronix.core.model.Friend
import app.solronix.core.model.User
import app.solronix.navigation.ProfileRouteHandler
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FriendsTabTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun favouritesComeFirstThenFriendsByName() {
        // Each User gets the same string for both constructor arguments, so the favourite set
        // below can use the names as they stand.
        val friends = listOf("Zed", "bo", "Ann", "Cy").map { Friend(User(it, it)) }
        val openProfile = ProfileRouteHandler(NavHostController(ApplicationProvider.getApplicationContext()))
        compose.setContent { FriendsTab(friends, "", {}, openProfile, {}, {}, setOf("Zed", "Cy"), { _, _ -> }, {}) }
        val top = { name: String -> compose.onAllNodesWithText(name).onFirst().fetchSemanticsNode().positionInRoot.y }
        // Sorting the names by their top y gives their on-screen order. The expected order is the
        // favourites Cy then Zed, followed by Ann then bo.
        assertEquals(listOf("Cy", "Zed", "Ann", "bo"), friends.map { it.user.displayName }.sortedBy(top))
    }
}
