/*
 * Holds one contents entry with a nullable code, name, multipleFlg and detail list. The list and
 * each of its elements may be null, and toString prints any absent value as null.
 */
package app.ticket2

data class ContentsList2(
    val contentsCode: String?,
    val contentsName: String?,
    val multipleFlg: String?,
    val contentsDetail: List<ContentsDetail?>?
) {
    override fun toString(): String {
        return "ContentsList(contentsCode=$contentsCode, contentsName=$contentsName, multipleFlg=$multipleFlg, contentsDetail=$contentsDetail)"
    }
}
