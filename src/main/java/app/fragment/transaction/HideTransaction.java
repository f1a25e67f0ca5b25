/*
 * Passes its Fragment and tag straight through to BaseTransaction's constructor.
 */
package app.fragment.transaction;

import androidx.fragment.app.Fragment;

public final class HideTransaction extends BaseTransaction {
   public HideTransaction(Fragment manager, String tag) {
      super(manager, tag);
   }
}
