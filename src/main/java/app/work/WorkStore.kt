/*
 * Forwards each lookup to the database while holding one shared monitor, so concurrent callers
 * never interleave their reads.
 */
package app.work

import app.ui.platform.WorkDatabase2

/** Guards every access to [database] with a single lock. */
class WorkStore(
  public val database: WorkDatabase2
) {
  /**
   * Private, so outside code cannot synchronize on this monitor.
   */
  private val lock = Any()

  /**
   * Supports `id in store`, checking the workSpecs map key directly instead of calling
   * getWorkSpec.
   */
  public operator fun contains(
    id: androidx.work.impl.model.WorkGenerationalId
  ): Boolean = synchronized(lock = lock) {
    database.workSpecs.containsKey(id)
  }

  public fun getWorkSpec(id: androidx.work.impl.model.WorkGenerationalId): WorkSpec? = synchronized(lock = lock) {
    database.getWorkSpec(id)
  }

  public fun findWorkSpecsById(workSpecId: String): List<WorkSpec> = synchronized(lock = lock) {
    database.findWorkSpecsById(workSpecId)
  }

  public fun findWorkSpec(id: androidx.work.impl.model.WorkGenerationalId): WorkSpec? = synchronized(lock = lock) {
    database.findWorkSpec(id)
  }
}
