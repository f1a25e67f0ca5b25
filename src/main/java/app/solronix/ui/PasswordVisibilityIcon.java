/*
 * Three composable bodies, picked by kind, share one state object. Kind 0 reads a
 * MutableState<Boolean> and draws an icon labelled Hide password when true and Show password when
 * false, building a VisibilityOff vector by hand if the library getter returns null. Kind 1 shows
 * a TextButton whose remembered PasswordVisibilityToggle of kind 1 sets the same state to false.
 * Any other kind treats state as a SnackbarHostState and hosts its snackbars when it is non-null.
 */
package app.solronix.ui;

import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import app.chat.ui.VerificationComposables;


import app.media.HashCombiner;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordVisibilityIcon implements Function2 {
    /**
     * Kind 0 expects a MutableState holding a Boolean, kind 1 a MutableState, and any other value
     * a SnackbarHostState or null.
     */
    public final int kind;
    /**
     * Untyped so one class can serve all three kinds; invoke casts it separately in each branch.
     */
    public final Object state;

    public PasswordVisibilityIcon(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object comp, Object changed) {
        // Receives the description text for kind 0 only.
        String backgroundColor;
        Object state = this.state;
        switch (kind) {
            case 0:
                Composer composer = (Composer) comp;
                // Skips when the low two bits of changed are 2 and the composer allows skipping.
                // For example, changed 6 has low bits 2 and may skip, while changed 7 does not.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    State backgroundColor2 = (MutableState) state;
                    // True selects the VisibilityOff getter and false selects Visibility.
                    boolean clickAction = ((Boolean) backgroundColor2.getValue()).booleanValue();
                    // The library's public VisibilityOff (its cache _visibilityOff is private).
                    ImageVector imageVector = clickAction
                            ? VisibilityOffKt.getVisibilityOff(androidx.compose.material.icons.Icons.Filled.INSTANCE) : VisibilityKt.getVisibility(androidx.compose.material.icons.Icons.Filled.INSTANCE);

                    // Builds the "visibility off" icon once and caches it.
                    if (clickAction && imageVector == null) {
                        // Runs only when the state is true and the getter gave null. The builder
                        // gets the name Filled.VisibilityOff and 24 by 24 sizes.
                        ImageVector.Builder builder = new composeui.IconBuilder(
                                "Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
                                0, false, 96).builder;
                        int i = VectorKt.getDefaultFillType();
                        // Opaque black solid fill for the single path added below.
                        SolidColor black = new app.ui.graphics.SolidColorOf(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L)).value;
                        // The path is built strictly in sequence. Four moveTo calls each start a
                        // subpath, and HashCombiner.lineToPoints is called on the builder between
                        // the second and third.
                        PathBuilder builder2 = new androidx.compose.ui.graphics.vector.PathBuilder().moveTo(12.0f, 7.0f);
                        builder2.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
                        builder2.curveToRelative(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
                        builder2.lineToRelative(2.92f, 2.92f);
                        builder2.curveToRelative(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
                        builder2.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                        builder2.curveToRelative(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
                        builder2.lineToRelative(2.16f, 2.16f);
                        builder2.curveTo(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
                        builder2.close();
                        builder2.moveTo(2.0f, 4.27f);
                        builder2.lineToRelative(2.28f, 2.28f);
                        builder2.lineToRelative(0.46f, 0.46f);
                        builder2.curveTo(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
                        builder2.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                        builder2.curveToRelative(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
                        builder2.lineToRelative(0.42f, 0.42f);
                        builder2.lineTo(19.73f, 22.0f);
                        builder2.lineTo(21.0f, 20.73f);
                        HashCombiner.lineToPoints(builder2, 3.27f, 3.0f, 2.0f, 4.27f);
                        builder2.moveTo(7.53f, 9.8f);
                        builder2.lineToRelative(1.55f, 1.55f);
                        builder2.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        builder2.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                        builder2.curveToRelative(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
                        builder2.lineToRelative(1.55f, 1.55f);
                        builder2.curveToRelative(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
                        builder2.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                        builder2.curveToRelative(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
                        builder2.close();
                        builder2.moveTo(11.84f, 9.02f);
                        builder2.lineToRelative(3.15f, 3.15f);
                        builder2.lineToRelative(0.02f, -0.16f);
                        builder2.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                        builder2.lineToRelative(-0.17f, 0.01f);
                        builder2.close();
                        // Adds all the nodes gathered above as a single path with the black fill,
                        // and the built vector then takes the place of the null result.
                        composeui.VectorShims.addPath(builder, builder2.getNodes(), 0, black);
                        imageVector = builder.build();
                    }
                    // The label follows the state: true yields Hide password and false yields Show
                    // password.
                    if (((Boolean) backgroundColor2.getValue()).booleanValue()) {
                        backgroundColor = "Hide password";
                    } else {
                        backgroundColor = "Show password";
                    }
                    composebridge.ComposeBridge.icon(imageVector, backgroundColor, null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) comp;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The toggle is created once, when the remembered slot is empty, and reused
                    // afterwards. Its kind 1 sets the state to false on each click.
                    composer2.startReplaceGroup(-2008557976);
                    Object compose = composer2.rememberedValue();
                    if (compose == Composer.Companion.getEmpty()) {
                        compose = new PasswordVisibilityToggle((MutableState) state, 1);
                        composer2.updateRememberedValue(compose);
                    }
                    Function0 clickAction2 = (Function0) compose;
                    composer2.endReplaceGroup();
                    // The button content comes from
                    // VerificationComposablesKt.getCloseTextButton(), and the int masks are passed
                    // exactly as written.
                    composebridge.ComposeBridge.textButton((Function0) clickAction2, null, false, null, null, null,
                            app.chat.ui.VerificationComposablesKt.getCloseTextButton(), composer2, 805306374, 510);
                }
                return Unit.INSTANCE;

            default:
                Composer composer3 = (Composer) comp;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    SnackbarHostState error = (SnackbarHostState) state;
                    // A null host state composes nothing in this branch, leaving the group empty.
                    if (error != null) {
                        SnackbarHostKt.SnackbarHost(error, null, null, composer3, 0, 6);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
