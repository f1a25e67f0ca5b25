// Stand-in for the audioswitch library's AudioDevice (LiveKit's audio routing; not served here): the four kinds of
// audio output a call can use, each with the name the device gives it.
package com.twilio.audioswitch

sealed class AudioDevice {
    abstract val name: String

    data class BluetoothHeadset(override val name: String = "Bluetooth") : AudioDevice()
    data class WiredHeadset(override val name: String = "Wired Headset") : AudioDevice()
    data class Earpiece(override val name: String = "Earpiece") : AudioDevice()
    data class Speakerphone(override val name: String = "Speakerphone") : AudioDevice()
}
