/*
 * Asks for a size through a single call that takes a continuation.
 */
package size;

import await.PendingContinuation;

public interface SizeAwaiter {
   Object awaitSize(PendingContinuation continuation);
}
