/*
 * Wraps a single fragment, exposed through a read-only property.
 */
package app.fragment3

import androidx.fragment.app.Fragment

class FragmentRef(val fragment: Fragment)
