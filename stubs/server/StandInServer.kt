// Stand-in for the app's GraphQL and REST servers (which can't be had): a small server on loopback that answers the
// operations and calls the built jobs send, executing them with graphql-java or its own handlers against its own small data set.
@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package server

import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.buildJsonString
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.api.json.writeAny
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import okio.Buffer

/**
 * Serves each endpoint path with its schema. [start] binds a free loopback port and returns the origin
 * (http://127.0.0.1:port), which the start and the tests hand to the app as the system property myroute.server.
 */
class StandInServer(private val data: StandInData = StandInData()) {
    private var http: HttpServer? = null

    private val endpoints: Map<String, GraphQL> = mapOf(
        "/bff/graphql" to graphQl(BFF_SCHEMA) {
            it.type("Query") { q -> q.dataFetcher("bffReasonablePick", DataFetcher { env ->
                val request = env.getArgument<Map<String, Any?>>("request")
                data.reasonablePick(request?.get("areaAliasCode") as String?)
            }) }
        },
    )

    /** REST calls by path (under the REST origin, the server's root): each takes the JSON body and answers from the data set. */
    private val calls: Map<String, (Map<String, Any?>) -> Map<String, Any?>> = mapOf(
        "/api/NotificationUser" to data::registerNotificationUser,
    )

    /** REST calls by path that take their query parameters (GET), answered by [RestCalls]. */
    private val queries: Map<String, (Map<String, Any?>) -> Map<String, Any?>> = RestCalls().let { rest ->
        mapOf("/api/GetMyRouteAgreement" to rest::myRouteAgreement)
    }

    fun start(): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        for ((path, graphQl) in endpoints) {
            server.createContext(path) { exchange ->
                val request = BufferedSourceJsonReader(Buffer().write(exchange.requestBody.readBytes())).readAny() as Map<*, *>
                val input = ExecutionInput.newExecutionInput()
                    .query(request["query"] as String)
                    .operationName(request["operationName"] as String?)
                    .variables((request["variables"] as Map<String, Any?>?).orEmpty())
                    .build()
                answer(exchange, graphQl.execute(input).toSpecification())
            }
        }
        for ((path, call) in calls) {
            server.createContext(path) { exchange ->
                answer(exchange, call(BufferedSourceJsonReader(Buffer().write(exchange.requestBody.readBytes())).readAny() as Map<String, Any?>))
            }
        }
        for ((path, call) in queries) {
            server.createContext(path) { exchange ->
                val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
                }
                answer(exchange, call(query))
            }
        }
        server.start()
        http = server
        return "http://127.0.0.1:${server.address.port}"
    }

    fun stop() {
        http?.stop(0)
    }

    private fun answer(exchange: HttpExchange, json: Map<String, Any?>) {
        val body = buildJsonString { writeAny(json) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun graphQl(sdl: String, wiring: (RuntimeWiring.Builder) -> RuntimeWiring.Builder): GraphQL {
        val schema = SchemaGenerator().makeExecutableSchema(SchemaParser().parse(sdl), wiring(RuntimeWiring.newRuntimeWiring()).build())
        return GraphQL.newGraphQL(schema).build()
    }

    companion object {
        const val BFF_SCHEMA = """
type Query { bffReasonablePick(request: BffReasonablePickRequest!): BffReasonablePick }
input BffReasonablePickRequest { areaAliasCode: String }
type BffReasonablePick { procCode: String! msg: String sectionManageInfoList: [SectionManageInfo] }
type SectionManageInfo { sectionName: String layoutPattern: String ticket_list: [Ticket] areaBannerList: [AreaBanner] }
type Ticket { cd: Int! name: String category: Category! company: Company use_type: [CodeName] amount: [Amount]
  image_url: ImageUrl benefits_text: [ReplaceInfo] external_site_sales_info: ExternalSiteSalesInfo }
type Category { cd: [String!]! }
type Company { nickname: String }
type CodeName { cd: Int name: String }
type Amount { ticket_kind_cd: Int price: Int }
type ImageUrl { thumbnail: String }
type ReplaceInfo { text: String replaceList: [ReplaceItem] }
type ReplaceItem { link: String! url: String! dialog: String! bold: String! textColor: String! backgroundColor: String! }
type ExternalSiteSalesInfo { url: String description: String method: Int! dialog_title: String dialog_message: String }
type AreaBanner { sortNo: String thumbnailImgUrl: String thumbnailText: String externalSiteUrl: String
  transitionPattern: String transitionAreaAliasCode: String }
"""
    }
}
