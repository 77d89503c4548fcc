/*
 * Transit-use request whose public constructor fixes catCd to "10" and takes the two optional
 * lists.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class SaveTransitUseRequest private constructor(
    private val catCd: String?,
    private val trsTypeList: List<TrsTypeList>?,
    private val elementList: List<ElementList>?
) {
    /**
     * Accepts ArrayList but stores it as List; passing null leaves that list null in the request.
     */
    constructor(
        trsTypeList: ArrayList<TrsTypeList>?,
        elementList: ArrayList<ElementList>?
    ) : this("10", trsTypeList, elementList)

    data class TrsTypeList(
        private val code: String?,
        private val    value: String
    )
    data class ElementList(
        private val code: String?,
        private val value: String
    )
}
