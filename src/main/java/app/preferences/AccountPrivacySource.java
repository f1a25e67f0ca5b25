package app.preferences;

import app.solronix.core.model.AccountPrivacy;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.json.JsonObject;

/**
 * Account privacy access. Fetch and save suspend, and observe returns a flow.
 */
public interface AccountPrivacySource {
    Object fetchPrivacy(ContinuationImpl continuation);

    Flow<AccountPrivacy> observePrivacy();

    Object savePrivacy(JsonObject privacy, ContinuationImpl continuation);
}
