/*
 * resume stores the delivered result, sets the sign bit of resultState while keeping its lower
 * bits, then re-enters repository.checkSms with this state.
 */
package api.request

class RepositoryCallState(
    private val repository: PaymentRepository
) {
    var resultState: Int = 0
    var result: Any? = null
    lateinit var callerRepository: PaymentRepository
    lateinit var argument: String

    fun resume(result: Any?): Any? {
        this.result = result
        resultState = Int.MIN_VALUE or resultState
        return repository.checkSms(null, this)
    }
}
