/*
 * Packs the 30 values of ChinaShopScreen's call into one Compose body that
 * MarketplaceScreen.Content can hand on as a plain two-argument function. The constructor stores
 * them and points the view model's quote city at quoteNote. invoke unpacks them by index each time
 * it is composed.
 */
package app.solronix.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The screen body MarketplaceScreen.Content hands to its theme, built with its states in ChinaShopScreen's
 * parameter order (written from that call): composing it composes ChinaShopScreen; the quote form's city (the
 * states' 27th) is the one the view model's submitQuoteRequest reads.
 */
public final class ChinaShopScreen implements Function2 {
    /**
     * Positions follow ChinaShopScreen's parameters from 0 to 29, for example quoteNote at 26.
     */
    private final Object[] arguments;

    public ChinaShopScreen(MutableState showAdmin, MutableState showSupplierApply, AdminViewModel viewModel, List products,
            Function0 onBack, MutableState showCart, MutableState selectedProduct, MutableState reviewNote,
            MutableState rejectionReason, MutableState publishProductId, MutableState publishPrice, MutableState publishStock,
            MutableState publishEvidence, MutableState publishNote, MutableState draftSupplierId, MutableState draftName,
            MutableState draftCategory, MutableState draftPrice, MutableState draftStock, MutableState draftUnit,
            MutableState supplierCompany, MutableState supplierContact, MutableState supplierPhone, MutableState supplierCity,
            MutableState supplierCategories, Map quantityByItemId, MutableState quoteNote, MutableState searchQuery,
            List categories, MutableState selectedCategory) {
        arguments = new Object[]{showAdmin, showSupplierApply, viewModel, products, onBack, showCart, selectedProduct, reviewNote,
            rejectionReason, publishProductId, publishPrice, publishStock, publishEvidence, publishNote, draftSupplierId, draftName,
            draftCategory, draftPrice, draftStock, draftUnit, supplierCompany, supplierContact, supplierPhone, supplierCity,
            supplierCategories, quantityByItemId, quoteNote, searchQuery, categories, selectedCategory};
        // Runs on each construction, before any composition, so the view model's quoteCity is
        // always this screen's quoteNote holder.
        viewModel.setQuoteCity(quoteNote);
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        Composer composer = ((E0.k_2) composerObject).composer;
        // With changed 6, 6 & 3 is 2. If the composer also reports it may skip, the body is
        // skipped.
        if ((((Integer) changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object[] a = arguments;
        // Each slot is cast back by its position. If two MutableState entries were moved in the
        // array, no cast would fail and their states would be silently swapped.
        ChinaShopScreenKt.ChinaShopScreen((MutableState) a[0], (MutableState) a[1], (AdminViewModel) a[2], (List) a[3], (Function0) a[4],
            (MutableState) a[5], (MutableState) a[6], (MutableState) a[7], (MutableState) a[8], (MutableState) a[9], (MutableState) a[10],
            (MutableState) a[11], (MutableState) a[12], (MutableState) a[13], (MutableState) a[14], (MutableState) a[15], (MutableState) a[16],
            (MutableState) a[17], (MutableState) a[18], (MutableState) a[19], (MutableState) a[20], (MutableState) a[21], (MutableState) a[22],
            (MutableState) a[23], (MutableState) a[24], (Map) a[25], (MutableState) a[26], (MutableState) a[27], (List) a[28],
            (MutableState) a[29], composer, 0, 0, 0);
        // Function2 must return an Object, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
