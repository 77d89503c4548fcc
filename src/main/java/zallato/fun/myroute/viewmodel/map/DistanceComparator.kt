/*
 * Orders PassArgs by their distance field, smallest first, using compareValues.
 */
package zallato.`fun`.myroute.viewmodel.map

import pin.PassArgs

internal class DistanceComparator : Comparator<PassArgs> {
    override fun compare(o1: PassArgs, o2: PassArgs): Int = compareValues(o1.distance, o2.distance)
}
