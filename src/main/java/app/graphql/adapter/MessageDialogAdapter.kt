/*
 * Maps AppDetails2 to and from a flat JSON object of twelve string keys, and every key is
 * optional. write always emits all twelve in FIELD_NAMES order and passes null through as a JSON
 * null. read fills twelve nullable locals from whichever keys arrive and hands them straight to
 * the constructor with no required-field checks. As a result, an empty object reads back as an
 * AppDetails2 whose twelve fields are all null, and writing that back produces twelve explicit
 * nulls rather than an empty object. The caller must open and close the surrounding JSON object.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.AppDetails2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object MessageDialogAdapter : Adapter<AppDetails2> {
      /**
       * Each name's index here is its branch number in read, from 0 for "message_expired_date" to
       * 11 for "dialog_message_limit". Adding a key means appending it here, adding a matching
       * branch, and extending the write sequence too.
       */
      public val FIELD_NAMES: List<String> = listOf("message_expired_date",
      "message_use_count_limit",
      "button_label", "message_in_use_for_shop", "description_in_use", "dialog_used_facility",
      "dialog_used_shop", "dialog_desc_in_use", "dialog_date_time", "dialog_close",
      "dialog_title_limit", "dialog_message_limit")

      override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppDetails2,
  ) {
        writer.name("message_expired_date")
        Adapters.nullableString.write(writer, customScalarAdapters, value.messageExpiredDate)
        writer.name("message_use_count_limit")
        Adapters.nullableString.write(writer, customScalarAdapters, value.messageUseCountLimit)
        writer.name("button_label")
        Adapters.nullableString.write(writer, customScalarAdapters, value.buttonLabel)
        writer.name("message_in_use_for_shop")
        Adapters.nullableString.write(writer, customScalarAdapters, value.messageInUseForShop)
        writer.name("description_in_use")
        Adapters.nullableString.write(writer, customScalarAdapters, value.descriptionInUse)
        writer.name("dialog_used_facility")
        Adapters.nullableString.write(writer, customScalarAdapters, value.dialogUsedFacility)
        writer.name("dialog_used_shop")
        Adapters.nullableString.write(writer, customScalarAdapters, value.dialogUsedShop)
        writer.name("dialog_desc_in_use")
        Adapters.nullableString.write(writer, customScalarAdapters, value.dialogDescInUse)
        writer.name("dialog_date_time")
        Adapters.nullableString.write(writer, customScalarAdapters, value.dialogDateTime)
        writer.name("dialog_close")
        Adapters.nullableString.write(writer, customScalarAdapters, value.dialogClose)
        writer.name("dialog_title_limit")
        Adapters.nullableString.write(writer, customScalarAdapters, value.dialogTitleLimit)
        writer.name("dialog_message_limit")
        Adapters.nullableString.write(writer, customScalarAdapters, value.dialogMessageLimit)
      }

      override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppDetails2 {
        var messageExpiredDate_: String? = null
        var messageUseCountLimit_: String? = null
        var buttonLabel_: String? = null
        var messageInUseForShop_: String? = null
        var descriptionInUse_: String? = null
        var dialogUsedFacility_: String? = null
        var dialogUsedShop_: String? = null
        var dialogDescInUse_: String? = null
        var dialogDateTime_: String? = null
        var dialogClose_: String? = null
        var dialogTitleLimit_: String? = null
        var dialogMessageLimit_: String? = null


        // selectName gives the position of the next key within FIELD_NAMES, and any result outside
        // 0 to 11 ends the loop; a key sent twice keeps the later value.
        while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            // An absent key and one read as null both leave the local null, so the built object
            // cannot tell the two cases apart.
            0 -> messageExpiredDate_ = Adapters.nullableString.read(reader, customScalarAdapters)
            1 -> messageUseCountLimit_ = Adapters.nullableString.read(reader, customScalarAdapters)
            2 -> buttonLabel_ = Adapters.nullableString.read(reader, customScalarAdapters)
            3 -> messageInUseForShop_ = Adapters.nullableString.read(reader, customScalarAdapters)
            4 -> descriptionInUse_ = Adapters.nullableString.read(reader, customScalarAdapters)
            5 -> dialogUsedFacility_ = Adapters.nullableString.read(reader, customScalarAdapters)
            6 -> dialogUsedShop_ = Adapters.nullableString.read(reader, customScalarAdapters)
            7 -> dialogDescInUse_ = Adapters.nullableString.read(reader, customScalarAdapters)
            8 -> dialogDateTime_ = Adapters.nullableString.read(reader, customScalarAdapters)
            9 -> dialogClose_ = Adapters.nullableString.read(reader, customScalarAdapters)
            10 -> dialogTitleLimit_ = Adapters.nullableString.read(reader, customScalarAdapters)
            11 -> dialogMessageLimit_ = Adapters.nullableString.read(reader, customScalarAdapters)
            else -> break
          }
        }



        // Keys that never arrived are still null here and pass through unchanged; for example, a
        // body holding only "button_label" yields an AppDetails2 whose buttonLabel is set and
        // whose other eleven fields are null.
        return AppDetails2(
          messageExpiredDate = messageExpiredDate_,
          messageUseCountLimit = messageUseCountLimit_,
          buttonLabel = buttonLabel_,
          messageInUseForShop = messageInUseForShop_,
          descriptionInUse = descriptionInUse_,
          dialogUsedFacility = dialogUsedFacility_,
          dialogUsedShop = dialogUsedShop_,
          dialogDescInUse = dialogDescInUse_,
          dialogDateTime = dialogDateTime_,
          dialogClose = dialogClose_,
          dialogTitleLimit = dialogTitleLimit_,
          dialogMessageLimit = dialogMessageLimit_
        )
      }
}
