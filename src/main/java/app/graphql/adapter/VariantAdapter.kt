/*
 * Reads and writes thirty single-fragment wrapper types through one adapter class, where the
 * constructor index fixes which wrapper is used. Each wrapper is built from one fragment value, so
 * toJson unwraps that fragment and hands it to a fragment adapter, and fromJson reads the fragment
 * and wraps it. Indices 0 to 2 go through UsageLinkAdapter, 10 and 11 through
 * CompanyFieldsAdapter, and the other twenty-five types through ReplaceInfoFieldsAdapter. Both
 * methods share the same index-to-type table, and the companion object keeps one ready instance
 * for each index from 0 to 29.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.model.fields.CompanyFieldsAdapter
import app.model.fields.ReplaceInfoFieldsAdapter
import app.model.fields.UsageLinkAdapter
import app.ticket9.AvailableArea1
import app.ticket9.AvailableArea2
import app.ticket9.AvailableArea3
import app.ticket9.Benefit2
import app.ticket9.Benefit3
import app.ticket9.BenefitsDetail
import app.ticket9.BenefitsDetail2
import app.ticket9.BenefitsText1
import app.ticket9.BenefitsText5
import app.ticket9.BenefitsTextAlt
import app.ticket9.BenefitsTextReplaceFields
import app.ticket9.Company3
import app.ticket9.CompanyInfo
import app.ticket9.ConditionText
import app.ticket9.Detail
import app.ticket9.HowToUse
import app.ticket9.Note
import app.ticket9.Notice2
import app.ticket9.Notice3
import app.ticket9.Notice4
import app.ticket9.Overview
import app.ticket9.Overview1
import app.ticket9.Overview2
import app.ticket9.PrivacyPolicy1
import app.ticket9.PrivacyPolicy3
import app.ticket9.ServiceDetail
import app.ticket9.TicketKey23
import app.ticket9.TicketKey6
import app.ticket9.TicketKey7
import app.ticket9.UseLimitMessage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// The index picks which single-fragment wrapper type this adapter reads and writes.
class VariantAdapter(private val index: Int) : Adapter<Any> {
  /**
   * Casts the value to the wrapper type for this index and writes only its fragment through the
   * matching fragment adapter, adding no key of its own, so the fragment's fields go straight to
   * the writer's current position. Passing a value of another wrapper type throws
   * ClassCastException, for example ADAPTER_10 given a Company3.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
      // The cases are distinct constants, so their listed order (2, 1, 0, 3, and so on) has no
      // effect on which branch runs.
      when (index) {
          // Indices 0 to 2 are the only wrappers whose fragment is myTicketInfoKeyFields, and all
          // three write it through UsageLinkAdapter.
          2 -> {
              // The cast comes before any write, so a wrong value type throws while the writer is
              // still untouched.
              val typedValue = value as TicketKey7
              UsageLinkAdapter.write(writer, customScalarAdapters, typedValue.myTicketInfoKeyFields)
              return
          }
          1 -> {
              val typedValue = value as TicketKey23
              UsageLinkAdapter.write(writer, customScalarAdapters, typedValue.myTicketInfoKeyFields)
              return
          }
          0 -> {
              val typedValue = value as TicketKey6
              UsageLinkAdapter.write(writer, customScalarAdapters, typedValue.myTicketInfoKeyFields)
              return
          }
          // Indices 3 to 9 and 12 to 28 differ only in the cast type; each passes
          // replaceInfoFields to ReplaceInfoFieldsAdapter.
          3 -> {
              val typedValue = value as BenefitsTextAlt
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          4 -> {
              val typedValue = value as AvailableArea1
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          5 -> {
              val typedValue = value as AvailableArea3
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          6 -> {
              val typedValue = value as Benefit3
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          7 -> {
              val typedValue = value as BenefitsDetail2
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          8 -> {
              val typedValue = value as BenefitsText1
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          9 -> {
              val typedValue = value as BenefitsTextReplaceFields
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          // Indices 10 and 11 are the only company wrappers; their companyFields go through
          // CompanyFieldsAdapter instead of ReplaceInfoFieldsAdapter.
          10 -> {
              val typedValue = value as CompanyInfo
              CompanyFieldsAdapter.write(writer, customScalarAdapters, typedValue.companyFields)
              return
          }
          11 -> {
              val typedValue = value as Company3
              CompanyFieldsAdapter.write(writer, customScalarAdapters, typedValue.companyFields)
              return
          }
          // From 12 through 28 every branch casts and writes replaceInfoFields in the same way.
          12 -> {
              val typedValue = value as ConditionText
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          13 -> {
              val typedValue = value as Detail
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          14 -> {
              val typedValue = value as HowToUse
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          15 -> {
              val typedValue = value as Note
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          16 -> {
              val typedValue = value as Notice2
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          17 -> {
              val typedValue = value as Notice3
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          18 -> {
              val typedValue = value as Overview1
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          19 -> {
              val typedValue = value as Overview
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          20 -> {
              val typedValue = value as PrivacyPolicy1
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          21 -> {
              val typedValue = value as PrivacyPolicy3
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          22 -> {
              val typedValue = value as ServiceDetail
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          23 -> {
              val typedValue = value as UseLimitMessage
              ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
              return
          }
          // AvailableArea2 at 24 is a separate class from AvailableArea1 at 4 and AvailableArea3
          // at 5, so each index must cast to its exact class.
          24 -> {
      val typedValue = value as AvailableArea2
      ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
      return
    }
    25 -> {
      val typedValue = value as Benefit2
      ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
      return
    }
    26 -> {
      val typedValue = value as BenefitsDetail
      ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
      return
    }
    27 -> {
      val typedValue = value as BenefitsText5
      ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
      return
    }
    28 -> {
      val typedValue = value as Notice4
      ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
      return
    }
    else -> {
      // Every index not matched above lands here, including 29, negative values and values over
      // 29; the index is never range-checked, so VariantAdapter(42) behaves exactly like
      // ADAPTER_29.
      val typedValue = value as Overview2
      ReplaceInfoFieldsAdapter.write(writer, customScalarAdapters, typedValue.replaceInfoFields)
      return
    }

    }
  }

  /**
   * Reads one fragment with the adapter for this index and wraps it in the matching type,
   * mirroring toJson case by case, so a value written by an instance reads back as the same
   * wrapper type through that instance. Reading is fully delegated, so missing or unexpected keys
   * are handled by the fragment adapter's read. Example: index 4 yields
   * AvailableArea1(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters)).
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Any {
      // Like toJson, the branch is picked by the index alone and not by anything in the input.
      when (index) {
          // TicketKey7, TicketKey23 and TicketKey6 each wrap the result of UsageLinkAdapter.read.
          // Changing a type here without the same change in toJson breaks the round trip for that
          // index.
          2 -> {
              return TicketKey7(UsageLinkAdapter.read(reader, customScalarAdapters))
          }
          1 -> {
              return TicketKey23(UsageLinkAdapter.read(reader, customScalarAdapters))
          }
          0 -> {
              return TicketKey6(UsageLinkAdapter.read(reader, customScalarAdapters))
          }
          3 -> {
              return BenefitsTextAlt(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          4 -> {
              return AvailableArea1(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          5 -> {
              return AvailableArea3(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          6 -> {
              return Benefit3(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          7 -> {
              return BenefitsDetail2(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          8 -> {
              return BenefitsText1(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          9 -> {
              return BenefitsTextReplaceFields(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          // The company wrappers at 10 and 11 read through CompanyFieldsAdapter, matching the
          // writer.
          10 -> {
              return CompanyInfo(CompanyFieldsAdapter.read(reader, customScalarAdapters))
          }
          11 -> {
              return Company3(CompanyFieldsAdapter.read(reader, customScalarAdapters))
          }
          12 -> {
              return ConditionText(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          13 -> {
              return Detail(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          14 -> {
              return HowToUse(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          15 -> {
              return Note(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          16 -> {
              return Notice2(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          17 -> {
              return Notice3(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          18 -> {
              return Overview1(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          19 -> {
              return Overview(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          20 -> {
              return PrivacyPolicy1(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          21 -> {
              return PrivacyPolicy3(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          22 -> {
              return ServiceDetail(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          23 -> {
              return UseLimitMessage(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
          }
          // Indices 24 to 28 follow the same ReplaceInfoFieldsAdapter pattern as every index from
          // 3 to 23 apart from 10 and 11.
          24 -> {
      return AvailableArea2(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
    }
    25 -> {
          return Benefit2(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
    }
    26 -> {
      return BenefitsDetail(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
    }
    27 -> {
      return BenefitsText5(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
    }
    28 -> {
      return Notice4(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
    }
    else -> {
      // This fallback covers every unmatched index, so fromJson never fails on the index itself;
      // an instance built with an out-of-range index quietly reads an Overview2.
      return Overview2(ReplaceInfoFieldsAdapter.read(reader, customScalarAdapters))
    }

    }

  }

  /**
   * One shared instance for each index; the class holds no state beyond its private immutable
   * index, so these instances can be reused across calls.
   */
  companion object {
      /**
       * ADAPTER_n is built with index n, so ADAPTER_0 handles TicketKey6 and ADAPTER_3 handles
       * BenefitsTextAlt.
       */
      val ADAPTER_0 = VariantAdapter(0)
      val ADAPTER_1 = VariantAdapter(1)
      val ADAPTER_2 = VariantAdapter(2)
      val ADAPTER_3 = VariantAdapter(3)
      val ADAPTER_4 = VariantAdapter(4)
      val ADAPTER_5 = VariantAdapter(5)
      val ADAPTER_6 = VariantAdapter(6)
      val ADAPTER_7 = VariantAdapter(7)
      val ADAPTER_8 = VariantAdapter(8)
      val ADAPTER_9 = VariantAdapter(9)
      val ADAPTER_10 = VariantAdapter(10)
      val ADAPTER_11 = VariantAdapter(11)
      val ADAPTER_12 = VariantAdapter(12)
      val ADAPTER_13 = VariantAdapter(13)
      val ADAPTER_14 = VariantAdapter(14)
      val ADAPTER_15 = VariantAdapter(15)
      val ADAPTER_16 = VariantAdapter(16)
      val ADAPTER_17 = VariantAdapter(17)
      val ADAPTER_18 = VariantAdapter(18)
      val ADAPTER_19 = VariantAdapter(19)
      val ADAPTER_20 = VariantAdapter(20)
      val ADAPTER_21 = VariantAdapter(21)
      val ADAPTER_22 = VariantAdapter(22)
      val ADAPTER_23 = VariantAdapter(23)
        val ADAPTER_24 = VariantAdapter(24)
        val ADAPTER_25 = VariantAdapter(25)
        val ADAPTER_26 = VariantAdapter(26)
        val ADAPTER_27 = VariantAdapter(27)
        val ADAPTER_28 = VariantAdapter(28)
        /**
         * Index 29 has no case of its own and reaches both else branches, which makes this the
         * Overview2 adapter.
         */
        val ADAPTER_29 = VariantAdapter(29)
    }
}
