/*
 * Open subclass of t_2 that adds no members of its own.
 */
package app.sheet

import androidx.fragment.app.t_2

open class BaseFragment : t_2()
