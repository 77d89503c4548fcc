/*
 * Represents an ordinary purchase error message, and toString labels it Normal rather than
 * NormalState.
 */
package ticket.detail

// 通常のエラーを表すエラー型
data class NormalState(override val message: String) : PurchaseError {
    override fun toString(): String = "Normal(message=$message)"
}
