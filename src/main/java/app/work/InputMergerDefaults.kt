/*
 * Holds the input-merger log tag, formed through the logger's prefix helper.
 */
package app.work

object InputMergerDefaults {
    val TAG: String = WorkLogger.tagWithPrefix("InputMerger")
}
