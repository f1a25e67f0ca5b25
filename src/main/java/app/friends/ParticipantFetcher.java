/*
 * Declares one suspending lookup from a user id to a providers.LinkPreview result.
 */
package app.friends;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ParticipantFetcher {
    Object fetchParticipant(String userId, kotlin.coroutines.Continuation<? super providers.LinkPreview> continuation);
}
