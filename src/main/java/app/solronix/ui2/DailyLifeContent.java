/*
 * Restart lambda that Compose calls to recompose the daily life content. It holds every argument
 * of the original call, including the caller's change flags, and replays them into
 * CategoryLabels.dailyLifeContent with the composer it is given. The flags passed at invocation
 * are discarded, and only the stored ones matter.
 */
package app.solronix.ui2;

import display.ScreenConfig;
import java.time.Instant;
import app.solronix.navigation.ChatRouteHandler;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DailyLifeContent implements Function2 {

    public final DailyUiState state;

    public final Instant instant;

    public final String text;

    public final Function0 onAction;

    public final Function1 onValue;

    public final ScreenConfig config;

    public final ChatRouteHandler routeHandler;

    public final Function1 onNavigate;

    /**
     * Change flags of the original call, reused on every restart so that the per-parameter change
     * information is kept.
     */
    public final int changed;

    public DailyLifeContent(DailyUiState state, Instant instant, String text, Function0 onAction, Function1 onValue, ScreenConfig config, ChatRouteHandler routeHandler, Function1 onNavigate, int changed) {
        this.state = state;
        this.instant = instant;
        this.text = text;
        this.onAction = onAction;
        this.onValue = onValue;
        this.config = config;
        this.routeHandler = routeHandler;
        this.onNavigate = onNavigate;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the lowest bit marks the call as forced, so dailyLifeContent runs its body
        // instead of skipping. updateChangedFlags then normalises the remaining bits for a
        // restarted call.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Instant instant = this.instant;
        String text = this.text;
        ScreenConfig config = this.config;
        ChatRouteHandler routeHandler = this.routeHandler;
        Function1 onNavigate = this.onNavigate;
        CategoryLabels.dailyLifeContent(this.state, instant, text, this.onAction, this.onValue, config, routeHandler, onNavigate, composer, flags);
        return UnitValue.INSTANCE;
    }
}
