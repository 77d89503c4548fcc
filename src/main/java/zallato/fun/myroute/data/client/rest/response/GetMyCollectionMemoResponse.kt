/*
 * Carries one optional memo detail for a collection item, whose fields are all nullable strings
 * apart from the image URL list. The outer toString nests MemoDetail's own dump. MemoDetail
 * defines equals, hashCode and toString over the same sixteen fields, so equal memos always hash
 * alike.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetMyCollectionMemoResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    var memoDetail: MemoDetail? = null

    override fun toString(): String {
        return "${GetMyCollectionMemoResponse::class.simpleName}(${super.toString()}, memoDetail=$memoDetail)"
    }

    class MemoDetail {

        /**
         * Private, so callers cannot read or set it through this class, yet it still takes part in
         * equality, hashing and toString.
         */
        private var userId: String? = null
        var collectionId: String? = null
        var title: String? = null
        var url: String? = null
        var imageUrlList: List<String>? = null
        var note: String? = null
        /**
         * Coordinates are kept as raw strings that nothing here parses or range-checks, so
         * comparison is textual: 35.0 and 35.00 differ.
         */
        var lat: String? = null
        var lng: String? = null
        var placeId: String? = null
        var address: String? = null
        var tel: String? = null
        var businessHour: String? = null
        var facilityUrl: String? = null
        var facilityName: String? = null
        /**
         * Timestamps are raw strings too, and both take part in equals, so a memo re-read after an
         * update compares unequal to the earlier copy.
         */
        var createDatetime: String? = null
        var updateDatetime: String? = null

        /**
         * Prints every field, including the private userId and the note, address and phone text.
         */
        override fun toString(): String {
            return (
                "MemoDetail(" +
                    "userId=$userId" +
                    ", collectionId=$collectionId" +
                    ", title=$title" +
                    ", url=$url" +
                    ", imageUrlList=$imageUrlList" +
                    ", note=$note" +
                    ", lat=$lat" +
                    ", lng=$lng" +
                    ", placeId=$placeId" +
                    ", address=$address" +
                    ", tel=$tel" +
                    ", businessHour=$businessHour" +
                    ", facilityUrl=$facilityUrl" +
                    ", facilityName=$facilityName" +
                    ", createDatetime=$createDatetime" +
                    ", updateDatetime=$updateDatetime" +
                    ")"
                )
        }

        /**
         * imageUrlList is compared by List equality, so the same URLs in a different order make
         * two memos unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is MemoDetail) {
                return (
                    userId == other.userId &&
                        collectionId == other.collectionId &&
                        title == other.title &&
                        url == other.url &&
                        imageUrlList == other.imageUrlList &&
                        note == other.note &&
                        lat == other.lat &&
                        lng == other.lng &&
                        placeId == other.placeId &&
                        address == other.address &&
                        tel == other.tel &&
                        businessHour == other.businessHour &&
                        facilityUrl == other.facilityUrl &&
                        facilityName == other.facilityName &&
                        createDatetime == other.createDatetime &&
                        updateDatetime == other.updateDatetime
                    )
            }
            return false
        }

        override fun hashCode(): Int {
            // Folds all sixteen fields in equals order, multiplying by 31 per step and treating
            // nulls as 0. For example, a memo whose only non-null field is userId "a" hashes to 97
            // times 31 to the fifteenth power, wrapped to Int.
            var result = userId?.hashCode() ?: 0
            result = 31 * result + (collectionId?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (imageUrlList?.hashCode() ?: 0)
            result = 31 * result + (note?.hashCode() ?: 0)
            result = 31 * result + (lat?.hashCode() ?: 0)
            result = 31 * result + (lng?.hashCode() ?: 0)
            result = 31 * result + (placeId?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            result = 31 * result + (tel?.hashCode() ?: 0)
            result = 31 * result + (businessHour?.hashCode() ?: 0)
            result = 31 * result + (facilityUrl?.hashCode() ?: 0)
            result = 31 * result + (facilityName?.hashCode() ?: 0)
            result = 31 * result + (createDatetime?.hashCode() ?: 0)
            result = 31 * result + (updateDatetime?.hashCode() ?: 0)
            return result
        }
    }
}
