/*
 * An ApiResult wrapping sales-conditions data; it equals another SuccessResult exactly when their
 * data are equal, and takes its hash from the data alone.
 */
package ticket

class SuccessResult(val data: TicketSalesConditionsData) : ApiResult {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SuccessResult) return false
        if (data != o.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "Success(data=" + data + ")"
    }
}
