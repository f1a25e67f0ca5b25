/*
 * Dispatches on kind to one of five small composable bodies. They are a Text for a String, a
 * TextButton showing SafetyScreens.cancelTextButton bound to a MutableState, a drawAvatar call for
 * a Friend's user, a drawAvatar call with a FriendRequest's toAvatar and toName, and a Text with
 * an ExternalWallet's chain name. Each body first tests the changed mask and skips when allowed.
 */
package app.solronix.ui;

import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.chat.presentation.ResetChatStateAction;

import app.solronix.core.model.ExternalWallet;
import app.solronix.core.model.Friend;
import app.solronix.core.model.FriendRequest;
import app.solronix.core.model.User;

import app.solronix.ui2.SafetyScreens;

import providers.ChainNames;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FriendsScreenContent implements Function2 {
    /**
     * Must match the runtime type of data: 0 is a String, 1 a MutableState, 2 a Friend, 3 a
     * FriendRequest, and any other value an ExternalWallet. A mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object data;

    public FriendsScreenContent(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object comp, Object changed) {
        // Each kind is a separate composable body sharing this class.
        switch (kind) {
            case 0: {
                Composer animations = (Composer) comp;
                // Bits 0 and 1 of changed decide skipping. A value of 2 with skipping allowed
                // jumps to the group end, while 0, 1 or 3 compose the Text.
                if ((((Number) changed).intValue() & 3) == 2 && animations.getSkipping()) {
                    animations.skipToGroupEnd();
                } else {
                    app.ui.material.TextKt.Text((String) this.data, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, animations, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                Composer contacts = (Composer) comp;
                if ((((Number) changed).intValue() & 3) == 2 && contacts.getSkipping()) {
                    contacts.skipToGroupEnd();
                } else {
                    contacts.startReplaceGroup(3454840);
                    Object compose = contacts.rememberedValue();
                    // The ResetChatStateAction is made once for this slot and stored with
                    // updateRememberedValue, so recompositions hand TextButton the same instance.
                    if (compose == Composer.Companion.getEmpty()) {
                        compose = new ResetChatStateAction((MutableState) this.data, 3);
                        contacts.updateRememberedValue(compose);
                    }
                    Function0 yourhandle = (Function0) compose;
                    contacts.endReplaceGroup();
                    ButtonKt.TextButton((Function0) yourhandle, null, false, null, null, null, null, null, null,
                            SafetyScreens.cancelTextButton, contacts, 805306374, 510);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                Composer friends = (Composer) comp;
                if ((((Number) changed).intValue() & 3) == 2 && friends.getSkipping()) {
                    friends.skipToGroupEnd();
                } else {
                    Friend friend = (Friend) this.data;
                    User user = friend.user;
                    // Passes the user's avatarUrl and displayName(), leaving every other
                    // drawAvatar argument at null, zero or false.
                    AvatarKt.drawAvatar(user.avatarUrl, user.displayName(), null, 0.0F, null, false, friends, 0, 60);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Composer composer = (Composer) comp;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FriendRequest avatar = (FriendRequest) this.data;
                    AvatarKt.drawAvatar(avatar.toAvatar, avatar.toName, null, 0.0F, null, false, composer, 0, 60);
                }
                return Unit.INSTANCE;
            }

            default: {
                Composer screen = (Composer) comp;
                if ((((Number) changed).intValue() & 3) == 2 && screen.getSkipping()) {
                    screen.skipToGroupEnd();
                } else {
                    ExternalWallet wallet = (ExternalWallet) this.data;
                    // Looks up the wallet's network in ChainNames.chainNames. A network with no
                    // entry gives null.
                    String name = (String) ChainNames.chainNames.get(wallet.network);
                    // Falls back to an empty string so Text always gets a non-null value. For
                    // example, an unlisted network renders as blank text.
                    if (name == null) {
                        name = "";
                    }
                    app.ui.material.TextKt.Text(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, screen, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
