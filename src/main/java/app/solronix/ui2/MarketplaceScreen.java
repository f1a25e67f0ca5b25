package app.solronix.ui2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import app.chat.ui.ComposableDispatcher;
import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Map;

/**
 * Marketplace screen built from one view model and a fixed set of remembered values that keep
 * their contents between body runs.
 */
public final class MarketplaceScreen {
    public static final long backgroundColor;
    public static final long accentColor;
    public static final int initialFlags;

    static {
        initialFlags = 0;
        // Computed once at class load. The getters below return these same values.
        backgroundColor = androidx.compose.ui.graphics.ColorKt.Color(4278226294L);
        accentColor = androidx.compose.ui.graphics.ColorKt.Color(4278785051L);
    }

    /**
     * When the body runs and bit 1 of changedFlags is clear, the viewModel argument is replaced by
     * an AdminViewModel from the current ViewModelStoreOwner.
     */
    public static final void Content(Function0 onRefresh, AdminViewModel viewModel, androidx.compose.runtime.Composer composer, int changedFlags) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-1451800971);
        AdminViewModel adminViewModel;
        // Skips the whole body when nothing it depends on has changed.
        if (((changedFlags | (composerImpl.changedInstance(onRefresh) ? 4 : 2) | 0x10) & 0x13) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            adminViewModel = viewModel;
        } else {
            composerImpl.startDefaults();
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if ((changedFlags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                adminViewModel = viewModel;
            } else {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.$stable);
                // A view model can't be fetched without an owner, so the screen throws here rather
                // than carrying on with null.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                androidx.lifecycle.ViewModelProvider.Factory hiltViewModelFactory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(current, composerImpl, 0);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that don't implement HasDefaultViewModelProviderFactory get a fallback
                // extras value instead of their own.
                androidx.lifecycle.viewmodel.CreationExtras viewModelExtras = current instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                ViewModel viewModelFromClass = androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(AdminViewModel.class, current, null, hiltViewModelFactory, viewModelExtras, composerImpl, 36936, 0);
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                adminViewModel = (AdminViewModel) viewModelFromClass;
            }
            composerImpl.endDefaults();
            // Remembered values are matched by call order and these keys. Adding, removing or
            // reordering one changes which stored value each later call gets.
            composerImpl.startReplaceGroup(-809119340);
            Object next = composerImpl.rememberedValue();
            androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
            // Created only when nothing is stored yet. Later runs reuse the stored object, so the
            // initial "All" applies only once.
            if (next == empty) {
                // Starts at "All", the first entry of the category list built below, so the
                // initial value is always one of the listed categories.
                next = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("All", policy);
                composerImpl.updateRememberedValue(next);
            }
            androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) next;
            // Each call closes the previous remembered group and opens the next one.
            Object rememberedValue = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809117647);
            if (rememberedValue == empty) {
                rememberedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) rememberedValue;
            Object rememberedValue2 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809115967);
            if (rememberedValue2 == empty) {
                // Unlike its neighbours this one starts as null, so code that reads it must accept
                // null.
                rememberedValue2 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            androidx.compose.runtime.MutableState mutableState3 = (androidx.compose.runtime.MutableState) rememberedValue2;
            Object rememberedValue3 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809113804);
            if (rememberedValue3 == empty) {
                // The three Boolean values all start as false.
                rememberedValue3 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            androidx.compose.runtime.MutableState mutableState4 = (androidx.compose.runtime.MutableState) rememberedValue3;
            Object rememberedValue4 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809111788);
            if (rememberedValue4 == empty) {
                rememberedValue4 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            androidx.compose.runtime.MutableState mutableState5 = (androidx.compose.runtime.MutableState) rememberedValue4;
            Object rememberedValue5 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809109804);
            if (rememberedValue5 == empty) {
                rememberedValue5 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            androidx.compose.runtime.MutableState mutableState6 = (androidx.compose.runtime.MutableState) rememberedValue5;
            Object rememberedValue6 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809107823);
            if (rememberedValue6 == empty) {
                rememberedValue6 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            androidx.compose.runtime.MutableState mutableState7 = (androidx.compose.runtime.MutableState) rememberedValue6;
            Object rememberedValue7 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809106063);
            if (rememberedValue7 == empty) {
                rememberedValue7 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue7);
            }
            androidx.compose.runtime.MutableState mutableState8 = (androidx.compose.runtime.MutableState) rememberedValue7;
            Object rememberedValue8 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809104303);
            if (rememberedValue8 == empty) {
                rememberedValue8 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue8);
            }
            androidx.compose.runtime.MutableState mutableState9 = (androidx.compose.runtime.MutableState) rememberedValue8;
            Object rememberedValue9 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809102479);
            if (rememberedValue9 == empty) {
                rememberedValue9 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue9);
            }
            androidx.compose.runtime.MutableState mutableState10 = (androidx.compose.runtime.MutableState) rememberedValue9;
            Object rememberedValue10 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809100655);
            if (rememberedValue10 == empty) {
                rememberedValue10 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue10);
            }
            androidx.compose.runtime.MutableState mutableState11 = (androidx.compose.runtime.MutableState) rememberedValue10;
            Object rememberedValue11 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809098767);
            if (rememberedValue11 == empty) {
                rememberedValue11 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue11);
            }
            androidx.compose.runtime.MutableState mutableState12 = (androidx.compose.runtime.MutableState) rememberedValue11;
            Object rememberedValue12 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809097039);
            if (rememberedValue12 == empty) {
                rememberedValue12 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue12);
            }
            androidx.compose.runtime.MutableState mutableState13 = (androidx.compose.runtime.MutableState) rememberedValue12;
            Object rememberedValue13 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809095215);
            if (rememberedValue13 == empty) {
                rememberedValue13 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue13);
            }
            androidx.compose.runtime.MutableState mutableState14 = (androidx.compose.runtime.MutableState) rememberedValue13;
            Object rememberedValue14 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809093487);
            if (rememberedValue14 == empty) {
                rememberedValue14 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue14);
            }
            androidx.compose.runtime.MutableState mutableState15 = (androidx.compose.runtime.MutableState) rememberedValue14;
            Object rememberedValue15 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809091759);
            if (rememberedValue15 == empty) {
                rememberedValue15 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue15);
            }
            androidx.compose.runtime.MutableState mutableState16 = (androidx.compose.runtime.MutableState) rememberedValue15;
            Object rememberedValue16 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809089999);
            if (rememberedValue16 == empty) {
                rememberedValue16 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue16);
            }
            androidx.compose.runtime.MutableState mutableState17 = (androidx.compose.runtime.MutableState) rememberedValue16;
            Object rememberedValue17 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809088239);
            if (rememberedValue17 == empty) {
                rememberedValue17 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue17);
            }
            androidx.compose.runtime.MutableState mutableState18 = (androidx.compose.runtime.MutableState) rememberedValue17;
            Object rememberedValue18 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809086287);
            if (rememberedValue18 == empty) {
                rememberedValue18 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue18);
            }
            androidx.compose.runtime.MutableState mutableState19 = (androidx.compose.runtime.MutableState) rememberedValue18;
            Object rememberedValue19 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809084367);
            if (rememberedValue19 == empty) {
                rememberedValue19 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue19);
            }
            androidx.compose.runtime.MutableState mutableState20 = (androidx.compose.runtime.MutableState) rememberedValue19;
            Object rememberedValue20 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809082479);
            if (rememberedValue20 == empty) {
                rememberedValue20 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue20);
            }
            androidx.compose.runtime.MutableState mutableState21 = (androidx.compose.runtime.MutableState) rememberedValue20;
            Object rememberedValue21 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809080655);
            if (rememberedValue21 == empty) {
                rememberedValue21 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue21);
            }
            androidx.compose.runtime.MutableState mutableState22 = (androidx.compose.runtime.MutableState) rememberedValue21;
            Object rememberedValue22 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809078863);
            if (rememberedValue22 == empty) {
                rememberedValue22 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue22);
            }
            androidx.compose.runtime.MutableState mutableState23 = (androidx.compose.runtime.MutableState) rememberedValue22;
            Object rememberedValue23 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809076815);
            if (rememberedValue23 == empty) {
                rememberedValue23 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue23);
            }
            androidx.compose.runtime.MutableState mutableState24 = (androidx.compose.runtime.MutableState) rememberedValue23;
            Object rememberedValue24 = material.ComposerOutlines.nextRememberedValue(composerImpl, false, -809074927);
            if (rememberedValue24 == empty) {
                rememberedValue24 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", policy);
                composerImpl.updateRememberedValue(rememberedValue24);
            }
            androidx.compose.runtime.MutableState mutableState25 = (androidx.compose.runtime.MutableState) rememberedValue24;
            composerImpl.endReplaceableGroup();
            Map value = (Map) adminViewModel.quantityByItemId.getValue();
            List value2 = (List) adminViewModel.cartItems.getValue();
            // Rebuilt on every body run. "All" must stay here so the initial value above matches
            // an entry.
            List listOf = kotlin.collections.CollectionsKt.listOf(new String[]{"All", "Electronics", "Fashion", "Home", "Computers", "Sports", "Toys"});
            // ChinaShopScreen takes its arguments by position, and the order differs from creation
            // order: mutableState6 comes first and mutableState18 and 19 come before
            // mutableState7. Match its constructor when adding one.
            androidx.compose.material3.MaterialThemeKt.MaterialTheme(app.ui.bridge.ColorSchemeBridge.lightColorScheme(
                    backgroundColor), null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1849421535, true, new ChinaShopScreen(mutableState6, mutableState5, adminViewModel, value2, onRefresh, mutableState4, mutableState3, mutableState18, mutableState19, mutableState7, mutableState8, mutableState9, mutableState10, mutableState11, mutableState12, mutableState13, mutableState14, mutableState15, mutableState16, mutableState17, mutableState20, mutableState21, mutableState22, mutableState23, mutableState24, value, mutableState25, mutableState2, listOf, mutableState), composerImpl, 54), composerImpl, 3072, 6);
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // Set only when endRestartGroup is non-null. It captures the resolved adminViewModel, not
        // the original argument.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableDispatcher(onRefresh, adminViewModel, changedFlags, 1));
        }
    }

    /**
     * A null value yields null. A value that isn't a String throws ClassCastException.
     */
    public static final String stateText(androidx.compose.runtime.MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    /**
     * Same cast and outcomes as stateText.
     */
    public static final String labelText(androidx.compose.runtime.MutableState mutableState) {
        return (String) mutableState.getValue();
    }

    public static final long getAccentColor() {
        return accentColor;
    }

    public static final long getBackgroundColor() {
        return backgroundColor;
    }
}
