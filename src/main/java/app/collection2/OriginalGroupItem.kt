/*
 * Describes one user-made group as a CollectionItem row with a fixed group icon. The interface
 * getters return the constructor values unchanged. equals and hashCode both cover all five
 * properties, so two items built from the same data compare equal and share a hash code.
 */
package app.collection2

import jp.co.toyota.myroute.R

class OriginalGroupItem(
    @JvmField val count: Int,
    val groupId: String,
    val groupName: String,
    val isLimit: Boolean,
    val selected: Boolean
) : CollectionItem {
    private val iconRes: Int = R.drawable.ic_common_group

    override fun getIconRes(): Int {
        return iconRes
    }

    override fun isSelected(): Boolean {
        return selected
    }

    override fun isLimitReached(): Boolean {
        return isLimit
    }

    override fun getCount(): Int {
        return count
    }

    /**
     * Any one differing field, such as selected alone, makes two items unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OriginalGroupItem) return false
        if (count != other.count) return false
        if (isLimit != other.isLimit) return false
        if (selected != other.selected) return false
        if (groupId != other.groupId) return false
        if (groupName != other.groupName) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same five fields as equals, folded with the multiplier 31, so equal items
        // always give the same hash.
        var result = count.hashCode()
        result = 31 * result + isLimit.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + groupName.hashCode()
        return result
    }

    override fun toString(): String {
        return "OriginalGroup(count=$count" +
            ", isLimit=$isLimit" +
            ", selected=$selected" +
            ", groupId=$groupId" +
            ", groupName=$groupName" +
            ")"
    }
}
