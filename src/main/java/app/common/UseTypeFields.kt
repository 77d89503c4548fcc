package app.common

import app.bff.param.FragmentData

/**
 * Both fields are nullable, and the adapter leaves each one null when it is absent.
 */
data class UseTypeFields(
        val cd: Int?,
        val name: String?
) : FragmentData
