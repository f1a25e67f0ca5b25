/*
 * Composable content lambda that fills the screen with a Surface in the theme's background color
 * and uses a LocationPinContent lambda as that Surface's body. It holds no logic of its own. The
 * latitude, longitude, zoom, editing and sending flags, and the title, subtitle, caption and
 * status texts are Compose state objects shared with the caller, so writes made inside
 * LocationPinContent are seen by whoever created them. The callbacks, the saved places, the
 * coroutine scope, the Context and the suggestions state are passed through unchanged.
 */
package app.chat.ui;

import android.content.Context;

import app.chat.domain.PlaceRepository.SavedPlace;
import app.chat.presentation.LocationPreview;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import runtime2.UnitValue;

import java.util.List;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChatScreenContent implements Function2 {
    public final LocationPreview location;
    public final Function0<UnitValue> onSendClick;
    public final Function2<Double, Double, UnitValue> onPinMoved;
    public final androidx.compose.runtime.MutableDoubleState latitude;
    public final androidx.compose.runtime.MutableDoubleState longitude;
    public final MutableState<Boolean> isSending;
    public final androidx.compose.runtime.MutableIntState zoomLevel;
    public final MutableState<Boolean> isEditing;
    public final MutableState<String> title;
    public final MutableState<String> subtitle;
    public final MutableState<String> caption;
    public final List<SavedPlace> options;
    public final Function1<String, UnitValue> onSelect;
    public final kotlin.jvm.functions.Function4<String, String, Double, Double, UnitValue> onPlaceSelected;
    public final MutableState<String> statusText;
    public final CoroutineScope scope;
    public final Context context;
    /**
     * State holding the current list of AddressCandidate values. It is passed on to
     * LocationPinContent, which can read it or replace it.
     */
    public final MutableState<List<AddressCandidate>> suggestions;
    /**
     * The parameters are raw types and are stored into the typed fields without checks, so a value
     * of the wrong element type shows up only when a reader uses it.
     */
    public ChatScreenContent(LocationPreview location, kotlin.jvm.functions.Function0 onSendClick, kotlin.jvm.functions.Function2 onPinMoved, androidx.compose.runtime.MutableDoubleState latitude, androidx.compose.runtime.MutableDoubleState longitude, androidx.compose.runtime.MutableState isSending, androidx.compose.runtime.MutableIntState zoomLevel, androidx.compose.runtime.MutableState isEditing, androidx.compose.runtime.MutableState title, androidx.compose.runtime.MutableState subtitle, androidx.compose.runtime.MutableState caption, List options, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function4 onPlaceSelected, androidx.compose.runtime.MutableState statusText, kotlinx.coroutines.CoroutineScope scope, Context context, androidx.compose.runtime.MutableState suggestions) {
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
        // Bits 0–1 of the change flags equal 2 when Compose reports that nothing changed. If the
        // composer also allows skipping, the previous output is kept and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) { composer.skipToGroupEnd(); }
        else {
            androidx.compose.ui.Modifier fill = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The color is read from LocalColorScheme on each composition, so a theme change
            // recomposes this lambda with the new background.
            long color = app.ui.bridge.ColorSchemeBridge.background((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
            // The fields are copied into locals and handed to LocationPinContent in the same order
            // this constructor takes them. A change to either signature must be made in both
            // places.
            CoroutineScope scope = this.scope;
            LocationPreview location = this.location;
            androidx.compose.runtime.MutableDoubleState lat = latitude;
            androidx.compose.runtime.MutableDoubleState lon = longitude;
            MutableState<Boolean> editing = isEditing;
            Context ctx = context;
            MutableState<List<AddressCandidate>> sug = suggestions;
            Function0<UnitValue> onSendClick = this.onSendClick;
            Function2<Double, Double, UnitValue> onPinMoved = this.onPinMoved;
            MutableState<Boolean> sending = isSending;
            androidx.compose.runtime.MutableIntState zoom = zoomLevel;
            MutableState<String> title = this.title;
            MutableState<String> subtitle = this.subtitle;
            MutableState<String> caption = this.caption;
            List<SavedPlace> options = this.options;
            Function1<String, UnitValue> onSelect = this.onSelect;
            kotlin.jvm.functions.Function4<String, String, Double, Double, UnitValue> onPlaceSelected = this.onPlaceSelected;
            MutableState<String> statusText = this.statusText;
            // rememberComposableLambda keeps one lambda instance for this key across
            // recompositions and updates the block it wraps, so Surface gets a stable content
            // argument. The trailing integers are the change and default masks for Surface's
            // parameters and must stay in step with the arguments passed as defaults.
            app.ui.material.SurfaceKt.Surface(fill, null, color, 0L, 0.0F, 0.0F, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1807584165, true, new LocationPinContent(location, onSendClick, onPinMoved, lat, lon, sending, zoom, editing, title, subtitle, caption, options, onSelect, onPlaceSelected, statusText, scope, ctx, sug), composer, 54), composer, 12582918, 122);
        }
        return UnitValue.INSTANCE;
    }
}
