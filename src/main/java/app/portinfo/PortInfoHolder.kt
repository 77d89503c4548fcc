package app.portinfo

data class PortInfoHolder(
    val portInfo: PortInfo?,
)
