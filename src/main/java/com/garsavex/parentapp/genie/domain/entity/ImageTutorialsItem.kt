/*
 * Describes one tutorial image by its URL, id and display order.
 */
package com.garsavex.parentapp.genie.domain.entity

data class ImageTutorialsItem(

    val imageUrl: String? = null,
    val id: String? = null,
    val order: Int? = null
) {
    /**
     * Equality looks at id alone, so items with the same id but a different URL or order are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val item = other as ImageTutorialsItem
        if (id != item.id) return false
        return true
    }

    override fun hashCode(): Int {
        // For a null id this returns 0, which matches equals treating two null ids as equal.
        var result = id.hashCode()
        return result
    }
}
