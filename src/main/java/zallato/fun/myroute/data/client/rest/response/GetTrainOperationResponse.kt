/*
 * Holds a train operation status: an id, a delay judgment flag and a list of Information records.
 * Each record has a condition, a date, a route id and name, detail text and a list of from-to
 * Sections. Every value is a nullable string or list, so callers must check each part for null.
 * Information and Section compare and hash by all their fields, so nested lists compare by content
 * down to each section.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetTrainOperationResponse
protected constructor(

): BaseResponse(null, null, null, null, null) {

    var id: String? = null
    var delayJudgment: String? = null //지연 판단 여부
    var informations: List<Information>? = null

    // Prints the superclass text first, then id, delayJudgment and the informations list, whose
    // items print through Information.toString.
    override fun toString(): String =
        "${GetTrainOperationResponse::class.simpleName}(${super.toString()}, id=${id}, delayJudgment=${delayJudgment}, information=${informations})"

    class Information {
        var conditionId: String? = null //운행정보 ID
        var condition: String? = null //지연종류
        var date: String? = null //일자
        var linkId: String? = null //노선 ID
        var linkName: String? = null //노선명
        var detail: String? = null //상세
        var sections: List<Section>? = null// 구간 시작~종료

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Information) return false

            if (conditionId != other.conditionId) return false
            if (condition != other.condition) return false
            if (date != other.date) return false
            if (linkId != other.linkId) return false
            if (linkName != other.linkName) return false
            if (detail != other.detail) return false
            // Sections compare element by element through Section.equals, so two records match
            // only if every section has the same from and to in the same order.
            if (sections != other.sections) return false

            return true
        }

        override fun hashCode(): Int {
            var result = conditionId?.hashCode() ?: 0
            result = 31 * result + (condition?.hashCode() ?: 0)
            result = 31 * result + (date?.hashCode() ?: 0)
            result = 31 * result + (linkId?.hashCode() ?: 0)
            result = 31 * result + (linkName?.hashCode() ?: 0)
            result = 31 * result + (detail?.hashCode() ?: 0)
            result = 31 * result + (sections?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Information(conditionId=$conditionId, condition=$condition, date=$date, linkId=$linkId, linkName=$linkName, detail=$detail, sections=$sections)"
        }

    }

    class Section {
        var from: String? = null //시작역
        var to: String? = null //종료역

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Section) return false

            if (from != other.from) return false
            if (to != other.to) return false

            return true
        }

        override fun hashCode(): Int {
            // With from hashing to a and to null, the result is 31 * a. With from null and to
            // hashing to a, the result is a, so a reversed section usually hashes differently.
            var result = from?.hashCode() ?: 0
            result = 31 * result + (to?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Section(from=$from, to=$to)"
        }

    }
}
