package providers;

import java.util.List;

import collections.ListBuilders;

public final class RecipientIdKeys {
    /**
     * The four key names are built once at class load, in this order.
     */
    public static final List<String> KEYS = ListBuilders.listOf(new String[]{"recipient_user_id", "user_id", "recipient_id", "callee_id"});
}
