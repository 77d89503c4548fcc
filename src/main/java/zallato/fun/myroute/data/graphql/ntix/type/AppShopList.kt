/*
 * Describes the AppShopList object type, with empty key, interface and possible-type lists; typed
 * on the coupon's app_shop field.
 */
package zallato.`fun`.myroute.data.graphql.ntix.type

import app.bff.param.ObjectType

class AppShopList {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "AppShopList",
                keyFields = listOf(),
                interfaces = listOf(),
                possibleTypes = listOf()
            )
    }

}
