/*
 * Bundles several unrelated one-argument callbacks: kind picks the branch, and first and second
 * hold that branch's captures. Each branch casts the captures and invoke's argument to fixed
 * types, so a kind paired with other values fails with a ClassCastException when it is called.
 */
package app.solronix.ui

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import app.calls.LiveKitCallManager
import app.calls2.CallViewModel
import app.chat.presentation.ChatViewModel
import app.chat.presentation.ShareLiveLocationJob
import app.chat.presentation.setVisible
import app.solronix.core.model.AppNotification
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class DispatchingLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (this.kind) {
            0 -> {
                // Both captures may be null; the keyboard is hidden before the cleanup runs.
                val keyboard = first as SoftwareKeyboardController?
                keyboard?.hide()
                val cleanup = second as (() -> Unit)?
                cleanup?.invoke()
            }
            1 -> {
                // Builds a two-element descriptor named key and value from the serializers held in
                // first and second.
                val builder = arg as ClassSerialDescriptorBuilder
                builder.element("key", (first as KSerializer<*>).descriptor)
                builder.element("value", (second as KSerializer<*>).descriptor)
            }
            2 -> {
                val viewModel = first as CallViewModel
                val outputPickerVisible = second as MutableState<Boolean>
                val deviceId = arg as String
                val call = viewModel.callManager
                // done turns true only if the room, its audio handler and a device with a matching
                // id all exist and selection doesn't throw; on any other path the error text is
                // shown.
                var done = false
                val room = call.room
                if (room != null) {
                    val audio = room.audioSwitchHandler
                    if (audio != null) {
                        try {
                            val device = audio.availableAudioDevices.firstOrNull { LiveKitCallManager.toAudioDeviceInfo(it).id == deviceId }
                            if (device != null) {
                                audio.selectDevice(device)
                                call.updateAudioDevices(audio.availableAudioDevices, device)
                                done = true
                            }
                        } catch (error: Throwable) {
                            call.logger.warn("LiveKitCallManager", "Audio device selection failed")
                        }
                    }
                }
                // Read, copy, then compareAndSet: if uiState changed between the read and the
                // write, compareAndSet fails and the copy is rebuilt from the newer value, so a
                // concurrent update isn't overwritten.
                while (true) {
                    val value = viewModel.uiState.value
                    val next = value.copy(
                        error = if (done) null else "That audio output is unavailable.",
                        audioWarning = viewModel.callManager.audioWarning.value,
                        activeAudioDevice = viewModel.callManager.activeAudioDevice.value,
                    )
                    if (viewModel.uiState.compareAndSet(value, next)) break
                }
                // The picker closes whether or not the switch worked.
                outputPickerVisible.value = false
            }
            3 -> {
                val value = arg as Long
                val viewModel = first as ChatViewModel
                viewModel.viewModelScope.launch(block = ShareLiveLocationJob(viewModel, value, null))
                // The visibility flag is cleared right after the job is launched, not when it
                // finishes.
                setVisible(second as MutableState<Boolean>, false)
            }
            4 -> {
                val confirmed = arg as Boolean
                val uri = (second as MutableState<Uri?>).value
                // Nothing happens on cancel or when no URI is held.
                if (confirmed && uri != null) {
                    (first as (Uri) -> Unit).invoke(uri)
                }
            }
            5 -> {
                val scope = arg as LazyListScope
                val entries = first as List<Any>
                val onSelect = second as (Any) -> Unit
                // Each entry is its own key, so entries must be distinct; Compose rejects
                // duplicate keys in a lazy list.
                scope.items(entries, key = { it }) { entry ->
                    ListEntryRow(entry, onSelect)
                }
            }
            else -> {
                val enabled = arg as Boolean
                val key = (first as AppNotification).id
                val ids = second as MutableState<Set<String>>
                // Enabling adds the id and keeps at most 100 ids, the first 100 in the set's
                // iteration order; disabling removes it, and removing an absent id changes
                // nothing.
                ids.value = if (enabled) (ids.value + key).take(100).toSet() else ids.value - key
            }
        }
    }
}
