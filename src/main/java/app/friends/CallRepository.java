/*
 * Declares the call operations that the friends code relies on: starting, accepting and ending a
 * call, updating a call's status, and sending signals and ICE candidates to participants. It also
 * exposes a flow of call state. Each method that returns Object takes a coroutine object as its
 * last argument, which is how Kotlin suspend functions look when called from Java.
 */
package app.friends;

import app.solronix.core.model.CallStatus;
import app.solronix.core.model.CallType;

import app.calls2.CallStarter;
import app.calls2.ClearHistoryCoroutine;
import app.calls2.DeleteCallCoroutine;
import app.calls2.NextPhaseCoroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface CallRepository {

    Object startCall(
            String conversationId,
            String placeId,
            String participantIds,
            String taskId,
            String participantIds2,
            CallType callType,
            CallStarter.StartCallContinuation continuation);

    Object acceptCall(ClearHistoryCoroutine request);

    kotlinx.coroutines.flow.Flow callStateFlow();

    /**
     * durationSec is a boxed Long, so it can be null.
     */
    Object updateCallStatus(
            String callId,
            CallStatus status,
            Long durationSec,
            UpdateCallStatusContinuation continuation);

    Object sendCallSignal(String participantIds, DeleteCallCoroutine request);

    Object endCall(ContinuationImpl continuation);

    Object sendCallIceCandidate(String participantIds, NextPhaseCoroutine request);
}
