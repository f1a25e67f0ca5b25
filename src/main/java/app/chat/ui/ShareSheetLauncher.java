/*
 * Composable wrapper that renders one of two screens, chosen by the constructor used. The
 * constructor taking an ImageVector gives variant 1: a share sheet with an icon, two strings, a
 * list, a privacy audience and a result callback. The constructor taking a list first gives
 * variant 0: the attachment browser content with three callbacks, a result callback and the view
 * model. first, second, third and extra hold different types per variant and are cast back in
 * invoke.
 */
package app.chat.ui;

import app.chat.presentation.AttachmentBrowserViewModel;
import app.solronix.onboarding.ShareSheetComposer;
import app.solronix.core.model.PrivacyAudience;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShareSheetLauncher implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final List list;
    public final Object extra;
    public final Function1 onResult;

    public ShareSheetLauncher(androidx.compose.ui.graphics.vector.ImageVector first, String second, String third, List list, PrivacyAudience extra, Function1 onResult, int i) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.list = list;
        this.extra = extra;
        this.onResult = onResult;
    }

    public ShareSheetLauncher(List list, Function0 first, Function0 second, Function0 third, Function1 onResult, AttachmentBrowserViewModel extra, int i) {
        this.variant = 0;
        this.list = list;
        this.first = first;
        this.second = second;
        this.third = third;
        this.onResult = onResult;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // Each branch unboxes and discards the caller's changed value. Each passes flags
                // derived from its own constant, so the two screens get different fixed flags.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                Function1 onResult = this.onResult;
                AttachmentBrowserViewModel viewModel = (AttachmentBrowserViewModel) this.extra;
                AttachmentBrowserSheetKt.AttachmentBrowserContent(this.list, (Function0) this.first, (Function0) this.second, (Function0) this.third, onResult, viewModel, composer, flags);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3505);
                // These casts succeed only when the ImageVector constructor built the object,
                // since that constructor stores the types this call expects.
                ShareSheetComposer.ShareSheet((androidx.compose.ui.graphics.vector.ImageVector) this.first, (String) this.second, (String) this.third, this.list, (PrivacyAudience) this.extra, this.onResult, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
