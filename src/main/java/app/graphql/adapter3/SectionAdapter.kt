/*
 * Serializes and parses thirty different wrapper types whose JSON holds only one shared fragment,
 * with the integer given at construction choosing the type. H casts the incoming value to the
 * wrapper type for its variant and passes the wrapped fragment property to the matching shared
 * adapter's write function. w calls that same adapter's read function and wraps the result in the
 * same type. Four shared adapters cover every case: ReplaceDataAdapter, CompanyFieldsAdapter,
 * ExpireDateFieldsAdapter and PurchaseDetailFieldsAdapter. The companion object builds one
 * instance per variant, so callers pick an adapter by constant rather than passing the number
 * themselves.
 */
package app.graphql.adapter3

import app.common.CompanyFieldsAdapter
import app.common.ExpireDateFieldsAdapter
import app.common.PurchaseDetailFieldsAdapter
import app.common.ReplaceDataAdapter
import app.ticket2.AvailableArea
import app.ticket2.AvailableArea6
import app.ticket2.Benefit
import app.ticket2.Benefit6
import app.ticket2.BenefitsDetail2
import app.ticket2.BenefitsDetail8
import app.ticket2.BenefitsText1
import app.ticket2.BenefitsText10
import app.ticket2.BenefitsText13
import app.ticket2.BenefitsText14
import app.ticket2.BenefitsText2
import app.ticket2.BenefitsText22
import app.ticket2.BenefitsText32
import app.ticket2.BenefitsText42
import app.ticket2.BenefitsText8
import app.ticket2.Company10
import app.ticket2.CompanyWrapper
import app.ticket2.ConditionText
import app.ticket2.ConditionText3
import app.ticket2.ConditionText5
import app.ticket2.ExpireDate
import app.ticket2.ExpireDate1
import app.ticket2.ExpireDateInfo
import app.ticket2.Overview6
import app.ticket2.OverviewInfo
import app.ticket2.PurchaseDetail2
import app.ticket2.PurchaseDetail22
import app.ticket2.PurchaseDetail3
import app.ticket2.ServiceDetail5
import app.ticket2.ServiceDetail7
import app.bff.param.a_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * variant fixes which wrapper type an instance handles, and H and w must agree on it, so a value
 * written under one variant can only be read back as the same type by the same variant. Any number
 * outside 0..28, including 29 and negatives, lands in the else branches and means PurchaseDetail3.
 */
class SectionAdapter(private val `variant`: Int) : a_2<Any> {
  /**
   * Casts value to the wrapper type for this variant, so an object of any other type throws
   * ClassCastException before anything reaches the writer. For example, variant 13 expects a
   * CompanyWrapper and writes only its companyFields through CompanyFieldsAdapter.
   */
  public override fun H(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Any
  ): Unit {
    // The branches group by the fragment adapter they call: 0–12 and 15–23 use ReplaceDataAdapter,
    // 13–14 use CompanyFieldsAdapter, 24–26 use ExpireDateFieldsAdapter, and 27, 28 and else use
    // PurchaseDetailFieldsAdapter. Adding a variant means adding a branch here, a branch with the
    // same number in w, and a companion constant.
    when (`variant`) {
      0 -> {
        val value_ = value as AvailableArea
        // Only replaceInfoFields is handed to the writer, so the JSON for this wrapper is exactly
        // the replace-data fragment and nothing of the wrapper itself.
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      1 -> {
        val value_ = value as Benefit
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      2 -> {
        val value_ = value as BenefitsDetail2
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      3 -> {
        val value_ = value as BenefitsText1
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      4 -> {
        val value_ = value as BenefitsText2
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      5 -> {
        val value_ = value as ConditionText3
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      6 -> {
        val value_ = value as Overview6
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      7 -> {
        val value_ = value as ServiceDetail7
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      // From here to 12 the types repeat the replace-data pattern of 0–7. Two different variants,
      // such as 0 and 8, therefore produce the same JSON for equal replaceInfoFields.
      8 -> {
        val value_ = value as AvailableArea6
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      9 -> {
        val value_ = value as Benefit6
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      10 -> {
        val value_ = value as BenefitsDetail8
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      11 -> {
        val value_ = value as BenefitsText14
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      12 -> {
        val value_ = value as BenefitsText10
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      13 -> {
        val value_ = value as CompanyWrapper
        // Variants 13 and 14 take the company fragment instead, passing companyFields to
        // writeCompanyFields.
        CompanyFieldsAdapter.RESPONSE_NAMES.run {
          CompanyFieldsAdapter.writeCompanyFields(writer, customScalarAdapters,
              value_.companyFields)
        }
      }
      14 -> {
        val value_ = value as Company10
        CompanyFieldsAdapter.RESPONSE_NAMES.run {
          CompanyFieldsAdapter.writeCompanyFields(writer, customScalarAdapters,
              value_.companyFields)
        }
      }
      15 -> {
        val value_ = value as ConditionText5
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      16 -> {
        val value_ = value as OverviewInfo
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      17 -> {
        val value_ = value as ServiceDetail5
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      18 -> {
        val value_ = value as BenefitsText13
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      19 -> {
        val value_ = value as BenefitsText22
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      20 -> {
        val value_ = value as BenefitsText32
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      21 -> {
        val value_ = value as BenefitsText42
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      22 -> {
        val value_ = value as BenefitsText8
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      23 -> {
        val value_ = value as ConditionText
        ReplaceDataAdapter.responseNames.run {
          ReplaceDataAdapter.write(writer, customScalarAdapters, value_.replaceInfoFields)
        }
      }
      24 -> {
        val value_ = value as ExpireDate1
        // Variants 24 to 26 share the expiry-date fragment. Equal expireDateFields give identical
        // output whichever of the three wrapper types holds them.
        ExpireDateFieldsAdapter.RESPONSE_NAMES.run {
          ExpireDateFieldsAdapter.writeExpireDateFields(writer, customScalarAdapters,
              value_.expireDateFields)
        }
      }
      25 -> {
        val value_ = value as ExpireDateInfo
        ExpireDateFieldsAdapter.RESPONSE_NAMES.run {
          ExpireDateFieldsAdapter.writeExpireDateFields(writer, customScalarAdapters,
              value_.expireDateFields)
        }
      }
      26 -> {
        val value_ = value as ExpireDate
        ExpireDateFieldsAdapter.RESPONSE_NAMES.run {
          ExpireDateFieldsAdapter.writeExpireDateFields(writer, customScalarAdapters,
              value_.expireDateFields)
        }
      }
      27 -> {
        val value_ = value as PurchaseDetail2
        // Variants 27, 28 and the else branch share the purchase-detail fragment, passing
        // purchaseDetailFields on.
        PurchaseDetailFieldsAdapter.RESPONSE_NAMES.run {
          PurchaseDetailFieldsAdapter.writePurchaseDetailFields(writer, customScalarAdapters,
              value_.purchaseDetailFields)
        }
      }
      28 -> {
        val value_ = value as PurchaseDetail22
        PurchaseDetailFieldsAdapter.RESPONSE_NAMES.run {
          PurchaseDetailFieldsAdapter.writePurchaseDetailFields(writer, customScalarAdapters,
              value_.purchaseDetailFields)
        }
      }
      else -> {
        // Reached for variant 29 and for any number not matched above. An out-of-range variant
        // therefore does not fail on its own; it fails only if the value is not a PurchaseDetail3.
        val value_ = value as PurchaseDetail3
        PurchaseDetailFieldsAdapter.RESPONSE_NAMES.run {
          PurchaseDetailFieldsAdapter.writePurchaseDetailFields(writer, customScalarAdapters,
              value_.purchaseDetailFields)
        }
      }
    }
  }

  /**
   * Mirrors H: each variant number reads the fragment that H writes for it and wraps it in the
   * type H casts to, so an instance reads back what it writes. All reading is done by the fragment
   * adapter; this method only picks the adapter and the wrapper.
   */
  public override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
      when (`variant`) {
    0 -> {
            // Example: variant 0 reads a replace-data fragment and returns an AvailableArea around
            // it, while variant 8 reads the same fragment but returns an AvailableArea6.
            AvailableArea(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    1 -> {
            Benefit(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    2 -> {
            BenefitsDetail2(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    3 -> {
            BenefitsText1(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    4 -> {
            BenefitsText2(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    5 -> {
            ConditionText3(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    6 -> {
            Overview6(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    7 -> {
            ServiceDetail7(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    8 -> {
            AvailableArea6(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    9 -> {
            Benefit6(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    10 -> {
            BenefitsDetail8(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    11 -> {
            BenefitsText14(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    12 -> {
            BenefitsText10(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    13 -> {
            // Variants 13 and 14 read the company fragment with readCompanyFields and differ only
            // in the wrapper returned.
            CompanyWrapper(CompanyFieldsAdapter.readCompanyFields(reader, customScalarAdapters))
    }
    14 -> {
            Company10(CompanyFieldsAdapter.readCompanyFields(reader, customScalarAdapters))
    }
    15 -> {
            ConditionText5(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    16 -> {
            OverviewInfo(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    17 -> {
            ServiceDetail5(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    18 -> {
            BenefitsText13(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    19 -> {
            BenefitsText22(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    20 -> {
            BenefitsText32(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    21 -> {
            BenefitsText42(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    22 -> {
            BenefitsText8(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    23 -> {
            ConditionText(ReplaceDataAdapter.read(reader, customScalarAdapters))
    }
    24 -> {
            // Variants 24 to 26 read the expiry-date fragment with readExpireDateFields; the JSON
            // alone cannot tell them apart, so the variant decides the result type.
            ExpireDate1(ExpireDateFieldsAdapter.readExpireDateFields(reader, customScalarAdapters))
    }
    25 -> {
            ExpireDateInfo(ExpireDateFieldsAdapter.readExpireDateFields(reader,
                customScalarAdapters))
    }
    26 -> {
            ExpireDate(ExpireDateFieldsAdapter.readExpireDateFields(reader, customScalarAdapters))
    }
    27 -> {
            PurchaseDetail2(PurchaseDetailFieldsAdapter.readPurchaseDetailFields(reader,
                customScalarAdapters))
    }
    28 -> {
            PurchaseDetail22(PurchaseDetailFieldsAdapter.readPurchaseDetailFields(reader,
                customScalarAdapters))
    }
    else -> {
            // Variant 29 and every unmatched number read a purchase-detail fragment and return
            // PurchaseDetail3, matching the else branch of H.
            PurchaseDetail3(PurchaseDetailFieldsAdapter.readPurchaseDetailFields(reader,
                customScalarAdapters))
    }
  }

  /**
   * Holds one instance per variant. Since variant is the only state and is read-only, each
   * instance can be reused for any number of reads and writes.
   */
  internal companion object {
    /**
     * ADAPTER_n is built with variant n, so the constant's suffix matches the branch number in H
     * and w.
     */
    public val ADAPTER_0: a_2<Any> = SectionAdapter(0)

    public val ADAPTER_1: a_2<Any> = SectionAdapter(1)

    public val ADAPTER_2: a_2<Any> = SectionAdapter(2)

    public val ADAPTER_3: a_2<Any> = SectionAdapter(3)

    public val ADAPTER_4: a_2<Any> = SectionAdapter(4)

    public val ADAPTER_5: a_2<Any> = SectionAdapter(5)

    public val ADAPTER_6: a_2<Any> = SectionAdapter(6)

    public val ADAPTER_7: a_2<Any> = SectionAdapter(7)

    public val ADAPTER_8: a_2<Any> = SectionAdapter(8)

    public val ADAPTER_9: a_2<Any> = SectionAdapter(9)

    public val ADAPTER_10: a_2<Any> = SectionAdapter(10)

    public val ADAPTER_11: a_2<Any> = SectionAdapter(11)

    public val ADAPTER_12: a_2<Any> = SectionAdapter(12)

    /**
     * ADAPTER_13 and ADAPTER_14 are the two company-fragment adapters.
     */
    public val ADAPTER_13: a_2<Any> = SectionAdapter(13)

    public val ADAPTER_14: a_2<Any> = SectionAdapter(14)

    public val ADAPTER_15: a_2<Any> = SectionAdapter(15)

    public val ADAPTER_16: a_2<Any> = SectionAdapter(16)

    public val ADAPTER_17: a_2<Any> = SectionAdapter(17)

    public val ADAPTER_18: a_2<Any> = SectionAdapter(18)

    public val ADAPTER_19: a_2<Any> = SectionAdapter(19)

    public val ADAPTER_20: a_2<Any> = SectionAdapter(20)

    public val ADAPTER_21: a_2<Any> = SectionAdapter(21)

    public val ADAPTER_22: a_2<Any> = SectionAdapter(22)

    public val ADAPTER_23: a_2<Any> = SectionAdapter(23)

    /**
     * ADAPTER_24 to ADAPTER_26 handle the three expiry-date wrappers.
     */
    public val ADAPTER_24: a_2<Any> = SectionAdapter(24)

    public val ADAPTER_25: a_2<Any> = SectionAdapter(25)

    public val ADAPTER_26: a_2<Any> = SectionAdapter(26)

    public val ADAPTER_27: a_2<Any> = SectionAdapter(27)

    public val ADAPTER_28: a_2<Any> = SectionAdapter(28)

    /**
     * ADAPTER_29 works through the else branches, which makes it the PurchaseDetail3 adapter.
     */
    public val ADAPTER_29: a_2<Any> = SectionAdapter(29)
  }
}
