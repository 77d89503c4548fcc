package app.data.mapper

import multimodal.ElementType
import multimodal.MultiModalContentsItem
import multimodal.MultiModalContentsList
import multimodal.MultiModalSectionList
import multimodal.WalkSpeed
import zallato.`fun`.myroute.data.client.rest.response.GetTransitUseResponse

/**
 * Flags map to true only for "1". element and elementList items also keep the raw value for
 * non-boolean settings.
 */
fun GetTransitUseResponse.Sections.toTransitUse(): MultiModalSectionList {
    return MultiModalSectionList(
        sectionName = sectionName.orEmpty(),
        contList = contList?.map { transitUseResponse ->
            MultiModalContentsList(
                trsType = transitUseResponse.trsType?.let {
                    // Unlike element, a null trsType code becomes an empty string here.
                    MultiModalContentsItem(
                        name = it.name.orEmpty(),
                        code = it.code.orEmpty(),
                        value = it.value == "1",
                        systemSet = it.systemSet,
                        imarkSource = it.imark,
                        description = it.description,
                        webSource = it.url,
                        type = null,
                        elementType = ElementType.TrsType,
                    )
                },
                element = transitUseResponse.element?.let {
                    MultiModalContentsItem(
                        name = it.name.orEmpty(),
                        code = it.code,
                        value = it.value == "1",
                        webSource = it.url,
                        type = it.type,
                        elementType = ElementType.Element,
                        rawValue = it.value,
                        imarkSource = null,
                        description = null,
                        systemSet = null,
                    )
                },
                elementList = transitUseResponse.elementList?.map {
                    MultiModalContentsItem(
                        name = it.name.orEmpty(),
                        description = it.description,
                        value = it.value == "1",
                        imarkSource = null,
                        webSource = null,
                        type = null,
                        elementType = ElementType.ElementList,
                        rawValue = it.value,
                        systemSet = null,
                    )
                }.orEmpty(),
                speedList = if (transitUseResponse.element?.code == "11") {
                    // Walk speeds come from elementList only when the element code is "11". A null
                    // elementList then leaves speedList null rather than empty.
                    transitUseResponse.elementList?.map {
                        WalkSpeed(it.name.orEmpty(), it.description.orEmpty(), it.value.orEmpty())
                    }
                } else {
                    // Any other element code gets no speed choices.
                    emptyList()
                },
            )
        }.orEmpty()
    )
}
