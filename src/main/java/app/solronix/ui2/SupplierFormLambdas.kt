/*
 * Supplies fixed Compose content lambdas for the labels of buttons and text fields across the
 * supplier, product, cart and quote screens, along with one header card. Each lambda is a single
 * immutable val in an object, so every caller shares the same lambda instance and the object holds
 * no mutable state. The receiver type decides the slot a lambda fits: RowScope lambdas match
 * Material3 Button content, plain lambdas match field label slots, and the ColumnScope one matches
 * Card content.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Shared composable lambdas for button labels, field labels and the shop header card. */
public object SupplierFormLambdas {
        /**
         * The RowScope receiver lets this be passed straight as a button's content; the text
         * itself ignores the scope.
         */
        public val backButtonLambda: @Composable RowScope.() -> Unit = { Text("‹ Back") }
                public val loadApplicationsLambda: @Composable RowScope.() -> Unit = { Text("Load pending applications") }
                /**
                 * This only renders the label text; nothing here checks that the notes field is
                 * filled in.
                 */
                public val reviewNotesLambda: @Composable () -> Unit = { Text("Review notes (required)") }
                public val verifiedDocumentLambda: @Composable () -> Unit = { Text("Verified document reference") }
                public val existingDraftUuidLambda: @Composable () -> Unit = { Text("Existing draft product UUID") }
                /**
                 * Differs from the sourcePriceLambda wording, so verification and draft forms show
                 * distinct labels for the same currency.
                 */
                public val verifiedSourcePriceLambda: @Composable () -> Unit = { Text("Verified source price CNY") }
                public val verifiedStockLambda: @Composable () -> Unit = { Text("Verified stock quantity") }
                public val priceEvidenceLambda: @Composable () -> Unit = { Text("Independent price evidence reference") }
                public val stockEvidenceLambda: @Composable () -> Unit = { Text("Independent stock evidence reference") }
                public val recordVerificationLambda: @Composable RowScope.() -> Unit = { Text("Record independent verification") }
                public val publishProductLambda: @Composable RowScope.() -> Unit = { Text("Publish verified product") }
                public val verifiedSupplierUuidLambda: @Composable () -> Unit = { Text("Verified supplier UUID") }
                public val productTitleLambda: @Composable () -> Unit = { Text("Product title") }
                public val categoryLambda: @Composable () -> Unit = { Text("Category") }
                public val sourcePriceLambda: @Composable () -> Unit = { Text("Source price (CNY)") }
                /**
                 * The label tells users the figure is self-reported, unlike the verified stock
                 * label above.
                 */
                public val supplierStockLambda: @Composable () -> Unit = { Text("Supplier-reported stock") }
                public val originCityLambda: @Composable () -> Unit = { Text("Origin city, China") }
                public val saveDraftLambda: @Composable RowScope.() -> Unit = { Text("Save unpublished draft") }
                public val reviewLambda: @Composable RowScope.() -> Unit = { Text("Review") }
                public val rejectLambda: @Composable RowScope.() -> Unit = { Text("Reject") }
                public val approveSupplierLambda: @Composable RowScope.() -> Unit = { Text("Approve verified supplier") }
                public val legalBusinessNameLambda: @Composable () -> Unit = { Text("Legal business name") }
                public val contactPersonLambda: @Composable () -> Unit = { Text("Contact person") }
                public val businessEmailLambda: @Composable () -> Unit = { Text("Business email") }
                public val chinaCityLambda: @Composable () -> Unit = { Text("China city") }
                public val registrationNumberLambda: @Composable () -> Unit = { Text("Registration number") }
                public val submitVerificationLambda: @Composable RowScope.() -> Unit = { Text("Submit for verification") }
                public val refreshApplicationLambda: @Composable RowScope.() -> Unit = { Text("Refresh application status") }
                public val refreshRequestLambda: @Composable RowScope.() -> Unit = { Text("Refresh request status") }
                public val retryQuotationsLambda: @Composable RowScope.() -> Unit = { Text("Retry quotations") }
                public val refreshCartLambda: @Composable RowScope.() -> Unit = { Text("Refresh cart") }
                /**
                 * Uses the Unicode minus sign rather than a hyphen, so it pairs visually with the
                 * plus button below.
                 */
                public val minusButtonLambda: @Composable RowScope.() -> Unit = { Text("−") }
                public val plusButtonLambda: @Composable RowScope.() -> Unit = { Text("+") }
                public val removeButtonLambda: @Composable RowScope.() -> Unit = { Text("Remove") }
                public val addToCartLambda: @Composable RowScope.() -> Unit = { Text("Add to cart") }
                public val bangladeshCityLambda: @Composable () -> Unit = { Text("Bangladesh destination city") }
                public val requestQuoteLambda: @Composable RowScope.() -> Unit = { Text("Request BDT landed-cost quote") }
                /**
                 * The ColumnScope receiver is not used by the body, which nests its own Column.
                 * That inner Column fills the width with 20dp padding on all sides, and its
                 * children stack from the top-left.
                 */
                public val shopSourceCardLambda: @Composable ColumnScope.() -> Unit = {
            Column(
                Modifier.fillMaxWidth().padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The headline and the last line share this fixed colour, so neither follows the
                // theme's onSurface colour.
                val textColor: Color = Color.White
                // The typography comes from the nearest MaterialTheme, so the headline's size
                // changes with the theme while its colour stays fixed.
                Text("Shop in China", color = textColor, style = MaterialTheme.typography.headlineMedium)
                // This is a literal ARGB value rather than a theme colour, so it keeps the same
                // value under any colour scheme.
                Text("Delivered to Bangladesh", color = Color(0xFF65E188))
                Text("Supplier verification required · Landed-cost quotes on request",
                    color = textColor)
            }
        }
                /**
                 * Like the other RowScope labels, this one is meant for a button slot and not for
                 * a TextField label.
                 */
                public val becomeSupplierLambda: @Composable RowScope.() -> Unit = { Text("Become a China Supplier") }
                public val adminReviewLambda: @Composable RowScope.() -> Unit = { Text("Supplier admin review (restricted)") }
                public val viewCartLambda: @Composable RowScope.() -> Unit = { Text("View cart") }
                public val retryCartLambda: @Composable RowScope.() -> Unit = { Text("Retry cart") }
                /**
                 * This generic label sits beside the specific retryCartLambda and
                 * retryQuotationsLambda, so callers pick the wording that fits their context.
                 */
                public val retryLambda: @Composable RowScope.() -> Unit = { Text("Retry") }
                public val addPlusLambda: @Composable RowScope.() -> Unit = { Text("Add +") }

}
