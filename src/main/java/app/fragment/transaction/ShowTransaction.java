/*
 * Forwards its Fragment and tag as they are to BaseTransaction's constructor.
 */
package app.fragment.transaction;

import androidx.fragment.app.Fragment;

public final class ShowTransaction extends BaseTransaction {
   public ShowTransaction(Fragment manager, String tag) {
      super(manager, tag);
   }
}
