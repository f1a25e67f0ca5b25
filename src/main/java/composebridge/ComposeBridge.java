// Shim: Java-callable forwards for decompiled-style Kotlin that passes the composer and $changed/$default ints by hand (Kotlin cannot call a @Composable that way, Java sees the compiled (…, Composer, int…) form); one method per composable the callers use, in their argument order.
package composebridge;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * All members are static and the constructor is private, so the class only groups forwards. Raw
 * Function types let lambdas of any shape pass through without generic checks. Unless a method
 * says otherwise, the caller's composer and its changed and defaults ints go through unchanged, so
 * their bits must follow the target's own parameter order.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposeBridge {
    // A composable lambda handed on as the function type a slot takes: Kotlin's own cast to a three-value function
    // type refuses a ComposableLambda (its arity check stops at the Function2 it also is); this cast doesn't.
    @SuppressWarnings("unchecked")
    public static <T> T lambda(Object block) {
        // Erasure leaves no cast inside this method; at the caller only a plain interface check
        // remains, which a composable lambda passes.
        return (T) block;
    }

    private ComposeBridge() {}

    // BoxWithConstraints, as the Today list's scaffold body (TodayCardContent) calls it.
    public static void boxWithConstraints(Modifier modifier, Alignment contentAlignment, boolean propagateMinConstraints,
            kotlin.jvm.functions.Function3 content, Composer composer, int changed, int defaults) {
        // content is the Function3 of the BoxWithConstraintsScope receiver, the composer and a
        // changed int, so the caller's lambda must have that shape.
        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints,
                content, composer, changed, defaults);
    }

    // LazyColumn (moved from LazyColumnBridge).
    public static void lazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            boolean reverseLayout, Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior, boolean userScrollEnabled,
            Function1<? super LazyListScope, Unit> content, Composer composer, int changed, int defaults) {
        // content is a plain, non-composable LazyListScope builder in which items are declared;
        // the lazy list composes their bodies later, as they scroll into view.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
                horizontalAlignment, flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    // material3 Text in the 15-slot call order (no textDecoration, no onTextLayout); $changed/$default use the 17-parameter layout.
    public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextAlign textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer,
            int changed, int changed1, int defaults) {
        // The two nulls fill the textDecoration and onTextLayout positions; whether the callee
        // uses a null or its own default there depends on the matching bits in defaults. Seventeen
        // parameters need two changed ints, because each int holds the flags of at most ten.
        app.ui.material.TextKt.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, null, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed, changed1, defaults);
    }

    // material3 Icon(imageVector, contentDescription, modifier, tint).
    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        // The tint is a long because Color is a value class and travels as its packed long in the
        // JVM signature.
        app.ui.material.LabelText.Icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    // material3 TextButton in the 7-slot call order (border, contentPadding, interactionSource left at their defaults).
    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        // The three nulls fill border, contentPadding and interactionSource between elevation and
        // content; the caller's defaults bits decide whether each keeps the null or takes the
        // default.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, null, null, null, content, composer, changed, defaults);
    }

    // material3 IconButton in the 5-slot call order (interactionSource left at its default).
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            Function2 content, Composer composer, int changed, int defaults) {
        // The null fills the interactionSource position between colors and content.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, null, content, composer, changed, defaults);
    }

    // material3 DropdownMenuItem in the 7-slot call order (trailingIcon, interactionSource left at their defaults).
    public static void dropdownMenuItem(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon,
            boolean enabled, MenuItemColors colors, PaddingValues contentPadding, Composer composer, int changed, int defaults) {
        // The nulls fill the trailingIcon and interactionSource positions, after leadingIcon and
        // after contentPadding.
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, null, enabled, colors, contentPadding, null, composer, changed, defaults);
    }

    // androidx.compose.ui.window.Dialog(onDismissRequest, properties, content).
    public static void dialog(Function0 onDismissRequest, DialogProperties properties, Function2 content, Composer composer, int changed) {
        // The defaults mask is fixed at 0, so properties is used exactly as passed and never
        // replaced by its default; callers must supply a DialogProperties.
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, 0);
    }

    // viewinterop AndroidView(factory, modifier, update); a null update takes its default.
    public static void androidView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed) {
        // Example: a null update gives mask 4, bit 2, which marks the third parameter as default,
        // so AndroidView uses its own update instead of the null. A non-null update gives mask 0
        // and is used as passed.
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, update == null ? 4 : 0);
    }

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        // Spacer takes only a modifier; its size comes entirely from that modifier.
        SpacerKt.Spacer(modifier, composer, changed);
    }

    public static void flowRow(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement,
            int maxItemsInEachRow, int maxLines, FlowRowOverflow overflow, Function3 content, Composer composer, int changed, int defaults) {
        // Forwarded in FlowRow's own order; content is the Function3 of the FlowRowScope receiver,
        // the composer and a changed int.
        FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines, overflow, content, composer, changed, defaults);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        // The returned policy measures a hand-emitted Column node's children. It is composable, so
        // it takes the composer and a changed int like any other composable call.
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        // The Row counterpart of columnMeasurePolicy, with the arrangement horizontal and the
        // alignment vertical.
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    // Compose runtime internals that hand-emitted layout nodes call (SettingsGroupsContent): the applier check and the modifier's materialization.
    public static void invalidApplier() {
        // Throws, ending the composition; called where a hand-emitted node finds the composer's
        // applier is not of the expected type.
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        // Resolves the chain's composed modifiers against this composer, so the node stores a
        // modifier it can apply directly.
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static ScrollState rememberScrollState(int initial, Composer composer, int changed, int defaults) {
        // initial is the starting scroll offset in pixels; if bit 0 of defaults is set, 0 is used
        // instead.
        return ScrollKt.rememberScrollState(initial, composer, changed, defaults);
    }

    // MaterialTheme.colorScheme / MaterialTheme.typography.
    public static ColorScheme colorScheme(Composer composer) {
        // The $stable field fills the changed int of the composable getter; the scheme comes from
        // the nearest MaterialTheme in the composition.
        return MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable);
    }

    public static Typography typography(Composer composer) {
        // Read the same way as colorScheme, from the nearest MaterialTheme.
        return MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable);
    }

    // LaunchedEffect(key1, block); block is the suspend CoroutineScope.() -> Unit lambda.
    public static void launchedEffect(Object key1, Object block, Composer composer, int changed) {
        // The Object is cast to Function2 because a suspend lambda with a receiver takes the
        // receiver and a continuation on the JVM. When key1 changes, the running block is
        // cancelled and a new one starts.
        EffectsKt.LaunchedEffect(key1, (Function2) block, composer, changed);
    }

    public static void disposableEffect(Object key1, Object key2, Function1 effect, Composer composer, int changed) {
        // effect receives the DisposableEffectScope and returns the result whose dispose runs when
        // either key changes or the call leaves the composition; the effect then runs again if
        // still composed.
        EffectsKt.DisposableEffect(key1, key2, effect, composer, changed);
    }

    // produceState(initialValue, key1, producer); producer is the suspend ProduceStateScope<T>.() -> Unit lambda.
    public static <T> State<T> produceState(T initialValue, Object key1, Object producer, Composer composer, int changed) {
        // The producer is cast to Function2 as in launchedEffect; the returned State starts at
        // initialValue and the producer restarts when key1 changes.
        return SnapshotStateKt.produceState(initialValue, key1, (Function2) producer, composer, changed);
    }

    // collectAsStateWithLifecycle(initialValue) on a Flow and on a StateFlow, with the default owner, STARTED and no context
    // (the defaults mask counts value parameters only, not the receiver).
    public static <T> State<T> collectAsStateWithLifecycle(Flow<? extends T> flow, T initialValue, Composer composer) {
        // Changed is 0 and the mask is 14, binary 1110. Bit 0, initialValue, is passed, while bits
        // 1 to 3 mark lifecycleOwner, minActiveState and context as defaults, so the three nulls
        // are replaced.
        return FlowExtKt.collectAsStateWithLifecycle(flow, initialValue, (LifecycleOwner) null, null, null, composer, 0, 14);
    }

    public static <T> State<T> collectAsStateWithLifecycle(StateFlow<? extends T> flow, Composer composer) {
        // The StateFlow form has no initialValue parameter, because it starts from the flow's
        // current value. Mask 7, binary 111, therefore marks its first three parameters, owner,
        // minActiveState and context, as defaults.
        return FlowExtKt.collectAsStateWithLifecycle(flow, (LifecycleOwner) null, null, null, composer, 0, 7);
    }

    public static <I, O> ManagedActivityResultLauncher<I, O> rememberLauncherForActivityResult(ActivityResultContract<I, O> contract,
            Function1 onResult, Composer composer, int changed) {
        // The launcher is remembered across recompositions; onResult is a Function1 that receives
        // the contract's output.
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed);
    }

    // The three steps of an inlined hiltViewModel(): LocalViewModelStoreOwner.current, the Hilt factory, viewModel(...).
    public static ViewModelStoreOwner localViewModelStoreOwner(Composer composer) {
        // The $stable field fills the getter's changed int, as in colorScheme.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
    }

    public static ViewModelProvider.Factory createHiltViewModelFactory(ViewModelStoreOwner owner, Composer composer) {
        // The owner from localViewModelStoreOwner goes into this factory, and both go into
        // viewModel below; the changed int is 0.
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }

    public static <VM extends ViewModel> VM viewModel(Class<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer) {
        // The key position is null and the defaults mask is 0, so no key is given, and the same
        // owner and class give back the view model already in the owner's store.
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 36936, 0);
    }

    public static void linearProgressIndicator(Composer composer) {
        // This and the following progress, tab, menu and pager forwards reach the Kotlin wrappers
        // in Composables with the changed int fixed at 0. That leaves each wrapper to compare its
        // arguments itself, without the caller's flags.
        Composables.indeterminateLinearProgress(composer, 0);
    }

    public static void linearProgressIndicator(Function0 progress, Modifier modifier, long color, long trackColor, Composer composer) {
        // The colour and track colour are packed longs, which the Kotlin side turns back into
        // Color.
        Composables.linearProgress(progress, modifier, color, trackColor, composer, 0);
    }

    public static void circularProgressIndicator(Function0 progress, long color, Composer composer) {
        Composables.circularProgress(progress, color, composer, 0);
    }

    public static void tabRow(int selectedTabIndex, Function3 indicator, Function2 tabs, Composer composer) {
        // indicator receives the tab positions, and tabs holds the tab composables.
        Composables.tabRow(selectedTabIndex, indicator, tabs, composer, 0);
    }

    public static void dropdownMenu(boolean expanded, Function0 onDismissRequest, Function3 content, Composer composer) {
        // content is the Function3 of the ColumnScope receiver, the composer and a changed int.
        Composables.dropdownMenu(expanded, onDismissRequest, content, composer, 0);
    }

    // DropdownMenu in the compiled call order of the home top bar (app/chat/ui2/ChatScaffoldContent): its null/0 slots are the defaults.
    public static void dropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, ScrollState scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, float shadowElevation, Function3 content, Composer composer, int changed) {
        // The modifier, offset, scroll state, properties, shape, container colour and elevations
        // are taken only to match the call order. Only expanded, the dismiss callback and the
        // content reach the menu, so it draws with its defaults, and the caller's changed int is
        // replaced by 0.
        Composables.dropdownMenu(expanded, onDismissRequest, content, composer, 0);
    }

    // The Box measure policy (Compose's internal maybeCachedBoxMeasurePolicy) for the home top bar's hand-emitted Box.
    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        // This is not composable, so no composer is needed; the alignment and the propagation flag
        // pick the policy.
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void horizontalPager(androidx.compose.foundation.pager.PagerState state, Modifier modifier, kotlin.jvm.functions.Function4 pageContent, Composer composer) {
        // pageContent is the Function4 of the PagerScope receiver, the page index, the composer
        // and a changed int.
        Composables.horizontalPager(state, modifier, pageContent, composer, 0);
    }

    // drawAvatar(url, name, modifier, size, status, showStatus), as the profile header calls it (components.UserAvatar).
    public static void drawAvatar(String url, String name, Modifier modifier, float size, app.solronix.core.model.UserStatus status,
            boolean showStatus, Composer composer, int changed, int defaults) {
        // The size is a float because Dp is a value class over a float on the JVM; status and
        // showStatus are passed on as given.
        app.solronix.ui.AvatarKt.drawAvatar(url, name, modifier, size, status, showStatus, composer, changed, defaults);
    }

    public static void image(androidx.compose.ui.graphics.ImageBitmap bitmap, String contentDescription, Modifier modifier, Composer composer) {
        // Only the bitmap, description and modifier are given; the image's other parameters keep
        // their defaults.
        Composables.image(bitmap, contentDescription, modifier, composer, 0);
    }

    public static void asyncImage(Object model, String contentDescription, Modifier modifier, androidx.compose.ui.graphics.painter.Painter placeholder,
            androidx.compose.ui.graphics.painter.Painter error, androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, Composer composer) {
        // Coil draws placeholder while loading and error on failure; the alignment and content
        // scale place the image.
        Composables.asyncImage(model, contentDescription, modifier, placeholder, error, alignment, contentScale, composer, 0);
    }

    // The slots come as Object and are cast here: a Kotlin cast to Function4 takes a compiled composable lambda for arity 2.
    public static void subcomposeAsyncImage(Object model, String contentDescription, Modifier modifier, Object loading,
            Object error, androidx.compose.ui.layout.ContentScale contentScale, Composer composer) {
        // Each slot takes the SubcomposeAsyncImageScope receiver, the state, the composer and a
        // changed int.
        Composables.subcomposeAsyncImage(model, contentDescription, modifier, (kotlin.jvm.functions.Function4) loading, (kotlin.jvm.functions.Function4) error, contentScale, composer, 0);
    }

    // The settings rows as the routines groups call them (SettingsRoutinesSection, SettingsContentLambda, SettingsGroupsContent).
    public static void choiceRow(String title, java.util.List<String> options, String selected, Function1<? super String, Unit> onSelect, ImageVector icon, boolean enabled, Composer composer, int changed, int defaults) {
        // The settings rows below forward in their callers' order with the composer, changed and
        // defaults passed through; onSelect receives the chosen option string.
        app.settings.SettingsComponents.choiceRow(title, options, selected, onSelect, icon, enabled, composer, changed, defaults);
    }

    public static void switchRow(String title, boolean checked, Function1<? super Boolean, Unit> onChange, String subtitle, ImageVector icon, boolean enabled, Composer composer, int changed, int defaults) {
        // onChange receives the new checked value.
        app.settings.SettingsComponents.switchRow(title, checked, onChange, subtitle, icon, enabled, composer, changed, defaults);
    }

    public static void caption(String text, Composer composer, int changed) {
        app.settings.SettingsComponents.caption(text, composer, changed);
    }

    public static void settingsGroup(String title, Function3 content, Composer composer, int changed) {
        // content is a Function3: a scoped composable body taking its receiver, the composer and a
        // changed int.
        app.settings.SettingsComponents.settingsGroup(title, content, composer, changed);
    }

    public static void routinesGroup(androidx.compose.foundation.layout.ColumnScope scope, app.settings.SettingsCenterViewModel viewModel, State<app.settings.SettingsCenterState> state, Composer composer, int changed) {
        // RoutinesGroupContent has a ColumnScope receiver, which Java passes as the first
        // argument.
        app.settings.SettingsGroupContent5Kt.RoutinesGroupContent(scope, viewModel, state, composer, changed);
    }

    public static void descriptionRow(String title, String description, ImageVector icon, Composer composer, int changed, int defaults) {
        // The defaults bits decide whether the icon passed here is used or replaced by the row's
        // default.
        app.settings.SettingsComponents.descriptionRow(title, description, icon, composer, changed, defaults);
    }

    // The daily-life header (app.solronix.ui2.HeaderContent) as SettingsContentLambda kind 0 calls it.
    public static void dailyHeader(app.solronix.ui2.DailyUiState state, app.solronix.ui2.DailyLifeViewModel viewModel, Composer composer, int changed) {
        // The state and view model are handed on unchanged for the header to read and act on.
        app.solronix.ui2.DailyHeaderKt.HeaderContent(state, viewModel, composer, changed);
    }

    /** Compose's updateChangedFlags, internal to Kotlin callers: the changed flags a restart lambda hands on (A0.a2_2.o). */
    public static int updateChangedFlags(int flags) {
        // Kotlin's internal visibility is not enforced for Java callers, which is why this call
        // compiles here.
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
