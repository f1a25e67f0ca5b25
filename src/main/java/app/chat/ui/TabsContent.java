/*
 * Five composable bodies chosen by kind, each skipping when the composer allows it. Kind 0 draws
 * four tabs whose selection lives in a shared MutableIntState, with TabSelectAction as each tab's
 * click handler and TitleContent as its label. Kind 1 shows the text of a TextPayload, kind 2
 * shows one of two field labels depending on a category string, kind 3 draws a friend request
 * sender's avatar, and any other kind shows a find-people button wired to a Function0.
 */
package app.chat.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import app.solronix.core.model.FriendRequest;
import app.solronix.ui.AvatarKt;
import data.TextPayload;
import app.solronix.friends.PeopleComposables;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabsContent implements Function2 {
    public final int kind;
    public final Object data;

    public TabsContent(Object obj, int i) {
        this.kind = i;
        this.data = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the flags equal 2 and the composer allows
                // skipping; every kind below uses the same test.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // List order defines each tab's index: Friends is 0 and Service accounts is 3.
                    List<String> asList = CollectionsKt.listOf(new String[]{"Friends", "Verified", "Official accounts", "Service accounts"});
                    int i = 0;
                    for (Object obj3 : asList) {
                        int i2 = i + 1;
                        // The index can only go negative through int overflow, which a four-entry
                        // list never reaches.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String str = (String) obj3;
                        MutableIntState callStateSource = (MutableIntState) this.data;
                        // A tab is selected when the shared int equals its index; a state value of
                        // 2 selects only Official accounts, and a value outside 0 to 3 selects
                        // none.
                        boolean z = callStateSource.getIntValue() == i;
                        composer.startReplaceableGroup(-1188740606);
                        // The handler is keyed only on the index, so each tab keeps its
                        // TabSelectAction across recompositions and a new one is built only when
                        // the index in that slot changes.
                        boolean changed = composer.changed(i);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new TabSelectAction(i, callStateSource);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceableGroup();
                        // The tab's label is a TitleContent of kind 0 holding the tab name.
                        material.TabKt.Tab(z, (Function0) rememberedValue, null, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(344466407, true, new TitleContent((Object) str, 0), composer, 54), 0L, 0L, composer, 0, 108);
                        i = i2;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    app.ui.material.TextKt.Text(((TextPayload) this.data).text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Only the exact strings lent and borrowed give the Person / description
                    // label; anything else, null included, gives Title.
                    app.ui.material.TextKt.Text(CollectionsKt.listOf(new String[]{"lent", "borrowed"}).contains((String) this.data) ? "Person / description" : "Title", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    FriendRequest friendRequest = (FriendRequest) this.data;
                    // The avatar is drawn from the request sender's avatar and name.
                    AvatarKt.drawAvatar(friendRequest.fromAvatar, friendRequest.fromName, null, 0.0f, null, false, composer4, 0, 60);
                }
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // data must be a Function0 here; it becomes the button's click handler.
                    androidx.compose.material3.ButtonKt.TextButton((Function0) this.data, null, false, null, null, null, null, null, null, PeopleComposables.FindPeopleButton, composer5, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
