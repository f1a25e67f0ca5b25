/*
 * Holds the coroutine library's marker value that signals a suspended call.
 */
package runtime2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class CoroutineIntrinsics {
    public static final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
}
