package app.bff.request

import app.bff.param.Flag

/**
 * With a single field, equality depends on areaAliasCode alone.
 */
data class BffReasonablePickRequest (
    val areaAliasCode: Flag
)
