package app.graphql.adapter

import app.ticket9.GaldeBexData
import app.ticket9.GaldeBexPersonalInfo
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * [GaldeBexData] の読み取りアダプター
 *
 */
object GaldeBexInfoAdapter: Adapter<GaldeBexData> {

	/**
	 * フィールドセレクタ
	 */
	val COMMUTER_PASS_KEYS = listOf(
		"galdeBexPersonalInfo"
	)

	/**
	 * [GaldeBexData] の読み取り
	 * @param reader [JsonReader] の インスタンス
	 * @param customScalarAdapters [CustomScalarAdapters] のインスタンス
	 * @return [GaldeBexData]
	 */
	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): GaldeBexData {
		var galdeBexPersonalInfo: GaldeBexPersonalInfo? = null

		while(true) {
			// Index 0 is galdeBexPersonalInfo's place in COMMUTER_PASS_KEYS. Any other result
			// ends the loop.
			when (reader.selectName(COMMUTER_PASS_KEYS)) {
				0 -> galdeBexPersonalInfo =
					ProcResultAdapter2
						.obj()
						.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// The single key is required. If it is absent, missingField fails instead of a null being
		// passed on.
		return GaldeBexData(
			galdeBexPersonalInfo = galdeBexPersonalInfo
				?: missingField(reader,"galdeBexPersonalInfo")
		)

	}

	/**
	 * [GaldeBexData] の書き込み
	 * @param writer [JsonWriter] の インスタンス
	 * @param customScalarAdapters [CustomScalarAdapters] のインスタンス
	 * @param value 書き込む [GaldeBexData] の値
	 */
	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: GaldeBexData
	) {
		// Only the pair is written. The caller opens and closes the enclosing object.
		writer.name("galdeBexPersonalInfo")
		ProcResultAdapter2.obj()
			.toJson(writer,customScalarAdapters,value.galdeBexPersonalInfo)
	}
}
