/*
 * Models a REST reply carrying a list of contents, each with a code, a name, a flag string and a
 * nested list of detail items. All values are nullable with private setters, so they stay null
 * unless set from inside these classes, and the outer constructor is protected. Equality runs from
 * Content down into its ContentsDetail list, so two contents match only when every detail matches
 * in the same order.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetContentsResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    var contents: List<Content>? = null
        private set

    /**
     * Wraps the base class's own string in this class's name and adds the contents list, whose
     * entries print through Content.toString.
     */
    override fun toString(): String {
        return GetContentsResponse::class.simpleName +
                "(" + super.toString() +
                ", contents=$contents" +
                ")"
    }

    class Content {
        var contentsCode: String? = null
            private set

        var contentsDetail: List<ContentsDetail>? = null
            private set

        var contentsName: String? = null
            private set

        var multipleFlg: String? = null
            private set

        class ContentsDetail {
            var code: String? = null
                private set

            var name: String? = null
                private set

            var selectedFlg: String? = null
                private set

            override fun equals(o: Any?): Boolean {
                if (this === o) return true
                if (o !is ContentsDetail) return false

                if (code != o.code) return false
                if (name != o.name) return false
                if (selectedFlg != o.selectedFlg) return false

                return true
            }

            override fun hashCode(): Int {
                var result = code.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + selectedFlg.hashCode()
                return result
            }

            override fun toString(): String {
                return "ContentsDetail(code=$code" +
                        ", name=$name" +
                        ", selectedFlg=$selectedFlg" +
                        ")"
            }
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Content) return false

            if (contentsCode != o.contentsCode) return false
            // List equality checks size, order and each ContentsDetail through its equals, so the
            // same details in another order are not equal.
            if (contentsDetail != o.contentsDetail) return false
            if (contentsName != o.contentsName) return false
            if (multipleFlg != o.multipleFlg) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentsCode.hashCode()
            // A null list adds 0, while a non-null list folds in its details' hash codes, which
            // keeps equal contents at equal hashes.
            result = 31 * result + contentsDetail.hashCode()
            result = 31 * result + contentsName.hashCode()
            result = 31 * result + multipleFlg.hashCode()
            return result
        }

        override fun toString(): String {
            return "Content(contentsCode=$contentsCode" +
                    ", contentsDetail=$contentsDetail" +
                    ", contentsName=$contentsName" +
                    ", multipleFlg=$multipleFlg" +
                    ")"
        }
    }
}
