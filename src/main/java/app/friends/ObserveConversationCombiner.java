/*
 * Combines one conversation row, its member rows and a user list into a single Conversation model.
 * invoke copies the three inputs into a new instance and runs invokeSuspend at once, so each
 * emission is mapped on its own and never suspends. Users are indexed by id, and each member row
 * is mapped and passed with that index to resolveParticipant on the repository. The resolved
 * members are attached to the mapped conversation, and a null conversation row yields null.
 */
package app.friends;

import app.solronix.core.model.ConversationMember;
import app.mapper.EntityMappers;
import entity.ConversationEntity;
import entity.ConversationMemberEntity;
import entity.UserEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

@DebugMetadata(c = "app.solronix.core.data.repository.DefaultConversationRepository$observeConversation$1", f = "ConversationRepository.kt", l = {}, m = "invokeSuspend")
public final class ObserveConversationCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // Inputs of the current emission, in invoke's argument order: conversation row, member rows,
    // users.
    public ConversationEntity L$0;
    public List L$1;
    public List L$2;
    public final DefaultConversationRepository result;

    public ObserveConversationCombiner(DefaultConversationRepository defaultConversationRepositoryVar, Continuation<? super ObserveConversationCombiner> continuation) {
        // Arity 4 covers the three combined values plus the continuation.
        super(4, (Continuation) continuation);
        this.result = defaultConversationRepositoryVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ObserveConversationCombiner observeConversationCombiner = new ObserveConversationCombiner(this.result, (Continuation) obj4);
        observeConversationCombiner.L$0 = (ConversationEntity) obj;
        observeConversationCombiner.L$1 = (List) obj2;
        observeConversationCombiner.L$2 = (List) obj3;
        return observeConversationCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ConversationEntity conversationEntity = this.L$0;
        List list = this.L$1;
        List<UserEntity> list2 = this.L$2;
        // collectionSizeOrDefault gives the list size, and mapCapacity sizes the map to hold that
        // many entries without resizing. For example, 30 users give 30/0.75+1 = 41, while 5 users
        // give 7, which is raised to the floor of 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list2, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (UserEntity userEntity : list2) {
            // A repeated user id keeps the last UserEntity mapped for it.
            linkedHashMap.put(userEntity.id, EntityMappers.toUser(userEntity));
        }
        if (conversationEntity == null) {
            return null;
        }
        ArrayList<ConversationMember> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ConversationMember member = EntityMappers.toConversationMember((ConversationMemberEntity) it.next());
            // Members keep the order of the member rows.
            arrayList.add(DefaultConversationRepository.resolveParticipant(this.result, member, linkedHashMap));
        }
        return EntityMappers.toConversation(conversationEntity, arrayList);
    }
}
