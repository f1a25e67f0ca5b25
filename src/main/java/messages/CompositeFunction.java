/*
 * Collects a few small static helpers with one object that acts as a media3 listener event, a
 * Guava function and an androidx function, choosing what apply does from variant. The static
 * helpers use neither variant nor each other.
 */
package messages;

import android.hardware.camera2.TotalCaptureResult;

import com.google.android.gms.internal.mlkit_vision_text_common.zzct;
import com.google.firebase.encoders.FieldDescriptor;

import java.util.ArrayList;

public final class CompositeFunction implements androidx.media3.common.util.ListenerSet.Event, com.google.common.base.Function, androidx.arch.core.util.Function {
    public final int variant;

    public CompositeFunction(int variant) {
        this.variant = variant;
    }

    public CompositeFunction(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventSource, int first, int second, boolean flag) {
        // All four arguments are ignored and variant is always 1, which apply treats like any
        // value other than 2.
        this.variant = 1;
    }

    public static int encodedSize(int value, int first, int second) {
        // Adds both extra counts to what h0 returns for value; first 1 and second 3 add 4 to that
        // result.
        return androidx.datastore.preferences.protobuf.j_2.h0(value) + first + second;
    }

    public static int trimmedLength(String s) {
        // Counts characters left after trimming whitespace at both ends, so "  ab " gives 2.
        return kotlin.text.StringsKt.trim((CharSequence) s).toString().length();
    }

    public static Object fromEnd(int offset, ArrayList list) {
        // An offset of 1 returns the last element; 0, or any offset above the list size, indexes
        // out of range and throws.
        return list.get(list.size() - offset);
    }

    public static void buildWithTag(int tag, FieldDescriptor.Builder builder) {
        zzct tagBuilder = new zzct();
        tagBuilder.zza(tag);
        builder.withProperty(tagBuilder.zzb()).build();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.variant) {
            // Calls a() on the argument as a Y2.n and returns the simple class name of the object
            // it gives back.
            case 2:
                return ((Y2.n) obj).a().getClass().getSimpleName();
            default:
                {
                    // Only the type is checked; the capture result itself is ignored.
                    TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
                    return null;
                }
        }
    }

    /**
     * The cast and the getClass call are the only effects, so a null or non-listener argument
     * throws.
     */
    @Override
    public void invoke(Object obj) {
        ((androidx.media3.exoplayer.analytics.AnalyticsListener) obj).getClass();
    }
}
