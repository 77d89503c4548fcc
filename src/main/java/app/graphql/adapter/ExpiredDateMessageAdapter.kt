/*
 * Reads and writes AppDetails as a flat JSON object of ten string fields, one per name in
 * EXPIRED_KEYS. fromJson puts each matched value into a local variable. It builds AppDetails only
 * after the loop ends, so required-field checks run once the object has been fully read. toJson
 * writes names and values but never begins or ends an object. Both methods therefore expect the
 * caller to have opened the object already, as Apollo's obj() wrapper does.
 */
package app.graphql.adapter

import app.ticket9.AppDetails
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * [AppDetails] の読み取りアダプター
 *
 */
object ExpiredDateMessageAdapter : Adapter<AppDetails> {

	/**
	 * フィールドセレクタ
	 */
	val EXPIRED_KEYS = listOf(
		"message_closest_expired_date",
		"message_use_count_limit",
		"button_label",
		"button_label_qr",
		"message_in_use_for_shop",
		"description_in_use",
		"dialog_used_facility",
		"dialog_used_shop",
		"dialog_desc_in_use",
		"dialog_close"
	)

	/**
	 * [AppDetails] の読み取り
	 * @param reader [JsonReader] の インスタンス
	 * @param customScalarAdapters [CustomScalarAdapters] のインスタンス
	 * @return [AppDetails]
	 */
	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): AppDetails {
		// Every field starts as null so an absent key can be told apart from a value that was
		// read; only three of them are checked for presence afterwards.
		var messageClosestExpiredDate: String? = null
		var messageUseCountLimit: String? = null
		var buttonLabel: String? = null
		var buttonLabelQr: String? = null
		var messageInUseForShop: String? = null
		var descriptionInUse: String? = null
		var dialogUsedFacility: String? = null
		var dialogUsedShop: String? = null
		var dialogDescInUse: String? = null
		var dialogClose: String? = null

		while (true) {
			// selectName returns the position of the current name in EXPIRED_KEYS, so the branch
			// numbers must follow that list's order: a key "button_label" yields 2 and lands in
			// buttonLabel. Reordering the list without the branches would put values into the
			// wrong fields, and a repeated key overwrites the earlier value.
			when (reader.selectName(EXPIRED_KEYS)) {
				0 -> messageClosestExpiredDate =
					NullableStringAdapter.fromJson(
						reader,
						customScalarAdapters
					)
				// StringAdapter expects a non-null JSON string, unlike the nullable reads around
				// it; this is one of the three fields required later.
				1 -> messageUseCountLimit =
					StringAdapter.fromJson(reader, customScalarAdapters)
				2 -> buttonLabel =
					StringAdapter.fromJson(reader, customScalarAdapters)
				3 -> buttonLabelQr =
					StringAdapter.fromJson(reader, customScalarAdapters)
				4 -> messageInUseForShop =
					NullableStringAdapter.fromJson(
						reader,
						customScalarAdapters
					)
				5 -> descriptionInUse =
					NullableStringAdapter.fromJson(
						reader,
						customScalarAdapters
					)
				6 -> dialogUsedFacility =
					NullableStringAdapter.fromJson(
						reader,
						customScalarAdapters
					)
				7 -> dialogUsedShop =
					NullableStringAdapter.fromJson(
						reader,
						customScalarAdapters
					)
				8 -> dialogDescInUse =
					NullableStringAdapter.fromJson(
						reader,
						customScalarAdapters
					)
				9 -> dialogClose =
					NullableStringAdapter.fromJson(
						reader,
						customScalarAdapters
					)

				else -> break
			}
		}
		// missingField throws instead of returning, so AppDetails is built only when
		// message_use_count_limit, button_label and button_label_qr all appeared; the other seven
		// stay null when absent.
		return AppDetails(
			messageClosestExpiredDate = messageClosestExpiredDate,
			messageUseCountLimit = messageUseCountLimit
				?:missingField(reader,"message_use_count_limit"),
			buttonLabel = buttonLabel
				?: missingField(reader,"button_label"),
			buttonLabelQr = buttonLabelQr
				?: missingField(reader,"button_label_qr"),
			messageInUseForShop = messageInUseForShop,
			descriptionInUse = descriptionInUse,
			dialogUsedFacility = dialogUsedFacility,
			dialogUsedShop = dialogUsedShop,
			dialogDescInUse = dialogDescInUse,
			dialogClose = dialogClose
		)
	}

	/**
	 * [AppDetails] の書き込み
	 * @param writer [JsonWriter] のインスタンス
	 * @param customScalarAdapters [CustomScalarAdapters] のインスタンス
	 * @param value 書き込む [AppDetails] の値
	 */
	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: AppDetails
	) {
		// All ten names are written in list order, null values included, so the output carries
		// every key that fromJson reads.
		with(writer) {
			name("message_closest_expired_date")
			NullableStringAdapter.toJson(this, customScalarAdapters, value.messageClosestExpiredDate)
			name("message_use_count_limit")
			StringAdapter.toJson(this, customScalarAdapters, value.messageUseCountLimit)
			name("button_label")
			StringAdapter.toJson(this, customScalarAdapters, value.buttonLabel)
			name("button_label_qr")
			StringAdapter.toJson(this, customScalarAdapters, value.buttonLabelQr)
			name("message_in_use_for_shop")
			NullableStringAdapter.toJson(this, customScalarAdapters, value.messageInUseForShop)
			name("description_in_use")
			NullableStringAdapter.toJson(this, customScalarAdapters, value.descriptionInUse)
			name("dialog_used_facility")
			NullableStringAdapter.toJson(this, customScalarAdapters, value.dialogUsedFacility)
			name("dialog_used_shop")
			NullableStringAdapter.toJson(this, customScalarAdapters, value.dialogUsedShop)
			name("dialog_desc_in_use")
			NullableStringAdapter.toJson(this, customScalarAdapters, value.dialogDescInUse)
			name("dialog_close")
			NullableStringAdapter.toJson(this, customScalarAdapters, value.dialogClose)
		}
	}
}
