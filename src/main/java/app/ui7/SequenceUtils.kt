package app.ui7

import app.fragment2.IndexedFunction
import l70.SequenceGenerators

// Returns the last element of the sequence generated from this graph.
public fun d8.e0_2.last(): d8.c0_2 =
    SequenceGenerators.generate(this, IndexedFunction(28)).last() as d8.c0_2
