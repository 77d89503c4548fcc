/*
 * A purchase event that carries a PurchaseError; its toString prints it as Fail.
 */
package ticket.detail

internal data class Fail2(
    val type: PurchaseError,
) : PurchaseEvent {
    override fun toString(): String = "Fail(type=$type)"

}
