/*
 * Carries one port identifier string as an immutable value with structural equality.
 */
package app.bsp

public data class GetBffDocomoBSPortInfoRequestEntity(
    val portId: String
)
