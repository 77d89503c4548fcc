package api.routing

import app.bsp.GetBffBspPortInfoRequest
import app.http.HttpClient
import app.portinfo.PortInfo
import app.portinfo.PortInfoHolder

class AuthClient(
  private val client: HttpClient,
  private val executor: GraphQlClient,
) {

  suspend fun login(userId: String, password: String): PortInfo? {
    val cmd = GetBffBspPortInfoRequest(password)
    // The cast throws ClassCastException if the query result is not a PortInfoHolder.
    val portInfo = executor.executeQuery(userId) { client.execute(cmd) } as PortInfoHolder
    val portInfoData = portInfo.data

    // The status check runs only when data is present. Null data is returned unchecked.
    if (portInfoData != null) {
      executor.checkStatusCode(portInfoData.procCode, portInfoData.procMsg)
    }

    return portInfoData
  }
}
