/*
 * Carries a LinkInfo value as a RouteDetailUtils subtype.
 */
package app.map.support

import app.banner.LinkInfo

internal class AppNavAction(
  val app: LinkInfo
) : RouteDetailUtils()
