/*
 * Renders a China-sourcing shop screen in Compose that shows one of five views at a time: admin
 * review, supplier application, saved cart, product details or the catalog. Which view appears is
 * set by flags in caller-owned MutableState, checked in a fixed priority order. The Back button
 * clears those same flags one at a time, in the same order. Every form field is state passed in by
 * the caller, so typed text survives switching views. The view model supplies the loaded lists,
 * messages, loading flags and errors, and receives each load, submit and cart change.
 */
package app.solronix.ui2

import app.solronix.core.network.rest.ChinaShopAdminApplication
import app.solronix.core.network.rest.ChinaShopLandedQuote
import app.solronix.core.network.rest.ChinaShopQuoteRequest
import app.solronix.core.network.rest.ChinaShopSupplierApplication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.solronix.ui.SearchBar
import app.profile.ui.ActionLambda
import app.chat.ui.DispatchAction
import app.chat.ui.TextStateSetter

/**
 * The caller owns every flag and field. Nothing here clears a form after a submit, so entered text
 * stays until the caller or a handler resets it. quantityByItemId maps a product id to its cart
 * quantity, and a missing id counts as zero everywhere below.
 */
@Composable
fun ChinaShopScreen(
    showAdmin: MutableState<Boolean>,
    showSupplierApply: MutableState<Boolean>,
    viewModel: ChinaShopViewModel,
    products: List<ShopProduct>,
    onBack: () -> Unit,
    showCart: MutableState<Boolean>,
    selectedProduct: MutableState<ShopProduct?>,
    reviewNote: MutableState<String>,
    rejectionReason: MutableState<String>,
    publishProductId: MutableState<String>,
    publishPrice: MutableState<String>,
    publishStock: MutableState<String>,
    publishEvidence: MutableState<String>,
    publishNote: MutableState<String>,
    draftSupplierId: MutableState<String>,
    draftName: MutableState<String>,
    draftCategory: MutableState<String>,
    draftPrice: MutableState<String>,
    draftStock: MutableState<String>,
    draftUnit: MutableState<String>,
    supplierCompany: MutableState<String>,
    supplierContact: MutableState<String>,
    supplierPhone: MutableState<String>,
    supplierCity: MutableState<String>,
    supplierCategories: MutableState<String>,
    quantityByItemId: Map<String, Int>,
    quoteNote: MutableState<String>,
    searchQuery: MutableState<String>,
    categories: List<String>,
    selectedCategory: MutableState<String>
) {
    // Admin, supplier and cart views scroll; the catalog grid scrolls by itself.
    val scrollModifier = if (!showAdmin.value && !showSupplierApply.value && !showCart.value) {
        // Plain Modifier here matters. The catalog branch holds a LazyVerticalGrid, and Compose
        // throws when a vertically scrolling lazy layout is measured inside verticalScroll with
        // unbounded height. Product-detail views also get no outer scroll.
        Modifier
    } else {
        // Only the admin, supplier and cart views reach this branch. Any lazy list added to those
        // views would face the infinite-height measurement error.
        Modifier.verticalScroll(rememberScrollState())
    }
    // Modifier order matters here. The background comes before the scroll modifier, so the grey
    // fills the fixed viewport instead of scrolling away. The padding comes after the scroll
    // modifier, so it belongs to the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F7F8))
            .then(scrollModifier)
            .padding(16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each press closes one level, checked in the same order as the when block below:
            // admin, supplier, cart, then the selected product. onBack runs only when none of
            // these is set. For example, with the cart open and a product selected, the first
            // press closes the cart and shows that product's details, and a second press returns
            // to the catalog.
            TextButton(onClick = {
                when {
                    showAdmin.value -> showAdmin.value = false
                    showSupplierApply.value -> showSupplierApply.value = false
                    showCart.value -> showCart.value = false
                    selectedProduct.value != null -> selectedProduct.value = null
                    else -> onBack()
                }
            }) { Text("Back") }
            Text(
                "Acme \u00b7 China Direct",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            // The top bar's search toggle (it clears the query) and menu.
            chinaShopScreenContent(remember { mutableStateOf(false) }, searchQuery, remember { mutableStateOf(false) }, { searchQuery.value = it }, onBack)(this)
        }
        Spacer(Modifier.height(10.dp))
        // Exactly one branch renders. Its order must match the Back handler's order; otherwise
        // Back would clear a flag other than the one whose view is on screen.
        when {
            showAdmin.value -> {
                Text("Supplier Admin Review", style = MaterialTheme.typography.titleMedium)
                Text("Restricted to authorized Acme reviewers. Verify registration documents independently.")
                // Applications load only on demand, from this button or from the catalog's Admin
                // review button. An empty result renders no cards at the bottom.
                TextButton(onClick = viewModel::loadAdminApplications) { Text("Load applications") }
                viewModel.adminMessage?.let { Text(it) }
                // The review note and rejection reason are shared by every AdminApplicationCard
                // below, so the same text goes with whichever application is acted on.
                OutlinedTextField(
                    value = reviewNote.value,
                    onValueChange = TextStateSetter(reviewNote, 1),
                    label = { Text("Review note") }
                )
                OutlinedTextField(
                    value = rejectionReason.value,
                    onValueChange = TextStateSetter(rejectionReason, 1),
                    label = { Text("Rejection reason") }
                )
                Spacer(Modifier.height(12.dp))
                Text("Verify and publish product", style = MaterialTheme.typography.titleSmall)
                // The publish fields hold raw strings. They are parsed only for the enabled check,
                // and the unparsed strings are what verifyAndPublishProduct receives.
                OutlinedTextField(
                    value = publishProductId.value,
                    onValueChange = { publishProductId.value = it },
                    label = { Text("Product ID") }
                )
                OutlinedTextField(
                    value = publishPrice.value,
                    onValueChange = { publishPrice.value = it },
                    label = { Text("Verified price (\u00a5)") }
                )
                OutlinedTextField(
                    value = publishStock.value,
                    onValueChange = { publishStock.value = it },
                    label = { Text("Stock") }
                )
                OutlinedTextField(
                    value = publishEvidence.value,
                    onValueChange = { publishEvidence.value = it },
                    label = { Text("Supplier evidence") }
                )
                OutlinedTextField(
                    value = publishNote.value,
                    onValueChange = { publishNote.value = it },
                    label = { Text("Verification note") }
                )
                // To enable this button, the id must be non-blank. The price must parse to more
                // than 0, because an unparseable price counts as 0.0. The stock must parse to an
                // integer of at least 0, because an unparseable stock counts as -1. Evidence and
                // note need at least 8 characters, untrimmed. For example, price "12.5", stock "0"
                // and evidence "invoice#1" pass, but stock "ten" keeps the button disabled.
                Button(
                    onClick = {
                        viewModel.verifyAndPublishProduct(
                            publishProductId.value,
                            publishPrice.value,
                            publishStock.value,
                            publishEvidence.value,
                            publishNote.value
                        )
                    },
                    enabled = publishProductId.value.isNotBlank() &&
                        (publishPrice.value.toDoubleOrNull() ?: 0.0) > 0.0 &&
                        (publishStock.value.toIntOrNull() ?: -1) >= 0 &&
                        publishEvidence.value.length >= 8 &&
                        publishNote.value.length >= 8
                ) { Text("Verify & publish") }
                // Rejecting needs only a non-blank product id. The price, stock, evidence and note
                // fields do not gate it.
                OutlinedButton(
                    onClick = { viewModel.rejectProduct(publishProductId.value) },
                    enabled = publishProductId.value.isNotBlank()
                ) { Text("Reject product") }
                viewModel.publishMessage?.let { Text(it) }
                ProductVerificationSection(viewModel)
                Text("New product draft", style = MaterialTheme.typography.titleSmall)
                Text("Use the verified supplier UUID. Draft products are not public until separately verified and published.")
                // The draft form is separate from the publish form above. Its fields are not
                // shared with the publish fields.
                OutlinedTextField(
                    value = draftSupplierId.value,
                    onValueChange = { draftSupplierId.value = it },
                    label = { Text("Supplier UUID") }
                )
                OutlinedTextField(
                    value = draftName.value,
                    onValueChange = { draftName.value = it },
                    label = { Text("Product name") }
                )
                OutlinedTextField(
                    value = draftCategory.value,
                    onValueChange = { draftCategory.value = it },
                    label = { Text("Category") }
                )
                OutlinedTextField(
                    value = draftPrice.value,
                    onValueChange = { draftPrice.value = it },
                    label = { Text("Price (\u00a5)") }
                )
                OutlinedTextField(
                    value = draftStock.value,
                    onValueChange = { draftStock.value = it },
                    label = { Text("Stock") }
                )
                OutlinedTextField(
                    value = draftUnit.value,
                    onValueChange = { draftUnit.value = it },
                    label = { Text("Unit") }
                )
                // Enabling needs a non-blank supplier id, a name of 3 or more characters, a
                // category of 2 or more, a price above 0, a stock integer of at least 0 and a unit
                // of 2 or more. These lengths are untrimmed, unlike the supplier form's checks, so
                // spaces count toward them.
                Button(
                    onClick = SubmitTaskAction(viewModel, draftSupplierId, draftName, draftCategory, draftPrice, draftStock, draftUnit),
                    enabled = draftSupplierId.value.isNotBlank() &&
                        draftName.value.length >= 3 &&
                        draftCategory.value.length >= 2 &&
                        (draftPrice.value.toDoubleOrNull() ?: 0.0) > 0.0 &&
                        (draftStock.value.toIntOrNull() ?: -1) >= 0 &&
                        draftUnit.value.length >= 2
                ) { Text("Create draft") }
                viewModel.draftMessage?.let { Text(it) }
                // The cards are rebuilt from viewModel.adminApplications on each recomposition. A
                // card shows only when that list is non-empty.
                for (application: ChinaShopAdminApplication in viewModel.adminApplications) {
                    Card {
                        AdminApplicationCard(application, viewModel, reviewNote, rejectionReason)
                    }
                }
            }
            // This branch is reached from the catalog's Apply as supplier button. Back returns to
            // the catalog.
            showSupplierApply.value -> {
                Text("Apply as China Supplier", style = MaterialTheme.typography.titleMedium)
                Text("Application only. Acme will verify business registration before publishing products.")
                OutlinedTextField(
                    value = supplierCompany.value,
                    onValueChange = { supplierCompany.value = it },
                    label = { Text("Company name") }
                )
                OutlinedTextField(
                    value = supplierContact.value,
                    onValueChange = { supplierContact.value = it },
                    label = { Text("Contact name") }
                )
                OutlinedTextField(
                    value = supplierPhone.value,
                    onValueChange = { supplierPhone.value = it },
                    label = { Text("Phone") }
                )
                OutlinedTextField(
                    value = supplierCity.value,
                    onValueChange = { supplierCity.value = it },
                    label = { Text("City") }
                )
                OutlinedTextField(
                    value = supplierCategories.value,
                    onValueChange = { supplierCategories.value = it },
                    label = { Text("Product categories") }
                )
                // These checks trim before measuring, so "  ab " counts as 2 characters. The
                // values SubmitBusinessProfileAction sends are the untrimmed originals.
                Button(
                    onClick = SubmitBusinessProfileAction(viewModel, supplierCompany, supplierContact, supplierPhone, supplierCity, supplierCategories),
                    enabled = supplierCompany.value.trim().length >= 2 &&
                        supplierContact.value.trim().length >= 2 &&
                        supplierPhone.value.trim().length >= 5 &&
                        supplierCity.value.trim().length >= 2 &&
                        supplierCategories.value.trim().length >= 3
                ) { Text("Submit application") }
                viewModel.applicationMessage?.let { Text(it) }
                TextButton(onClick = viewModel::loadMyApplications) { Text("Refresh my applications") }
                // Each entry shows only the company name and status, read from
                // viewModel.myApplications. The list refreshes only through the button above.
                for (application: ChinaShopSupplierApplication in viewModel.myApplications) {
                    Text("${application.companyName} \u00b7 ${application.status}")
                }
            }
            // The cart view stacks three sections: quote requests, landed-cost quotations, and the
            // cart lines with their subtotal.
            showCart.value -> {
                Text("Your saved cart", style = MaterialTheme.typography.titleMedium)
                Text("My quote requests", style = MaterialTheme.typography.titleSmall)
                viewModel.quoteRequestsError.value?.let {
                    Text(it, color = MaterialTheme.colorScheme.error)
                }
                TextButton(onClick = viewModel::loadQuoteRequests) { Text("Refresh") }
                // The empty hint appears only when there is no error. This way a failed load shows
                // the error and not "no requests yet".
                if (viewModel.quoteRequests.value.isEmpty() && viewModel.quoteRequestsError.value == null) {
                    Text("No quote requests submitted yet.")
                }
                for (request: ChinaShopQuoteRequest in viewModel.quoteRequests.value) {
                    Text("${request.id} \u00b7 ${request.itemCount} item(s) \u00b7 ${request.status}")
                }
                Text("BDT landed-cost quotations", style = MaterialTheme.typography.titleSmall)
                // Only the landed-quote error offers its own Retry. The quote-request error relies
                // on the Refresh button above it.
                viewModel.landedQuotesError.value?.let {
                    Text(it, color = MaterialTheme.colorScheme.error)
                    TextButton(onClick = viewModel::loadLandedQuotes) { Text("Retry") }
                }
                // Same rule as the quote requests: the empty hint shows only when the list is
                // empty and no error is set.
                if (viewModel.landedQuotes.value.isEmpty() && viewModel.landedQuotesError.value == null) {
                    Text("No supplier-verified quotations available yet.")
                }
                for (quote: ChinaShopLandedQuote in viewModel.landedQuotes.value) {
                    Card {
                        LandedQuoteCard(quote)
                    }
                }
                viewModel.cartError.value?.let {
                    Text(it, color = MaterialTheme.colorScheme.error)
                }
                // This button has no enabled condition, so it can be pressed with an empty cart.
                // What happens then is decided by submitQuoteRequest.
                TextButton(onClick = viewModel::submitQuoteRequest) { Text("Request quote") }
                // Only products whose quantity is above zero are listed. A quantity stored for an
                // id that is not in products is not shown here and is not counted in the subtotal.
                products.filter { (quantityByItemId[it.id] ?: 0) > 0 }.forEach { item ->
                    val quantity = quantityByItemId[item.id] ?: 0
                    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(item.name, fontWeight = FontWeight.SemiBold)
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            // The handler receives the quantity read during this composition, not
                            // a value read at click time.
                            OutlinedButton(onClick = ItemRemoveAction(viewModel, item, quantity) as () -> Unit) { Text("-") }
                            // The line total is quantity times unit price. For example, quantity 3
                            // at price 20 shows a line total of 60.
                            Text("$quantity \u00d7 \u00a5${item.price} = \u00a5${quantity * item.price}")
                            // The plus button stays enabled while the quantity is below 99, and
                            // also below maxQuantity when one is set. For example, with
                            // maxQuantity 5 and quantity 5 it disables. With a null maxQuantity,
                            // 99 is the only cap.
                            OutlinedButton(
                                onClick = DispatchAction(viewModel, quantity, 1, item) as () -> Unit,
                                enabled = quantity < 99 && (item.maxQuantity == null || quantity < item.maxQuantity)
                            ) { Text("+") }
                        }
                        TextButton(onClick = ActionLambda(3, viewModel, item)) { Text("Remove") }
                    }
                }
                // The subtotal sums price times quantity over all products, with zero for ids
                // absent from the map. It therefore matches the lines listed above.
                val subtotal = products.sumOf { it.price * (quantityByItemId[it.id] ?: 0) }
                Text("China source subtotal: \u00a5$subtotal")
                Text("Shipping, customs, tax, exchange rate and Bangladesh delivery are not included.")
                Text(
                    "Checkout is unavailable until supplier and landed-cost verification.",
                    color = ChinaWarningColor
                )
            }
            // Details show only when no admin, supplier or cart flag is set. This matches the Back
            // order, where clearing the selection comes last before onBack.
            selectedProduct.value != null -> {
                // The non-null assertion relies on the branch condition just checked against the
                // same state.
                val product = selectedProduct.value!!
                Card(colors = CardDefaults.cardColors(containerColor = Color.White)) {
                    ChinaProductDetails(product, viewModel, quoteNote)
                }
            }
            else -> {
                // The catalog is the fallback view, shown when every flag is off and no product is
                // selected.
                Card(colors = CardDefaults.cardColors(containerColor = ChinaCardColor)) {
                    Text("Order directly from verified China suppliers.", Modifier.padding(12.dp))
                }
                TextButton(onClick = { showSupplierApply.value = true }) { Text("Apply as supplier") }
                // The load starts before the flag flips, so the request is already under way when
                // the admin view first renders.
                TextButton(onClick = {
                    viewModel.loadAdminApplications()
                    showAdmin.value = true
                }) { Text("Admin review") }
                Spacer(Modifier.height(12.dp))
                // This search bar edits the same searchQuery as the top bar, so the two stay in
                // step.
                SearchBar(
                    query = searchQuery.value,
                    onQueryChange = { searchQuery.value = it },
                    placeholder = "Search products"
                )
                Spacer(Modifier.height(8.dp))
                // A chip counts as selected when its label equals selectedCategory exactly,
                // including case.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    itemsIndexed(categories) { index, category ->
                        FilterChip(
                            selected = category == selectedCategory.value,
                            onClick = DispatchAction(categories, index, selectedCategory) as () -> Unit,
                            label = { Text(category) }
                        )
                    }
                }
                // The header count sums the cart quantities, not distinct products, and it
                // includes ids missing from products. For example, a map of {a: 2, b: 3} shows "5
                // items".
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "China catalog \u00b7 ${quantityByItemId.values.sum()} items",
                        modifier = Modifier.padding(vertical = 10.dp)
                    )
                    TextButton(onClick = { showCart.value = true }) { Text("Cart") }
                }
                // The loading bar shows while isCatalogLoading is true. It does not hide the
                // products or messages below it.
                if (viewModel.isCatalogLoading.value) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
                // Cart errors appear here as well as in the cart view, with a Retry that calls
                // reloadCart instead of loadCatalog.
                viewModel.cartError.value?.let {
                    Text(it, color = MaterialTheme.colorScheme.error)
                    TextButton(onClick = viewModel::reloadCart) { Text("Retry") }
                }
                if (viewModel.catalogError.value != null) {
                    Text(viewModel.catalogError.value!!, color = MaterialTheme.colorScheme.error)
                    TextButton(onClick = viewModel::loadCatalog) { Text("Retry") }
                }
                // This test uses the full products list, not the filtered one. A search or
                // category that matches nothing shows an empty grid without this message.
                if (!viewModel.isCatalogLoading.value && viewModel.catalogError.value == null && products.isEmpty()) {
                    Text("No verified China products published yet. Check back soon.")
                }
                // The category "All" matches every product. The name match ignores case, and an
                // empty query matches every name. For example, the query "led" keeps "LED Panel".
                val visibleProducts = products.filter {
                    (selectedCategory.value == "All" || it.category == selectedCategory.value) &&
                        it.name.contains(searchQuery.value, ignoreCase = true)
                }
                // The grid has two fixed columns. It measures against the height left by the
                // content above, since this branch has no outer scroll.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The grid renders visibleProducts.size cells. Each cell gets a fresh
                    // ArrayList copy of visibleProducts and its own index, along with
                    // selectedProduct and the view model.
                    items(visibleProducts.size) { index ->
                        with(ProductListItemContent(ArrayList(visibleProducts), selectedProduct, viewModel)) { invoke(index) }
                    }
                }
            }
        }
    }
}
