package app.compose.util

/** The walk-through section's hide callback (`WalkThroughAdapter.headerState`): whether the walk-through is to be hidden. */
typealias ScreenLambda = (Boolean) -> Unit
