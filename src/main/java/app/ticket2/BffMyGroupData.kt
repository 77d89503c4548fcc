/*
 * Wraps a single non-null BffMyGroupList as a BffData value, and compares, hashes and prints
 * instances by that list alone.
 */
package app.ticket2

import app.bff.param.BffData

class BffMyGroupData(
    val bffMyGroupList: BffMyGroupList,
) : BffData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BffMyGroupData) return false

        if (bffMyGroupList != other.bffMyGroupList) return false

        return true
    }

    override fun hashCode(): Int {
        return bffMyGroupList.hashCode()
    }

    /**
     * The text form is labelled Data, not the class name.
     */
    override fun toString(): String = "Data(bffMyGroupList=$bffMyGroupList)"
}
