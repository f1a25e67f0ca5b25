/*
 * Keeps uploadFile on StorageClient suspended across its pause by saving the client, bucket and
 * path, then hands back the resumed result by re-entering uploadFile with this object as
 * continuation.
 */
package app.solronix.storage;

import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(
   c = "app.solronix.core.network.storage.SupabaseStorageApi",
   f = "SupabaseStorageApi.kt",
   l = {263},
   m = "uploadFileToBucket"
)
public final class UploadFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public StorageClient savedApi;
   public String savedBucket;
   public String savedPath;
   public Object result;
   public int label;
   public final StorageClient this$0;

   public UploadFileContinuation(StorageClient api, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.this$0 = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resume, so the method reads its state from this frame instead of the
      // null arguments.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.uploadFile(null, null, null, null, null, this);
   }
}
