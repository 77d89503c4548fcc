package app.departures

import android.graphics.Color
import app.banner.TransportType
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Mode 0 drives the header item. Any other mode drives the departure list. Both hand their results
 * to UpdateDeparturesLambda with the matching mode.
 */
internal class LoadDeparturesLambda(
    val owner: MyStationTimetableViewModel,
    val mode: Int
) {
    suspend operator fun invoke() {
        if (mode == 0) {
            // Header sources combined into the header item of the UI state
            val combined = combine(
                owner.linkFlow,
                owner.timetable,
                owner.refreshRequiredState,
                owner.fieldNameState,
            ) { link, _, isMyStation, fieldName ->
                HeaderState(
                    isMyStation = isMyStation,
                    nodeName = link?.nodeName ?: fieldName,
                    linkName = link?.linkName.orEmpty(),
                    linkDestination = fieldName,
                    linkColor = link?.color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.WHITE,
                    isTrain = link?.trsType?.let { TransportType.fromCode(it) }.let { it == null || it == TransportType.TRAIN },
                    trsType = link?.trsType?.let { TransportType.fromCode(it) },
                    iconFileName = link?.linkIconFileName,
                )
            }
            combined.collect { UpdateDeparturesLambda(owner, 0)(it) }
        } else {
            // Departure list rebuilt whenever the tab, timetables or filters change
            val source = owner.uiStateFlow
            // Flow order must match BuildDeparturesLambda's arguments. They are the tab
            // index, then three timetable lists, then the filter pair.
            val combined = combine(
                source.map { it.selectedTabIndex }.distinctUntilChanged(),
                owner.sectionsState,
                owner.stopsState,
                owner.itemsState,
                owner.repository.combinedFlow,
            ) { index, first, second, extra, filters -> BuildDeparturesLambda(owner)(index, first, second, extra, filters) }
            combined.collect { UpdateDeparturesLambda(owner, 1)(it) }
        }
    }
}
