/*
 * Holds a transit-use guide: a link address and a list of named Sections. Each section holds
 * ContList entries that pair a TrsType and an Element with a list of ElementList items. Equality
 * and hashing at each level call the level below, so two trees are equal only when every leaf
 * field matches. All fields start as null, so any level may be absent.
 */
package zallato.`fun`.myroute.data.client.rest.response

/**
 * The protected constructor passes null for all five superclass arguments and cannot be called
 * directly from outside the class.
 */
class GetTransitUseResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    var aboutTransitUseUrl : String? = null
    var sections : List<Sections>? = null

    override fun toString(): String {
        // The output holds the superclass text and sections, and aboutTransitUseUrl does not
        // appear in it.
        return GetTransitUseResponse::class.simpleName + "(" + super.toString() + ", sections=" + sections + ")"
    }

    class Sections {
        var sectionName : String? = null
        var contList: List<ContList>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Sections) return false

            if (sectionName != other.sectionName) return false
            // contList compares item by item through ContList.equals, which in turn uses TrsType,
            // Element and ElementList equality.
            if (contList != other.contList) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sectionName?.hashCode() ?: 0
            result = 31 * result + (contList?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Sections(sectionName=$sectionName, contList=$contList)"
        }

    }

    class ContList {
        var trsType: TrsType? = null
        var element: Element? = null
        var elementList: List<ElementList>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContList) return false

            // A null trsType matches only another null. Otherwise all seven TrsType fields must
            // match, so entries that differ only in description are unequal.
            if (trsType != other.trsType) return false
            if (element != other.element) return false
            if (elementList != other.elementList) return false

            return true
        }

        override fun hashCode(): Int {
            // Nested hashes come from each class's own hashCode, so the result follows contents. A
            // ContList with every field null hashes to 0.
            var result = trsType?.hashCode() ?: 0
            result = 31 * result + (element?.hashCode() ?: 0)
            result = 31 * result + (elementList?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ContList(trsType=$trsType, element=$element, elementList=$elementList)"
        }

    }

    class TrsType {
        var name : String? = null //요소명
        var code : String? = null //요소코드
        var value : String? = null //요소값
        var systemSet : String? = null //그룹구성표시
        var imark : String? = null //요소이미지 위치
        var description : String? = null //요소 설명
        var url: String? = null //요소이미지

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrsType) return false

            if (name != other.name) return false
            if (code != other.code) return false
            if (value != other.value) return false
            if (systemSet != other.systemSet) return false
            if (imark != other.imark) return false
            if (description != other.description) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            // Fields are folded in declaration order. With only url set to hash u, the result is
            // just u, since url is added last and the earlier zeros stay 0.
            var result = name?.hashCode() ?: 0
            result = 31 * result + (code?.hashCode() ?: 0)
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + (systemSet?.hashCode() ?: 0)
            result = 31 * result + (imark?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TrsType(name=$name, code=$code, value=$value, systemSet=$systemSet, imark=$imark, description=$description, url=$url)"
        }
    }

    class Element {
        var name : String? = null //요소명
        var code : String? = null //요소코드
        var value : String? = null //요소값
        var type : String? = null //요소 형태
        var url: String? = null //요소이미지

        /**
         * Unlike TrsType, Element has no systemSet, imark or description, so only these five
         * fields decide equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Element) return false

            if (name != other.name) return false
            if (code != other.code) return false
            if (value != other.value) return false
            if (type != other.type) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            // With only name set to hash n, each of the four later steps multiplies by 31, giving
            // 31 to the fourth times n.
            var result = name?.hashCode() ?: 0
            result = 31 * result + (code?.hashCode() ?: 0)
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Element(name=$name, code=$code, value=$value, type=$type, url=$url)"
        }

    }

    /**
     * Items of ContList.elementList, where equality and hashing use only name, value and
     * description.
     */
    class ElementList {
        var name : String? = null //요소명
        var value : String? = null //요소값
        var description : String? = null //요소 설명

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ElementList) return false

            if (name != other.name) return false
            if (value != other.value) return false
            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int {
            // With name hashing to n, value to v and description null, the result is 31 * (31 * n
            // + v).
            var result = name?.hashCode() ?: 0
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ElementList(name=$name, value=$value, description=$description)"
        }


    }
}
