/*
 * Wraps an optional PortInfo so it can be passed as BffData.
 */
package app.portinfo

import app.bff.param.BffData

data class PortInfoHolder(
    val portInfo: PortInfo?,
) : BffData
