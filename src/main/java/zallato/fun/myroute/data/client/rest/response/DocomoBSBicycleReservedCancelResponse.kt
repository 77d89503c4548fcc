/*
 * Reports a bicycle reservation cancel; its toString appends procCode after the inherited fields,
 * which already include procCode.
 */
package zallato.`fun`.myroute.data.client.rest.response

class DocomoBSBicycleReservedCancelResponse protected constructor() : BaseResponse(null, null, null, null, null) {
    override fun toString(): String {
        return "${DocomoBSBicycleReservedCancelResponse::class.java.simpleName}(${super.toString()}, procCode=$procCode)"
    }
}
