/*
 * Provides one of two lazy-list item bodies from a shared TimetableUiState, chosen by kind. Kind 0
 * hands the whole state to StationNameRow, and the other kind passes only
 * state.onClickCongestionLevel. Both pass 0 as changed and skip when changed masked with 17 equals
 * 16.
 */
package app.ui.route

import runtime.snapshot.i0_2
import timetable.TimetableUiState

// kind 0: station name row, otherwise: congestion level link.
class ItemAction(
  @JvmField val state: TimetableUiState,
  @JvmField val kind: Int,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, i0_2, Int, Unit> {
  override fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope, composer: i0_2, changed: Int) {
    val `$changed` = changed
    when (kind) {
      0 -> {
        if (composer.V(`$changed` and 1, (`$changed` and 17) != 16)) {
          StationNameRow(state, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if (composer.V(`$changed` and 1, (`$changed` and 17) != 16)) {
          WhatIsCongestionLink(state.onClickCongestionLevel, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
