// TermsAgreement's preset terms, moved as they stand out of TermsAgreement.kt (whose TermsScreen is in the build): they
// build another version's AgreementTerm (type, label, requirementText, displayOrder, path, agreementFlag), which no file
// holds, so they stay out of the build; nothing reads them.
package app.terms

import agreement.AgreementFlag
import agreement.AgreementTerm

object AgreementTermPresets {
        /**
         * Three required terms with displayOrder 1 to 3, each already set to AGREED, so a list
         * built from this starts fully agreed.
         */
        val TERMS: List<AgreementTerm> = listOf(
            AgreementTerm(
                category = "USE",
                type ="REQUIRED",
                label ="サービス・アプリ利用規約",
                title="サービス・アプリ利用規約",
                requirementText="サービス・アプリ利用規約に同意",
                displayOrder = 1,
                path="https://www.google.com/?hl=ja",
                agreementFlag = AgreementFlag.AGREED,
            ),
            AgreementTerm(
                category = "USE",
                type ="REQUIRED",
                label ="個人情報の収集・利用",
                title="個人情報の収集・利用",
                requirementText="個人情報の収集・利用に同意",
                displayOrder = 2,
                path="https://www.naver.com/",
                agreementFlag = AgreementFlag.AGREED,

                ),
            AgreementTerm(
                category = "EXTEND1",
                type ="REQUIRED",
                label ="個人情報の第三者へ`の提供",
                title = "個人情報の第三者への提供",
                requirementText = "個人情報の第三者への提供に同意",
                displayOrder = 3,
                path ="https://www.yahoo.co.jp/",
                agreementFlag = AgreementFlag.AGREED,

                ),
        )
}
