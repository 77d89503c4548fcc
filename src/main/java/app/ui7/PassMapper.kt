package app.ui7

import app.bicycle.ReplaceInfo2
import app.bicycle.ReplaceItem2
import app.ticket9.GaldeBexApplicationCheck
import app.ticket9.GaldeBexSettingInfo
import app.ticket9.GaldeBexTermsAndConditions
import galdebex.ApplyStatus
import galdebex.CPApplicationCheckResult
import galdebex.CPSettingInfo
import galdebex.CPSettingItem
import galdebex.CPTermsAndConditions
import galdebex.InputOption
import galdebex.InputType
import galdebex.NeedReviewMessage

/** The commuter-pass queries' answers (terms, settings, application check) as their screens read them. */
object PassMapper {

    /** Null when the answer holds no terms; each section keeps the texts that it has. */
    fun map(answer: GaldeBexTermsAndConditions): CPTermsAndConditions? {
        val terms = answer.termsAndConditions ?: return null
        return CPTermsAndConditions(
            availableArea = terms.availableArea?.let { area ->
                ReplaceInfo2(
                    text = area.text ?: "",
                    replaceList = area.replaceList.orEmpty().mapNotNull {
                        it?.let { item -> ReplaceItem2(link = item.link ?: "", url = item.url ?: "") }
                    }
                )
            },
            aboutThisPass = ArrayList(terms.aboutThisPass.mapNotNull { it?.text }),
            purchaseInfo = ArrayList(terms.purchaseInfo.mapNotNull { it?.text }),
            usageInfo = ArrayList(terms.usageInfo.mapNotNull { it?.text }),
            refundInfo = ArrayList(terms.refundInfo.mapNotNull { it?.text }),
            privacyPolicies = ArrayList(terms.privacyPolicies.mapNotNull { it?.text }),
        )
    }

    /** The pass's setting items; an unknown input type code throws, as a failed load. */
    fun map(answer: GaldeBexSettingInfo): CPSettingInfo = answer.settingInfo.let { info ->
        CPSettingInfo(
            companyName = info.companyName,
            galdeBexName = info.galdeBexName,
            items = ArrayList(info.items.map { item ->
                CPSettingItem(
                    index = item.index,
                    name = item.name,
                    inputType = InputType.fromCode(item.inputType),
                    message = item.message,
                    options = item.options.orEmpty().map { InputOption(it.index, it.name, it.needReviewFlg) },
                )
            }),
            needReviewMessage = info.needReviewMessage?.let { NeedReviewMessage(it.title, it.message, it.imageUrl) },
        )
    }

    /** The check's result code, numbered in ApplyStatus's order from 1; any other code is UNKNOWN. */
    fun map(answer: GaldeBexApplicationCheck): CPApplicationCheckResult = CPApplicationCheckResult(
        result = ApplyStatus.entries.getOrNull(answer.result - 1)?.takeIf { it != ApplyStatus.UNKNOWN } ?: ApplyStatus.UNKNOWN,
        price = answer.price,
        specificValidPeriod = answer.specificValidPeriod,
    )
}
