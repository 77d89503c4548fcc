/*
 * Describes one section by id, optional name, layout pattern number and three lists of content,
 * purchase-history tickets and collection entries. As a plain class, it gets value equality only
 * from the overrides. These compare all six values, and the lists match when their elements match
 * in order.
 */
package app.ticket3

class SectionManageInfo (
    val sectionId: String,
    val sectionName: String?,
    val layoutPattern: Int,
    val velraTiaContentInfo: List<*>,
    val purchaseHistoryTicket: List<*>,
    val myCollectionInfoList: List<*>,
)
{
    override fun equals(other: Any?): Boolean{
        if(this === other) return true
        if(other !is SectionManageInfo) return false

        if(sectionId != other.sectionId) return false
        if(sectionName != other.sectionName) return false
        if(layoutPattern != other.layoutPattern) return false
        if(velraTiaContentInfo != other.velraTiaContentInfo) return false
        if(purchaseHistoryTicket != other.purchaseHistoryTicket) return false
        if(myCollectionInfoList != other.myCollectionInfoList) return false

        return true
    }
    /**
     * sectionName may be null and then adds 0 through Any?.hashCode(); the other values are
     * non-null. Example: sectionId "A" (hash 65) and a null name give 31 * 65 + 0 = 2015 before
     * layoutPattern is added.
     */
    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = 31 * result + sectionName.hashCode()
        result = 31 * result + layoutPattern.hashCode()
        result = 31 * result + velraTiaContentInfo.hashCode()
        result = 31 * result + purchaseHistoryTicket.hashCode()
        result = 31 * result + myCollectionInfoList.hashCode()
        return result
    }
    override fun toString(): String{
        return "SectionManageInfo(sectionId=${sectionId}, sectionName=${sectionName}, layoutPattern=${layoutPattern}, velraTiaContentInfo=${velraTiaContentInfo}, purchaseHistoryTicket=${purchaseHistoryTicket}, myCollectionInfoList=${myCollectionInfoList})"
    }
}
