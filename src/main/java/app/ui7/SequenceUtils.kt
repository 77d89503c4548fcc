package app.ui7

import app.fragment2.IndexedFunction
import l70.SequenceGenerators

// Returns the last element of the sequence generated from this graph.
public fun androidx.navigation.NavGraph.last(): androidx.navigation.NavDestination =
    SequenceGenerators.generate(this, IndexedFunction(28)).last() as androidx.navigation.NavDestination
