package app.route.search

import app.ticket8.RouteNavigationType
import kotlinx.coroutines.delay

class RouteStepper(private val viewModel: RouteSearchViewModel) {
    suspend fun stepNext() {
        // The visible flag doubles as a busy guard, so a step requested while another is running
        // is dropped rather than queued.
        if (viewModel.pinVisibleFlow.value) return
        viewModel.pinVisibleFlow.emit(true)
        try {
        viewModel.routeState.originState.value?.let { item ->
            val pins = viewModel.pins
            val index = pins.indexOf(item)
            // An origin missing from pins (index -1) or sitting last is treated like the end of
            // the list and triggers a fetch.
            val next = if ((index == pins.size - 1)
                || (index == -1)
            ) null else pins[index + 1]
            next?.let {
                // Short pause before switching to a route that is already loaded
                delay(200)
                viewModel.originFlow.emit(it)
            } ?: run {
                // Not loaded yet: fetch the following route and append it
                val nextRoute = viewModel
                    .routeRepository
                    .searchRouteDetail(item.routeNo,
                        RouteNavigationType.NEXT_ROUTE
                    )
                // A null result (no following route) leaves pins and the shown origin unchanged.
                nextRoute?.let { pins.add(it) }
                if (nextRoute != null) viewModel.originFlow.emit(nextRoute)
            }
        }
        } finally {
        // Cleared on every exit, including when there is no current origin.
        viewModel.pinVisibleFlow.emit(false)
        }
    }

    suspend fun stepPrevious() {
        if (viewModel.pinVisibleFlow.value) return
        viewModel.pinVisibleFlow.emit(true)

        try {
        viewModel.routeState.originState.value?.let { item ->
            val pins = viewModel.pins
            val index = pins.indexOf(item)
            // Index 0 or -1 both mean no loaded predecessor.
            val next = if (index <= 0) null else pins[index - 1]
            next?.let {
                // Short pause before switching to a route that is already loaded
                delay(200)
                viewModel.originFlow.emit(it)
            } ?: run {
                // Not loaded yet: fetch the preceding route and prepend it
                val nextRoute = viewModel
                    .routeRepository
                    .searchRouteDetail(item.routeNo,
                        RouteNavigationType.PREV_ROUTE
                    )
                // Inserting at 0 keeps pins in route order, so later steps find this entry before
                // the current one.
                nextRoute?.let { pins.add(0, it) }
                if (nextRoute != null) viewModel.originFlow.emit(nextRoute)
            }
        }
        } finally {
        viewModel.pinVisibleFlow.emit(false)
        }
    }
}
