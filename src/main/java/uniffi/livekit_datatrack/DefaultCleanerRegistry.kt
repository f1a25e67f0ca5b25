/*
 * Backs CleanerRegistry with a single java.lang.ref.Cleaner, which runs each registered action at
 * most once, after its resource becomes phantom-reachable.
 */
package uniffi.livekit_datatrack

import java.lang.ref.Cleaner

class DefaultCleanerRegistry : CleanerRegistry {
    private val cleaner: Cleaner = Cleaner.create()
    override fun register(resource: AutoCloseable, action: Runnable): CleanerRegistry.CleanerHandle =
        CleanerHandleImpl(cleaner.register(resource, action))
}
