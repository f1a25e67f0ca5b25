/*
 * Keeps resolve on MediaUrlResolver suspended between steps: the saved fields carry the resolver,
 * path, URL and time across the pause, and invokeSuspend re-enters resolve with this object.
 */
package app.solronix.storage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(
   c = "app.solronix.core.network.storage.MediaUrlResolver",
   f = "MediaUrlResolver.kt",
   l = {66},
   m = "resolve"
)
public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public MediaUrlResolver savedResolver;
   public String savedPath;
   public String savedUrl;
   public long savedTime;
   public Object result;
   public int label;
   public final MediaUrlResolver this$0;

   public ResolveContinuation(MediaUrlResolver resolver, Continuation completion) {
      super(completion);
      this.this$0 = resolver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resume, so state comes from the saved fields and not
      // from the null argument.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.resolve(null, this);
   }
}
