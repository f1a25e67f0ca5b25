/*
 * Keeps transfer request ids in private SharedPreferences, keyed by a SHA-256 hash of the transfer
 * inputs. Both methods are synchronized and write with commit, so a failed save throws instead of
 * going on silently.
 */
package app.friends

import android.content.Context
import java.security.MessageDigest
import java.util.UUID

class TransferRequestStore(application: Context) {
    val preferences = application.getSharedPreferences("wallet_transfer_requests", Context.MODE_PRIVATE)
    // The same transfer inputs hash to the same key, so a retry reuses the stored request id
    @Synchronized
    fun getOrCreateRequestId(senderWalletId: String?, recipient: String, amountMinor: Long, clientCommitId: String?): String {
        // Each part gets a trailing "|". A null senderWalletId becomes "null" and a null
        // clientCommitId becomes empty, so ("w1", "bob", 500, null) gives "w1|bob|500||".
        val raw = listOf(senderWalletId, recipient, amountMinor.toString(), clientCommitId.orEmpty()).joinToString("") { "$it|" }
        val bytes = MessageDigest.getInstance("SHA-256").digest(raw.toByteArray())
        // Each digest byte becomes two lowercase hex digits, giving a 64-character key.
        val key = bytes.joinToString("") { "%02x".format(it) }
        val requestId = preferences.getString(key, null) ?: UUID.randomUUID().toString()
        check(preferences.edit().putString(key, requestId).commit()) { "Unable to save transfer request. Try again." }
        return requestId
    }
    @Synchronized fun removeRecordsFor(key: String) {
        val editor = preferences.edit()
        // Entries are matched by their stored value, the request id, not by their hash key.
        preferences.all.filterValues { it == key }.keys.forEach(editor::remove)
        if (!editor.commit()) throw IllegalStateException("Transfer recorded; refresh before sending again.")
    }
}
