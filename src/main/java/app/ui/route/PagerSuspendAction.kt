package app.ui.route

import app.paging2.x_2
import timetable.TimetableUiState

// Scrolls once per tab to the entry just before the current one.
suspend fun scrollToCurrentEntry(screen: TimetableUiState, pager: x_2, page: Int) {
  val selectedTab = screen.selectedTabIndex
  val timetableList = screen.timetableList
  if (timetableList.isEmpty()) {
    return
  }
  if (screen.autoScrollMap[selectedTab] == true) {
    return
  }
  // The tab is marked before the lookup, so it is tried once even when no scroll follows.
  screen.onAutoScrolled(selectedTab)
  val index = timetableList.indexOfFirst { entry -> entry.current }
  // A current entry at 5 scrolls to 4; at 0 the target is -1 and nothing scrolls.
  val target = index - 1
  if (target != -1) {
    pager.l(target, page)
  }
}

// Scrolls to the requested fast scroll target, then reports it as done.
suspend fun fastScrollTo(screen: TimetableUiState, pager: x_2, page: Int) {
  val target = screen.fastScrollTargetIndex
  if (target == -1) {
    return
  }
  pager.l(target, page)
  screen.onFastScrolled()
}
