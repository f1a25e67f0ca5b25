// Stand-in for the LiveKit SDK's entry (its WebRTC isn't served here): creates a stand-in Room.
package io.livekit.android

import android.content.Context
import io.livekit.android.room.Room

object LiveKit {
    fun create(appContext: Context): Room = Room(appContext)
}
