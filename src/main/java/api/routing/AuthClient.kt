/*
 * Logs in by running a port-info query that carries the password through the executor under the
 * user id, then checks the returned status before giving the result back.
 */
package api.routing

import app.bsp.GetBffDocomoBSPortInfoRequestEntity as GetBffBspPortInfoRequest
import network.HttpClient
import app.portinfo.PortInfo
import app.portinfo.PortInfoHolder
import app.portinfo.PortInfoQuery

class AuthClient(
  private val client: HttpClient,
  private val executor: GraphQlClient,
) {

  suspend fun login(userId: String, password: String): PortInfo? {
    val cmd = GetBffBspPortInfoRequest(password)
    val portInfo = executor.executeQuery(userId) { client.query(PortInfoQuery(cmd)).execute<PortInfoHolder>() }
    val portInfoData = portInfo.portInfo

    // A null result skips the status check and is returned as null.
    if (portInfoData != null) {
      ApiExecutor.checkStatusCode(portInfoData.procCode, portInfoData.procMsg)
    }

    return portInfoData
  }
}
