package testing

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.friends.DefaultAuthRepository
import app.preferences.OnboardingPreferences
import app.solronix.core.database.GagaDatabase
import app.solronix.core.network.auth.SupabaseAuthApi
import app.solronix.core.network.rest.SupabaseRestApi
import dispatch.DefaultDispatchers
import java.net.URL
import java.net.URLEncoder

/** The app's auth repository over this user's session store and client. */
fun BackendUser.authRepository(): DefaultAuthRepository {
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    return DefaultAuthRepository(
        SupabaseAuthApi(client, config), SupabaseRestApi(client, config, store), store,
        OnboardingPreferences(context), clock, DefaultDispatchers(), logger, context,
        Room.inMemoryDatabaseBuilder(context, GagaDatabase::class.java).allowMainThreadQueries().build(), config,
    )
}

/** The last code the stand-in at [base] "mailed" to [email]: of that [type], or of any when null. */
fun mailedCode(email: String, type: String?, base: String = BackendStandIn.url): String =
    Regex("\"code\": ?\"(\\d+)\"").find(
        URL(base + "/stub/mailbox?email=" + URLEncoder.encode(email, "UTF-8") + (type?.let { "&type=$it" } ?: "")).readText()
    )!!.groupValues[1]
