package timetable

import app.route.model.TimetableFilter

/** One row of the timetable filter's lists (a type or a destination, and whether it is ticked). */
typealias ResTimetableLinkTypeList = TimetableFilter

typealias Action = () -> Unit

typealias Action2<A, B> = (A, B) -> Unit

/** What the timetable filter screen asks its fragment to do: nothing, or close once the filters are saved. */
sealed interface FilterAction {
    data object None : FilterAction

    data object Close : FilterAction
}

/** The names the view model and its save step give FilterAction's two values. */
typealias TimetableInitialState = FilterAction.None

typealias TimetableLoadedState = FilterAction.Close
