/*
 * Builds a MultiModalSectionList from a transit-use response section. Each content entry yields up
 * to three kinds of MultiModalContentsItem, tagged by ElementType as TrsType, Element or
 * ElementList, plus optional walk-speed rows. A "1" string becomes a true value, while element and
 * element-list items also keep the raw string in elementValue.
 */
package app.data.mapper

import multimodal.ElementType
import multimodal.MultiModalContentsItem
import multimodal.MultiModalContentsList
import multimodal.MultiModalSectionList
import multimodal.WalkSpeed
import zallato.`fun`.myroute.data.client.rest.response.GetTransitUseResponse

fun GetTransitUseResponse.Sections.toTransitUse(): MultiModalSectionList {
    return MultiModalSectionList(
        sectionName = sectionName.orEmpty(),
        contList = contList?.map { transitUseResponse ->
            MultiModalContentsList(
                trsType = transitUseResponse.trsType?.let {
                    // trsType and element are each optional and stay null when absent from the
                    // response, whereas elementList falls back to an empty list.
                    MultiModalContentsItem(
                        name = it.name.orEmpty(),
                        code = it.code.orEmpty(),
                        value = it.value == "1",
                        systemSet = it.systemSet,
                        imark = it.imark,
                        description = it.description,
                        url = it.url,
                        type = null,
                        isElementType = ElementType.TrsType,
                    )
                },
                element = transitUseResponse.element?.let {
                    MultiModalContentsItem(
                        name = it.name.orEmpty(),
                        code = it.code,
                        value = it.value == "1",
                        url = it.url,
                        type = it.type,
                        isElementType = ElementType.Element,
                        elementValue = it.value,
                        imark = null,
                        description = null,
                        systemSet = null,
                    )
                },
                elementList = transitUseResponse.elementList?.map {
                    MultiModalContentsItem(
                        name = it.name.orEmpty(),
                        description = it.description,
                        value = it.value == "1",
                        imark = null,
                        url = null,
                        type = null,
                        isElementType = ElementType.ElementList,
                        elementValue = it.value,
                        systemSet = null,
                    )
                }.orEmpty(),
                walkSpeedInfo = if (transitUseResponse.element?.code == "11") {
                    // Walk-speed rows are built only when the element's code is "11", reusing the
                    // same elementList entries mapped above. A null elementList here leaves
                    // walkSpeedInfo null rather than empty, while any other code gives an empty
                    // list.
                    transitUseResponse.elementList?.map {
                        // Name, description and value are passed positionally, with each null
                        // turned into an empty string.
                        WalkSpeed(it.name.orEmpty(), it.description.orEmpty(), it.value.orEmpty())
                    }
                } else {
                    emptyList()
                },
            )
        }.orEmpty()
    )
}
