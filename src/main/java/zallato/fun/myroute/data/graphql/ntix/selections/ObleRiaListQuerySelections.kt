/*
 * Builds the obleRiaList query as a tree of nested Field lists, rooted at one field that takes a
 * filter argument. The result carries procCode, msg and a coupon. The coupon holds a list of
 * facilities and an object of app-shop texts. Each facility holds a list of shops, each with usage
 * counts and a location. Scalar fields are typed by the GraphQL* descriptors and object fields by
 * the ObjectType descriptors from the type package. list() and notNull() are applied to those
 * types only on the fields that call for them.
 */
package zallato.`fun`.myroute.data.graphql.ntix.selections

import app.bff.param.Argument
import app.bff.param.list
import app.bff.param.notNull
import com.google.android.gms.internal.ads.Field
import zallato.`fun`.myroute.data.graphql.ntix.type.AppShopList
import zallato.`fun`.myroute.data.graphql.ntix.type.ObleRia
import zallato.`fun`.myroute.data.graphql.ntix.type.ObleRiaListResult
import zallato.`fun`.myroute.data.graphql.ntix.type.Facility
import zallato.`fun`.myroute.data.graphql.ntix.type.GraphQLFloat
import zallato.`fun`.myroute.data.graphql.ntix.type.GraphQLInt
import zallato.`fun`.myroute.data.graphql.ntix.type.GraphQLString
import zallato.`fun`.myroute.data.graphql.ntix.type.LocationOutput
import zallato.`fun`.myroute.data.graphql.ntix.type.Query
import zallato.`fun`.myroute.data.graphql.ntix.type.Shop
import zallato.`fun`.myroute.data.graphql.ntix.type.UsageCount

/**
 * Field selections for the obleRiaList query. Each private list holds the fields asked for on
 * one object type. Child lists are declared before the lists that nest them, because object
 * properties initialize in declaration order.
 */
object ObleRiaListQuerySelections {
    /**
     * Usage counts for one shop, as two Int fields. This list nests under usage_count in __shop,
     * so it must stay declared above __shop.
     */
    private val __usage_count = listOf(
        Field(
            name = "available",
            type = GraphQLInt.type,
            arguments = listOf()
        ),
        Field(
            name = "used",
            type = GraphQLInt.type,
            arguments = listOf()
        )
    )

    /**
     * Coordinates typed Float, which GraphQLFloat maps to kotlin.Double. Selected under a shop's
     * location field, whose type is LocationOutput.
     */
    private val __location = listOf(
        Field(
            name = "latitude",
            type = GraphQLFloat.type,
            arguments = listOf()
        ),
        Field(
            name = "longitude",
            type = GraphQLFloat.type,
            arguments = listOf()
        )
    )

    /**
     * Per-shop fields, reached from the coupon through facility and then shop. Only usage_count
     * and location have sub-selections. distance and used_at come back as String, while
     * usage_status and used_status come back as Int. No field here has notNull() applied.
     */
    private val __shop = listOf(
        Field(
            name = "cd",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "name",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "name_ja",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "address",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "industry_cd",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "image_url",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "usage_status",
            type = GraphQLInt.type,
            arguments = listOf()
        ),
        Field(
            name = "used_status",
            type = GraphQLInt.type,
            arguments = listOf()
        ),
        Field(
            name = "used_at",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "usage_count",
            type = UsageCount.type,
            arguments = listOf(),
            selections = __usage_count
        ),
        Field(
            name = "distance",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "location",
            type = LocationOutput.type,
            arguments = listOf(),
            selections = __location
        ),
        Field(
            name = "facility_cd",
            type = GraphQLString.type,
            arguments = listOf()
        )
    )

    /**
     * Facility fields. The shop field is typed Shop.type.list(), so one facility yields a list of
     * shops, each selected with __shop. Facility and shop both ask for cd, name, name_ja, address
     * and image_url, so the same names appear at two depths.
     */
    private val __facility = listOf(
        Field(
            name = "cd",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "name",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "name_ja",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "address",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "image_url",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "shop",
            type = Shop.type.list(),
            arguments = listOf(),
            selections = __shop
        )
    )

    /**
     * Seven String fields of display text for the coupon's app_shop object: a title, two messages,
     * two button labels, and a limit dialog's title and message. None of them has a sub-selection.
     */
    private val __app_shop = listOf(
        Field(
            name = "title",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "message_available",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "message_how_to_use",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "button_label_usable",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "button_label_used",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "dialog_title_limit",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "dialog_message_limit",
            type = GraphQLString.type,
            arguments = listOf()
        )
    )

    /**
     * Fields of the coupon object, whose type is ObleRia. Apart from procCode, coupon and the root
     * field, cd and set_no are the only fields in the tree with notNull(). facility is a list of
     * Facility, while app_shop is a single AppShopList.
     */
    private val __coupon = listOf(
        Field(
            name = "cd",
            type = GraphQLInt.type.notNull(),
            arguments = listOf()
        ),
        Field(
            name = "set_no",
            type = GraphQLInt.type.notNull(),
            arguments = listOf()
        ),
        Field(
            name = "usage_kind",
            type = GraphQLInt.type,
            arguments = listOf()
        ),
        Field(
            name = "facility",
            type = Facility.type.list(),
            arguments = listOf(),
            selections = __facility
        ),
        Field(
            name = "app_shop",
            type = AppShopList.type,
            arguments = listOf(),
            selections = __app_shop
        )
    )

    /**
     * Fields directly under the root result. procCode and coupon carry notNull() and msg does not.
     * coupon is a single ObleRia object selected through __coupon, not a list.
     */
    private val __obleRiaList = listOf(
        Field(
            name = "procCode",
            type = GraphQLString.type.notNull(),
            arguments = listOf()
        ),
        Field(
            name = "msg",
            type = GraphQLString.type,
            arguments = listOf()
        ),
        Field(
            name = "coupon",
            type = ObleRia.type.notNull(),
            arguments = listOf(),
            selections = __coupon
        )
    )

    /**
     * The single root field takes one argument named "filter", whose definition comes from
     * Query.obleRiaListFilter. That name has to match the schema's argument name.
     */
    private val __root = listOf(
        Field(
            name = "obleRiaList",
            type = ObleRiaListResult.type.notNull(),
            arguments = listOf(
                Argument(
                    definition = Query.obleRiaListFilter,
                    name = "filter"
                )
            ),
            selections = __obleRiaList
        )
    )

}
