/*
 * A no-argument action whose kind selects one of seven behaviours over two captured objects. These
 * are launching a scroll coroutine, toggling voice playback, forwarding a message to a callback,
 * building a currency state, switching a pair of flags, opening an update link, or starting a chat
 * from a profile. How target and payload are cast depends on the kind. Every branch returns Unit
 * except kind 3, which returns a new MutableState, so callers of that kind must use the returned
 * value.
 */
package app.chat.presentation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import app.chat.ui.VoicePlayer;

import app.solronix.core.model.DailyRecord;
import app.solronix.core.model.Message;


import app.session.AuthSession;


import app.update.AppUpdate;

import app.solronix.ui2.CategoryLabels;

import providers.CoroutineContextHolder;
import providers.ParsedMoney;


import profile.OpenChatCoroutine;
import profile.ProfileViewModel;



import callback.ChatOpenedCallback;


import runtime2.UnitValue;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunLambda implements Function0 {
    public final int kind;
    /**
     * The receiver, scope or source each branch works on; it is read into obj2 in invoke.
     */
    public final Object target;
    public final Object payload;

    /**
     * Argument order is kind, target, payload; invoke reads payload into obj and target into obj2,
     * so the two are easy to swap by mistake.
     */
    public ActionRunLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                // Kind 0: payload is the LazyListState handed to ChatRouteCoroutine and target is
                // the scope it runs in; launch returns at once without waiting for the coroutine.
                ChatRouteCoroutine chatRouteCoroutine = new ChatRouteCoroutine((LazyListState) obj, null);
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) obj2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, chatRouteCoroutine);
                return UnitValue.INSTANCE;
            case 1:
                ((VoicePlayer) obj2).togglePlayback((String) obj);
                return UnitValue.INSTANCE;
            case 2:
                ((Function1) obj2).invoke((Message) obj);
                return UnitValue.INSTANCE;
            case 3:
                // Kind 3: the currency comes from the record if it has one, then from the currency
                // parsed out of the payload text, then the fixed fallback "BDT". For example, a
                // null record with unparseable payload text yields "BDT"; a null record is
                // allowed.
                DailyRecord dailyRecord = (DailyRecord) obj2;
                String str = dailyRecord != null ? dailyRecord.currency : null;
                if (str == null) {
                    kotlin.text.Regex pattern = CoroutineContextHolder.PATTERN;
                    ParsedMoney parsedMoneyParseMoney = CoroutineContextHolder.parseMoney((String) obj);
                    if (parsedMoneyParseMoney != null) {
                        str = parsedMoneyParseMoney.currency;
                    } else {
                        str = "BDT";
                    }
                }
                // With structural equality, writing an equal string later does not count as a
                // change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(str, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                // Kind 4 writes FALSE to the target state before TRUE to the payload state.
                Object obj3 = CategoryLabels.DEFAULT;
                ((MutableState) obj2).setValue(Boolean.FALSE);
                ((MutableState) obj).setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 5:
                Context context = (Context) obj2;
                AppUpdate appUpdate = (AppUpdate) obj;
                // Kind 5 opens appUpdate.destination with an ACTION_VIEW intent. Any Throwable,
                // such as having no activity that can handle the URI, is caught and its wrapped
                // failure discarded, so the action still returns Unit.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appUpdate.destination)));
                } catch (Throwable th) {
                    kotlin.ResultKt.createFailure(th);
                }
                return UnitValue.INSTANCE;
            default:
                // Default: reads the current session. The chat-opening coroutine starts only when
                // the user id is non-null and non-blank and the profile's username is non-blank;
                // otherwise nothing happens.
                ProfileViewModel profileViewModel = (ProfileViewModel) obj2;
                ChatOpenedCallback chatOpenedCallback = (ChatOpenedCallback) obj;
                AuthSession authSession = (AuthSession) profileViewModel.sessionHolder.state().getValue();
                String userId = authSession != null ? authSession.userId : null;
                if (userId != null && !kotlin.text.StringsKt.isBlank(userId) && !kotlin.text.StringsKt.isBlank(profileViewModel.username)) {
                    // Runs in the view model's scope, so it is cancelled when that view model is
                    // cleared.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenChatCoroutine(profileViewModel, userId, chatOpenedCallback, null));
                }
                return UnitValue.INSTANCE;
        }
    }
}
