/*
 * Draws one product card in a lazy grid, taking the product by index from products. Tapping the
 * card runs an action built from the product and the shared selection state. An add button, built
 * from the view model and the product, is enabled only when the stock count is known and nonzero
 * and an inventory check time is set. The image is shown only for an https URL; otherwise a tinted
 * box of the same size takes its place.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose.renderOverlay

class ProductListItemContent(
    val products: ArrayList<ShopProduct>,
    val state: MutableState<ShopProduct?>,
    val viewModel: ChinaShopViewModel
) {

    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // The index must be within products; an out-of-range index throws when the card is
        // composed.
        val product: ShopProduct = products[index]
        val onClick = SelectSourceProductAction(product, state)
        
        val q = product.availableQuantity
        // Because q must also be non-null, this is true only when the quantity is a nonzero number
        // and an inventory check time is present: q = 3 with a check time enables adding, while q
        // = 0, q = null or a missing check time disables it.
        val canAdd = (q == null || q != 0) && product.inventoryCheckedAt != null && q != null

        Card(
            onClick = onClick,
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(
                Modifier.padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                val first = product.imageUrls.firstOrNull()
                val imageUrl = if (first != null && first.startsWith("https://")) first else null

                if (imageUrl != null) {
                    renderOverlay(
                        imageUrl = imageUrl,
                        contentDescription = product.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(96.dp),
                        animateFilament = ContentScale.Crop
                    )
                } else {
                    // The placeholder keeps the image's full width and 96dp height, so cards line
                    // up whether or not a usable image exists.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(96.dp)
                            .background(
                                ColorSwatch.fromArgb(0xFFE6F3EF),
                                RoundedCornerShape(12.dp)
                            )
                    )
                }

                Text(
                    text = product.name,
                    fontWeight = FontWeight.SemiBold,
                )

                // The price is shown as stored in sourcePriceCny, after the yuan sign and before
                // the source label.
                Text(
                    text = "¥${product.sourcePriceCny} · China source",
                    color = MessageBubble.subtitleColor
                )

                // A disabled button ignores taps, so the handler built here runs only when canAdd
                // is true.
                Button(
                    onClick = StringForwarder(viewModel, product) as () -> Unit,
                    enabled = canAdd,
                    content = SupplierFormLambdas.addPlusLambda,
                )
            }
        }
    }
}
