/*
 * Navigation destination content with three screens chosen by kind: kind 0 shows the group info
 * screen, kind 1 the QR screen, and any other kind the network performance settings screen. Each
 * branch builds two or three click callbacks around the shared NavController and remembers them in
 * the composer, so recompositions reuse them and only a different controller forces new ones.
 * FriendCallbackFactory, FriendRequestHandler and SettingsRouteAction supply the callbacks, and
 * the kind each is given picks its action.
 */
package groups;

import app.feature.qr.MyQrScreenKt;


import app.settings.SettingsScreensKt;





import app.ui.route.FriendCallbackFactory;

import notifications.FriendRequestHandler;

import app.media.HashCombiner;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class FriendNavBuilder implements kotlin.jvm.functions.Function4 {
    /**
     * Set once at construction; selects which destination invoke composes.
     */
    public final int kind;
    public final androidx.navigation.NavController navigator;

    public FriendNavBuilder(androidx.navigation.NavController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Composer composer;
        Object rememberedValue;
        switch (this.kind) {
            case 0: {
                androidx.compose.animation.AnimatedContentScope $this$composable = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ((Number) ((Number) obj4)).intValue(); kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$composable, "$this$composable"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                composer2.startReplaceableGroup(-920288244);
                // The first callback is keyed on the navigator: a different controller instance
                // makes changed true and builds a new FriendCallbackFactory.
                boolean changed = composer2.changed(this.navigator);
                Object rememberedValue2 = composer2.rememberedValue();
                // composer and rememberedValue are shared locals that each branch assigns, so the
                // rest of the branch works through the same composer.
                composer = composer2;
                rememberedValue = rememberedValue2;
                if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new FriendCallbackFactory(this.navigator, 1);
                    composer2.updateRememberedValue(rememberedValue);
                }
                Function0 onBack = (Function0) rememberedValue;
                // Opens a new keyed group and reports whether the navigator changed
                boolean changed2 = HashCombiner.changedWithKey(composer, -920286484, this.navigator);
                Object rememberedValue3 = composer.rememberedValue();
                Object obj5 = rememberedValue3;
                if (changed2 || rememberedValue3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // SettingsRouteAction kind 0 pops the back stack when it runs, so this action
                    // returns to the previous destination.
                    rememberedValue3 = new SettingsRouteAction(this.navigator, 0);
                    composer.updateRememberedValue(rememberedValue3);
                    obj5 = rememberedValue3;
                }
                Function0 onAction = (Function0) obj5;
                composer.endReplaceableGroup();
                // The group info screen gets the two callbacks, null as its third argument, and
                // flags 0.
                GroupScreens.GroupInfoScreen(onBack, onAction, null, composer, 0);
                return UnitValue.INSTANCE;
            }
            case 1: {
                androidx.compose.animation.AnimatedContentScope $this$composable = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ((Number) ((Number) obj4)).intValue(); kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$composable, "$this$composable"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                composer3.startReplaceableGroup(1628842924);
                boolean changed3 = composer3.changed(this.navigator);
                Object rememberedValue4 = composer3.rememberedValue();
                composer = composer3;
                rememberedValue = rememberedValue4;
                if (changed3 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new FriendCallbackFactory(this.navigator, 2);
                    composer3.updateRememberedValue(rememberedValue);
                }
                Function0 onBack2 = (Function0) rememberedValue;
                // Same keyed remember as in kind 0, but with its own key value.
                boolean changed4 = HashCombiner.changedWithKey(composer, 1628844700, this.navigator);
                Object rememberedValue5 = composer.rememberedValue();
                Object obj6 = rememberedValue5;
                if (changed4 || rememberedValue5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // SettingsRouteAction kind 1 navigates to the "qr/add" route.
                    rememberedValue5 = new SettingsRouteAction(this.navigator, 1);
                    composer.updateRememberedValue(rememberedValue5);
                    obj6 = rememberedValue5;
                }
                Function0 onAction2 = (Function0) obj6;
                composer.endReplaceableGroup();
                // The QR screen takes back as its first callback and the add action as its third,
                // with null in the other two slots.
                MyQrScreenKt.MyQrScreen(onBack2, null, onAction2, null, composer, 0);
                return UnitValue.INSTANCE;
            }
            default: {
                androidx.compose.animation.AnimatedContentScope $this$composable = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer4 = (Composer) obj3;
                ((Number) ((Number) obj4)).intValue(); kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$composable, "$this$composable"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                composer4.startReplaceableGroup(1280834186);
                boolean changed5 = composer4.changed(this.navigator);
                Object rememberedValue6 = composer4.rememberedValue();
                composer = composer4;
                rememberedValue = rememberedValue6;
                if (changed5 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // The back callback here is a FriendRequestHandler of kind 1, unlike the
                    // FriendCallbackFactory that the other branches use.
                    rememberedValue = new FriendRequestHandler(this.navigator, 1);
                    composer4.updateRememberedValue(rememberedValue);
                }
                Function0 onBack3 = (Function0) rememberedValue;
                boolean changed6 = HashCombiner.changedWithKey(composer, 1280836188, this.navigator);
                Object rememberedValue7 = composer.rememberedValue();
                Object obj7 = rememberedValue7;
                if (changed6 || rememberedValue7 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // FriendCallbackFactory kind 3 becomes the screen's second callback.
                    rememberedValue7 = new FriendCallbackFactory(this.navigator, 3);
                    composer.updateRememberedValue(rememberedValue7);
                    obj7 = rememberedValue7;
                }
                Function0 onAccept = (Function0) obj7;
                boolean changed7 = HashCombiner.changedWithKey(composer, 1280838880, this.navigator);
                Object rememberedValue8 = composer.rememberedValue();
                Object obj8 = rememberedValue8;
                if (changed7 || rememberedValue8 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // SettingsRouteAction kind 3 navigates to "settings/permissions".
                    rememberedValue8 = new SettingsRouteAction(this.navigator, 3);
                    composer.updateRememberedValue(rememberedValue8);
                    obj8 = rememberedValue8;
                }
                Function0 onDecline = (Function0) obj8;
                composer.endReplaceableGroup();
                // The three callbacks are passed in the order they were built, with null in the
                // fourth slot.
                SettingsScreensKt.networkPerformanceScreen(onBack3, onAccept, onDecline, null, composer, 0);
                return UnitValue.INSTANCE;
            }
        }
    }
}
