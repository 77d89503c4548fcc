/*
 * Reads and writes AppDetail2, a JSON object of seven string fields keyed by USE_LIMIT_KEYS.
 * fromJson stores each matched value in a local, then builds AppDetail2, and a missing-field error
 * is raised for any of the five required fields not seen. toJson writes all seven names in list
 * order. Neither method opens or closes the object, so the caller must do that.
 */
package app.graphql.adapter

import app.ticket9.AppDetail2
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * [AppDetail2] の読み取りアダプター
 *
 */
object UseLimitMessageAdapter: Adapter<AppDetail2> {

	/**
	 * フィールドセレクタ
	 */
	val USE_LIMIT_KEYS = listOf(
		"message_use_count_limit",
		"message_usage_limit",
		"message_stock_exceeded",
		"dialog_confirm",
		"dialog_desc_in_use",
		"dialog_use_count",
		"button_label"
	)

	/**
	 * [AppDetail2] の読み取り
	 * @param reader [JsonReader] の インスタンス
	 * @param customScalarAdapters [CustomScalarAdapters] のインスタンス
	 * @return [AppDetail2]
	 */
	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): AppDetail2 {
		// Null marks a field not yet read; messageStockExceeded and dialogDescInUse are the only
		// two allowed to stay null.
		var messageUseCountLimit: String? = null
		var messageUsageLimit: String? = null
		var messageStockExceeded: String? = null
		var dialogConfirm: String? = null
		var dialogDescInUse: String? = null
		var dialogUseCount: String? = null
		var buttonLabel: String? = null

		while (true) {
			// Indices follow USE_LIMIT_KEYS, so "dialog_confirm" yields 3 and "button_label"
			// yields 6; the list and the branches must change together.
			when (reader.selectName(USE_LIMIT_KEYS)) {
				0 -> messageUseCountLimit =
					StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> messageUsageLimit =
					StringAdapter.fromJson(reader, customScalarAdapters)
				// NullableStringAdapter accepts a JSON null here, while the StringAdapter branches
				// expect a string value.
				2 -> messageStockExceeded =
					NullableStringAdapter.fromJson(
						reader,
						customScalarAdapters
					)
				3 -> dialogConfirm =
					StringAdapter.fromJson(reader, customScalarAdapters)
				4 -> dialogDescInUse =
					NullableStringAdapter.fromJson(
						reader,
						customScalarAdapters
					)
				5 -> dialogUseCount =
					StringAdapter.fromJson(reader, customScalarAdapters)
				6 -> buttonLabel =
					StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Kotlin evaluates the arguments left to right, so when several required fields are
		// absent, the error names the first one in this argument order, starting with
		// message_use_count_limit.
		return AppDetail2(
			messageUseCountLimit = messageUseCountLimit
				?: missingField(reader,"message_use_count_limit"),
			messageUsageLimit = messageUsageLimit
				?: missingField(reader,"message_usage_limit"),
			messageStockExceeded = messageStockExceeded,
			dialogConfirm = dialogConfirm
				?: missingField(reader,"dialog_confirm"),
			dialogDescInUse = dialogDescInUse,
			dialogUseCount = dialogUseCount
				?: missingField(reader,"dialog_use_count"),
			buttonLabel = buttonLabel
				?: missingField(reader,"button_label")
		)
	}

	/**
	 * [AppDetail2] の書き込み
	 * @param writer [JsonWriter] の インスタンス
	 * @param customScalarAdapters [CustomScalarAdapters] のインスタンス
	 * @param value 書き込む [AppDetail2] の値
	 */
	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: AppDetail2
	) {
		// Required fields go through StringAdapter and the two optional ones through
		// NullableStringAdapter, matching the reads so that fromJson can read the written output
		// back.
		with(writer) {
			name("message_use_count_limit")
			StringAdapter.toJson(this, customScalarAdapters, value.messageUseCountLimit)
			name("message_usage_limit")
			StringAdapter.toJson(this, customScalarAdapters, value.messageUsageLimit)
			name("message_stock_exceeded")
			NullableStringAdapter.toJson(this, customScalarAdapters, value.messageStockExceeded)
			name("dialog_confirm")
			StringAdapter.toJson(this, customScalarAdapters, value.dialogConfirm)
			name("dialog_desc_in_use")
			NullableStringAdapter.toJson(this, customScalarAdapters, value.dialogDescInUse)
			name("dialog_use_count")
			StringAdapter.toJson(this, customScalarAdapters, value.dialogUseCount)
			name("button_label")
			StringAdapter.toJson(this, customScalarAdapters, value.buttonLabel)

		}
	}
}
