/*
 * Runs one update check for AppUpdateRepository, reading and writing the repository's
 * lastCheckTime and lastResult as a three-hour cache. A non-forced call within that window returns
 * the cached result. Otherwise it fetches the update JSON, parses it against the installed
 * version, and maps a missing response or any thrown error to a Failed result. Whatever comes out,
 * success or failure, is cached with the start time of the check.
 */
package app.update;




@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.core.data.updates.AppUpdateRepository$checkForUpdate$2", f = "AppUpdateRepository.kt", l = {}, m = "invokeSuspend")
public final class CheckForUpdateSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final boolean forceCheck;
    public final AppUpdateRepository repository;

    public CheckForUpdateSuspendLambda(boolean forceCheck, AppUpdateRepository appUpdateRepository, kotlin.coroutines.Continuation<? super CheckForUpdateSuspendLambda> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.forceCheck = forceCheck;
        this.repository = appUpdateRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(
            Object t, kotlin.coroutines.Continuation<?> continuation) {
        CheckForUpdateSuspendLambda checkForUpdateSuspendLambda =
                new CheckForUpdateSuspendLambda(
                        this.forceCheck, this.repository, (kotlin.coroutines.Continuation) continuation);
        checkForUpdateSuspendLambda.scope = t;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) checkForUpdateSuspendLambda;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((CheckForUpdateSuspendLambda)
                        (Object) create((kotlinx.coroutines.CoroutineScope) receiver, (kotlin.coroutines.Continuation) completion))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UpdateResult updateResult;
        Object outcome;
        Object json;
        kotlin.ResultKt.throwOnFailure(result);
        // Read once and used both for the cache test and as the stored time; for example
        // lastCheckTime 1,000,000 and now 4,600,000 gives 3,600,000 ms elapsed, inside the window,
        // while an elapsed time below zero forces a fetch.
        long currentTimeMillis = System.currentTimeMillis();
        // A non-forced check reuses the cached result for three hours
        if (!this.forceCheck
                && this.repository.lastCheckTime != 0L
                && currentTimeMillis - this.repository.lastCheckTime >= 0
                && currentTimeMillis - this.repository.lastCheckTime < 10800000) {
            // If nothing was cached, a Failed result is returned without fetching.
            updateResult = this.repository.lastResult;
            return updateResult != null ? updateResult : new UpdateResult.Failed("Update check failed. Please try again.");
        }
        // Called outside the try, so an exception here propagates instead of becoming a Failed
        // result.
        InstalledVersion installedVersionProbe = this.repository.getInstalledVersionProbe();
        try {
            json = AppUpdateRepository.fetchUpdateJson(this.repository);
            if (json == null) {
                outcome = new UpdateResult.Failed(
                        "Couldn't reach the update server. Check your connection and try again.");
            } else {
                outcome = AppUpdateRepository.parseUpdate(
                        this.repository, (String) json, installedVersionProbe);
            }
        } catch (Throwable throwable) {
            outcome = kotlin.ResultKt.createFailure(throwable);
        }
        // Any thrown error is reported with the same connection message as a null response.
        if ((outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null) != null) {
            json = new UpdateResult.Failed("Couldn't reach the update server. Check your connection and try again.");
        } else {
            json = outcome;
        }
        // Failures are cached too, so an unforced call within three hours returns the same Failed
        // result.
        this.repository.lastResult = (UpdateResult) json;
        this.repository.lastCheckTime = currentTimeMillis;
        return json;
    }
}
