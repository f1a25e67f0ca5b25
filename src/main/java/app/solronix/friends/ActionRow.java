/*
 * Holds the arguments for one StateUtils.actionRow call and replays that call on each invoke,
 * taking the Composer from the first argument. The mode, host, state, the four Function0 callbacks
 * and the view model are set once in the constructor and passed through unchanged, so every
 * invocation renders the action row from the same inputs.
 */
package app.solronix.friends;

import app.solronix.navigation.ProfileRouteHandler;
import chat.media.ChatCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRow implements Function2 {
    public final int mode;
    public final ProfileRouteHandler host;
    public final ChatCallback state;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onMute;
    public final Function0 onRemove;
    public final PeopleViewModel viewModel;

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The changed flags are built from the constant 1 each time, so the int the caller passes
        // in is unboxed but does not reach actionRow.
        StateUtils.actionRow(this.mode, this.host, this.state, this.onEdit, this.onDelete, this.onMute, this.onRemove, this.viewModel, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public ActionRow(int i, ProfileRouteHandler profileRouteHandler, ChatCallback chatCallback, Function0 function0, Function0 function02, Function0 function03, Function0 function04, PeopleViewModel peopleViewModel, int i2) {
        this.mode = i;
        this.host = profileRouteHandler;
        this.state = chatCallback;
        this.onEdit = function0;
        this.onDelete = function02;
        this.onMute = function03;
        this.onRemove = function04;
        this.viewModel = peopleViewModel;
    }
}
