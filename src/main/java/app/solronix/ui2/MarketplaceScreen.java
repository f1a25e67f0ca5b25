/*
 * Builds a marketplace screen as a composable. Content takes an AdminViewModel from the caller or
 * from the current ViewModelStoreOwner, keeps twenty-five remembered holders, and reads the
 * quantity map and cart items from that model. It passes all of these with a fixed category list
 * into a ChinaShopScreen, which M0.b_2.b wraps before it goes to A0.b2_2.a. On exit it stores a
 * lambda that re-enters through ComposableDispatcher with the resolved model. The two colors are
 * computed once at class initialization and exposed by getters, and stateText and labelText read a
 * holder's value as a String.
 */
package app.solronix.ui2;

import E0.k_2$a_2$a;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import app.chat.ui.ComposableDispatcher;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Map;

public final class MarketplaceScreen {
    /**
     * Computed once in the static block from a fixed long constant. Content passes it as the first
     * argument of A0.Q0_2.e.
     */
    public static final long backgroundColor;
    /**
     * Set once in the static block alongside backgroundColor. In this class it is read only
     * through getAccentColor.
     */
    public static final long accentColor;
    public static final int initialFlags;
    /** The first page, under the name PaymentsResetAction kind 3 reads (a read that loads this class). */
    public static final int DEFAULT_PAGE = 0;

    static {
        // Runs once, when the class is initialized, before Content or either getter first uses the
        // colors.
        initialFlags = 0;
        backgroundColor = B.v_2.c(4278226294L);
        accentColor = B.v_2.c(4278785051L);
    }

    /**
     * onRefresh is handed on to ChinaShopScreen and to the re-entry lambda. viewModel survives
     * only when the resolution branch below keeps it; otherwise a model from the
     * ViewModelStoreOwner replaces it.
     */
    public static final void Content(Function0 onRefresh, AdminViewModel viewModel, androidx.compose.runtime.Composer composer, int changedFlags) {
        E0.n composerImpl = new E0.n(composer.startRestartGroup(-1451800971));
        AdminViewModel adminViewModel;
        // Skips the whole body when nothing it depends on has changed.
        if (((changedFlags | (composerImpl.l(onRefresh) ? 4 : 2) | 0x10) & 0x13) == 18 && composerImpl.t()) {
            composerImpl.x();
            // The skip branch still assigns the parameter, so the lambda at the end has a model to
            // capture.
            adminViewModel = viewModel;
        } else {
            composerImpl.p0();
            k_2$a_2$a empty = E0.k_2.a_2.a;
            // The passed viewModel is kept only when bit 0 of changedFlags is set and b0 returns
            // false. In every other case the lookup below replaces it, even if the caller passed a
            // non-null model.
            if ((changedFlags & 1) != 0 && !composerImpl.b0()) {
                composerImpl.x();
                adminViewModel = viewModel;
            } else {
                composerImpl.f(1890788296);
                ViewModelStoreOwner current = z2.a_2.a(composerImpl);
                // Without a ViewModelStoreOwner in scope this throws IllegalStateException rather
                // than falling back to the passed viewModel.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                w8.c_2 hiltViewModelFactory = u2.a_2.a(current, composerImpl);
                composerImpl.f(1729797275);
                // Owners that implement HasDefaultViewModelProviderFactory contribute their
                // default creation extras. Any other owner gets CreationExtras.Empty, so the
                // factory receives no extras from it.
                CreationExtras viewModelExtras = current instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel viewModelFromClass = z2.b_2.b(AdminViewModel.class, current, hiltViewModelFactory, viewModelExtras, composerImpl);
                composerImpl.U(false);
                composerImpl.U(false);
                // The cast relies on the lookup having been asked for AdminViewModel.class.
                adminViewModel = (AdminViewModel) viewModelFromClass;
            }
            composerImpl.V();
            composerImpl.K(-809119340);
            Object next = composerImpl.g();
            E0.B1_2 policy = E0.B1_2.a;
            // A new holder is built only when composerImpl.g() returned the empty sentinel
            // captured above, and that new holder is then passed to D. Any other returned object
            // is used as it is. The initial value "All" equals the first entry of the category
            // list built below.
            if (next == empty) {
                next = t9.M_2.t("All", policy);
                composerImpl.D(next);
            }
            E0.q0_2 mutableState = (E0.q0_2) next;
            // Each call closes the previous remembered group and opens the next one.
            Object rememberedValue = B0.O_2.b(composerImpl, false, -809117647);
            if (rememberedValue == empty) {
                rememberedValue = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue);
            }
            E0.q0_2 mutableState2 = (E0.q0_2) rememberedValue;
            Object rememberedValue2 = B0.O_2.b(composerImpl, false, -809115967);
            if (rememberedValue2 == empty) {
                // This is the only holder that starts as null, so stateText or labelText on it
                // returns null rather than a string.
                rememberedValue2 = t9.M_2.t(null, policy);
                composerImpl.D(rememberedValue2);
            }
            E0.q0_2 mutableState3 = (E0.q0_2) rememberedValue2;
            Object rememberedValue3 = B0.O_2.b(composerImpl, false, -809113804);
            if (rememberedValue3 == empty) {
                // Holders 4 to 6 start as Boolean.FALSE. Passing one of them to stateText or
                // labelText makes the String cast throw ClassCastException.
                rememberedValue3 = t9.M_2.t(Boolean.FALSE, policy);
                composerImpl.D(rememberedValue3);
            }
            E0.q0_2 mutableState4 = (E0.q0_2) rememberedValue3;
            Object rememberedValue4 = B0.O_2.b(composerImpl, false, -809111788);
            if (rememberedValue4 == empty) {
                rememberedValue4 = t9.M_2.t(Boolean.FALSE, policy);
                composerImpl.D(rememberedValue4);
            }
            E0.q0_2 mutableState5 = (E0.q0_2) rememberedValue4;
            Object rememberedValue5 = B0.O_2.b(composerImpl, false, -809109804);
            if (rememberedValue5 == empty) {
                rememberedValue5 = t9.M_2.t(Boolean.FALSE, policy);
                composerImpl.D(rememberedValue5);
            }
            E0.q0_2 mutableState6 = (E0.q0_2) rememberedValue5;
            // Holders 7 to 25 all start as an empty string. Each follows the same
            // create-on-sentinel pattern with its own integer key passed to B0.O_2.b.
            Object rememberedValue6 = B0.O_2.b(composerImpl, false, -809107823);
            if (rememberedValue6 == empty) {
                rememberedValue6 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue6);
            }
            E0.q0_2 mutableState7 = (E0.q0_2) rememberedValue6;
            Object rememberedValue7 = B0.O_2.b(composerImpl, false, -809106063);
            if (rememberedValue7 == empty) {
                rememberedValue7 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue7);
            }
            E0.q0_2 mutableState8 = (E0.q0_2) rememberedValue7;
            Object rememberedValue8 = B0.O_2.b(composerImpl, false, -809104303);
            if (rememberedValue8 == empty) {
                rememberedValue8 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue8);
            }
            E0.q0_2 mutableState9 = (E0.q0_2) rememberedValue8;
            Object rememberedValue9 = B0.O_2.b(composerImpl, false, -809102479);
            if (rememberedValue9 == empty) {
                rememberedValue9 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue9);
            }
            E0.q0_2 mutableState10 = (E0.q0_2) rememberedValue9;
            Object rememberedValue10 = B0.O_2.b(composerImpl, false, -809100655);
            if (rememberedValue10 == empty) {
                rememberedValue10 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue10);
            }
            E0.q0_2 mutableState11 = (E0.q0_2) rememberedValue10;
            Object rememberedValue11 = B0.O_2.b(composerImpl, false, -809098767);
            if (rememberedValue11 == empty) {
                rememberedValue11 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue11);
            }
            E0.q0_2 mutableState12 = (E0.q0_2) rememberedValue11;
            Object rememberedValue12 = B0.O_2.b(composerImpl, false, -809097039);
            if (rememberedValue12 == empty) {
                rememberedValue12 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue12);
            }
            E0.q0_2 mutableState13 = (E0.q0_2) rememberedValue12;
            Object rememberedValue13 = B0.O_2.b(composerImpl, false, -809095215);
            if (rememberedValue13 == empty) {
                rememberedValue13 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue13);
            }
            E0.q0_2 mutableState14 = (E0.q0_2) rememberedValue13;
            Object rememberedValue14 = B0.O_2.b(composerImpl, false, -809093487);
            if (rememberedValue14 == empty) {
                rememberedValue14 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue14);
            }
            E0.q0_2 mutableState15 = (E0.q0_2) rememberedValue14;
            Object rememberedValue15 = B0.O_2.b(composerImpl, false, -809091759);
            if (rememberedValue15 == empty) {
                rememberedValue15 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue15);
            }
            E0.q0_2 mutableState16 = (E0.q0_2) rememberedValue15;
            Object rememberedValue16 = B0.O_2.b(composerImpl, false, -809089999);
            if (rememberedValue16 == empty) {
                rememberedValue16 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue16);
            }
            E0.q0_2 mutableState17 = (E0.q0_2) rememberedValue16;
            Object rememberedValue17 = B0.O_2.b(composerImpl, false, -809088239);
            if (rememberedValue17 == empty) {
                rememberedValue17 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue17);
            }
            E0.q0_2 mutableState18 = (E0.q0_2) rememberedValue17;
            Object rememberedValue18 = B0.O_2.b(composerImpl, false, -809086287);
            if (rememberedValue18 == empty) {
                rememberedValue18 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue18);
            }
            E0.q0_2 mutableState19 = (E0.q0_2) rememberedValue18;
            Object rememberedValue19 = B0.O_2.b(composerImpl, false, -809084367);
            if (rememberedValue19 == empty) {
                rememberedValue19 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue19);
            }
            E0.q0_2 mutableState20 = (E0.q0_2) rememberedValue19;
            Object rememberedValue20 = B0.O_2.b(composerImpl, false, -809082479);
            if (rememberedValue20 == empty) {
                rememberedValue20 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue20);
            }
            E0.q0_2 mutableState21 = (E0.q0_2) rememberedValue20;
            Object rememberedValue21 = B0.O_2.b(composerImpl, false, -809080655);
            if (rememberedValue21 == empty) {
                rememberedValue21 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue21);
            }
            E0.q0_2 mutableState22 = (E0.q0_2) rememberedValue21;
            Object rememberedValue22 = B0.O_2.b(composerImpl, false, -809078863);
            if (rememberedValue22 == empty) {
                rememberedValue22 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue22);
            }
            E0.q0_2 mutableState23 = (E0.q0_2) rememberedValue22;
            Object rememberedValue23 = B0.O_2.b(composerImpl, false, -809076815);
            if (rememberedValue23 == empty) {
                rememberedValue23 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue23);
            }
            E0.q0_2 mutableState24 = (E0.q0_2) rememberedValue23;
            Object rememberedValue24 = B0.O_2.b(composerImpl, false, -809074927);
            if (rememberedValue24 == empty) {
                rememberedValue24 = t9.M_2.t("", policy);
                composerImpl.D(rememberedValue24);
            }
            E0.q0_2 mutableState25 = (E0.q0_2) rememberedValue24;
            composerImpl.U(false);
            // The quantity map and the cart list are read from the view model on every pass that
            // reaches this point, then passed into ChinaShopScreen.
            Map value = (Map) adminViewModel.quantityByItemId.getValue();
            List value2 = (List) adminViewModel.cartItems.getValue();
            // Seven fixed categories, with "All" first to match the initial selection holder.
            List listOf = U8.q_2.A(new String[]{"All", "Electronics", "Fashion", "Home", "Computers", "Sports", "Toys"});
            // ChinaShopScreen takes the holders in a fixed order that differs from the order they
            // are declared in. That order is: 6, 5, the model, the cart items, onRefresh, 4, 3,
            // 18, 19, 7 to 17, 20 to 24, the quantity map, 25, 2, the categories, then 1. Every
            // holder has the same E0.q0_2 type, so a swapped argument still compiles. Any change
            // to that constructor must be mirrored here.
            A0.b2_2.a(A0.Q0_2.e(backgroundColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -2, 15), null, null, M0.b_2.b(-1849421535, new ChinaShopScreen(mutableState6, mutableState5, adminViewModel, value2, onRefresh, mutableState4, mutableState3, mutableState18, mutableState19, mutableState7, mutableState8, mutableState9, mutableState10, mutableState11, mutableState12, mutableState13, mutableState14, mutableState15, mutableState16, mutableState17, mutableState20, mutableState21, mutableState22, mutableState23, mutableState24, value, mutableState25, mutableState2, listOf, mutableState), composerImpl), composerImpl, 3072, 6);
        }
        E0.I0_2 endRestartGroup = composerImpl.W();
        // When composerImpl.W() returns null, no lambda is stored.
        if (endRestartGroup != null) {
            // The lambda captures the resolved model, not the parameter, so re-entry reuses the
            // model chosen in this pass together with the original changedFlags.
            AdminViewModel resolved = adminViewModel;
            // The first-commit restart lambda, handed the composer the shim wraps.
            endRestartGroup.d = (again, flags) -> new ComposableDispatcher(onRefresh, resolved, changedFlags, 1).invoke(((E0.k_2) again).composer, flags);
        }
    }

    /**
     * Returns the holder's value cast to String. A null value passes through, while a
     * Boolean-valued holder makes the cast throw ClassCastException.
     */
    public static final String stateText(E0.q0_2 mutableState) {
        return (String) mutableState.getValue();
    }

    /**
     * Same body as stateText; the two differ only in name.
     */
    public static final String labelText(E0.q0_2 mutableState) {
        return (String) mutableState.getValue();
    }

    /**
     * Calling either color getter first initializes the class, which runs the static block.
     */
    public static final long getAccentColor() {
        return accentColor;
    }

    public static final long getBackgroundColor() {
        return backgroundColor;
    }
}
