/*
 * Gives the China Direct screen its shop-model aliases, colours and four cards: product details, a
 * supplier application under admin review, a landed quote, and the admin's product verification
 * form. Each card reads the view model or shared MutableState holders for display. Its buttons
 * either call the view model directly or hand those same holders to action objects, so text typed
 * into a field is what a later tap sends. The verification section fills verifyResult and
 * publishes by the draft id typed into its first field.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.solronix.core.network.rest.ChinaShopAdminApplication
import app.solronix.core.network.rest.ChinaShopApi
import app.solronix.core.network.rest.ChinaShopLandedQuote
import app.solronix.core.network.rest.ChinaShopQuoteRequest
import app.solronix.core.network.rest.ChinaShopSupplierApplication
import app.chat.ui.ActionCallback2
import serialization.ActionInvoker
import serialization.CallbackInvoker

// The names ChinaShopScreen reads on the shop models.
val ShopProduct.price: Double get() = sourcePriceCny
val ChinaShopSupplierApplication.companyName: String get() = legalBusinessName
val ChinaShopQuoteRequest.itemCount: Int get() = quantity
/**
 * Only forwards to publishProduct, so both names reach the same API call.
 */
suspend fun ChinaShopApi.publish(productId: String) = publishProduct(productId)

val ChinaWarningColor = Color(0xFFB45309)
val ChinaCardColor = Color(0xFFFFF4E5)

// ProductListItemContent's picture placeholder colour and price line colour.
object ColorSwatch {
    // The Long is used as the colour's packed value, so its top byte is the alpha.
    fun fromArgb(argb: Long) = Color(argb)
}

object MessageBubble {
    val subtitleColor = Color(0xFF5F6B70)
}

/** The catalog card's tap (ProductListItemContent): the product's details open. */
class SelectSourceProductAction(private val product: ShopProduct, private val selected: MutableState<ShopProduct?>) : () -> Unit {
    override fun invoke() {
        // The holder is shared with the screen, so this assignment recomposes whatever reads the
        // selected product.
        selected.value = product
    }
}

@Composable
fun ChinaProductDetails(product: ShopProduct, viewModel: ChinaShopViewModel, quoteNote: MutableState<String>) {
    Column(Modifier.padding(16.dp)) {
        Text(product.name, fontWeight = FontWeight.Bold)
        // The price is sourcePriceCny, so it is shown after the yuan sign.
        Text("\u00a5${product.price} \u00b7 ${product.category}")
        // A null maxQuantity leaves out the stock line.
        product.maxQuantity?.let { Text("In stock: $it") }
        // This note field is labelled as the Bangladesh city. ChinaShopScreen hands the same
        // quoteNote holder to the view model as quoteCity, so submitQuoteRequest sends this text.
        OutlinedTextField(quoteNote.value, { quoteNote.value = it }, label = SupplierFormLambdas.bangladeshCityLambda)
        Row {
            // addToCart adds one to the current line, so a quantity of 2 becomes 3.
            Button(onClick = { viewModel.addToCart(product) }) { Text("Add to cart") }
            // The cast only changes the static type, since generics are erased, so ClickAction
            // still holds this screen's quoteNote holder.
            @Suppress("UNCHECKED_CAST") TextButton(onClick = ClickAction(viewModel, product, quoteNote as MutableState<Any?>, 1)) { Text("Request quote") }
        }
    }
}

@Composable
fun AdminApplicationCard(application: ChinaShopAdminApplication, viewModel: ChinaShopViewModel, reviewNote: MutableState<String>, rejectionReason: MutableState<String>) {
    Column(Modifier.padding(12.dp)) {
        Text(application.businessName, fontWeight = FontWeight.SemiBold)
        Text("${application.contactName} \u00b7 ${application.city} \u00b7 ${application.status}")
        Row {
            // The verification reference sent with an approval is the application's registration number.
            OutlinedButton(onClick = { ApproveRequestAction(reviewNote, mutableStateOf(application.registration), application, viewModel).invoke() }) { Text("Approve") }
            // Reject is given rejectionReason, while Under review below is given reviewNote.
            OutlinedButton(onClick = ActionInvoker(viewModel, application, rejectionReason, 3) as () -> Unit) { Text("Reject") }
            OutlinedButton(onClick = CallbackInvoker(viewModel, application, reviewNote, 2) as () -> Unit) { Text("Under review") }
        }
    }
}

@Composable
fun LandedQuoteCard(quote: ChinaShopLandedQuote) {
    Column(Modifier.padding(12.dp)) {
        Text("${quote.quantity} item(s) \u00b7 ${quote.status}", fontWeight = FontWeight.SemiBold)
        // totalBdt is shown after the taka sign.
        Text("Total: \u09f3${quote.totalBdt}")
        Text("Expires ${quote.expiresAt}")
    }
}

/** The admin's independent verification of a draft (VerifyProductAction): its price and stock with their evidence; the product stays unpublished. */
@Composable
fun ProductVerificationSection(viewModel: ChinaShopViewModel) {
    // The list always has five holders and builds them in the same order, so each remember call
    // keeps its slot across recompositions. Index 0 is the draft id, 1 the price, 2 the stock, 3
    // the price evidence and 4 the stock evidence.
    val fields = List(5) { remember { mutableStateOf("") } }
    val labels = with(SupplierFormLambdas) { listOf(existingDraftUuidLambda, verifiedSourcePriceLambda, verifiedStockLambda, priceEvidenceLambda, stockEvidenceLambda) }
    // Each field is paired with its label by index, so the order of both lists must match.
    fields.forEachIndexed { i, field -> OutlinedTextField(field.value, { field.value = it }, label = labels[i]) }
    // The action is kept until the view model changes. It holds the holders themselves, not their
    // text, so it can read what is in the fields when it is tapped.
    Button(onClick = remember(viewModel) { VerifyProductAction(viewModel, fields[0], fields[1], fields[2], fields[3], fields[4]) }, content = SupplierFormLambdas.recordVerificationLambda)
    // An empty result string shows no line.
    if (viewModel.verifyResult.value.isNotEmpty()) Text(viewModel.verifyResult.value)
    // Publishing stays disabled while the draft id field is blank.
    Button(onClick = ActionCallback2(3, viewModel, fields[0]) as () -> Unit, enabled = fields[0].value.isNotBlank(), content = SupplierFormLambdas.publishProductLambda)
}
