/*
 * Posts an optional list of code and value pairs, each held in a ContentsDetail.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class PostContentsRequest(
    val contentsDetail: List<ContentsDetail>?
) {
    class ContentsDetail(
        private var code: String?,
        private var value: String?
    )
}
