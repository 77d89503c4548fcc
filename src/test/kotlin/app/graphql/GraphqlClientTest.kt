/*
 * Checks the GraphQL layer in two ways. One test sends a reasonable-pick query over HTTP to a
 * StandInServer and reads the typed answer back. The other tests feed JSON text straight into the
 * generated object adapters, each wrapped with Adapters.obj and read from an okio Buffer through
 * BufferedSourceJsonReader. Those adapter tests cover field matching, unknown keys, nulls and
 * required fields without any network.
 */
package app.graphql

import android.app.Application
import app.bff.param.Adapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.request.BffReasonablePickRequest
import app.common.ReplaceItemAdapter
import app.graphql.adapter3.ActionAdapter
import app.graphql.adapter3.NoticeAdapter
import app.ticket2.BffReasonablePickQuery
import app.ticket2.ReasonablePickData
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.runBlocking
import network.HttpClient
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GraphqlClientTest {

    @Test
    fun reasonablePickQueryReachesTheServerAndReadsBack() = runBlocking {
        val server = StandInServer()
        // The client's URL is the address that start returns plus the GraphQL path, so start runs
        // before the client is built. The stop call in the finally block then releases the server
        // even when an assertion fails.
        val client = HttpClient(ApolloClient.Builder().serverUrl(server.start() + "/bff/graphql").build())
        try {
            val pick = client.query(BffReasonablePickQuery(BffReasonablePickRequest(Optional.Present<String?>("osaka"))))
                .execute<ReasonablePickData>().dataOrThrow().bffReasonablePick
            assertEquals("00", pick.procCode)
            // single() also checks each count: there must be exactly one section, one ticket and
            // one area banner, or the test throws.
            val section = pick.sectionManageInfoList!!.single()
            assertEquals("Loop line pass", section.ticketList!!.single().name)
            assertEquals("osaka", section.areaBannerList!!.single().transitionAreaAliasCode)

            // The same query for an area the server has no data for still reads back as data, and
            // is told apart only by its procCode.
            val unknown = client.query(BffReasonablePickQuery(BffReasonablePickRequest(Optional.Present<String?>("nowhere"))))
                .execute<ReasonablePickData>().dataOrThrow().bffReasonablePick
            assertEquals("101", unknown.procCode)
        } finally {
            server.stop()
        }
    }

    /**
     * Reads an action object from JSON text, passing no custom scalar adapters.
     */
    private fun readAction(json: String) =
        Adapters.obj(ActionAdapter).fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    @Test
    fun absentOptionalFieldsReadAsNullAndUnknownFieldsAreSkipped() {
        // The extra key holds nested arrays and objects, so the reader has to skip a whole unknown
        // value, not a single token, before it reaches method and description.
        val info = readAction("""{"extra":{"a":[1,{"b":null}]},"method":2,"description":"d"}""")
        assertEquals(2, info.method)
        assertEquals("d", info.description)
        // url and dialogTitle never appear in the JSON, yet the read succeeds with both of them
        // null.
        assertNull(info.url)
        assertNull(info.dialogTitle)
    }

    /** A notice without a link, written as null as the adapter itself writes it, reads with the rest of the notice kept. */
    @Test
    fun aNullOptionalFieldReadsAsNull() {
        val notice = Adapters.obj(NoticeAdapter).fromJson(
            BufferedSourceJsonReader(Buffer().writeUtf8("""{"noticeId":3,"title":"Winter day pass campaign","noticeUrl":null}""")), CustomScalarAdapters.Empty)
        assertEquals("Winter day pass campaign", notice.title)
        assertNull(notice.noticeUrl)
    }

    /** A replace item with null fields, as ReplaceItemAdapter writes them, reads with those fields null and the rest kept. */
    @Test
    fun aReplaceItemWithNullFieldsReadsThem() {
        val item = Adapters.obj(ReplaceItemAdapter).fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(
            """{"link":null,"url":"https://example.org","dialog":null,"bold":null,"textColor":null,"backgroundColor":null}""")), CustomScalarAdapters.Empty)
        assertEquals("https://example.org", item.replaceItemFields.url)
        assertNull(item.replaceItemFields.link)
    }

    @Test
    fun absentRequiredFieldFails() {
        // A JSON object holding only url lacks the fields the adapter requires, so the read throws
        // ApolloException instead of returning a partial object.
        assertThrows(ApolloException::class.java) { readAction("""{"url":"https://example.org"}""") }
    }
}
