/*
 * A maintenance notice with a title and an end date, both nullable strings that start null.
 */
package zallato.`fun`.myroute.data.client.rest.response

class SystemMaintenanceResponse protected constructor() : BaseResponse(null, null, null, null, null)
{
    val title: String? = null
    val endDate: String? = null
}
