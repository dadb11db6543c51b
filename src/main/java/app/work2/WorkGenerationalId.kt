/*
 * Identifies a work spec together with its generation; equality compares both values.
 */
package app.work2

data class WorkGenerationalId(
    @JvmField val workSpecId: String,
    @JvmField val generation: Int
) {
    override fun toString() = "WorkGenerationalId(workSpecId=$workSpecId, generation=$generation)"
}
