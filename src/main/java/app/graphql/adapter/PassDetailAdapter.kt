/*
 * Maps TermsAndConditions to a JSON object of six keys and back, and each key uses its own wrapped
 * text adapter. available_area is a single optional object, while the other five keys are required
 * lists whose entries may be null. read gathers the keys in any order and then fails through
 * missingField on the first required list that is absent.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.AvailableArea4
import app.ticket9.TermsAndConditions
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.AboutThisPass
import app.ticket9.PrivacyPolicy
import app.ticket9.PurchaseInfo
import app.ticket9.RefundInfo
import app.ticket9.UsageInfo2

object PassDetailAdapter: Adapter<TermsAndConditions> {

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TermsAndConditions,
  ) {
    writer.name("available_area")
    Adapters.nullable(Adapters.wrap(TextReplacementAdapter, false)).write(writer, customScalarAdapters, value.availableArea)

    writer.name("about_this_pass")
    // Here nullable wraps each element rather than the list, so a payload such as [null, {...}]
    // can hold null entries while the list itself is typed non-null.
    Adapters.list(Adapters.nullable(Adapters.wrap(TextReplaceAdapter, false))).writeList(writer, customScalarAdapters, value.aboutThisPass)

    writer.name("purchase_info")
    Adapters.list(Adapters.nullable(Adapters.wrap(TextReplaceAdapter4, false))).writeList(writer, customScalarAdapters, value.purchaseInfo)

    writer.name("usage_info")
    Adapters.list(Adapters.nullable(Adapters.wrap(TextReplaceListAdapter, false))).writeList(writer, customScalarAdapters, value.usageInfo)

    writer.name("refund_info")
    Adapters.list(Adapters.nullable(Adapters.wrap(TextReplaceAdapter5, false))).writeList(writer, customScalarAdapters, value.refundInfo)

    writer.name("privacy_policies")
    Adapters.list(Adapters.nullable(Adapters.wrap(TextReplaceAdapter3, false))).writeList(writer, customScalarAdapters, value.privacyPolicies)
  }

  override fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): TermsAndConditions {
    var availableArea: AvailableArea4? = null
    var aboutThisPass: List<AboutThisPass?>? = null
    var purchaseInfo: List<PurchaseInfo?>? = null
    var usageInfo: List<UsageInfo2?>? = null
    var refundInfo: List<RefundInfo?>? = null
    var privacyPolicies: List<PrivacyPolicy?>? = null
    // Branch indexes 0 to 5 mirror RESPONSE_KEYS. Reordering that list without changing these
    // branches would feed one key's JSON to another key's adapter.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> availableArea = Adapters.nullable(Adapters.wrap(TextReplacementAdapter, false)).read(reader, customScalarAdapters)
        1 -> aboutThisPass = Adapters.list(Adapters.nullable(Adapters.wrap(TextReplaceAdapter, false))).read(reader, customScalarAdapters)
        2 -> purchaseInfo = Adapters.list(Adapters.nullable(Adapters.wrap(TextReplaceAdapter4, false))).read(reader, customScalarAdapters)
        3 -> usageInfo = Adapters.list(Adapters.nullable(Adapters.wrap(TextReplaceListAdapter, false))).read(reader, customScalarAdapters)
        4 -> refundInfo = Adapters.list(Adapters.nullable(Adapters.wrap(TextReplaceAdapter5, false))).read(reader, customScalarAdapters)
        5 -> privacyPolicies = Adapters.list(Adapters.nullable(Adapters.wrap(TextReplaceAdapter3, false))).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // available_area has no check, so its absence yields null. The five list checks run in this
    // order, so an object lacking both about_this_pass and refund_info reports about_this_pass.
    if (aboutThisPass == null) {
      missingField(reader, "about_this_pass")
    }
    if (purchaseInfo == null) {
      missingField(reader, "purchase_info")
    }
    if (usageInfo == null) {
      missingField(reader, "usage_info")
    }
    if (refundInfo == null) {
      missingField(reader, "refund_info")
    }
    if (privacyPolicies == null) {
      missingField(reader, "privacy_policies")
    }
    return TermsAndConditions(availableArea, aboutThisPass, purchaseInfo, usageInfo, refundInfo, privacyPolicies)
  }

  val RESPONSE_KEYS: List<String> = listOf("available_area", "about_this_pass", "purchase_info", "usage_info", "refund_info", "privacy_policies")
}
