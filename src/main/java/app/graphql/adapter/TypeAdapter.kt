/*
 * Handles thirty wrapper types with one class, where each wrapper is built from a single fragment
 * value. The constructor's index decides which wrapper type is cast to or constructed, and which
 * of three fragment adapters does the work: ReplaceInfoFieldsAdapter, CompanyFieldsAdapter or
 * UseCountFieldsAdapter. The writing override unwraps the fragment property and hands it to that
 * adapter's toJson. The reading override calls the same adapter's fromJson and wraps the result.
 * The companion object creates one instance for each index from 0 to 29 under a typed field, and
 * both when blocks must keep the same index-to-type pairs.
 */
package app.graphql.adapter

import app.bff.param.a_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.fields.CompanyFieldsAdapter
import app.model.fields.ReplaceInfoFieldsAdapter
import app.model.fields.UseCountFieldsAdapter
import app.ticket9.*

/**
 * Adapter for the wrapper types that hold a single fragment; [index] selects
 * the wrapper type and the fragment adapter it delegates to.
 */
class TypeAdapter(@JvmField val index: Int) : a_2<Any?> {
    // Casts value to the wrapper type chosen by index and passes only its fragment property on, so
    // the output depends on the fragment alone. A value of any other type, or null, makes the cast
    // throw before anything reaches the writer.
    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?
    ) {
        // Index table: 1, 7, 8, 9 and 24 use CompanyFieldsAdapter; 20, 21 and 26 use
        // UseCountFieldsAdapter; every other index uses ReplaceInfoFieldsAdapter.
        when (index) {
            // The bare cast smart-casts value for the next line. For example, index 0 with a
            // BenefitsText hands its replaceInfoFields to ReplaceInfoFieldsAdapter.toJson.
            0 -> {
                value as BenefitsText
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            // Index 1 switches to CompanyFieldsAdapter and reads companyFields instead of
            // replaceInfoFields.
            1 -> {
                value as CompanyInfo2
                CompanyFieldsAdapter.toJson(writer, customScalarAdapters, value.companyFields)
            }
            2 -> {
                value as AccentArea
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            3 -> {
                value as AvailableShop
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            4 -> {
                value as BenefitsText1ReplaceFields
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            5 -> {
                value as BenefitsText22
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            6 -> {
                value as BenefitsText8
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            // Indexes 7, 8, 9 and 24 share the company path with index 1; only the cast target
            // differs.
            7 -> {
                value as CompanyFieldsWrapper
                CompanyFieldsAdapter.toJson(writer, customScalarAdapters, value.companyFields)
            }
            8 -> {
                value as Company2
                CompanyFieldsAdapter.toJson(writer, customScalarAdapters, value.companyFields)
            }
            9 -> {
                value as Company4
                CompanyFieldsAdapter.toJson(writer, customScalarAdapters, value.companyFields)
            }
            10 -> {
                value as ConditionText2
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            11 -> {
                value as Description1
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            12 -> {
                value as Description2
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            13 -> {
                value as Description3
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            14 -> {
                value as GiveCondition
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            15 -> {
                value as GiveTargetComment
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            16 -> {
                value as HowToUse2
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            17 -> {
                value as Note2
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            18 -> {
                value as SupplementInusedReplaceFields
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            19 -> {
                value as SupplementUnused
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            // Index 20 starts the use-count path, which reads useCountFields; 21 and 26 take the
            // same path.
            20 -> {
                value as UsageCountFieldsWrapper
                UseCountFieldsAdapter.toJson(writer, customScalarAdapters, value.useCountFields)
            }
            21 -> {
                value as UsageCount2
                UseCountFieldsAdapter.toJson(writer, customScalarAdapters, value.useCountFields)
            }
            22 -> {
                value as UsageGuide
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            // Index 23 repeats the shape of index 0 with BenefitsText2 as the cast target.
            23 -> {
                value as BenefitsText2
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            24 -> {
                value as Company5
                CompanyFieldsAdapter.toJson(writer, customScalarAdapters, value.companyFields)
            }
            25 -> {
                value as ConditionText3
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            26 -> {
                value as UsageCount3
                UseCountFieldsAdapter.toJson(writer, customScalarAdapters, value.useCountFields)
            }
            27 -> {
                value as HowToUse3
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            // Index 28 is the last explicit branch, so any higher index falls through to else.
            28 -> {
                value as Note3
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
            else -> {
                // Every index not listed above lands here and expects a BenefitsText3. That
                // includes 29, but also any negative number or any number above 29.
                value as BenefitsText3
                ReplaceInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.replaceInfoFields)
            }
        }
    }

    // The return type is Any, not Any?, because every branch returns a newly constructed wrapper.
    // The reader is passed straight to the fragment adapter, so the wrapper adds no JSON level of
    // its own.
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        // This must mirror the index table in H. For example, index 7 writes
        // CompanyFieldsWrapper.companyFields and reads back through
        // CompanyFieldsWrapper(CompanyFieldsAdapter.fromJson(...)), so a change to one when needs
        // the same change in the other.
        return when (index) {
            0 -> {
                BenefitsText(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            // Reading index 1 mirrors writing index 1: the fromJson result becomes the only
            // constructor argument of CompanyInfo2.
            1 -> {
                CompanyInfo2(CompanyFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            2 -> {
                AccentArea(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            3 -> {
                AvailableShop(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            4 -> {
                BenefitsText1ReplaceFields(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            5 -> {
                BenefitsText22(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            6 -> {
                BenefitsText8(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            7 -> {
                CompanyFieldsWrapper(CompanyFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            8 -> {
                Company2(CompanyFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            9 -> {
                Company4(CompanyFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            10 -> {
                ConditionText2(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            11 -> {
                Description1(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            12 -> {
                Description2(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            13 -> {
                Description3(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            14 -> {
                GiveCondition(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            15 -> {
                GiveTargetComment(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            16 -> {
                HowToUse2(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            17 -> {
                Note2(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            18 -> {
                SupplementInusedReplaceFields(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            19 -> {
                SupplementUnused(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            // Index 20 reads through UseCountFieldsAdapter, which matches its writing branch.
            20 -> {
                UsageCountFieldsWrapper(UseCountFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            21 -> {
                UsageCount2(UseCountFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            22 -> {
                UsageGuide(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            23 -> {
                BenefitsText2(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            24 -> {
                Company5(CompanyFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            25 -> {
                ConditionText3(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            26 -> {
                UsageCount3(UseCountFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            27 -> {
                HowToUse3(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            // Note3 at index 28 reads through ReplaceInfoFieldsAdapter, which pairs with the
            // writing branch of the same number.
            28 -> {
                Note3(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
            else -> {
                // This is the same catch-all as in writing: index 29, or any unlisted number,
                // reads through ReplaceInfoFieldsAdapter into a BenefitsText3.
                BenefitsText3(ReplaceInfoFieldsAdapter.fromJson(reader, customScalarAdapters))
            }
        }
    }

    // Each field's number equals the index it passes, so ADAPTER_n handles the wrapper type at
    // branch n. Generics are erased at runtime, so the cast from TypeAdapter to a narrower a_2
    // type is not checked there. A mismatch would only show up at the cast inside H or at the
    // caller.
    companion object {
        /**
         * Each instance is created once with the companion and then shared. Its only field is the
         * fixed index, so no per-call data is kept between uses.
         */
        @JvmField val ADAPTER_0: a_2<BenefitsText> = TypeAdapter(0) as a_2<BenefitsText>
        @JvmField val ADAPTER_1: a_2<CompanyInfo2> = TypeAdapter(1) as a_2<CompanyInfo2>
        @JvmField val ADAPTER_2: a_2<AccentArea> = TypeAdapter(2) as a_2<AccentArea>
        @JvmField val ADAPTER_3: a_2<AvailableShop> = TypeAdapter(3) as a_2<AvailableShop>
        @JvmField val ADAPTER_4: a_2<BenefitsText1ReplaceFields> = TypeAdapter(4) as a_2<BenefitsText1ReplaceFields>
        @JvmField val ADAPTER_5: a_2<BenefitsText22> = TypeAdapter(5) as a_2<BenefitsText22>
        @JvmField val ADAPTER_6: a_2<BenefitsText8> = TypeAdapter(6) as a_2<BenefitsText8>
        @JvmField val ADAPTER_7: a_2<CompanyFieldsWrapper> = TypeAdapter(7) as a_2<CompanyFieldsWrapper>
        @JvmField val ADAPTER_8: a_2<Company2> = TypeAdapter(8) as a_2<Company2>
        @JvmField val ADAPTER_9: a_2<Company4> = TypeAdapter(9) as a_2<Company4>
        @JvmField val ADAPTER_10: a_2<ConditionText2> = TypeAdapter(10) as a_2<ConditionText2>
        @JvmField val ADAPTER_11: a_2<Description1> = TypeAdapter(11) as a_2<Description1>
        @JvmField val ADAPTER_12: a_2<Description2> = TypeAdapter(12) as a_2<Description2>
        @JvmField val ADAPTER_13: a_2<Description3> = TypeAdapter(13) as a_2<Description3>
        @JvmField val ADAPTER_14: a_2<GiveCondition> = TypeAdapter(14) as a_2<GiveCondition>
        @JvmField val ADAPTER_15: a_2<GiveTargetComment> = TypeAdapter(15) as a_2<GiveTargetComment>
        @JvmField val ADAPTER_16: a_2<HowToUse2> = TypeAdapter(16) as a_2<HowToUse2>
        @JvmField val ADAPTER_17: a_2<Note2> = TypeAdapter(17) as a_2<Note2>
        @JvmField val ADAPTER_18: a_2<SupplementInusedReplaceFields> = TypeAdapter(18) as a_2<SupplementInusedReplaceFields>
        @JvmField val ADAPTER_19: a_2<SupplementUnused> = TypeAdapter(19) as a_2<SupplementUnused>
        /**
         * ADAPTER_20, ADAPTER_21 and ADAPTER_26 are the only fields backed by
         * UseCountFieldsAdapter.
         */
        @JvmField val ADAPTER_20: a_2<UsageCountFieldsWrapper> = TypeAdapter(20) as a_2<UsageCountFieldsWrapper>
        @JvmField val ADAPTER_21: a_2<UsageCount2> = TypeAdapter(21) as a_2<UsageCount2>
        @JvmField val ADAPTER_22: a_2<UsageGuide> = TypeAdapter(22) as a_2<UsageGuide>
        @JvmField val ADAPTER_23: a_2<BenefitsText2> = TypeAdapter(23) as a_2<BenefitsText2>
        @JvmField val ADAPTER_24: a_2<Company5> = TypeAdapter(24) as a_2<Company5>
        @JvmField val ADAPTER_25: a_2<ConditionText3> = TypeAdapter(25) as a_2<ConditionText3>
        @JvmField val ADAPTER_26: a_2<UsageCount3> = TypeAdapter(26) as a_2<UsageCount3>
        @JvmField val ADAPTER_27: a_2<HowToUse3> = TypeAdapter(27) as a_2<HowToUse3>
        @JvmField val ADAPTER_28: a_2<Note3> = TypeAdapter(28) as a_2<Note3>
        /**
         * Index 29 has no branch of its own and reaches BenefitsText3 only through the else
         * branches of both methods.
         */
        @JvmField val ADAPTER_29: a_2<BenefitsText3> = TypeAdapter(29) as a_2<BenefitsText3>
    }
}
