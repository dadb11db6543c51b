/*
 * Pairs a content URI with a flag for its descendants as a value type. Equality and hashing both
 * use the two fields, and the exact class check means a subclass instance never equals this one.
 */
package app.work

import android.net.Uri

class ContentUriTrigger(val triggerForDescendants: Boolean, val uri: Uri) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ContentUriTrigger::class.java != other.javaClass) return false
        val that = other as ContentUriTrigger
        if (uri != that.uri) return false
        return triggerForDescendants == that.triggerForDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + triggerForDescendants.hashCode()
        return result
    }
}
