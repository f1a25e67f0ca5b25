/*
 * A composable entry lambda that calls one of three composables with two captured objects and a
 * captured callback. It calls PlanConversionPrompt for kind 0, PhotoEditorDialog for kind 1, and
 * PermissionRows otherwise. The kind decides how first and second are cast, and each call returns
 * Unit.
 */
package app.chat.presentation;


import android.net.Uri;

import app.chat.ui.PhotoEditorDialogKt;
import app.settings.ClipboardLabels;
import app.settings.PermissionRow;
import app.settings.PermissionStatus;



import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * The callback handed to the chosen composable; it goes first for kind 0 and third for the
     * other kinds.
     */
    public final Function0 arg0;

    /**
     * Always builds the kind-0 variant: the first function becomes arg0, and the other two become
     * first and second.
     */
    public DispatchLambda(Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 0;
        this.arg0 = function0;
        this.first = function02;
        this.second = function03;
    }

    /**
     * The general form, where the kind comes from the last int.
     */
    public DispatchLambda(Object obj, Object obj2, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.arg0 = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                ChatComposablesKt.PlanConversionPrompt(this.arg0, function0, function02, composer, iUpdateChangedFlags);
                break;
            case 1:
                // Kind 1 builds its flags from a different constant than the other branches.
                int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                // Here first must be a Uri and second a Function1.
                PhotoEditorDialogKt.PhotoEditorDialog((Uri) this.first, (Function1) this.second, this.arg0, composer, iUpdateChangedFlags2);
                break;
            // Any kind other than 0 and 1 renders PermissionRows.
            default:
                int iUpdateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ClipboardLabels.PermissionRows((PermissionRow) this.first, (PermissionStatus) this.second, this.arg0, composer, iUpdateChangedFlags3);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
