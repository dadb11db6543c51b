/*
 * Holds one page-position record decoded by kotlinx.serialization from snake_case JSON keys, and
 * defines equality, hashing and text form by hand over all five fields, so it compares by value
 * like a data class.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * next_page may be absent, in which case it is null, so it is nullable.
 */
@Serializable
@SerialName(value = "com.braverix.app.data.remote.api.PaginationDto")
class PaginationDto(
    @SerialName(value = "per_page")
    val perPage: Int,

    @SerialName(value = "current_page")
    val currentPage: Int,

    @SerialName(value = "next_page")
    val nextPage: Int? = null,

    @SerialName(value = "total_pages")
    val totalPages: Int,

    @SerialName(value = "total_records")
    val totalRecords: Int,
) {

    /**
     * Compares every field in declaration order and stops at the first difference; nextPage uses
     * nullable inequality, so two absent next pages count as equal, while null against a number
     * does not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaginationDto) {
            return false
        }
        val that = other
        if (this.perPage != that.perPage) {
            return false
        }
        if (this.currentPage != that.currentPage) {
            return false
        }
        if (this.nextPage != that.nextPage) {
            return false
        }
        if (this.totalPages != that.totalPages) {
            return false
        }
        if (this.totalRecords != that.totalRecords) {
            return false
        }
        return true
    }

    /**
     * Combines exactly the fields that equals checks, keeping equal objects' hashes equal; a null
     * nextPage adds 0, and Int overflow simply wraps. Example: perPage 10 and currentPage 1 give
     * 31*10+1 = 311 before the remaining fields.
     */
    override fun hashCode(): Int {
        var result = this.perPage.hashCode()
        result = 31 * result + this.currentPage.hashCode()
        result = 31 * result + (this.nextPage?.hashCode() ?: 0)
        result = 31 * result + this.totalPages.hashCode()
        result = 31 * result + this.totalRecords.hashCode()
        return result
    }

    /**
     * Labels values with their JSON key names rather than property names, and prints an absent
     * next page as null.
     */
    override fun toString(): String {
        return "PaginationDto(per_page=" + this.perPage + ", current_page=" + this.currentPage + ", next_page=" + this.nextPage + ", total_pages=" + this.totalPages + ", total_records=" + this.totalRecords + ")"
    }
}
