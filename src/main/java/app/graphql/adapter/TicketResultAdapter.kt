/*
 * Reads and writes BrowseTicketHistory as a JSON object with a required procCode, an optional msg
 * and an optional list of ticket entries, each handled by TicketProductAdapter. Neither method
 * opens or closes the surrounding object, so the caller must place the reader and writer inside
 * it.
 */
package app.graphql.adapter

import app.ticket9.BrowseTicketHistory
import app.ticket9.TicketList
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * [BrowseTicketHistory] の読み取りアダプター
 *
 */
object TicketResultAdapter: Adapter<BrowseTicketHistory> {

	/**
	 * フィールドセレクタ
	 */
	val RESPONSE_KEYS = listOf(
		"procCode",
		"msg",
		"ticket_list"
	)

	/**
	 * [BrowseTicketHistory] の読み取り
	 * @param reader [JsonReader] の インスタンス
	 * @param customScalarAdapters [CustomScalarAdapters] のインスタンス
	 * @return [BrowseTicketHistory]
	 */
	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): BrowseTicketHistory {
		var procCode: String? = null
		var msg: String? = null
		var ticketList: List<TicketList?>? = null

		while(true) {
			// Branch numbers follow RESPONSE_KEYS order, so "ticket_list" yields 2; any other
			// result ends the loop.
			when (reader.selectName(RESPONSE_KEYS)) {
				0 -> procCode =
					StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> msg =
					NullableStringAdapter.fromJson(
						reader,
						customScalarAdapters
					)
				// Both a null list and null entries are accepted, matching List<TicketList?>?.
				2 -> ticketList =
					TicketProductAdapter
						.obj()
						.nullable()
						.list()
						.nullable()
						.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Only procCode is required, and its absence makes missingField throw; an absent
		// ticket_list leaves ticketList null rather than an empty list.
		return BrowseTicketHistory(
			procCode = procCode ?: missingField(reader,"procCode"),
			msg = msg,
			ticketList = ticketList
		)
	}

	/**
	 * [BrowseTicketHistory] の書き込み
	 * @param writer [JsonWriter] の インスタンス
	 * @param customScalarAdapters [CustomScalarAdapters] のインスタンス
	 * @param value 書き込む [BrowseTicketHistory] の値
	 */
	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: BrowseTicketHistory
	) {

		with(writer) {
			name("procCode")
			StringAdapter.toJson(this, customScalarAdapters, value.procCode)
			name("msg")
			NullableStringAdapter.toJson(this, customScalarAdapters, value.msg)
			name("ticket_list")
			// This adapter chain mirrors the one in fromJson, so a null list and null entries are
			// written back as JSON null and can be read again.
			TicketProductAdapter
				.obj()
				.nullable()
				.list()
				.nullable()
				.toJson(this, customScalarAdapters, value.ticketList)
		}
	}
}
