/*
 * Turns entries of the local key-value store into boolean flows, each with its own default for an
 * absent key, and writes flags back through setFlag. pushPrivacySettings copies five account-wide
 * flags from the privacy source into the store. updateSetting writes one flag locally, then sends
 * it to the privacy source as a one-key JSON patch and restores the old local value if that send
 * throws. applyUploadPolicy combines the two network flags for video uploads.
 */
package app.preferences

import app.solronix.core.model.AccountPrivacy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Settings Center flags kept in the local store. The account-wide options
 * (searchability, typing indicators, priority recommendations) are also
 * mirrored from and pushed to the account privacy source.
 */
class SettingsCenterPreferences(
    private val store: ExpandedSettings,
    private val privacy: AccountPrivacySource,
) {
    /**
     * Each flow re-reads the whole store snapshot and maps one key, so a missing key yields the
     * default after the Elvis operator; here username searchability defaults to true.
     */
    val searchableUsername: Flow<Boolean> = store.observeAll().map { it["people.searchable.username"] ?: true }
    val searchablePhone: Flow<Boolean> = store.observeAll().map { it["people.searchable.phone"] ?: false }
    val searchableEmail: Flow<Boolean> = store.observeAll().map { it["people.searchable.email"] ?: false }
    val typingIndicator: Flow<Boolean> = store.observeAll().map { it["chats.typingIndicator"] ?: true }
    val priorityRecommendations: Flow<Boolean> = store.observeAll().map { it["ai.priorityRecommendations"] ?: false }
    val enterToSend: Flow<Boolean> = store.observeAll().map { it["chats.enterToSend"] ?: true }
    val linkPreviews: Flow<Boolean> = store.observeAll().map { it["chats.linkPreviews"] ?: true }
    val saveToGallery: Flow<Boolean> = store.observeAll().map { it["chats.saveToGallery"] ?: false }
    val wifiOnlyUploads: Flow<Boolean> = store.observeAll().map { it["network.wifiOnlyUploads"] ?: false }
    val dataSaver: Flow<Boolean> = store.observeAll().map { it["network.dataSaver"] ?: false }

    /**
     * A failed fetch is ignored. If reading the first privacy value throws or gives null, the
     * method returns without touching the store.
     */
    suspend fun pushPrivacySettings() {
        runCatching { privacy.fetchPrivacy() }
        val p: AccountPrivacy = runCatching { privacy.accountPrivacy.first() }.getOrNull() ?: return
        store.setFlag("people.searchable.username", p.searchableByUsername)
        store.setFlag("people.searchable.phone", p.searchableByPhone)
        store.setFlag("people.searchable.email", p.searchableByEmail)
        store.setFlag("chats.typingIndicator", p.showTypingIndicator)
        store.setFlag("ai.priorityRecommendations", p.priorityRecommendations)
    }

    suspend fun updateSetting(settingKey: String, privacyKey: String, enabled: Boolean) {
        // With no stored value, the fallback is true only for the username and typing-indicator
        // keys, matching their flow defaults, so a rollback restores what observers saw.
        val original = store.observeAll().first()[settingKey] ?: (
            settingKey == "people.searchable.username" || settingKey == "chats.typingIndicator")
        // The local write comes before the remote call, so flows show the new value at once.
        store.setFlag(settingKey, enabled)
        try {
            val patch = buildJsonObject { put(privacyKey, enabled) }
            privacy.savePrivacy(patch)
        } catch (error: Exception) {
            // Restore the previous local value when the remote update fails.
            store.setFlag(settingKey, original)
            // Rethrown after the rollback so the caller still learns the save failed.
            throw error
        }
    }

    suspend fun applyUploadPolicy(isVideo: Boolean): Boolean {
        if (!isVideo) return false
        // Non-video uploads always give false; a video gives true if either flag is on, e.g.
        // Wi-Fi-only false and data saver true gives true.
        return wifiOnlyUploads.first() || dataSaver.first()
    }

    suspend fun setEnterToSend(enabled: Boolean) = store.setFlag("chats.enterToSend", enabled)

    suspend fun setLinkPreviewsEnabled(enabled: Boolean) = store.setFlag("chats.linkPreviews", enabled)

    suspend fun setSaveToGallery(enabled: Boolean) = store.setFlag("chats.saveToGallery", enabled)

    suspend fun setWifiOnlyUploads(enabled: Boolean) = store.setFlag("network.wifiOnlyUploads", enabled)

    suspend fun setDataSaver(enabled: Boolean) = store.setFlag("network.dataSaver", enabled)

    companion object
}
