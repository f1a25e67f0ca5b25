/*
 * Forwards its Fragment and tag as they are to BaseTransaction's constructor.
 */
package app.fragment.transaction;

import androidx.fragment.app.Fragment;

public final class RemoveTransaction extends BaseTransaction {
   public RemoveTransaction(Fragment manager, String tag) {
      super(manager, tag);
   }
}
