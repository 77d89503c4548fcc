/*
 * Serializes fourteen input classes from the my-collection request package into JSON through one
 * class, with a shared instance per branch kept in the companion object. H casts the incoming
 * value to the class for its branch and emits that class's fields in a fixed order, each as a key
 * call followed by a value call through a c_2 chain. Nested inputs reuse the same class: keyInfo
 * chains are built around ADAPTER_6 and collectionInfo around ADAPTER_0, so a variant-11 request
 * involves branches 11, 0 and 6. w has no working path, since every arm throws.
 */
package app.graphql.adapter5

import animation.CommonHelpers
import app.mycollection.request.CollectionInfoInput
import app.mycollection.request.CreateMyCollectionGroupRequest
import app.mycollection.request.DeleteMyCollectionFavoriteRequest
import app.mycollection.request.DeleteMyCollectionGroupRequest
import app.mycollection.request.GetMyCollectionContentRequest
import app.mycollection.request.GetMyGroupSaveInfoRequest
import app.mycollection.request.KeyInfoInput as KeyInfoInput2
import app.mycollection.request.MyCollectionMemoRequest
import app.mycollection.request.RegisterMyCollectionFavoriteRequest
import app.mycollection.request.RemoveMyCollectionFromGroupRequest
import app.mycollection.request.SaveMyGroupBasedOnCollectionRequest
import app.mycollection.request.SaveMyGroupBasedOnKeyInfoRequest
import app.mycollection.request.SaveMyGroupForMemoRequest
import app.mycollection.request.UpdateMyCollectionGroupRequest
import app.bff.param.a_2
import com.apollographql.apollo3.api.Optional
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the GraphQL input objects of the my-collection requests; [variant] selects the input type.
 * Optional fields are only written when they are present.
 */
class VariantAdapter(val variant: Int) : a_2<Any> {
  /**
   * Expects value to be an instance of the class its variant names; a mismatch fails at the cast
   * with ClassCastException before anything is written for that object. Keys are emitted in the
   * order the code lists them, which is the key order of the output.
   */
  public override fun H(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Any,
  ) {
    // Dispatch looks only at the constructor value, never at the runtime class of value, so
    // pairing an instance with the wrong adapter is caught only by the cast at the top of each
    // branch. Every integer outside 0 through 12, including 13 and any negative value, falls to
    // the else arm.
    when (variant) {
      0 -> {
        // The bare cast statement smart-casts value for the rest of the branch, so the property
        // reads below compile against CollectionInfoInput.
        `value` as CollectionInfoInput
        // When the Optional is not Present, neither the key call nor the value call runs, so an
        // absent keyInfo leaves no key at all in the output.
        if (`value`.keyInfo is Optional.Present<*>) {
          writer.P0("keyInfo")
          // The chain is built around ADAPTER_6, the variant-6 instance of this class, so the
          // nested key info has the fields listed in the KeyInfoInput2 branch below.
          c_2.d(c_2.b(c_2.c(ADAPTER_6,
              false))).T(writer, customScalarAdapters, `value`.keyInfo)
        }

        if (`value`.myRouteTag is Optional.Present<*>) {
          writer.P0("myRouteTag")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.myRouteTag)
        }

        if (`value`.name is Optional.Present<*>) {
          writer.P0("name")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.name)
        }

        if (`value`.formatted_address is Optional.Present<*>) {
          writer.P0("formatted_address")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.formatted_address)
        }

        // lat and lng take the same c_2.d(c_2.f) chain as the text fields name and
        // formatted_address; this method does not distinguish between these value kinds.
        if (`value`.lat is Optional.Present<*>) {
          writer.P0("lat")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.lat)
        }

        if (`value`.lng is Optional.Present<*>) {
          writer.P0("lng")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.lng)
        }

      }

      // A single optional field: when groupName is absent, this branch contributes no fields.
      1 -> {
        `value` as CreateMyCollectionGroupRequest
        if (`value`.groupName is Optional.Present<*>) {
          writer.P0("groupName")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.groupName)
        }

      }

      2 -> {
        `value` as DeleteMyCollectionFavoriteRequest
        // Every id list in this method, here and in branches 4, 9, 10, 11 and 12, uses the same
        // chain of c_2.a applied twice inside c_2.b.
        if (`value`.collectionIdList is Optional.Present<*>) {
          writer.P0("collectionIdList")
          c_2.d(c_2.b(c_2.a(c_2.a))).T(writer, customScalarAdapters,
              `value`.collectionIdList)
        }

        if (`value`.keyInfo is Optional.Present<*>) {
          writer.P0("keyInfo")
          c_2.d(c_2.b(c_2.c(ADAPTER_6,
              false))).T(writer, customScalarAdapters, `value`.keyInfo)
        }

      }

      // No Present check here: groupId is written on every call, so it is always a key in the
      // output; the same holds for each unguarded field in later branches.
      3 -> {
        `value` as DeleteMyCollectionGroupRequest
        writer.P0("groupId")
        c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.groupId)
      }

      4 -> {
        `value` as GetMyCollectionContentRequest
        // collectionIdList is unconditional while the three fields after it are guarded, so the
        // output starts with collectionIdList, followed by whichever of keyInfoList,
        // refineFavorite and refineWentSpot are present.
        writer.P0("collectionIdList")
        c_2.d(c_2.b(c_2.a(c_2.a))).T(writer, customScalarAdapters,
            `value`.collectionIdList)
        if (`value`.keyInfoList is Optional.Present<*>) {
          writer.P0("keyInfoList")
          // Differs from the single keyInfo chains by one extra c_2.a layer around the ADAPTER_6
          // core.
          c_2.d(c_2.b(c_2.a(c_2.c(ADAPTER_6,
              false)))).T(writer, customScalarAdapters, `value`.keyInfoList)
        }

        if (`value`.refineFavorite is Optional.Present<*>) {
          writer.P0("refineFavorite")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.refineFavorite)
        }

        if (`value`.refineWentSpot is Optional.Present<*>) {
          writer.P0("refineWentSpot")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.refineWentSpot)
        }

      }

      // All three fields are optional; with none present, this branch emits nothing.
      5 -> {
        `value` as GetMyGroupSaveInfoRequest
        if (`value`.collectionId is Optional.Present<*>) {
          writer.P0("collectionId")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.collectionId)
        }

        if (`value`.keyInfo is Optional.Present<*>) {
          writer.P0("keyInfo")
          c_2.d(c_2.b(c_2.c(ADAPTER_6,
              false))).T(writer, customScalarAdapters, `value`.keyInfo)
        }

        if (`value`.groupId is Optional.Present<*>) {
          writer.P0("groupId")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.groupId)
        }

      }

      // Every keyInfo and keyInfoList chain in this method has ADAPTER_6 at its core. For example,
      // a DeleteMyCollectionFavoriteRequest with keyInfo present runs branch 2, whose chain holds
      // ADAPTER_6, so its nested key info is described by the eight guarded fields of this branch.
      6 -> {
        `value` as KeyInfoInput2
        if (`value`.collectionType is Optional.Present<*>) {
          writer.P0("collectionType")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.collectionType)
        }

        if (`value`.contentsProviderId is Optional.Present<*>) {
          writer.P0("contentsProviderId")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.contentsProviderId)
        }

        if (`value`.contentId is Optional.Present<*>) {
          writer.P0("contentId")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.contentId)
        }

        if (`value`.placeId is Optional.Present<*>) {
          writer.P0("placeId")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.placeId)
        }

        if (`value`.facilityId is Optional.Present<*>) {
          writer.P0("facilityId")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.facilityId)
        }

        if (`value`.type is Optional.Present<*>) {
          writer.P0("type")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.type)
        }

        if (`value`.ticketCd is Optional.Present<*>) {
          writer.P0("ticketCd")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.ticketCd)
        }

        if (`value`.couponCd is Optional.Present<*>) {
          writer.P0("couponCd")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.couponCd)
        }

      }

      // Six guarded fields, each omitted independently, so any subset of the paging and range
      // values can appear, always in this order.
      7 -> {
        `value` as MyCollectionMemoRequest
        if (`value`.selectLimit is Optional.Present<*>) {
          writer.P0("selectLimit")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.selectLimit)
        }

        if (`value`.lat is Optional.Present<*>) {
          writer.P0("lat")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.lat)
        }

        if (`value`.lng is Optional.Present<*>) {
          writer.P0("lng")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.lng)
        }

        if (`value`.rangeTo is Optional.Present<*>) {
          writer.P0("rangeTo")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.rangeTo)
        }

        if (`value`.pageNo is Optional.Present<*>) {
          writer.P0("pageNo")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.pageNo)
        }

        if (`value`.countPerPage is Optional.Present<*>) {
          writer.P0("countPerPage")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.countPerPage)
        }

      }

      // Same fields in the same order as CollectionInfoInput in branch 0, except that keyInfo is
      // written unconditionally here and is guarded there.
      8 -> {
        `value` as RegisterMyCollectionFavoriteRequest
        writer.P0("keyInfo")
        c_2.d(c_2.b(c_2.c(ADAPTER_6,
            false))).T(writer, customScalarAdapters, `value`.keyInfo)
        if (`value`.myRouteTag is Optional.Present<*>) {
          writer.P0("myRouteTag")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.myRouteTag)
        }

        if (`value`.name is Optional.Present<*>) {
          writer.P0("name")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.name)
        }

        if (`value`.formatted_address is Optional.Present<*>) {
          writer.P0("formatted_address")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.formatted_address)
        }

        if (`value`.lat is Optional.Present<*>) {
          writer.P0("lat")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.lat)
        }

        if (`value`.lng is Optional.Present<*>) {
          writer.P0("lng")
          c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.lng)
        }

      }

      // Both fields are required: groupId, then collectionIdList, are written every time.
      9 -> {
        `value` as RemoveMyCollectionFromGroupRequest
        writer.P0("groupId")
        c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.groupId)
        writer.P0("collectionIdList")
        c_2.d(c_2.b(c_2.a(c_2.a))).T(writer, customScalarAdapters,
            `value`.collectionIdList)
      }

      // Three required fields with no guards; favoriteFlg sits between two id lists that share the
      // same chain.
      10 -> {
        `value` as SaveMyGroupBasedOnCollectionRequest
        writer.P0("collectionIdList")
        c_2.d(c_2.b(c_2.a(c_2.a))).T(writer, customScalarAdapters,
            `value`.collectionIdList)
        writer.P0("favoriteFlg")
        c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.favoriteFlg)
        writer.P0("registeredGroupIdList")
        c_2.d(c_2.b(c_2.a(c_2.a))).T(writer, customScalarAdapters,
            `value`.registeredGroupIdList)
      }

      // Differs from branch 10 only in its first field: collectionInfo, built around ADAPTER_0,
      // instead of collectionIdList.
      11 -> {
        `value` as SaveMyGroupBasedOnKeyInfoRequest
        writer.P0("collectionInfo")
        // ADAPTER_0 is the CollectionInfoInput branch, whose own keyInfo chain holds ADAPTER_6, so
        // one request here can involve three branches of this class: 11, then 0, then 6.
        c_2.d(c_2.b(c_2.c(ADAPTER_0,
            false))).T(writer, customScalarAdapters, `value`.collectionInfo)
        writer.P0("favoriteFlg")
        c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.favoriteFlg)
        writer.P0("registeredGroupIdList")
        c_2.d(c_2.b(c_2.a(c_2.a))).T(writer, customScalarAdapters,
            `value`.registeredGroupIdList)
      }

      // Two required fields: collectionId, then registeredGroupIdList.
      12 -> {
        `value` as SaveMyGroupForMemoRequest
        writer.P0("collectionId")
        c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.collectionId)
        writer.P0("registeredGroupIdList")
        c_2.d(c_2.b(c_2.a(c_2.a))).T(writer, customScalarAdapters,
            `value`.registeredGroupIdList)
      }

      else -> {
        // Both groupId and groupName are unguarded here, unlike branch 1, where groupName is the
        // only field and is optional.
        `value` as UpdateMyCollectionGroupRequest
        writer.P0("groupId")
        c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.groupId)
        writer.P0("groupName")
        c_2.d(c_2.f).T(writer, customScalarAdapters, `value`.groupName)
      }
    }
  }

  // Input types are only ever written, never read back.
  public override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    // All fourteen arms, else included, throw the same CommonHelpers.newIllegalState result, built
    // from the reader and customScalarAdapters paired with their names and the same message, so
    // the outcome never depends on variant.
    when (variant) {
      0 -> throw CommonHelpers.newIllegalState(reader, "reader", customScalarAdapters,
                "customScalarAdapters", "Input type used in output position")
      1 -> throw CommonHelpers.newIllegalState(reader, "reader", customScalarAdapters,
                "customScalarAdapters", "Input type used in output position")
      2 -> throw CommonHelpers.newIllegalState(reader, "reader", customScalarAdapters,
                "customScalarAdapters", "Input type used in output position")
      3 -> throw CommonHelpers.newIllegalState(reader, "reader", customScalarAdapters,
                "customScalarAdapters", "Input type used in output position")
      4 -> throw CommonHelpers.newIllegalState(reader, "reader", customScalarAdapters,
                "customScalarAdapters", "Input type used in output position")
      5 -> throw CommonHelpers.newIllegalState(reader, "reader", customScalarAdapters,
                "customScalarAdapters", "Input type used in output position")
      6 -> throw CommonHelpers.newIllegalState(reader, "reader", customScalarAdapters,
                "customScalarAdapters", "Input type used in output position")
      7 -> throw CommonHelpers.newIllegalState(reader, "reader", customScalarAdapters,
                "customScalarAdapters", "Input type used in output position")
      8 -> throw CommonHelpers.newIllegalState(reader, "reader", customScalarAdapters,
                "customScalarAdapters", "Input type used in output position")
      9 -> throw CommonHelpers.newIllegalState(reader, "reader", customScalarAdapters,
                "customScalarAdapters", "Input type used in output position")
      10 -> throw CommonHelpers.newIllegalState(reader, "reader", customScalarAdapters,
                "customScalarAdapters", "Input type used in output position")
      11 -> throw CommonHelpers.newIllegalState(reader, "reader", customScalarAdapters,
                "customScalarAdapters", "Input type used in output position")
      12 -> throw CommonHelpers.newIllegalState(reader, "reader", customScalarAdapters,
                "customScalarAdapters", "Input type used in output position")
      else -> throw CommonHelpers.newIllegalState(reader, "reader", customScalarAdapters,
                "customScalarAdapters", "Input type used in output position")
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER_0: a_2<Any> = VariantAdapter(0)

    @JvmField
    public val ADAPTER_1: a_2<Any> = VariantAdapter(1)

    @JvmField
    public val ADAPTER_2: a_2<Any> = VariantAdapter(2)

    @JvmField
    public val ADAPTER_3: a_2<Any> = VariantAdapter(3)

    @JvmField
    public val ADAPTER_4: a_2<Any> = VariantAdapter(4)

    @JvmField
    public val ADAPTER_5: a_2<Any> = VariantAdapter(5)

    @JvmField
    public val ADAPTER_6: a_2<Any> = VariantAdapter(6)

    @JvmField
    public val ADAPTER_7: a_2<Any> = VariantAdapter(7)

    @JvmField
    public val ADAPTER_8: a_2<Any> = VariantAdapter(8)

    @JvmField
    public val ADAPTER_9: a_2<Any> = VariantAdapter(9)

    @JvmField
    public val ADAPTER_10: a_2<Any> = VariantAdapter(10)

    @JvmField
    public val ADAPTER_11: a_2<Any> = VariantAdapter(11)

    @JvmField
    public val ADAPTER_12: a_2<Any> = VariantAdapter(12)

    /**
     * 13 matches no numbered branch, so this instance relies on the else arm and writes an
     * UpdateMyCollectionGroupRequest.
     */
    @JvmField
    public val ADAPTER_13: a_2<Any> = VariantAdapter(13)
  }
}
