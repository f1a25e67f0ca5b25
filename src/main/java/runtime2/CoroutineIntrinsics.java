package runtime2;


public final class CoroutineIntrinsics {
    /**
     * Static alias for the suspension marker, so callers can compare against it.
     */
    public static final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}
