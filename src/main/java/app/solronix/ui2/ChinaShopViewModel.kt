package app.solronix.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.solronix.core.network.rest.ChinaShopAdminApplication
import app.solronix.core.network.rest.ChinaShopApi
import app.solronix.core.network.rest.ChinaShopLandedQuote
import app.solronix.core.network.rest.ChinaShopQuoteRequest
import app.solronix.core.network.rest.ChinaShopSupplierApplication
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The China Direct shop's view model (ChinaShopViewModel to its Kotlin callers). */
typealias ChinaShopViewModel = AdminViewModel

/** The China Direct shop: the published catalog and the signed-in user's cart, through ChinaShopApi; AdminViewModel is its first-commit name, which its Java callers (the Admin review's actions) use. */
class AdminViewModel(val api: ChinaShopApi) : ViewModel() {
    val catalog = mutableStateOf<List<ShopProduct>>(emptyList())
    val cart = mutableStateOf<Map<String, Int>>(emptyMap())
    val isCatalogLoading = mutableStateOf(false)
    val catalogError = mutableStateOf<String?>(null)
    val cartError = mutableStateOf<String?>(null)

    init {
        loadCatalog()
        reloadCart()
    }

    /** The catalogue refresh: the first-commit step RefreshCatalogContinuation. */
    fun loadCatalog() {
        viewModelScope.launch { RefreshCatalogContinuation(this@AdminViewModel) }
    }

    /** The catalogue's loading flag and message under the names RefreshCatalogContinuation gives them. */
    val loading get() = isCatalogLoading
    val error get() = catalogError

    /** Reads the cart back. */
    fun reloadCart() {
        viewModelScope.launch {
            try {
                cart.value = api.listCartItems().associate { it.productId to it.quantity }
                cartError.value = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                cartError.value = "Could not load cart. Please retry."
            }
        }
    }

    /** One more of [product] in the cart: the first-commit step AddToCartCoroutine. */
    fun addToCart(product: ShopProduct) {
        val quantity = (cart.value[product.id] ?: 0) + 1
        viewModelScope.launch { AddToCartCoroutine(this@AdminViewModel, product.id, quantity)(this) }
    }

    /** The first-commit step UpdateCartQuantityCoroutine (0 removes the line). */
    fun updateQuantity(product: ShopProduct, quantity: Int) = applyAction(quantity, product.id)

    /** The cart's + (DispatchAction kind 1): [productId] at [quantity]. */
    fun selectItem(quantity: Int, productId: String) = applyAction(quantity, productId)

    /** Sets the cart quantity of [productId] (the cart's Remove passes 0). */
    fun applyAction(quantity: Int, productId: String) {
        viewModelScope.launch { UpdateCartQuantityCoroutine(this@AdminViewModel, productId, quantity)(this) }
    }

    fun removeFromCart(product: ShopProduct) = updateQuantity(product, 0)

    /** The catalog card's Add + (StringForwarder): one more of the product [id] in the cart. */
    fun selectProduct(id: String) {
        catalog.value.firstOrNull { it.id == id }?.let(::addToCart)
    }

    // The quote, supplier and admin side the screen shows.
    var adminMessage by mutableStateOf<String?>(null)
    val publishStatus = mutableStateOf<String?>(null)
    var publishMessage by publishStatus
    var draftMessage by mutableStateOf<String?>(null)
    var applicationMessage by mutableStateOf<String?>(null)
    var adminApplications by mutableStateOf<List<ChinaShopAdminApplication>>(emptyList())
    var myApplications by mutableStateOf<List<ChinaShopSupplierApplication>>(emptyList())
    val quoteRequests = mutableStateOf<List<ChinaShopQuoteRequest>>(emptyList())
    val quoteRequestsError = mutableStateOf<String?>(null)
    val landedQuotes = mutableStateOf<List<ChinaShopLandedQuote>>(emptyList())
    val landedQuotesError = mutableStateOf<String?>(null)

    /** Runs [block]; a failure other than cancellation goes to [onError] with its message. */
    private fun attempt(onError: (String) -> Unit, block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(e.message ?: "Request failed. Please retry.")
            }
        }
    }

    fun loadAdminApplications() = attempt({ adminMessage = it }) { adminApplications = api.listSupplierApplications(); adminMessage = null }

    fun reviewSupplier(application: ChinaShopAdminApplication, decision: String, notes: String, reference: String) =
        reviewApplication(application.id, decision, notes, reference)

    /** The review ApproveRequestAction sends: [notes] and the verification [reference] go with the decision. */
    fun reviewApplication(applicationId: String, decision: String, notes: String, reference: String) = updateApplicationStatus(applicationId, decision, notes, reference)

    /** The review's Reject and Mark under review (ActionInvoker, CallbackInvoker) send their status under this name. */
    fun updateApplicationStatus(applicationId: String, decision: String, notes: String, reference: String) =
        attempt({ adminMessage = it }) { api.reviewSupplier(applicationId, decision, notes, reference); adminMessage = "Application $decision"; adminApplications = api.listSupplierApplications() }

    fun verifyAndPublishProduct(productId: String, price: String, stock: String, evidence: String, note: String) =
        attempt({ publishMessage = it }) {
            api.verifyProduct(productId, price.toDouble(), stock.toInt(), evidence, note)
            publishProduct(productId)
        }

    /** Publishes the verified product [productId] (the verification section's Publish verified product, ActionCallback2 kind 3), then reads the catalog again. */
    suspend fun publishProduct(productId: String) {
        PublishProductContinuation(this, productId)
        loadCatalog()
    }

    /** The admin's Record independent verification (VerifyProductAction): the API under that name and its result line. */
    val chinaShopApi get() = api
    val verifyResult = mutableStateOf("")

    fun rejectProduct(productId: String) = attempt({ publishMessage = it }) { api.rejectProduct(productId); publishMessage = "Product rejected" }

    fun createProductDraft(supplierId: String, name: String, category: String, price: String, stock: String, city: String) =
        viewModelScope.launch(block = CreateDraftProductCoroutine(this, supplierId, name, category, price.toDoubleOrNull() ?: 0.0, stock.toIntOrNull() ?: -1, city, null))

    /** The cart's − (ItemRemoveAction): [productId] at [quantity]. */
    fun updateProduct(quantity: Int, productId: String) = applyAction(quantity, productId)

    fun submitSupplierApplication(company: String, contact: String, email: String, city: String, registration: String) {
        viewModelScope.launch { submitBusinessProfile(this@AdminViewModel, company, contact, email, city, registration) }
    }

    fun loadMyApplications() = attempt({ applicationMessage = it }) { myApplications = api.listMySupplierApplications() }

    fun loadQuoteRequests() = attempt({ quoteRequestsError.value = it }) { quoteRequests.value = api.listQuoteRequests(20); quoteRequestsError.value = null }

    /** The supplier-verified quotations: the first-commit step RefreshQuotesContinuation. */
    fun loadLandedQuotes() {
        viewModelScope.launch { RefreshQuotesContinuation(this@AdminViewModel) }
    }

    fun requestQuote(productId: String, destinationCity: String) =
        attempt({ quoteRequestsError.value = it }) { api.requestQuote(productId, destinationCity); loadQuoteRequests() }

    /** The Bangladesh destination city the quote form holds (the screen's quoteNote, handed in by the screen body ChinaShopScreen). */
    var quoteCity: MutableState<String> = mutableStateOf("")

    /** One quote request per cart line, for delivery to [quoteCity]. */
    fun submitQuoteRequest() = attempt({ cartError.value = it }) {
        cart.value.filterValues { it > 0 }.keys.forEach { api.requestQuote(it, quoteCity.value) }
        loadQuoteRequests()
    }

    /** The catalog and the cart under the names MarketplaceScreen.Content reads (its products and quantities). */
    @JvmField
    val cartItems: State<List<ShopProduct>> = catalog

    @JvmField
    val quantityByItemId: State<Map<String, Int>> = cart

    /** The landed quotations under the names RefreshQuotesContinuation gives them. */
    val quotes get() = landedQuotes
    val quotesError get() = landedQuotesError
}

/** The admin's Create draft (SubmitTaskAction): an unpublished product of the approved supplier [supplierId]; the trailing null is the unused continuation. */
@Suppress("UNUSED_PARAMETER")
fun CreateDraftProductCoroutine(viewModel: ChinaShopViewModel, supplierId: String, title: String, category: String, price: Double, stock: Int, city: String,
    completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    try {
        viewModel.api.createProduct(supplierId, title, category, price, stock, city)
        viewModel.draftMessage = "Draft created"
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.draftMessage = e.message ?: "Request failed. Please retry."
    }
}

/** The supplier application's send, the step of the form's Submit (the first-commit SubmitBusinessProfileAction); then the user's applications are read back. */
suspend fun submitBusinessProfile(viewModel: ChinaShopViewModel, business: String, contact: String, email: String, city: String, registration: String) {
    try {
        viewModel.api.applySupplier(business, contact, email, city, registration)
        viewModel.applicationMessage = "Application submitted"
        viewModel.myApplications = viewModel.api.listMySupplierApplications()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.applicationMessage = e.message ?: "Request failed. Please retry."
    }
}

/** The model a product's Request quote (ClickAction kind 1) asks through. */
typealias ProductViewModel = AdminViewModel

/** ClickAction kind 1's launched block: the quote request for [productId] delivered to [desiredCity] (requestQuote). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProductRequestContinuation(viewModel: ProductViewModel, productId: String, desiredCity: String, completion: kotlin.coroutines.Continuation<Unit>?):
    suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { viewModel.requestQuote(productId, desiredCity) }
