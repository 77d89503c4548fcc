/*
 * A response with no fields of its own, customizing only how it prints itself.
 */
package zallato.`fun`.myroute.data.client.rest.response

class TicketCommonResponse protected constructor() : BaseResponse(null, null, null, null, null)
{
    /**
     * Builds "TicketCommonResponse(" followed by the inherited toString text, then ", procCode="
     * and procCode, a value this class does not declare itself.
     */
    override fun toString(): String
    {
        return StringBuilder(TicketCommonResponse::class.simpleName)
                .append("(")
                .append(super.toString())
                .append(", procCode=")
                .append(procCode)
                .append(")")
                .toString()
    }
}
