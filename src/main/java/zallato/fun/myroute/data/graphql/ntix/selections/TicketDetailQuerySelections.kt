/*
 * Builds, as constant data, a tree describing the GraphQL fields requested under "ticketDetail".
 * Each a30_2 entry pairs a field name with a type expression made from the imported type objects.
 * For object-typed fields it also carries a list of child entries. Leaves pass emptyList() in the
 * last slot, while branches pass one of the private lists declared above them, so the tree reads
 * bottom-up: __root, then __ticketDetail, then __ticket, then the small lists near the top. Type
 * expressions are composed by nesting AccountTypeRepository.notNull and AccountTypeRepository.list
 * around a base type, and nothing beyond building these lists happens in this code.
 */
package zallato.`fun`.myroute.`data`.graphql.ntix.selections

import app.bff.param.AccountTypeRepository
import app.bff.param.IntAdapter
import com.google.android.gms.internal.ads.a30_2
import zallato.`fun`.myroute.`data`.graphql.ntix.type.Button
import zallato.`fun`.myroute.`data`.graphql.ntix.type.Company
import zallato.`fun`.myroute.`data`.graphql.ntix.type.GraphQLBoolean
import zallato.`fun`.myroute.`data`.graphql.ntix.type.GraphQLFloat
import zallato.`fun`.myroute.`data`.graphql.ntix.type.GraphQLInt
import zallato.`fun`.myroute.`data`.graphql.ntix.type.GraphQLString
import zallato.`fun`.myroute.`data`.graphql.ntix.type.ImageUrl
import zallato.`fun`.myroute.`data`.graphql.ntix.type.ReplaceInfo
import zallato.`fun`.myroute.`data`.graphql.ntix.type.ReplaceItem
import zallato.`fun`.myroute.`data`.graphql.ntix.type.Ticket
import zallato.`fun`.myroute.`data`.graphql.ntix.type.TicketAdditionalCoupon
import zallato.`fun`.myroute.`data`.graphql.ntix.type.TicketAdditionalOption
import zallato.`fun`.myroute.`data`.graphql.ntix.type.TicketAmount
import zallato.`fun`.myroute.`data`.graphql.ntix.type.TicketCampaigns
import zallato.`fun`.myroute.`data`.graphql.ntix.type.TicketCatalogImageUrl
import zallato.`fun`.myroute.`data`.graphql.ntix.type.TicketCatalogInfo
import zallato.`fun`.myroute.`data`.graphql.ntix.type.TicketCategory
import zallato.`fun`.myroute.`data`.graphql.ntix.type.TicketDetailResult
import zallato.`fun`.myroute.`data`.graphql.ntix.type.TicketExternalSiteSalesInfo
import zallato.`fun`.myroute.`data`.graphql.ntix.type.TicketNum
import zallato.`fun`.myroute.`data`.graphql.ntix.type.TicketPurchaseLimit
import zallato.`fun`.myroute.`data`.graphql.ntix.type.TicketSpot
import zallato.`fun`.myroute.`data`.graphql.ntix.type.TicketSpotLocation
import zallato.`fun`.myroute.`data`.graphql.ntix.type.TicketStock
import zallato.`fun`.myroute.`data`.graphql.ntix.type.UseType

/**
 * As a Kotlin object, its lists are built once, on first access, in declaration order. Because
 * initializers run top to bottom, each child list sits above the parent that passes it in; a
 * parent moved above its child would read a property not yet initialized. Across the whole object
 * the third constructor argument is always emptyList(), and the fourth is non-empty only in
 * __root. To add a requested field, add an entry to the right list; for a new object-typed field,
 * first declare its child list above that parent.
 */
public object TicketDetailQuerySelections {
  /**
   * Children of __ticket's category field. The single entry wraps the list, not its elements. Read
   * from the inside out, GraphQLInt.type is the element type, list(...) makes a list of it, and
   * notNull(...) is applied to that list, so the elements themselves carry no notNull wrapper. The
   * parent field in __ticket is itself notNull(TicketCategory.type).
   */
  private val __category: List<a30_2> = listOf(
    a30_2(
      "cd",
      AccountTypeRepository.notNull(AccountTypeRepository.list(GraphQLInt.type)),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's company field: three plain GraphQLString entries, none wrapped.
   * __company1, under coupon_list, holds the same three names as a separate list, so a change to
   * the company fields requested must be made in both places.
   */
  private val __company: List<a30_2> = listOf(
    a30_2(
      "cd",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "name",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "nickname",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of purchase_button. Both entries are wrapped in notNull, text as a string and enable
   * as a boolean. The parent in __ticket is notNull(Button.type), so, as with category, every
   * level from ticket down to these leaves is wrapped.
   */
  private val __purchase_button: List<a30_2> = listOf(
    a30_2(
      "text",
      AccountTypeRepository.notNull(GraphQLString.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "enable",
      AccountTypeRepository.notNull(GraphQLBoolean.type),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's use_type list: a plain int cd and a plain string name. __use_type1,
   * used by catalog_list, repeats these two entries in its own list.
   */
  private val __use_type: List<a30_2> = listOf(
    a30_2(
      "cd",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "name",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's amount list: id, ticket_kind_cd and price, all plain GraphQLInt.
   * __amount1 under catalog_list holds the same three entries, so edits to one do not reach the
   * other.
   */
  private val __amount: List<a30_2> = listOf(
    a30_2(
      "id",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "ticket_kind_cd",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "price",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's hold list, a list of TicketNum. The same two-entry shape,
   * ticket_kind_cd and num as plain ints, is repeated in __individual, __total1 and __remain. Each
   * of these is a separate list for a separate TicketNum-typed field.
   */
  private val __hold: List<a30_2> = listOf(
    a30_2(
      "ticket_kind_cd",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "num",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of purchase_limit's individual list. It has to be declared above __purchase_limit,
   * which passes it as the child list of its individual entry.
   */
  private val __individual: List<a30_2> = listOf(
    a30_2(
      "ticket_kind_cd",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "num",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's purchase_limit, a plain TicketPurchaseLimit.type. A plain int total
   * sits beside individual, a list of TicketNum, and two strings, dialog_title and dialog_message.
   * A worked path: ticketDetail → ticket → purchase_limit → individual → num reaches
   * GraphQLInt.type at the fifth name, with only ticketDetail wrapped in notNull along the way.
   */
  private val __purchase_limit: List<a30_2> = listOf(
    a30_2(
      "total",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "individual",
      AccountTypeRepository.list(TicketNum.type),
      emptyList(),
      emptyList(),
      __individual
    ),
    a30_2(
      "dialog_title",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog_message",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of stock's total list. These are the same two int entries as __remain, kept as a
   * separate list because each TicketNum field passes its own.
   */
  private val __total1: List<a30_2> = listOf(
    a30_2(
      "ticket_kind_cd",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "num",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of stock's remain list, matching __total1 entry for entry.
   */
  private val __remain: List<a30_2> = listOf(
    a30_2(
      "ticket_kind_cd",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "num",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's stock field, a plain TicketStock.type. Both entries are lists of
   * TicketNum, and each uses the child list declared just above it. Neither entry nor stock itself
   * is wrapped in notNull.
   */
  private val __stock: List<a30_2> = listOf(
    a30_2(
      "total",
      AccountTypeRepository.list(TicketNum.type),
      emptyList(),
      emptyList(),
      __total1
    ),
    a30_2(
      "remain",
      AccountTypeRepository.list(TicketNum.type),
      emptyList(),
      emptyList(),
      __remain
    )
  )

  /**
   * Children of __ticket's image_url, a plain ImageUrl.type: two strings, normal and thumbnail.
   * __image_url2 under coupon_list holds the same pair, while __image_url3, used by catalog_list
   * with TicketCatalogImageUrl.type, keeps only thumbnail.
   */
  private val __image_url: List<a30_2> = listOf(
    a30_2(
      "normal",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "thumbnail",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * The six-entry ReplaceItem shape: link, url, dialog, bold, textColor and backgroundColor, each
   * a plain GraphQLString with no children. Each text-plus-replaceList parent in this object has
   * its own copy with identical contents: __replaceList, then __replaceList1 through
   * __replaceList17, eighteen lists in all. Requesting a different set of ReplaceItem fields means
   * editing every copy.
   */
  private val __replaceList: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's overview, a list of ReplaceInfo. The pair here, a string text plus
   * replaceList as a list of ReplaceItem, is the child shape for every ReplaceInfo-typed field in
   * the object. That holds whether the parent wraps the type in list(...) as here, leaves it bare
   * as available_area and service_detail do, or wraps it in notNull as catalog_list's detail does.
   */
  private val __overview: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList
    )
  )

  /**
   * ReplaceItem children for use_limit_message, identical to __replaceList.
   */
  private val __replaceList1: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's use_limit_message list, pointing its replaceList at __replaceList1,
   * which is declared just above.
   */
  private val __use_limit_message: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList1
    )
  )

  /**
   * ReplaceItem children for __ticket's notice; catalog_list's notice uses __replaceList15
   * instead.
   */
  private val __replaceList2: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's notice list. __notice1 under catalog_list has the same two entries but
   * its own replaceList copy.
   */
  private val __notice: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList2
    )
  )

  /**
   * ReplaceItem children for benefits.
   */
  private val __replaceList3: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's benefits list: text plus replaceList through __replaceList3.
   */
  private val __benefits: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList3
    )
  )

  /**
   * ReplaceItem children for benefits_detail.
   */
  private val __replaceList4: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's benefits_detail list, with the same text and replaceList pair.
   */
  private val __benefits_detail: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList4
    )
  )

  /**
   * ReplaceItem children for __ticket's benefits_text; coupon_list's benefits_text uses
   * __replaceList10.
   */
  private val __replaceList5: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's benefits_text. __benefits_text1 repeats this pair for coupon_list,
   * because each parent takes its own list.
   */
  private val __benefits_text: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList5
    )
  )

  /**
   * ReplaceItem children for __ticket's privacy_policies.
   */
  private val __replaceList6: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's privacy_policies list. The catalog_list version is __privacy_policies1.
   */
  private val __privacy_policies: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList6
    )
  )

  /**
   * ReplaceItem children for __ticket's available_area.
   */
  private val __replaceList7: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's available_area. Unlike overview and notice, the parent entry passes
   * ReplaceInfo.type without list(...), so it names a single object with this text and replaceList
   * pair.
   */
  private val __available_area: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList7
    )
  )

  /**
   * ReplaceItem children for service_detail.
   */
  private val __replaceList8: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of service_detail, which, like available_area, is a single ReplaceInfo rather than a
   * list.
   */
  private val __service_detail: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList8
    )
  )

  /**
   * Children of each spot's location. Latitude and longitude are both notNull(GraphQLFloat.type),
   * while the location entry in __spot_list that holds them is a plain TicketSpotLocation.type
   * with no wrapper.
   */
  private val __location: List<a30_2> = listOf(
    a30_2(
      "latitude",
      AccountTypeRepository.notNull(GraphQLFloat.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "longitude",
      AccountTypeRepository.notNull(GraphQLFloat.type),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of __ticket's spot_list, a list of TicketSpot. Name is the only entry wrapped in
   * notNull; image_url, address and distance are plain strings, and location is the one branch. A
   * worked path: ticketDetail → ticket → spot_list → location → latitude gives
   * notNull(TicketDetailResult), Ticket, list(TicketSpot), TicketSpotLocation, then
   * notNull(GraphQLFloat).
   */
  private val __spot_list: List<a30_2> = listOf(
    a30_2(
      "name",
      AccountTypeRepository.notNull(GraphQLString.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "image_url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "address",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "location",
      TicketSpotLocation.type,
      emptyList(),
      emptyList(),
      __location
    ),
    a30_2(
      "distance",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * ReplaceItem children for coupon_list's condition_text.
   */
  private val __replaceList9: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of coupon_list's condition_text list: text plus replaceList through __replaceList9.
   */
  private val __condition_text: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList9
    )
  )

  /**
   * ReplaceItem children for coupon_list's benefits_text.
   */
  private val __replaceList10: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of coupon_list's benefits_text. It matches __benefits_text under ticket, but as a
   * separate list that points at __replaceList10.
   */
  private val __benefits_text1: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList10
    )
  )

  /**
   * Children of coupon_list's image_url: normal and thumbnail, as in __image_url.
   */
  private val __image_url2: List<a30_2> = listOf(
    a30_2(
      "normal",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "thumbnail",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of coupon_list's company: cd, name and nickname as plain strings, as in __company.
   */
  private val __company1: List<a30_2> = listOf(
    a30_2(
      "cd",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "name",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "nickname",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * ReplaceItem children for how_to_use.
   */
  private val __replaceList11: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of coupon_list's how_to_use list: text plus replaceList through __replaceList11.
   */
  private val __how_to_use: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList11
    )
  )

  /**
   * ReplaceItem children for notes.
   */
  private val __replaceList12: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of coupon_list's notes list: text plus replaceList through __replaceList12.
   */
  private val __notes: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList12
    )
  )

  /**
   * Children of __ticket's coupon_list, a list of TicketAdditionalCoupon. Only cd (int) and name
   * (string) are leaves; the other six entries are branches, and none is wrapped in notNull. This
   * holds the deepest paths in the tree, for example ticketDetail → ticket → coupon_list →
   * condition_text → replaceList → link, six names deep.
   */
  private val __coupon_list: List<a30_2> = listOf(
    a30_2(
      "cd",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "condition_text",
      AccountTypeRepository.list(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __condition_text
    ),
    a30_2(
      "benefits_text",
      AccountTypeRepository.list(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __benefits_text1
    ),
    a30_2(
      "name",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "image_url",
      ImageUrl.type,
      emptyList(),
      emptyList(),
      __image_url2
    ),
    a30_2(
      "company",
      Company.type,
      emptyList(),
      emptyList(),
      __company1
    ),
    a30_2(
      "how_to_use",
      AccountTypeRepository.list(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __how_to_use
    ),
    a30_2(
      "notes",
      AccountTypeRepository.list(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __notes
    )
  )

  /**
   * Children of __ticket's option_list. It has no branches: cd and kind are
   * notNull(GraphQLInt.type), and text and usage_guide_url are plain strings.
   */
  private val __option_list: List<a30_2> = listOf(
    a30_2(
      "cd",
      AccountTypeRepository.notNull(GraphQLInt.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "kind",
      AccountTypeRepository.notNull(GraphQLInt.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "usage_guide_url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of catalog_list's image_url. Only thumbnail is requested here, unlike the normal and
   * thumbnail pair used under ticket and coupon_list.
   */
  private val __image_url3: List<a30_2> = listOf(
    a30_2(
      "thumbnail",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * ReplaceItem children for catalog_list's detail.
   */
  private val __replaceList13: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of catalog_list's detail. Its parent entry is notNull(ReplaceInfo.type), the only
   * ReplaceInfo field wrapped that way in this object, though the children match the other
   * ReplaceInfo lists.
   */
  private val __detail: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList13
    )
  )

  /**
   * Children of catalog_list's use_type, matching __use_type.
   */
  private val __use_type1: List<a30_2> = listOf(
    a30_2(
      "cd",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "name",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of catalog_list's amount, matching __amount.
   */
  private val __amount1: List<a30_2> = listOf(
    a30_2(
      "id",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "ticket_kind_cd",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "price",
      GraphQLInt.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * ReplaceItem children for catalog_list's overview.
   */
  private val __replaceList14: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of catalog_list's overview list, a separate copy of __overview's pair.
   */
  private val __overview1: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList14
    )
  )

  /**
   * ReplaceItem children for catalog_list's notice.
   */
  private val __replaceList15: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of catalog_list's notice list.
   */
  private val __notice1: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList15
    )
  )

  /**
   * ReplaceItem children for catalog_list's privacy_policies.
   */
  private val __replaceList16: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of catalog_list's privacy_policies list.
   */
  private val __privacy_policies1: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList16
    )
  )

  /**
   * ReplaceItem children for catalog_list's available_area.
   */
  private val __replaceList17: List<a30_2> = listOf(
    a30_2(
      "link",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "bold",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "textColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "backgroundColor",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of catalog_list's available_area, which is a single ReplaceInfo as under ticket.
   */
  private val __available_area1: List<a30_2> = listOf(
    a30_2(
      "text",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "replaceList",
      AccountTypeRepository.list(ReplaceItem.type),
      emptyList(),
      emptyList(),
      __replaceList17
    )
  )

  /**
   * Children of __ticket's catalog_list, a list of TicketCatalogInfo, with eleven entries. Four
   * are wrapped in notNull: cd, ticket_kind, name and detail. The rest reuse shapes seen under
   * ticket, but each points at the catalog-specific copy declared above, such as __use_type1,
   * __amount1 and __overview1.
   */
  private val __catalog_list: List<a30_2> = listOf(
    a30_2(
      "cd",
      AccountTypeRepository.notNull(GraphQLInt.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "ticket_kind",
      AccountTypeRepository.notNull(GraphQLInt.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "image_url",
      TicketCatalogImageUrl.type,
      emptyList(),
      emptyList(),
      __image_url3
    ),
    a30_2(
      "name",
      AccountTypeRepository.notNull(GraphQLString.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "detail",
      AccountTypeRepository.notNull(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __detail
    ),
    a30_2(
      "use_type",
      AccountTypeRepository.list(UseType.type),
      emptyList(),
      emptyList(),
      __use_type1
    ),
    a30_2(
      "amount",
      AccountTypeRepository.list(TicketAmount.type),
      emptyList(),
      emptyList(),
      __amount1
    ),
    a30_2(
      "overview",
      AccountTypeRepository.list(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __overview1
    ),
    a30_2(
      "notice",
      AccountTypeRepository.list(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __notice1
    ),
    a30_2(
      "privacy_policies",
      AccountTypeRepository.list(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __privacy_policies1
    ),
    a30_2(
      "available_area",
      ReplaceInfo.type,
      emptyList(),
      emptyList(),
      __available_area1
    )
  )

  /**
   * Children of __ticket's campaigns list, all leaves. Cd and type are notNull(GraphQLInt.type);
   * the other seven entries are plain strings.
   */
  private val __campaigns: List<a30_2> = listOf(
    a30_2(
      "cd",
      AccountTypeRepository.notNull(GraphQLInt.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "type",
      AccountTypeRepository.notNull(GraphQLInt.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "input_code",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "main_title",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "sub_title",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "campaign_link_label",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "img_url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "supplement",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "posting_message",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of external_site_sales_info, a plain TicketExternalSiteSalesInfo.type. Method is the
   * only entry wrapped in notNull and the only int; url, description, dialog_title and
   * dialog_message are plain strings.
   */
  private val __external_site_sales_info: List<a30_2> = listOf(
    a30_2(
      "url",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "description",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "method",
      AccountTypeRepository.notNull(GraphQLInt.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog_title",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "dialog_message",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of ticketDetail's ticket: thirty-one entries, nearly every child list above hangs
   * from here. Five are wrapped in notNull: cd, type, type_detail, category and purchase_button.
   * Object-typed entries pass the matching list declared earlier, while leaves pass emptyList().
   * Because initialization runs in order, this list has to come after all of its children and
   * before __ticketDetail, which refers to it.
   */
  private val __ticket: List<a30_2> = listOf(
    a30_2(
      "cd",
      AccountTypeRepository.notNull(GraphQLInt.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "name",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "type",
      AccountTypeRepository.notNull(GraphQLInt.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "type_detail",
      AccountTypeRepository.notNull(GraphQLInt.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "category",
      AccountTypeRepository.notNull(TicketCategory.type),
      emptyList(),
      emptyList(),
      __category
    ),
    a30_2(
      "company",
      Company.type,
      emptyList(),
      emptyList(),
      __company
    ),
    a30_2(
      "purchase_button",
      AccountTypeRepository.notNull(Button.type),
      emptyList(),
      emptyList(),
      __purchase_button
    ),
    a30_2(
      "use_type",
      AccountTypeRepository.list(UseType.type),
      emptyList(),
      emptyList(),
      __use_type
    ),
    a30_2(
      "amount",
      AccountTypeRepository.list(TicketAmount.type),
      emptyList(),
      emptyList(),
      __amount
    ),
    a30_2(
      "hold",
      AccountTypeRepository.list(TicketNum.type),
      emptyList(),
      emptyList(),
      __hold
    ),
    a30_2(
      "purchase_limit",
      TicketPurchaseLimit.type,
      emptyList(),
      emptyList(),
      __purchase_limit
    ),
    a30_2(
      "stock",
      TicketStock.type,
      emptyList(),
      emptyList(),
      __stock
    ),
    a30_2(
      "image_url",
      ImageUrl.type,
      emptyList(),
      emptyList(),
      __image_url
    ),
    a30_2(
      "is_overseas_sms_auth",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "overview",
      AccountTypeRepository.list(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __overview
    ),
    a30_2(
      "use_limit_message",
      AccountTypeRepository.list(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __use_limit_message
    ),
    a30_2(
      "notice",
      AccountTypeRepository.list(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __notice
    ),
    a30_2(
      "benefits",
      AccountTypeRepository.list(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __benefits
    ),
    a30_2(
      "benefits_detail",
      AccountTypeRepository.list(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __benefits_detail
    ),
    a30_2(
      "benefits_text",
      AccountTypeRepository.list(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __benefits_text
    ),
    a30_2(
      "expire_date",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "privacy_policies",
      AccountTypeRepository.list(ReplaceInfo.type),
      emptyList(),
      emptyList(),
      __privacy_policies
    ),
    a30_2(
      "available_area",
      ReplaceInfo.type,
      emptyList(),
      emptyList(),
      __available_area
    ),
    a30_2(
      "service_detail",
      ReplaceInfo.type,
      emptyList(),
      emptyList(),
      __service_detail
    ),
    a30_2(
      "spot_list",
      AccountTypeRepository.list(TicketSpot.type),
      emptyList(),
      emptyList(),
      __spot_list
    ),
    a30_2(
      "coupon_list",
      AccountTypeRepository.list(TicketAdditionalCoupon.type),
      emptyList(),
      emptyList(),
      __coupon_list
    ),
    a30_2(
      "option_list",
      AccountTypeRepository.list(TicketAdditionalOption.type),
      emptyList(),
      emptyList(),
      __option_list
    ),
    a30_2(
      "catalog_list",
      AccountTypeRepository.list(TicketCatalogInfo.type),
      emptyList(),
      emptyList(),
      __catalog_list
    ),
    a30_2(
      "campaigns",
      AccountTypeRepository.list(TicketCampaigns.type),
      emptyList(),
      emptyList(),
      __campaigns
    ),
    a30_2(
      "external_site_sales_info",
      TicketExternalSiteSalesInfo.type,
      emptyList(),
      emptyList(),
      __external_site_sales_info
    ),
    a30_2(
      "purchase_completed_message",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * Children of the top-level ticketDetail field. ProcCode is notNull(GraphQLString.type) and msg
   * is a plain string. Ticket is a plain Ticket.type, so every ticket path below has no notNull at
   * this level.
   */
  private val __ticketDetail: List<a30_2> = listOf(
    a30_2(
      "procCode",
      AccountTypeRepository.notNull(GraphQLString.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "msg",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    a30_2(
      "ticket",
      Ticket.type,
      emptyList(),
      emptyList(),
      __ticket
    )
  )

  /**
   * The top of the tree. Its single entry names ticketDetail with notNull(TicketDetailResult.type)
   * and __ticketDetail as its children. It is the only entry in the object whose fourth argument
   * is not emptyList(): it carries listOf(IntAdapter(5)), built from the literal 5 and passed as
   * it stands.
   */
  private val __root: List<a30_2> = listOf(
    a30_2(
      "ticketDetail",
      AccountTypeRepository.notNull(TicketDetailResult.type),
      emptyList(),
      listOf(
        IntAdapter(5)
      ),
      __ticketDetail
    )
  )
}
