/*
 * Stores one AuthSession in an EncryptedSharedPreferences file whose keys are protected by an AES
 * master key in the Android keystore. The encrypted preferences are built lazily on the first
 * getPreferences call, and the master key is generated then if it is missing. Every public read
 * and write goes through getPreferences and catches all Throwables, so a failure returns null or
 * is dropped. current is the only reader that reacts to a failure: it wipes the file and master
 * key through clearStorage.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import javax.crypto.KeyGenerator

class SessionStore(val context: Context): SessionStorage {

    /**
     * Kotlin's lazy does not cache a thrown initializer exception. After a failure, the next
     * getPreferences call retries the whole key and file setup.
     */
    private val encryptedPreferences: SharedPreferences by lazy {
        createEncryptedPreferences()
    }

    /** The stored session as a flow's value (ProfileViewModel.sessionHolder). */
    fun state(): kotlinx.coroutines.flow.StateFlow<AuthSession?> = kotlinx.coroutines.flow.MutableStateFlow(current())

    /**
     * Returns a session only if user id, access token and refresh token are all stored. Missing
     * expiry reads as 0 and missing profile fields read as null.
     */
    override fun current(): AuthSession? {
        return try {
            val userId = getPreferences().getString(KEY_USER_ID, null) ?: return null
            val accessToken = getPreferences().getString(KEY_ACCESS_TOKEN, null) ?: return null
            val refreshToken = getPreferences().getString(KEY_REFRESH_TOKEN, null) ?: return null
            AuthSession(
                userId = userId,
                accessToken = accessToken,
                refreshToken = refreshToken,
                expiresAtMillis = getPreferences().getLong(KEY_EXPIRES_AT, 0L),
                email = getPreferences().getString(KEY_EMAIL, null),
                phone = getPreferences().getString(KEY_PHONE, null),
                displayName = getPreferences().getString(KEY_DISPLAY_NAME, null),
            )
        } catch (err: Throwable) {
            Log.w("SessionStore", "Failed to read session; resetting store", err)
            // Any error from clearStorage is swallowed, so the caller still gets null.
            try {
                clearStorage()
            } catch (clearErr: Throwable) {}
            null
        }
    }

    /**
     * Only the tokens and expiry change, and the user id and profile fields stay as stored.
     * Because apply() returns before the write finishes, the catch sees only errors raised before
     * it returns.
     */
    override fun saveTokens(expiresAtMillis: Long, accessToken: String, refreshToken: String) {
        try {
            getPreferences().edit()
                .putString(KEY_ACCESS_TOKEN, accessToken)
                .putString(KEY_REFRESH_TOKEN, refreshToken)
                .putLong(KEY_EXPIRES_AT, expiresAtMillis)
                .apply()
        } catch (err: Throwable) {
            Log.w("SessionStore", "Failed to update tokens", err)
        }
    }

    /**
     * All seven fields go into one editor, so they are applied together.
     */
    override fun save(session: AuthSession) {
        try {
            getPreferences().edit()
                .putString(KEY_USER_ID, session.userId)
                .putString(KEY_ACCESS_TOKEN, session.accessToken)
                .putString(KEY_REFRESH_TOKEN, session.refreshToken)
                .putLong(KEY_EXPIRES_AT, session.expiresAtMillis)
                .putString(KEY_EMAIL, session.email)
                .putString(KEY_PHONE, session.phone)
                .putString(KEY_DISPLAY_NAME, session.displayName)
                .apply()
        } catch (err: Throwable) {
            Log.w("SessionStore", "Failed to persist session", err)
        }
    }

    /**
     * Unlike current, this and userId return null on failure without logging or wiping the store.
     */
    override fun accessToken(): String? {
        return try {
            getPreferences().getString(KEY_ACCESS_TOKEN, null)
        } catch (err: Throwable) {
            null
        }
    }

    override fun userId(): String? {
        return try {
            getPreferences().getString(KEY_USER_ID, null)
        } catch (err: Throwable) {
            null
        }
    }

    /**
     * Removes the entries through the preferences editor but leaves the file and the keystore key
     * in place, unlike clearStorage.
     */
    override fun clear() {
        try {
            getPreferences().edit().clear().apply()
        } catch (err: Throwable) {
            Log.w("SessionStore", "Failed to clear session", err)
        }
    }

    fun createEncryptedPreferences(): SharedPreferences {
        this.context.applicationContext
        val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build()
        if (spec == null) {
            throw NullPointerException("KeyGenParameterSpec was null after build() check")
        }
        // The freshly built spec is checked against a 256-bit GCM, no-padding key whose purposes
        // value is 3, the encrypt-and-decrypt combination named in the error message.
        if (spec.keySize != 256) {
            throw IllegalArgumentException("invalid key size, want 256 bits got ${spec.keySize} bits")
        }
        if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException("invalid block mode, want GCM got ${Arrays.toString(spec.blockModes)}")
        }
        if (spec.purposes != 3) {
            throw IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ${spec.purposes}")
        }
        if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException("invalid padding mode, want NoPadding got ${Arrays.toString(spec.encryptionPaddings)}")
        }
        // A key that needs user authentication must have a validity window of at least one second.
        // A value below 1 means per-operation authentication, which is rejected.
        if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
        }
        val keystoreAlias = spec.keystoreAlias
        // Create the master key in the Android keystore if it does not exist yet
        synchronized(SessionStore::class.java) {
            val ks = KeyStore.getInstance("AndroidKeyStore")
            // The Android keystore has to be loaded with a null parameter before aliases can be
            // queried.
            ks.load(null)
            if (!ks.containsAlias(keystoreAlias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(spec)
                    keyGenerator.generateKey()
                } catch (err: ProviderException) {
                    // ProviderException is unchecked, so it is rewrapped as a
                    // GeneralSecurityException to give callers one security error type.
                    throw GeneralSecurityException(err.message, err)
                }
            }
        }

        val applicationContext = this.context.applicationContext

        // Keyset used for preference names
        // SIV is deterministic, so the same preference name always encrypts to the same stored
        // name and lookups work.
        val keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
        if (applicationContext == null) {
            throw IllegalArgumentException("need an Android context")
        }
        val keyUri = "android-keystore://" + keystoreAlias
        if (!keyUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }

        // Keyset used for preference values
        // Values use GCM, which is randomised, since they are never looked up by ciphertext.
        val valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        val valueUri = "android-keystore://" + keystoreAlias
        if (!valueUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }

        val sharedPreferences =
            applicationContext.getSharedPreferences(
                PREF_FILE_NAME,
                Context.MODE_PRIVATE,
            )
        // The encrypted file is opened by the same name as the plain file above. It is bound to
        // the master key alias, so that key must exist by this point.
        val encryptedPreferences = EncryptedSharedPreferences.create(
            PREF_FILE_NAME,
            keystoreAlias,
            applicationContext, keyScheme, valueScheme,
        )

        return encryptedPreferences
    }

    /**
     * The first call runs createEncryptedPreferences, which may do keystore and disk work and may
     * throw.
     */
    fun getPreferences(): SharedPreferences {
        return encryptedPreferences
    }

    /**
     * File deletion and key deletion are caught separately, so the key is still removed when the
     * file deletion fails.
     */
    fun clearStorage() {
        try {
            context.deleteSharedPreferences(PREF_FILE_NAME)
        } catch (err: Throwable) {}
        try {
            val ks = KeyStore.getInstance("AndroidKeyStore")
            ks.load(null)
            // This alias literal must stay equal to the one used to build the spec in
            // createEncryptedPreferences, or the wipe would leave the key behind.
            if (ks.containsAlias("_androidx_security_master_key_")) {
                ks.deleteEntry("_androidx_security_master_key_")
            }
        } catch (err: Throwable) {}
    }

    private companion object {
        /**
         * The file name is used for opening, encrypting and deleting, so changing it abandons any
         * session already stored.
         */
        private const val PREF_FILE_NAME = "gaga_secure_session"
        private const val PREF_KEY_ALIAS = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
        private const val PREF_VALUE_ALIAS = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
        /**
         * Preference names are stored encrypted but found by these plain names, so renaming one
         * makes its existing value unreachable.
         */
        private const val KEY_USER_ID = "user_id"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_EXPIRES_AT = "expires_at"
        private const val KEY_EMAIL = "email"
        private const val KEY_PHONE = "phone"
        private const val KEY_DISPLAY_NAME = "display_name"
    }
}
