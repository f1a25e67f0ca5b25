package app.chat.ui;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import app.chat.model.PlaceOption;
import app.chat.presentation.LocationPreview;
import app.scope.CoroutineScope;
import app.ui.lambdas.ComposableLambda2;
import app.ui.material.ColorScheme;
import app.ui.material.ColorSchemeLocal;
import app.ui.material.SurfaceKt;
import app.ui.platform.CallStateSource;
import app.ui.platform.Composer;
import app.ui.platform.DoubleState;
import app.ui.platform.MutableState;
import functions.ComposableFunction4;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import runtime2.UnitValue;

import java.util.List;

/**
 * Fills the whole screen with a surface in the background color. It hosts LocationPinContent and
 * forwards every captured state, callback, scope and context unchanged.
 */
public final class ChatScreenContent implements Function2 {
    public final LocationPreview location;
    public final Function0<UnitValue> onSendClick;
    public final Function2<Double, Double, UnitValue> onPinMoved;
    public final DoubleState latitude;
    public final DoubleState longitude;
    public final MutableState<Boolean> isSending;
    public final CallStateSource zoomLevel;
    public final MutableState<Boolean> isEditing;
    public final MutableState<String> title;
    public final MutableState<String> subtitle;
    public final MutableState<String> caption;
    public final List<PlaceOption> options;
    public final Function1<String, UnitValue> onSelect;
    public final ComposableFunction4<String, String, Double, Double, UnitValue> onPlaceSelected;
    public final MutableState<String> statusText;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState<List<AddressCandidate>> suggestions;
    /**
     * Parameters are raw types while the fields are generic. The element types are not checked
     * here, and a mismatch surfaces only where a value is read.
     */
    public ChatScreenContent(LocationPreview location, Function0 onSendClick, Function2 onPinMoved, DoubleState latitude, DoubleState longitude, MutableState isSending, CallStateSource zoomLevel, MutableState isEditing, MutableState title, MutableState subtitle, MutableState caption, List options, Function1 onSelect, ComposableFunction4 onPlaceSelected, MutableState statusText, CoroutineScope scope, Context context, MutableState suggestions) {
        this.location = location;
        this.onSendClick = onSendClick;
        this.onPinMoved = onPinMoved;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isSending = isSending;
        this.zoomLevel = zoomLevel;
        this.isEditing = isEditing;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.options = options;
        this.onSelect = onSelect;
        this.onPlaceSelected = onPlaceSelected;
        this.statusText = statusText;
        this.scope = scope;
        this.context = context;
        this.suggestions = suggestions;
    }
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the flags equal 2 and the composer allows skipping.
        // Otherwise the whole surface is emitted again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
        else {
            FillElement fill = SizeKt.FillWholeMaxSize;
            // The theme background is read on each composition, so a color scheme change repaints
            // the screen.
            long color = ((ColorScheme) composer.consume(ColorSchemeLocal.current)).background;
            // The child gets the same MutableState and DoubleState objects, not copies. Its writes
            // are visible to whoever built this content.
            CoroutineScope scope = this.scope;
            LocationPreview location = this.location;
            DoubleState lat = latitude;
            DoubleState lon = longitude;
            MutableState<Boolean> editing = isEditing;
            Context ctx = context;
            MutableState<List<AddressCandidate>> sug = suggestions;
            Function0<UnitValue> onSendClick = this.onSendClick;
            Function2<Double, Double, UnitValue> onPinMoved = this.onPinMoved;
            MutableState<Boolean> sending = isSending;
            CallStateSource zoom = zoomLevel;
            MutableState<String> title = this.title;
            MutableState<String> subtitle = this.subtitle;
            MutableState<String> caption = this.caption;
            List<PlaceOption> options = this.options;
            Function1<String, UnitValue> onSelect = this.onSelect;
            ComposableFunction4<String, String, Double, Double, UnitValue> onPlaceSelected = this.onPlaceSelected;
            MutableState<String> statusText = this.statusText;
            // Arguments must follow LocationPinContent's constructor order. title, subtitle,
            // caption and statusText share a type, and so do latitude and longitude, so a swap
            // still compiles but shows or moves the wrong value.
            SurfaceKt.Surface(fill, null, color, 0L, 0.0F, 0.0F, ComposableLambda2.composableLambda(1807584165, new LocationPinContent(location, onSendClick, onPinMoved, lat, lon, sending, zoom, editing, title, subtitle, caption, options, onSelect, onPlaceSelected, statusText, scope, ctx, sug), composer), composer, 12582918, 122);
        }
        return UnitValue.INSTANCE;
    }
}
