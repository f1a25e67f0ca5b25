// Stand-in for the LiveKit SDK's AudioSwitchHandler (its audioswitch library isn't served here): the audio outputs
// the device's AudioManager reports, and a call's audio routed to the one selected.
package io.livekit.android.audio

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.twilio.audioswitch.AudioDevice

class AudioSwitchHandler(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private val order = listOf(AudioDevice.BluetoothHeadset::class, AudioDevice.WiredHeadset::class, AudioDevice.Earpiece::class, AudioDevice.Speakerphone::class)

    var selectedAudioDevice: AudioDevice? = null
        private set

    /** The outputs in the order a call prefers them: Bluetooth, wired headset, earpiece, speaker. */
    val availableAudioDevices: List<AudioDevice>
        get() = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).mapNotNull {
            when (it.type) {
                AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> AudioDevice.BluetoothHeadset(it.productName.toString())
                AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> AudioDevice.WiredHeadset()
                AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> AudioDevice.Earpiece()
                AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> AudioDevice.Speakerphone()
                else -> null
            }
        }.distinct().sortedBy { order.indexOf(it::class) }

    /** Puts the device in call mode on the preferred output. */
    fun start() {
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        selectDevice(availableAudioDevices.firstOrNull())
    }

    fun stop() {
        selectDevice(null)
        audioManager.mode = AudioManager.MODE_NORMAL
    }

    @Suppress("DEPRECATION")
    fun selectDevice(audioDevice: AudioDevice?) {
        audioManager.isSpeakerphoneOn = audioDevice is AudioDevice.Speakerphone
        if (audioDevice is AudioDevice.BluetoothHeadset) audioManager.startBluetoothSco() else audioManager.stopBluetoothSco()
        selectedAudioDevice = audioDevice
    }
}
