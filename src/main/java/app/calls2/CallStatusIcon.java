/*
 * Draws the icon for one audio output device, chosen from the ordinal of the device's kind, and
 * tints it with the primary colour when the device is selected or the secondary colour otherwise.
 * Ordinals 0 and 4 map to the auto-mirrored volume-up icon and 3 maps to the headset icon.
 * Ordinals 1 and 2 map to phone-in-talk and Bluetooth vectors, which are drawn from path commands
 * on first use and stored in a shared cache. Any other ordinal throws CancelFailure. The colour
 * scheme is read from the composition local, so the tint follows the current theme.
 */
package app.calls2;

import app.calls.AudioDeviceInfo;
import app.calls.CallStatus2;
import runtime2.CancelFailure;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.ui.material.LabelText;
import kotlin.jvm.functions.Function2;

public final class CallStatusIcon implements Function2 {
    /**
     * Supplies kind, whose ordinal alone selects the icon; no other field of the device is read
     * here.
     */
    public final AudioDeviceInfo device;
    /**
     * Chooses between the primary and secondary tint; it does not change which icon is drawn.
     */
    public final boolean selected;

    public CallStatusIcon(AudioDeviceInfo audioDeviceInfo, boolean z) {
        this.device = audioDeviceInfo;
        this.selected = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ImageVector a;
        Composer composer = (Composer) obj;
        // Skips when the caller reports unchanged inputs (low bits equal 2) and skipping is
        // allowed, keeping the previously drawn icon.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CallStatus2 status = this.device.kind;
            int i = ActiveCallScreenKt.initValue;
            // Example: a kind with ordinal 2 passes the tests against 0 and 1, fails the test
            // against 2, and takes the Bluetooth branch.
            int ordinal = status.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                // Reached only for an ordinal above 4, so a new device kind added
                                // to the enum needs its own branch here before it can be shown.
                                throw new CancelFailure();
                            }
                            a = androidx.compose.material.icons.automirrored.filled.VolumeUpKt.getVolumeUp(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
                        } else {
                            a = androidx.compose.material.icons.filled.HeadsetKt.getHeadset(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                        }
                    } else {
                        // Built once and cached on first use
                        a = composeui.IconCache.bluetooth;
                        // Null means no earlier call has built the vector. Once it is cached,
                        // later calls reuse it and the path commands below are not run again while
                        // the cache stays set.
                        if (a == null) {
                            androidx.compose.ui.graphics.vector.ImageVector.Builder builder = new composeui.IconBuilder("Filled.Bluetooth", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).builder;
                            int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                            androidx.compose.ui.graphics.SolidColor fill = new app.ui.graphics.SolidColorOf(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L)).value;
                            // The path is made of three closed subpaths, each begun by moveTo and
                            // ended by close.
                            PathBuilder path = new PathBuilder();
                            path.moveTo(17.71F, 7.71F);
                            path.lineTo(12.0F, 2.0F);
                            path.horizontalLineToRelative(-1.0F);
                            path.verticalLineToRelative(7.59F);
                            path.lineTo(6.41F, 5.0F);
                            path.lineTo(5.0F, 6.41F);
                            path.lineTo(10.59F, 12.0F);
                            path.lineTo(5.0F, 17.59F);
                            path.lineTo(6.41F, 19.0F);
                            path.lineTo(11.0F, 14.41F);
                            path.lineTo(11.0F, 22.0F);
                            path.horizontalLineToRelative(1.0F);
                            path.lineToRelative(5.71F, -5.71F);
                            path.lineToRelative(-4.3F, -4.29F);
                            path.lineToRelative(4.3F, -4.29F);
                            path.close();
                            path.moveTo(13.0F, 5.83F);
                            path.lineToRelative(1.88F, 1.88F);
                            path.lineTo(13.0F, 9.59F); path.lineTo(13.0F, 5.83F); path.close();
                            path.moveTo(14.88F, 16.29F);
                            path.lineTo(13.0F, 18.17F);
                            path.verticalLineToRelative(-3.76F);
                            path.lineToRelative(1.88F, 1.88F);
                            path.close();
                            // The path is added before build so that it is part of the built
                            // vector, which is then stored in the cache.
                            composeui.VectorShims.addPath(builder, path.getNodes(), 0, fill);
                            a = builder.build();
                            composeui.IconCache.bluetooth = a;
                        }
                    }
                } else {
                    // Built once and cached on first use
                    a = composeui.IconCache.phoneInTalk;
                    // Null means phone-in-talk has not been built yet; otherwise the cached vector
                    // is reused and no path is rebuilt.
                    if (a == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = new composeui.IconBuilder("Filled.PhoneInTalk", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).builder;
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        androidx.compose.ui.graphics.SolidColor fill = new app.ui.graphics.SolidColorOf(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L)).value;
                        // This path is also made of three closed subpaths, each begun by moveTo
                        // and ended by close.
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder().moveTo(20.0F, 15.5F);
                        path.curveToRelative(-1.25F, 0.0F, -2.45F, -0.2F, -3.57F, -0.57F);
                        path.curveToRelative(-0.35F, -0.11F, -0.74F, -0.03F, -1.02F, 0.24F);
                        path.lineToRelative(-2.2F, 2.2F);
                        path.curveToRelative(-2.83F, -1.44F, -5.15F, -3.75F, -6.59F, -6.59F);
                        path.lineToRelative(2.2F, -2.21F);
                        path.curveToRelative(0.28F, -0.26F, 0.36F, -0.65F, 0.25F, -1.0F);
                        path.curveTo(8.7F, 6.45F, 8.5F, 5.25F, 8.5F, 4.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(4.0F, 3.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.curveToRelative(0.0F, 9.39F, 7.61F, 17.0F, 17.0F, 17.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.verticalLineToRelative(-3.5F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.close();
                        path.moveTo(19.0F, 12.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.curveToRelative(0.0F, -4.97F, -4.03F, -9.0F, -9.0F, -9.0F);
                        path.verticalLineToRelative(2.0F);
                        path.curveToRelative(3.87F, 0.0F, 7.0F, 3.13F, 7.0F, 7.0F);
                        path.close();
                        path.moveTo(15.0F, 12.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                        path.verticalLineToRelative(2.0F);
                        path.curveToRelative(1.66F, 0.0F, 3.0F, 1.34F, 3.0F, 3.0F);
                        path.close();
                        composeui.VectorShims.addPath(builder, path.getNodes(), 0, fill);
                        a = builder.build();
                        composeui.IconCache.phoneInTalk = a;
                    }
                }
            } else {
                a = androidx.compose.material.icons.automirrored.filled.VolumeUpKt.getVolumeUp(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
            }
            long j;
            if (this.selected) {
                // Each tint branch opens its own replaceable group, so the composer keeps the two
                // colour reads apart when selected flips.
                composer.startReplaceableGroup(-1990738235);
                j = app.ui.bridge.ColorSchemeBridge.primary((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()));
            } else {
                composer.startReplaceableGroup(-1990736978);
                j = app.ui.bridge.ColorSchemeBridge.secondary((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme()));
            }
            composer.endReplaceableGroup();
            // The icon and tint computed above are passed together; the tint is the only value
            // that depends on selected.
            LabelText.Icon(a, null, null, j, composer, 48, 4);
        }
        return UnitValue.INSTANCE;
    }
}
