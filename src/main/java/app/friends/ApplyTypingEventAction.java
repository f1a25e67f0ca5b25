/*
 * Records one typing event from a JSON payload into the repository's typingState map. invoke makes
 * a fresh instance through create with the same payload and repository, then runs invokeSuspend at
 * once, and the body never suspends. chat_id and user_id are read as strings and is_typing as a
 * boolean, and a TypingEntry stamped with timeProvider.now() is stored under the key
 * chatId:userId. An id that is missing or JSON null ends the call with no change, while an id
 * given as an object or array makes getJsonPrimitive throw.
 */
package app.friends;

import app.solronix.core.data.repository.DefaultMessageRepository;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

@DebugMetadata(c = "app.solronix.core.data.repository.DefaultMessageRepository$applyTypingEvent$2", f = "MessageRepository.kt", l = {}, m = "invokeSuspend")
public final class ApplyTypingEventAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Event body, read for chat_id, user_id and is_typing.
    public final JsonObject payload;
    // Owner of the typingState flow and of the timeProvider stamped into each entry.
    public final DefaultMessageRepository repository;

    public ApplyTypingEventAction(JsonObject jsonObject, DefaultMessageRepository defaultMessageRepositoryVar, Continuation<? super ApplyTypingEventAction> continuation) {
        super(2, (Continuation) continuation);
        this.payload = jsonObject;
        this.repository = defaultMessageRepositoryVar;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApplyTypingEventAction(this.payload, this.repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored and the second is the continuation; a new instance per
        // call keeps separate invocations from sharing state.
        return ((ApplyTypingEventAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure.
        ResultKt.throwOnFailure(obj);
        JsonPrimitive chatPrimitive;
        String chatId;
        JsonElement chatElement = (JsonElement) this.payload.get("chat_id");
        if (chatElement == null
                || (chatPrimitive = JsonElementKt.getJsonPrimitive(chatElement)) == null
                || (chatId = JsonElementKt.getContentOrNull(chatPrimitive)) == null) {
            return Unit.INSTANCE;
        }
        JsonElement userElement = (JsonElement) this.payload.get("user_id");
        // When user_id is absent, the event is dropped at the final return.
        if (userElement != null) {
            JsonPrimitive userPrimitive = JsonElementKt.getJsonPrimitive(userElement);
            String userId;
            if (userPrimitive == null || (userId = JsonElementKt.getContentOrNull(userPrimitive)) == null) {
                return Unit.INSTANCE;
            }
            JsonElement typingElement = (JsonElement) this.payload.get("is_typing");
            JsonPrimitive typingPrimitive;
            String typingContent;
            boolean isTyping;
            // Boolean.parseBoolean is true only for "true" in any letter case, so "1", "yes" or a
            // missing flag all mean not typing.
            if (typingElement != null
                    && (typingPrimitive = JsonElementKt.getJsonPrimitive(typingElement)) != null
                    && (typingContent = JsonElementKt.getContentOrNull(typingPrimitive)) != null) {
                isTyping = Boolean.parseBoolean(typingContent);
            } else {
                isTyping = false;
            }
            DefaultMessageRepository defaultMessageRepository = this.repository;
            MutableStateFlow stateFlow = defaultMessageRepository.typingState;
            Object value;
            Map map;
            String key;
            DefaultMessageRepository.TypingEntry entry;
            // retry until the updated map wins the compare-and-set
            do {
                // Each attempt re-reads the map and the clock. compareAndSet fails if another
                // writer replaced the map after getValue, and the loop then rebuilds from the
                // newer map, so no concurrent entry is lost.
                value = stateFlow.getValue();
                map = (Map) value;
                // For chat_id "c1" and user_id "u7" the key is "c1:u7". MapsKt.plus returns a new
                // map, so a later event for the same pair replaces the entry without mutating the
                // map other readers hold.
                key = ("" + chatId + ":" + userId);
                entry = new DefaultMessageRepository.TypingEntry(isTyping, defaultMessageRepository.timeProvider.now());
            } while (!stateFlow.compareAndSet(value, MapsKt.plus(map, new Pair(key, entry))));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
