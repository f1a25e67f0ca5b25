/*
 * Forwards the given Fragment and tag unchanged to BaseTransaction's constructor.
 */
package app.fragment.transaction;

import androidx.fragment.app.Fragment;

public final class DetachTransaction extends BaseTransaction {
   public DetachTransaction(Fragment manager, String tag) {
      super(manager, tag);
   }
}
