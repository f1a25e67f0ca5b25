/*
 * Turns three lists (conversation rows, member rows and users) into a list of Conversation models.
 * invoke copies them into a new instance and runs invokeSuspend at once, without suspending. Users
 * are indexed by id, and member rows are grouped by conversationId. Each conversation's group is
 * mapped and passed with the index to resolveParticipant on the repository before the conversation
 * itself is mapped. The output keeps the order of the conversation rows, with one entry per row.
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
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

@DebugMetadata(c = "app.solronix.core.data.repository.DefaultConversationRepository$observeMappedConversations$1", f = "ConversationRepository.kt", l = {}, m = "invokeSuspend")
public final class ObserveMappedConversationsCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // Inputs of the current emission, in invoke's order: conversation rows, member rows, users.
    public List L$0;
    public List L$1;
    public List L$2;
    public final DefaultConversationRepository result;

    public ObserveMappedConversationsCombiner(DefaultConversationRepository defaultConversationRepositoryVar, Continuation<? super ObserveMappedConversationsCombiner> continuation) {
        // Arity 4 covers the three lists and the continuation.
        super(4, (Continuation) continuation);
        this.result = defaultConversationRepositoryVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ObserveMappedConversationsCombiner observeMappedConversationsCombiner = new ObserveMappedConversationsCombiner(this.result, (Continuation) obj4);
        observeMappedConversationsCombiner.L$0 = (List) obj;
        observeMappedConversationsCombiner.L$1 = (List) obj2;
        observeMappedConversationsCombiner.L$2 = (List) obj3;
        return observeMappedConversationsCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List<ConversationEntity> list = this.L$0;
        List list2 = this.L$1;
        List<UserEntity> list3 = this.L$2;
        // Sized so the index fits without resizing. For example, 10 users give 10/0.75+1 = 14,
        // which is raised to 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list3, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (UserEntity userEntity : list3) {
            // A repeated user id keeps the last user mapped for it.
            linkedHashMap.put(userEntity.id, EntityMappers.toUser(userEntity));
        }
        // group the member rows by their conversation
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Object obj2 : list2) {
            String conversationId = ((ConversationMemberEntity) obj2).conversationId;
            // The first row for a conversation creates its list, and later rows append, so two
            // rows for conversation c1 share one list in the order they appeared.
            Object arrayList = linkedHashMap2.get(conversationId);
            if (arrayList == null) {
                arrayList = new ArrayList();
                linkedHashMap2.put(conversationId, arrayList);
            }
            ((List) arrayList).add(obj2);
        }
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ConversationEntity conversationEntity : list) {
            // Member rows whose conversationId matches no conversation row are never read.
            List list4 = (List) linkedHashMap2.get(conversationEntity.conversationId);
            if (list4 != null) {
                Collection arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list4, 10));
                Iterator it = list4.iterator();
                while (it.hasNext()) {
                    arrayList3.add(DefaultConversationRepository.resolveParticipant(this.result, EntityMappers.toConversationMember((ConversationMemberEntity) it.next()), linkedHashMap));
                }
                list4 = (List) arrayList3;
            } else {
                // A conversation with no member rows gets the shared empty list instead of a new
                // one.
                list4 = EmptyList.INSTANCE;
            }
            arrayList2.add(EntityMappers.toConversation(conversationEntity, (List<ConversationMember>) list4));
        }
        return (List) arrayList2;
    }
}
