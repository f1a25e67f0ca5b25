/*
 * Drives ChinaShopViewModel end to end against a live backend through three BackendUser accounts.
 * A supplier applies; an admin reviews the application, drafts a product and publishes it; a buyer
 * carts the product, requests a quote and removes it from the cart. Each view model call works
 * asynchronously, so every step is followed by turnUntil until the state the next step reads is
 * present. The admin row is inserted over REST before that user's view model is built and loads
 * applications.
 */
package app.solronix.ui2

import android.os.Looper
import app.solronix.core.network.rest.ChinaShopApi
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendUser

@RunWith(RobolectricTestRunner::class)
class ChinaShopViewModelTest {
    /**
     * Each user gets a view model over its own client, config and store, so the three roles never
     * share one api.
     */
    private fun shop(user: BackendUser) = ChinaShopViewModel(ChinaShopApi(user.client, user.config, user.store))

    private fun turnUntil(done: () -> Boolean) {
        // Polls for up to 10 s, idling the main looper 20 ms of shadow time per pass. On timeout
        // it returns quietly, leaving the next single(), first() or assertion to fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    fun approvedSupplierProductIsPublishedThenCartedAndQuoted() {
        val supplier = shop(BackendUser())
        supplier.submitSupplierApplication("Shenzhen Lamps", "Li Wei", "li@lamps.example", "Shenzhen", "REG-4411")
        turnUntil { supplier.myApplications.isNotEmpty() }
        val adminUser = BackendUser()
        runBlocking {
            // Posting the caller's own user_id with its bearer token gives this account its
            // china_shop_admins row.
            adminUser.client.post("${adminUser.config.restUrl()}/china_shop_admins") {
                header("Authorization", "Bearer ${adminUser.session!!.accessToken}")
                contentType(ContentType.Application.Json)
                setBody("""{"user_id":"${adminUser.id}"}""")
            }
        }
        val admin = shop(adminUser)
        admin.loadAdminApplications()
        turnUntil { admin.adminApplications.isNotEmpty() }
        // single() fails if more than one listed application carries this business name.
        val application = admin.adminApplications.single { it.businessName == "Shenzhen Lamps" }
        admin.reviewSupplier(application, "approved", "Checked licence", application.registration)
        turnUntil { admin.adminMessage != null }
        admin.createProductDraft(application.id, "Desk lamp", "Lighting", "42.5", "30", "Shenzhen")
        turnUntil { admin.draftMessage != null }
        admin.loadCatalog()
        turnUntil { admin.catalog.value.any { it.name == "Desk lamp" } }
        admin.verifyAndPublishProduct(admin.catalog.value.first { it.name == "Desk lamp" }.id, "40", "25", "invoice 2291", "stock photo 7")
        turnUntil { admin.publishMessage != null }
        assertEquals("Product published after server validation.", admin.publishMessage)
        val buyer = shop(BackendUser())
        // This view model gets no load call, so the published lamp must reach its catalog as it is
        // built.
        turnUntil { buyer.catalog.value.any { it.name == "Desk lamp" } }
        val lamp = buyer.catalog.value.first { it.name == "Desk lamp" }
        buyer.addToCart(lamp)
        turnUntil { buyer.cart.value[lamp.id] == 1 }
        buyer.quoteCity.value = "Chattogram"
        buyer.submitQuoteRequest()
        turnUntil { buyer.quoteRequests.value.isNotEmpty() }
        assertEquals(listOf(lamp.id to "Chattogram"), buyer.quoteRequests.value.map { it.productId to it.destinationCity })
        // The cart's Remove, as the shop screen joins it.
        app.profile.ui.ActionLambda(3, buyer, lamp)()
        turnUntil { buyer.cart.value.isEmpty() }
        assertEquals(emptyMap<String, Int>(), buyer.cart.value)
    }
}
