/*
 * Holds four id field names, in fixed order, as a read-only list.
 */
package providers;

import java.util.List;


public final class RecipientIdKeys {
    public static final List<String> KEYS = kotlin.collections.CollectionsKt.listOf(new String[]{"recipient_user_id", "user_id", "recipient_id", "callee_id"});
}
