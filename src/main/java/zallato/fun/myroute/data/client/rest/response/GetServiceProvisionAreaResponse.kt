/*
 * Holds a list of service areas, each with a code, a name, a centre coordinate kept as two
 * strings, a default flag and ad unit ids. AreaList compares and hashes by all six fields, so
 * separately built entries with the same values are equal.
 */
package zallato.`fun`.myroute.data.client.rest.response

/**
 * The protected constructor keeps code outside the class from creating instances directly, and all
 * five superclass arguments are passed as null.
 */
class GetServiceProvisionAreaResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    override fun toString(): String {
        // Reads areaList, so this throws UninitializedPropertyAccessException if called before
        // areaList is assigned.
        return GetServiceProvisionAreaResponse::class.simpleName + "(" + super.toString() + ", areaList=" + areaList + ")"
    }

    lateinit var areaList: List<AreaList>

    class AreaList {
        var areaCode : String? = null //제공영역코드
        var areaName : String? = null// 제공영역명
        var areaLat : String? = null  //서비스지역 중심좌표계 X
        var areaLng : String? = null  //서비스지역 중심좌표계 Y
        var isDefault : String? = null //지도 표출 시 지역별 default값 여부
        var adUnitIds : List<String>? = null //광고 id

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AreaList) return false

            if (areaCode != other.areaCode) return false
            if (areaName != other.areaName) return false
            if (areaLat != other.areaLat) return false
            if (areaLng != other.areaLng) return false
            if (isDefault != other.isDefault) return false
            if (adUnitIds != other.adUnitIds) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field adds 0, and the sum wraps on Int overflow. For example, with only
            // areaName set to hash h, the result is 31 to the fourth times h.
            var result = areaCode?.hashCode() ?: 0
            result = 31 * result + (areaName?.hashCode() ?: 0)
            result = 31 * result + (areaLat?.hashCode() ?: 0)
            result = 31 * result + (areaLng?.hashCode() ?: 0)
            result = 31 * result + (isDefault?.hashCode() ?: 0)
            result = 31 * result + (adUnitIds?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AreaList(areaCode=$areaCode, areaName=$areaName, areaLat=$areaLat, areaLng=$areaLng, isDefault=$isDefault, adUnitIds=$adUnitIds)"
        }

    }
}
