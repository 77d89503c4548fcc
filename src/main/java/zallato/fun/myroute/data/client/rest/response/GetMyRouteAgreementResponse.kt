/*
 * Models terms-of-use agreement data grouped by country: a list of Country entries, each holding a
 * country string and its Terms. Nearly every field is lateinit, so all of them must be filled
 * before use. If one is missing, toString, equals and hashCode throw
 * UninitializedPropertyAccessException. Country and Terms each keep equals and hashCode consistent
 * over the same fields.
 */
package zallato.`fun`.myroute.data.client.rest.response

class GetMyRouteAgreementResponse protected constructor() : BaseResponse(null, null, null, null, null) {

    lateinit var countries: List<Country>

    override fun toString(): String {
        // Reads countries, so logging a half-filled response throws instead of printing null.
        return "${GetMyRouteAgreementResponse::class.simpleName}(${super.toString()}, countries=${countries})"
    }

    class Country {
        lateinit var terms: List<Terms>
        lateinit var country: String

        override fun toString(): String {
            return "Country(terms=$terms, country=$country)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is Country) {
                return (
                    terms == other.terms &&
                        country == other.country
                    )
            }
            return false
        }

        override fun hashCode(): Int {
            // No null fallback is needed here, since a lateinit property is never null once it has
            // been read successfully.
            var result = terms.hashCode()
            result = 31 * result + country.hashCode()
            return result
        }
    }

    /**
     * termsOptionFlag is the only nullable field. termsAgreeFlag is private and cannot be reached
     * from outside the class, yet it is printed, compared and hashed like the rest.
     */
    class Terms {
        /** 利用規約カテゴリ */
        lateinit var termsCategory: String

        /** 利用規約区分(任意文字列) */
        lateinit var termsDivision: String

        /** 利用規約名(任意文字列) */
        lateinit var termsName: String

        /** 利用規約タイトル */
        lateinit var termsTitle: String

        /** 利用規約内容 */
        lateinit var termsMessage: String

        /** 利用規約バージョン */
        var termsVersion: Int = 0

        /** 詳細リンク */
        lateinit var termsContentUrl: String

        /** 選択フラグ */
        var termsOptionFlag: String? = null

        /** 同意フラグ */
        private lateinit var termsAgreeFlag: String

        override fun toString(): String {
            return (
                "Terms(termsCategory=$termsCategory" +
                    ", termsDivision=$termsDivision" +
                    ", termsName=$termsName" +
                    ", termsTitle=$termsTitle" +
                    ", termsMessage=$termsMessage" +
                    ", termsVersion=$termsVersion" +
                    ", termsContentUrl=$termsContentUrl" +
                    ", termsOptionFlag=$termsOptionFlag" +
                    ", termsAgreeFlag=$termsAgreeFlag" +
                    ")"
                )
        }

        /**
         * termsVersion is compared as an Int, whereas every other field is a string compared by
         * value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is Terms) {
                return (
                    termsCategory == other.termsCategory &&
                        termsDivision == other.termsDivision &&
                        termsName == other.termsName &&
                        termsTitle == other.termsTitle &&
                        termsMessage == other.termsMessage &&
                        termsVersion == other.termsVersion &&
                        termsContentUrl == other.termsContentUrl &&
                        termsOptionFlag == other.termsOptionFlag &&
                        termsAgreeFlag == other.termsAgreeFlag
                    )
            }
            return false
        }

        override fun hashCode(): Int {
            var result = termsCategory.hashCode()
            result = 31 * result + termsDivision.hashCode()
            result = 31 * result + termsName.hashCode()
            result = 31 * result + termsTitle.hashCode()
            result = 31 * result + termsMessage.hashCode()
            // termsVersion is an Int, so it is added directly; an Int's hash is its own value, so
            // version 3 adds 3 after the multiply.
            result = 31 * result + termsVersion
            result = 31 * result + termsContentUrl.hashCode()
            // A null option flag contributes 0, matching equals, where two null flags compare
            // equal.
            result = 31 * result + (termsOptionFlag?.hashCode() ?: 0)
            result = 31 * result + termsAgreeFlag.hashCode()
            return result
        }
    }
}
