/*
 * Serializes fourteen request classes into GraphQL input-object fields through one adapter class
 * whose constructor index picks the request type. The companion holds one shared instance per
 * index. toJson branches on that index, casts the value to the matching request class, and writes
 * its fields as name/value pairs with Apollo's JsonWriter. Fields held as Optional are written
 * only when they are Optional.Present, so absent ones leave no key at all; the other fields are
 * written unconditionally. fromJson throws for every index, so these adapters only write.
 */
package app.graphql.adapter4

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

// Writes GraphQL input objects; index selects which request type is serialized.
class InputObjectAdapter(private val index: Int) : Adapter<Any> {
    /**
     * Each instance holds nothing but its index, so one shared instance per request type can be
     * reused for every request. The index given here must match the toJson branch whose cast type
     * the caller passes; for example, pageInputAdapter (3) expects a BffMyGroupListRequest.
     */
    companion object {
        val favoriteSearchInputAdapter: InputObjectAdapter = InputObjectAdapter(0)
        val mobileIdInputAdapter: InputObjectAdapter = InputObjectAdapter(1)
        val groupDetailInputAdapter: InputObjectAdapter = InputObjectAdapter(2)
        val pageInputAdapter: InputObjectAdapter = InputObjectAdapter(3)
        val nodeLinkInputAdapter: InputObjectAdapter = InputObjectAdapter(4)
        val mobileLocationInputAdapter: InputObjectAdapter = InputObjectAdapter(5)
        val pagedMobileInputAdapter: InputObjectAdapter = InputObjectAdapter(6)
        val collectionInputAdapter: InputObjectAdapter = InputObjectAdapter(7)
        val rangeInputAdapter: InputObjectAdapter = InputObjectAdapter(8)
        val areaAliasInputAdapter: InputObjectAdapter = InputObjectAdapter(9)
        val displayInputAdapter: InputObjectAdapter = InputObjectAdapter(10)
        val contentInputAdapter: InputObjectAdapter = InputObjectAdapter(11)
        val facilityInputAdapter: InputObjectAdapter = InputObjectAdapter(12)
        /**
         * Index 13 has no branch of its own in toJson and falls to the else branch, as would any
         * number outside 0 to 12. Any such index writes the value as a BffTrafficDetailRequest.
         */
        val facilityIdInputAdapter: InputObjectAdapter = InputObjectAdapter(13)
    }

    /**
     * Writes only field names and values into an object the caller has already opened; no
     * beginObject or endObject is issued here. Each branch ends with return, so one request type
     * is written per call. A value of the wrong class for this index fails with ClassCastException
     * at the cast, before any key is written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // The branch is chosen from the constructor index alone, not from the value's class, so
        // the index decides which cast and which field list apply.
        when (index) {
            0 -> {
                // Field values are read into locals first. The order of the writer.name calls
                // below then sets the key order in the JSON, which here follows the order of the
                // locals.
                val _object = value as app.bff.request.BffFavoriteListRequest
                val lat = _object.lat
                val lng = _object.lng
                val favoriteListType = _object.favoriteListType
                val searchPointLat = _object.searchPointLat
                val searchPointLng = _object.searchPointLng
                val searchPointRangeTo = _object.searchPointRangeTo
                val pageNo = _object.pageNo
                val countPerPage = _object.countPerPage
                val osType = _object.osType
                // Optional.Absent skips both the name and the value, so the key is omitted rather
                // than sent as null. A Present that wraps null still writes the key, with a null
                // value through the nullable string adapter.
                if (lat is Optional.Present) {
                    writer.name("lat")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, lat)
                }
                if (lng is Optional.Present) {
                    writer.name("lng")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, lng)
                }
                if (favoriteListType is Optional.Present) {
                    writer.name("favoriteListType")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, favoriteListType)
                }
                if (searchPointLat is Optional.Present) {
                    writer.name("searchPointLat")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, searchPointLat)
                }
                if (searchPointLng is Optional.Present) {
                    writer.name("searchPointLng")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, searchPointLng)
                }
                if (searchPointRangeTo is Optional.Present) {
                    writer.name("searchPointRangeTo")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, searchPointRangeTo)
                }
                if (pageNo is Optional.Present) {
                    writer.name("pageNo")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, pageNo)
                }
                if (countPerPage is Optional.Present) {
                    writer.name("countPerPage")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, countPerPage)
                }
                // osType has no presence check, so its key is written on every call of this
                // branch, after all the optional fields. For example, a request whose only Present
                // optional is lat yields the keys lat, then osType.
                writer.name("osType")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, osType)
                return
            }
            1 -> {
                // The optional lat and lng come first, each only when Present, and mobileId
                // follows without a presence check.
                val _object = value as app.bff.request.BffMapSearchTopRequest
                val lat = _object.lat
                val lng = _object.lng
                val mobileId = _object.mobileId
                if (lat is Optional.Present) {
                    writer.name("lat")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, lat)
                }
                if (lng is Optional.Present) {
                    writer.name("lng")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, lng)
                }
                writer.name("mobileId")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, mobileId)
                return
            }
            2 -> {
                val _object = value as app.bff.request.BffMyGroupDetailListRequest
                val myGroupDetailListType = _object.myGroupDetailListType
                val lat = _object.lat
                val lng = _object.lng
                val pageNo = _object.pageNo
                val countPerPage = _object.countPerPage
                val searchPointLat = _object.searchPointLat
                val searchPointLng = _object.searchPointLng
                val searchPointRangeTo = _object.searchPointRangeTo
                val osType = _object.osType
                // The key order here differs from the order of the locals above. groupId, lat and
                // lng are written first and unconditionally, then the Present-only fields, then
                // osType. groupId is read straight from the request because it has no local.
                writer.name("groupId")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, _object.groupId)
                writer.name("lat")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lat)
                writer.name("lng")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lng)
                if (pageNo is Optional.Present) {
                    writer.name("pageNo")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, pageNo)
                }
                if (countPerPage is Optional.Present) {
                    writer.name("countPerPage")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, countPerPage)
                }
                if (myGroupDetailListType is Optional.Present) {
                    writer.name("myGroupDetailListType")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, myGroupDetailListType)
                }
                if (searchPointLat is Optional.Present) {
                    writer.name("searchPointLat")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, searchPointLat)
                }
                if (searchPointLng is Optional.Present) {
                    writer.name("searchPointLng")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, searchPointLng)
                }
                if (searchPointRangeTo is Optional.Present) {
                    writer.name("searchPointRangeTo")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, searchPointRangeTo)
                }
                writer.name("osType")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, osType)
                return
            }
            3 -> {
                val _object = value as app.bff.request.BffMyGroupListRequest
                val lat = _object.lat
                val lng = _object.lng
                val pageNo = _object.pageNo
                val countPerPage = _object.countPerPage
                // Branches 3 through 8, branch 12 and the else branch write every field without
                // any presence check. This one emits lat, lng, pageNo and countPerPage on every
                // call, in that order.
                writer.name("lat")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lat)
                writer.name("lng")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lng)
                writer.name("pageNo")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, pageNo)
                writer.name("countPerPage")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, countPerPage)
                return
            }
            4 -> {
                val _object = value as app.bff.request.BffMyStationDetailRequest
                val lng = _object.lng
                val nodeId = _object.nodeId
                val linkId = _object.linkId
                val direction = _object.direction
                writer.name("lat")
                // lat is read straight from the request while the other four fields use locals.
                // The output is the same either way: five keys in the order lat, lng, nodeId,
                // linkId, direction.
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, _object.lat)
                writer.name("lng")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lng)
                writer.name("nodeId")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, nodeId)
                writer.name("linkId")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, linkId)
                writer.name("direction")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, direction)
                return
            }
            5 -> {
                val _object = value as app.bff.request.BffMyTicketRequest
                val lat = _object.lat
                val lng = _object.lng
                val mobileId = _object.mobileId
                writer.name("lat")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lat)
                writer.name("lng")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lng)
                writer.name("mobileId")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, mobileId)
                return
            }
            6 -> {
                // Six keys are written in a fixed order: the coordinates, then pageNo and
                // countPerPage, then osType, with mobileId last.
                val _object = value as app.bff.request.BffOutingInfoTopRequest
                val lat = _object.lat
                val lng = _object.lng
                val pageNo = _object.pageNo
                val countPerPage = _object.countPerPage
                val osType = _object.osType
                val mobileId = _object.mobileId
                writer.name("lat")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lat)
                writer.name("lng")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lng)
                writer.name("pageNo")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, pageNo)
                writer.name("countPerPage")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, countPerPage)
                writer.name("osType")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, osType)
                writer.name("mobileId")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, mobileId)
                return
            }
            7 -> {
                // lat, lng and collectionId are written in that order, and none of them is guarded
                // by an Optional check.
                val _object = value as app.bff.request.BffOutingMemoDetailRequest
                val lat = _object.lat
                val lng = _object.lng
                val collectionId = _object.collectionId
                writer.name("lat")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lat)
                writer.name("lng")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lng)
                writer.name("collectionId")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, collectionId)
                return
            }
            8 -> {
                // range is written between the coordinates and the paging fields, and all five
                // keys appear on every call of this branch.
                val _object = value as app.bff.request.BffPaymentHistoryRequest
                val lat = _object.lat
                val lng = _object.lng
                val range = _object.range
                val pageNo = _object.pageNo
                val countPerPage = _object.countPerPage
                writer.name("lat")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lat)
                writer.name("lng")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lng)
                writer.name("range")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, range)
                writer.name("pageNo")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, pageNo)
                writer.name("countPerPage")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, countPerPage)
                return
            }
            9 -> {
                val _object = value as app.bff.request.BffReasonablePickRequest
                val areaAliasCode = _object.areaAliasCode
                // This is the only field written for its request, so when areaAliasCode is Absent
                // the branch writes no key at all.
                if (areaAliasCode is Optional.Present) {
                    writer.name("areaAliasCode")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, areaAliasCode)
                }
                return
            }
            10 -> {
                val _object = value as app.bff.request.BffReasonableTopRequest
                val lat = _object.lat
                val lng = _object.lng
                val displayType = _object.displayType
                val mobileId = _object.mobileId
                // Every field in this branch is guarded, so any subset of the four keys can
                // appear, from none to all. The order lat, lng, displayType, mobileId is kept
                // whichever keys are present.
                if (lat is Optional.Present) {
                    writer.name("lat")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, lat)
                }
                if (lng is Optional.Present) {
                    writer.name("lng")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, lng)
                }
                if (displayType is Optional.Present) {
                    writer.name("displayType")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, displayType)
                }
                if (mobileId is Optional.Present) {
                    writer.name("mobileId")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, mobileId)
                }
                return
            }
            11 -> {
                val _object = value as app.bff.request.BffSpotArticleRequest
                val lat = _object.lat
                val lng = _object.lng
                val contentId = _object.contentId
                val contentsProviderId = _object.contentsProviderId
                val mode = _object.mode
                writer.name("lat")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lat)
                writer.name("lng")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lng)
                writer.name("contentId")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, contentId)
                writer.name("contentsProviderId")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, contentsProviderId)
                // mode is the only guarded field here. The four fields before it are written on
                // every call of this branch, so the output has either four or five keys.
                if (mode is Optional.Present) {
                    writer.name("mode")
                    NullableStringAdapter.present().toJson(writer, customScalarAdapters, mode)
                }
                return
            }
            12 -> {
                // Besides lat and lng, this request carries contentLat and contentLng as separate
                // keys. All five keys are written unconditionally.
                val _object = value as app.bff.request.BffSpotDetailArticleRequest
                val lat = _object.lat
                val lng = _object.lng
                val facilityName = _object.facilityName
                val contentLat = _object.contentLat
                val contentLng = _object.contentLng
                writer.name("lat")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lat)
                writer.name("lng")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lng)
                writer.name("facilityName")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, facilityName)
                writer.name("contentLat")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, contentLat)
                writer.name("contentLng")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, contentLng)
                return
            }
            else -> {
                // Reached for index 13 and for any index outside 0 to 12. A mistaken index lands
                // here and then fails at this cast unless the value is a BffTrafficDetailRequest.
                val _object = value as app.bff.request.BffTrafficDetailRequest
                val lat = _object.lat
                val lng = _object.lng
                val facilityId = _object.facilityId
                val type = _object.type
                val osType = _object.osType
                writer.name("lat")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lat)
                writer.name("lng")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, lng)
                writer.name("facilityId")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, facilityId)
                writer.name("type")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, type)
                writer.name("osType")
                NullableStringAdapter.present().toJson(writer, customScalarAdapters, osType)
                return
            }
        }
    }

    /**
     * Every branch, the else branch included, throws IllegalStateException with the same message,
     * so reading any of these input types from JSON fails whatever the index. The when only
     * mirrors the branch layout of toJson.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        when (index) {
            0 -> {
                throw IllegalStateException("Input type used in output position")
            }
            1 -> {
                throw IllegalStateException("Input type used in output position")
            }
            2 -> {
                throw IllegalStateException("Input type used in output position")
            }
            3 -> {
                throw IllegalStateException("Input type used in output position")
            }
            4 -> {
                throw IllegalStateException("Input type used in output position")
            }
            5 -> {
                throw IllegalStateException("Input type used in output position")
            }
            6 -> {
                throw IllegalStateException("Input type used in output position")
            }
            7 -> {
                throw IllegalStateException("Input type used in output position")
            }
            8 -> {
                throw IllegalStateException("Input type used in output position")
            }
            9 -> {
                throw IllegalStateException("Input type used in output position")
            }
            10 -> {
                throw IllegalStateException("Input type used in output position")
            }
            11 -> {
                throw IllegalStateException("Input type used in output position")
            }
            12 -> {
                throw IllegalStateException("Input type used in output position")
            }
            else -> {
                throw IllegalStateException("Input type used in output position")
            }
        }
    }
}
