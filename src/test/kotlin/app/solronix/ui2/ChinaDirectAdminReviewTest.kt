/*
 * Walks the China Direct marketplace inside the running MainActivity, with backend state prepared
 * through ChinaShopApi before launch: supplier applications, admin rows, approved suppliers and
 * published products. Each test signs one user in past onboarding, opens China Direct from the
 * Today tab and works the screens by visible text. It then checks the server through ChinaShopApi
 * as the admin or the user. draftProduct relies on approvedSupplier, which files a new supplier's
 * application and reviews it as an admin that shopAdmin already listed. In every test
 * AndroidKeyStoreStandIn.install runs before signIn, and signIn before the activity starts.
 */
package app.solronix.ui2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.preferences.OnboardingPreferences
import app.solronix.MainActivity
import app.solronix.core.network.rest.ChinaShopApi
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AndroidKeyStoreStandIn
import testing.BackendUser
import testing.app
import testing.appComponent
import testing.until
import testing.useStandIn

/** China Direct in the running app (MainActivity, MarketplaceScreen on its route), signed in as a shop admin. */
@RunWith(RobolectricTestRunner::class)
class ChinaDirectAdminReviewTest {
    companion object { @JvmStatic @BeforeClass fun standIn() = useStandIn() }
    @get:Rule val compose = createEmptyComposeRule()

    private fun has(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * tap waits for the text, failing with that text as the message if it never shows, then clicks
     * the first match, so a label shared by several nodes still works.
     */
    private fun tap(text: String) = check(until { has(text) }) { text }.also { compose.onAllNodes(hasText(text)).onFirst().performClick() }

    @Test
    fun theAdminReviewApprovesASuppliersApplication() {
        val supplier = BackendUser()
        // The application is filed by a separate user before the admin exists, so the review list
        // already holds it at launch.
        runBlocking { ChinaShopApi(supplier.client, supplier.config, supplier.store).applySupplier("Guangzhou Fans", "Chen Jie", "chen@fans.example", "Guangzhou", "REG-7310") }
        AndroidKeyStoreStandIn.install()
        val admin = shopAdmin()
        signIn(admin)
        ActivityScenario.launch(MainActivity::class.java).use {
            openChinaDirect()
            tap("Admin review")
            check(until { has("Guangzhou Fans") })
            // The node must accept text and show Review note, which picks the note field and not
            // other text on the page.
            compose.onNode(hasSetTextAction() and hasText("Review note")).performTextInput("Licence checked")
            // Approve is tied to the right application by requiring a sibling that shows its
            // business name.
            compose.onNode(hasText("Approve") and hasAnySibling(hasText("Guangzhou Fans"))).performScrollTo().performClick()
            check(until { has("Application approved") })
            // single fails unless exactly one application visible to the admin has this business
            // name.
            val application = runBlocking { ChinaShopApi(admin.client, admin.config, admin.store).listSupplierApplications() }
                .single { it.businessName == "Guangzhou Fans" }
            assertEquals("approved", application.status)
        }
    }

    @Test
    fun theAdminMarksAnApplicationUnderReviewThenRejectsItWithTheReason() {
        val supplier = BackendUser()
        runBlocking { ChinaShopApi(supplier.client, supplier.config, supplier.store).applySupplier("Xiamen Tea", "Lin Hua", "lin@tea.example", "Xiamen", "REG-4410") }
        AndroidKeyStoreStandIn.install()
        val admin = shopAdmin()
        signIn(admin)
        val api = ChinaShopApi(admin.client, admin.config, admin.store)
        // A local function, so each call re-reads the application and each assertion sees the
        // status after the latest click.
        fun application() = runBlocking { api.listSupplierApplications() }.single { it.businessName == "Xiamen Tea" }
        ActivityScenario.launch(MainActivity::class.java).use {
            openChinaDirect()
            tap("Admin review")
            check(until { has("Xiamen Tea") })
            compose.onNode(hasSetTextAction() and hasText("Review note")).performTextInput("Awaiting licence scan")
            compose.onNode(hasText("Under review") and hasAnySibling(hasText("Xiamen Tea"))).performScrollTo().performClick()
            // The confirmation shows the raw status value under_review.
            check(until { has("Application under_review") })
            assertEquals("under_review", application().status)
            // The rejection reason is typed before Reject is clicked.
            compose.onNode(hasSetTextAction() and hasText("Rejection reason")).performTextInput("Licence expired")
            compose.onNode(hasText("Reject") and hasAnySibling(hasText("Xiamen Tea"))).performScrollTo().performClick()
            check(until { has("Application rejected") })
            assertEquals("rejected", application().status)
        }
    }

    @Test
    fun aSupplierAppliesThroughTheForm() {
        AndroidKeyStoreStandIn.install()
        val user = BackendUser()
        signIn(user)
        ActivityScenario.launch(MainActivity::class.java).use {
            openChinaDirect()
            tap("Apply as supplier")
            // Each pair is a field's label and the text typed into it.
            for ((field, value) in listOf("Company name" to "Ningbo Kettles", "Contact name" to "Wang Fang", "Phone" to "+86 574 5550", "City" to "Ningbo", "Product categories" to "Kitchen"))
                compose.onNode(hasSetTextAction() and hasText(field)).performTextInput(value)
            // Submit application is clicked only after its node no longer carries the Disabled
            // property.
            check(until { compose.onNode(hasText("Submit application")).fetchSemanticsNode().config.getOrNull(SemanticsProperties.Disabled) == null })
            compose.onNode(hasText("Submit application")).performScrollTo().performClick()
            check(until { has("Application submitted") })
            // The user's own applications are read back, and the only one must carry the typed
            // company name.
            val mine = runBlocking { ChinaShopApi(user.client, user.config, user.store).listMySupplierApplications() }
            assertEquals("Ningbo Kettles", mine.single().companyName)
        }
    }

    @Test
    fun aVerifiedProductIsSearchedAddedFromItsCatalogCardAndTakenOutInTheCart() {
        val admin = shopAdmin()
        val api = ChinaShopApi(admin.client, admin.config, admin.store)
        runBlocking {
            val id = draftProduct(api, "Foshan Kettles", "Steel kettle")
            // The product is verified at 50.0 with 10 in stock and then published; the cart
            // subtotal of ¥50.0 checked later comes from this price, not from the 55.0 it was
            // drafted at.
            api.verifyProduct(id, 50.0, 10, "invoice 3391", "stock photo 12")
            api.publishProduct(id)
        }
        AndroidKeyStoreStandIn.install()
        signIn(BackendUser())
        ActivityScenario.launch(MainActivity::class.java).use {
            openChinaDirect()
            // The first node that accepts text is used as the search box.
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("kettle")
            // Waits for the product and for an Add + button without the Disabled property, so the
            // click is not sent to a disabled button.
            check(until { has("Steel kettle") && compose.onNode(hasText("Add +")).fetchSemanticsNode().config.getOrNull(SemanticsProperties.Disabled) == null })
            compose.onNode(hasText("Add +")).performScrollTo().performClick()
            // One add makes the catalog count read 1.
            check(until { has("China catalog \u00b7 1 items") })
            // The cart's − takes it back out.
            tap("Cart")
            // One item at 50.0 gives a subtotal of ¥50.0; after the minus the subtotal should drop
            // to ¥0.0.
            check(until { has("China source subtotal: \u00a550.0") })
            // The cart page doesn't scroll; its − may lie below the screen's edge, so its click action is run.
            compose.onNode(hasText("-")).performSemanticsAction(SemanticsActions.OnClick)
            check(until { has("China source subtotal: \u00a50.0") })
        }
    }

    /** A product's Request quote (ClickAction kind 1) asks a landed-cost quote for the city typed on its details. */
    @Test
    fun aProductsRequestQuoteAsksForTheTypedCity() {
        val admin = shopAdmin()
        val api = ChinaShopApi(admin.client, admin.config, admin.store)
        // The draft is verified at 30.0 with 5 in stock and published before the buyer signs in;
        // its id is kept to match the quote request.
        val id = runBlocking { draftProduct(api, "Dhaka Lamps", "Desk lamp").also { api.verifyProduct(it, 30.0, 5, "invoice 7781", "stock photo 8"); api.publishProduct(it) } }
        AndroidKeyStoreStandIn.install()
        val buyer = BackendUser()
        signIn(buyer)
        ActivityScenario.launch(MainActivity::class.java).use {
            openChinaDirect()
            tap("Desk lamp")
            check(until { has("Request quote") })
            // The city goes into the text field labelled Bangladesh destination city.
            compose.onNode(hasText("Bangladesh destination city")).performTextInput("Sylhet")
            compose.onNode(hasText("Request quote")).performClick()
            // A lambda, so each poll re-reads the buyer's quote requests, 20 being the value
            // passed to listQuoteRequests.
            val quotes = { runBlocking { ChinaShopApi(buyer.client, buyer.config, buyer.store).listQuoteRequests(20) } }
            // Matching both the product id and the city ties the request to this product and the
            // typed destination.
            check(until { quotes().any { it.productId == id && it.destinationCity == "Sylhet" } })
        }
    }

    @Test
    fun theAdminCreatesADraftThenRecordsItsIndependentVerificationAndItStaysUnpublishedUntilPublished() {
        val admin = shopAdmin()
        val api = ChinaShopApi(admin.client, admin.config, admin.store)
        // The supplier is approved before launch, so its returned id can be typed into the
        // Supplier UUID field.
        val supplierId = runBlocking { approvedSupplier(api, "Yiwu Mugs") }
        AndroidKeyStoreStandIn.install()
        signIn(admin)
        ActivityScenario.launch(MainActivity::class.java).use {
            openChinaDirect()
            tap("Admin review")
            for ((field, value) in listOf("Supplier UUID" to supplierId, "Product name" to "Enamel mug", "Category" to "Home", "Price (\u00a5)" to "20", "Unit" to "Yiwu"))
                // Each field is scrolled into view before typing, as the admin form runs past the
                // screen.
                compose.onNode(hasSetTextAction() and hasText(field)).performScrollTo().performTextInput(value)
            // Two fields match Stock, and 12 goes into the second one, at index 1.
            compose.onAllNodes(hasSetTextAction() and hasText("Stock"))[1].performScrollTo().performTextInput("12")
            check(until { compose.onNode(hasText("Create draft")).fetchSemanticsNode().config.getOrNull(SemanticsProperties.Disabled) == null })
            compose.onNode(hasText("Create draft")).performScrollTo().performClick()
            check(until { has("Draft created") })
            // The new draft's id is found by its title among 40 listed products and is then typed
            // into the verification form.
            val id = runBlocking { api.listProducts(40) }.single { it.title == "Enamel mug" }.id
            for ((field, value) in listOf("Existing draft product UUID" to id, "Verified source price CNY" to "18.5", "Verified stock quantity" to "40",
                "Independent price evidence reference" to "invoice 5120", "Independent stock evidence reference" to "warehouse count 88"))
                compose.onNode(hasSetTextAction() and hasText(field)).performScrollTo().performTextInput(value)
            compose.onNode(hasText("Record independent verification")).performScrollTo().performClick()
            check(until { has("Price and stock verification saved. Product remains unpublished.") })
            val mug = runBlocking { api.listProducts(40) }.single { it.id == id }
            // The draft was created with stock 12 at ¥20; after verification it must report 40 and
            // 18.5.
            assertEquals(40 to 18.5, mug.availableQuantity to mug.sourcePriceCny)
            // Publish verified product puts it in the catalog.
            compose.onNode(hasText("Publish verified product")).performScrollTo().performClick()
            check(until { has("Product published after server validation.") })
            // Back leaves admin review, and the published title must then show in the catalog.
            tap("Back")
            check(until { has("Enamel mug") })
        }
    }

    /** A user the backend lists as a shop admin. */
    private fun shopAdmin() = BackendUser().also { admin ->
        runBlocking {
            // The admin row is posted with the user's id to the china_shop_admins table,
            // authorized by that same user's token.
            admin.client.post("${admin.config.restUrl()}/china_shop_admins") {
                header("Authorization", "Bearer ${admin.session!!.accessToken}")
                contentType(ContentType.Application.Json)
                setBody("""{"user_id":"${admin.id}"}""")
            }
        }
    }

    /** A supplier [company] approved through the admin's [api]; its id. */
    private suspend fun approvedSupplier(api: ChinaShopApi, company: String): String {
        // Every approved supplier is a new backend user.
        val supplier = BackendUser()
        ChinaShopApi(supplier.client, supplier.config, supplier.store).applySupplier(company, "Zhao Min", "zhao@shop.example", "Foshan", "REG-5521")
        // single requires the company name to match exactly one application the admin can see.
        val application = api.listSupplierApplications().single { it.businessName == company }
        // Approval passes the application's own registration back together with the status and
        // note.
        api.reviewSupplier(application.id, "approved", "Checked licence", application.registration)
        // The application id is returned, and callers use it as the supplier id.
        return application.id
    }

    /** An approved supplier's unpublished draft [title], created through the admin's [api]; its id. */
    private suspend fun draftProduct(api: ChinaShopApi, company: String, title: String): String {
        // The draft is created at 55.0 with 12 units; callers replace these figures through
        // verifyProduct.
        api.createProduct(approvedSupplier(api, company), title, "Home", 55.0, 12, "Foshan")
        // single requires the title to be unique among the 40 products listed.
        return api.listProducts(40).single { it.title == title }.id
    }

    /** The user as signed in past onboarding, as the app keeps them. */
    private fun signIn(user: BackendUser) = runBlocking {
        val s = user.session!!
        // Onboarding is marked complete for this id before the session is adopted, so the app
        // opens on its tabs.
        OnboardingPreferences(app()).complete(user.id)
        appComponent().chatApiLazy.get().adoptSession(s.accessToken, s.refreshToken, 3600)
    }

    /** China Direct, opened from the Today tab's tools. */
    private fun openChinaDirect() {
        tap("Today")
        // Organize your day marks the Today page as loaded before its list is scrolled.
        check(until { has("Organize your day") })
        // The page must have exactly one node with a scroll-to-node action; it scrolls until China
        // Direct is composed and visible.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("China Direct"))
        tap("China Direct")
    }
}
