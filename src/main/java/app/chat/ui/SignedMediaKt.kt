/*
 * Composable helpers that decide where displayed media comes from. isLocalSource classifies
 * strings, resolveLocalPath confirms a local file still exists, and isDownloadAllowed combines
 * settings and network flows into one flag. rememberSignedMediaUrl returns local sources as they
 * are and returns null when downloads are not allowed. Otherwise it keeps a remembered state and
 * launches an effect that fills it from the message repository. Dependencies come from a Hilt
 * entry point on the application context and are remembered per context.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "OPT_IN_USAGE_ERROR")
package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import app.network.NetworkMonitor
import app.solronix.storage.MessageRepository
import app.preferences.MediaPolicy
import app.preferences.SettingsPreferences
import java.io.File

/** True for content, file and absolute paths and for anything that is not an http(s) URL. */
fun isLocalSource(source: String): Boolean {
    return source.startsWith("content://", false) || source.startsWith("file://", false) ||
        source.startsWith("/", false) || !source.startsWith("http", false)
}

/** Whether media may be downloaded automatically under the current settings and network state. */
fun isDownloadAllowed(composer: Composer): Boolean {
    // Every return path in these helpers ends each replace group it started, keeping composer
    // groups balanced.
    composer.startReplaceGroup(-1273701645)
    val context = composer.consume(LocalContext)
    composer.startReplaceGroup(-1587965792)
    val contextChanged = composer.changed(context)
    var rememberedComponent = composer.rememberedValue()
    val empty = Composer.Empty
    // The entry point lookup runs again only when the context changes.
    if (contextChanged || rememberedComponent === empty) {
        rememberedComponent = dagger.hilt.EntryPoints.get(context.applicationContext, StorageComponent::class.java) as StorageComponent
        composer.updateRememberedValue(rememberedComponent)
    }
    val component = rememberedComponent as StorageComponent
    composer.endReplaceGroup()
    composer.startReplaceGroup(-1587959952)
    val settingsChanged = composer.changed(component)
    var rememberedSettings = composer.rememberedValue()
    // Settings and the network monitor are fetched again only when the component instance changes.
    if (settingsChanged || rememberedSettings === empty) {
        rememberedSettings = component.settingsPreferences()
        composer.updateRememberedValue(rememberedSettings)
    }
    val settings = rememberedSettings as SettingsPreferences
    composer.endReplaceGroup()
    composer.startReplaceGroup(-1587957525)
    val monitorChanged = composer.changed(component)
    var rememberedMonitor = composer.rememberedValue()
    if (monitorChanged || rememberedMonitor === empty) {
        rememberedMonitor = component.networkMonitor()
        composer.updateRememberedValue(rememberedMonitor)
    }
    val monitor = rememberedMonitor as NetworkMonitor
    composer.endReplaceGroup()
    // Until the flows emit, these defaults apply: auto-download on, WIFI policy and data saver
    // off.
    val autoDownloadState = composebridge.ComposeBridge.collectAsStateWithLifecycle(settings.autoDownloadMedia, true, composer)
    val wifiOnly = MediaPolicy.WIFI
    val policyState = composebridge.ComposeBridge.collectAsStateWithLifecycle(settings.mediaDownloadPolicy, wifiOnly, composer)
    val dataSaverState = composebridge.ComposeBridge.collectAsStateWithLifecycle(settings.dataSaver, false, composer)
    val onlineState = composebridge.ComposeBridge.collectAsStateWithLifecycle(monitor.observeStatus(), composer)
    val meteredState = composebridge.ComposeBridge.collectAsStateWithLifecycle(monitor.isMetered(), composer)
    // Allowed only when data saver is off, auto-download is on, the policy is not NEVER and the
    // device is online, with WIFI policy also requiring an unmetered network. For example, WIFI
    // policy on a metered network gives false, while any other non-NEVER policy there gives true.
    val allowed = !(dataSaverState.value as Boolean) && (autoDownloadState.value as Boolean) &&
        (policyState.value as MediaPolicy) != MediaPolicy.NEVER && (onlineState.value as Boolean) &&
        ((policyState.value as MediaPolicy) != wifiOnly || !(meteredState.value as Boolean))
    composer.endReplaceGroup()
    return allowed
}

/** Returns the local path if its file still exists (content URIs are kept as they are), else null. */
fun resolveLocalPath(localPath: String?, composer: Composer): String? {
    // Null or blank paths give null.
    composer.startReplaceGroup(-302158014)
    if (localPath != null && !localPath.isBlank()) {
        // Remote URLs give null here, since only local sources are resolved.
        if (!isLocalSource(localPath)) {
            composer.endReplaceGroup()
            return null
        }
        composer.startReplaceGroup(-1583819972)
        val pathChanged = composer.changed(localPath)
        var rememberedValue = composer.rememberedValue()
        // The existence check is cached per path, so a file deleted after the check is still
        // reported until the path changes.
        if (pathChanged || rememberedValue === Composer.Empty) {
            var resolved: String? = localPath
            // Content URIs are not checked and are returned unchanged.
            if (!localPath.startsWith("content://", false)) {
                if (localPath.startsWith("file://", false)) {
                    val filePath = localPath.removePrefix("file://")
                    if (!File(filePath).exists()) {
                        resolved = null
                    }
                } else if (!File(localPath).exists()) {
                    resolved = null
                }
            }
            composer.updateRememberedValue(resolved)
            rememberedValue = resolved
        }
        val result = rememberedValue as String?
        composer.endReplaceGroup()
        // Both the inner and outer groups were opened on this path, so both are closed before
        // returning.
        composer.endReplaceGroup()
        return result
    }
    composer.endReplaceGroup()
    return null
}

/** Resolves a storage path to a signed URL; local sources are returned as they are. */
fun rememberSignedMediaUrl(path: String?, allowed: Boolean, composer: Composer, changed: Int, defaults: Int): String? {
    composer.startReplaceGroup(830018281)
    var allowedResolved = allowed
    // Bit 2 of defaults means the caller omitted allowed, which then defaults to true.
    if ((defaults and 2) != 0) {
        allowedResolved = true
    }
    if (path != null && !path.isBlank()) {
        // Local sources are returned before the allowed check, so local media shows even when
        // downloads are disallowed.
        if (isLocalSource(path)) {
            composer.endReplaceGroup()
            return path
        }
        if (!allowedResolved) {
            composer.endReplaceGroup()
            return null
        }
        val context = composer.consume(LocalContext)
        composer.startReplaceGroup(-1326829155)
        val contextChanged = composer.changed(context)
        var rememberedRepository = composer.rememberedValue()
        val empty = Composer.Empty
        if (contextChanged || rememberedRepository === empty) {
            rememberedRepository =
                (dagger.hilt.EntryPoints.get(context.applicationContext, StorageComponent::class.java) as StorageComponent).messageRepository()
            composer.updateRememberedValue(rememberedRepository)
        }
        val repository = rememberedRepository as MessageRepository
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1326820381)
        // Decodes the path's change bits. With changed 0, pathBits is 6, so the path is compared
        // against the slot. A mask whose path bits are 4 counts as changed without any comparison.
        val pathBits = (changed and 0xe) xor 6
        val pathChanged = (pathBits > 4 && composer.changed(path)) || (changed and 6) == 4
        var rememberedState = composer.rememberedValue()
        // A new state is created when the path changes, discarding any URL resolved for the
        // previous path.
        if (pathChanged || rememberedState === empty) {
            val parsedPath = MessageRepository.parseStoragePath(path)
            val bucket = parsedPath?.first
            // An unparseable path or an unlisted bucket does not need signing, so its state starts
            // with the raw path.
            val needsSigning = if (bucket != null) {
                MessageRepository.signedBuckets.contains(bucket)
            } else {
                false
            }
            // Paths in signed buckets start empty until the signed URL has been resolved.
            rememberedState = androidx.compose.runtime.mutableStateOf(if (needsSigning) null else path, androidx.compose.runtime.structuralEqualityPolicy())
            composer.updateRememberedValue(rememberedState)
        }
        val resolved = rememberedState as MutableState<String?>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1326816495)
        // The effect is rebuilt when the state, the repository instance or the path changes.
        val effectChanged = composer.changed(resolved) or composer.changedInstance(repository) or
            ((pathBits > 4 && composer.changed(path)) || (changed and 6) == 4)
        var rememberedEffect = composer.rememberedValue()
        if (effectChanged || rememberedEffect === empty) {
            rememberedEffect = RememberSignedMediaUrlCoroutine(repository, path, resolved)
            composer.updateRememberedValue(rememberedEffect)
        }
        val effect = rememberedEffect as suspend CoroutineScope.() -> Unit
        composer.endReplaceGroup()
        // Keyed on path, so a new path cancels the running resolution and starts another. Whatever
        // the repository returns, even for unsigned buckets, overwrites the state.
        composebridge.ComposeBridge.launchedEffect(path, effect, composer, 0)
        // For signed buckets the first compositions return null until the effect writes the
        // resolved URL and triggers recomposition.
        val value = resolved.value
        composer.endReplaceGroup()
        return value
    }
    composer.endReplaceGroup()
    return null
}
