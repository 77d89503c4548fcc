package app.walkthrough

/** The walk-through's one-time action (WalkThroughUiState.action): none, or the API error to show. */
sealed interface IndexedCollector

data object NoAction : IndexedCollector

data object ShowApiError : IndexedCollector

/** The walk-through's digital passport step (WalkThroughUiState.digitalPassportStep), the one it starts at. */
data object ApiService
