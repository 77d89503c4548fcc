/*
 * Converts the JSON response of the ticket detail GraphQL query into nested TicketDetailQuery
 * model objects and back, with one singleton adapter object per JSON object shape. Reading starts
 * at Data, whose w passes the ticketDetail value to TicketDetail, which passes ticket to Ticket,
 * which fans out to the remaining objects. Each w collects fields into locals inside a loop,
 * checks the required ones with missingField after the loop, then calls the model constructor.
 * Writing walks the same tree through H, handing each key name to the writer's P0 and then the
 * value to that field's chain, in RESPONSE_NAMES order. Each field uses the same c_2 chain on the
 * read and the write side, and no adapter keeps state between calls.
 */
package zallato.`fun`.myroute.data.graphql.ntix.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import zallato.`fun`.myroute.data.graphql.ntix.TicketDetailQuery
import com.apollographql.apollo3.api.missingField

/**
 * Holds one adapter object per JSON object shape in the response. A parent reaches a child only by
 * passing the child object, such as TicketDetail or Ticket, into a c_2 call, and it does so once
 * in w and once in H. Renaming, removing or adding a nested object therefore means editing both
 * call sites in its parent as well as the object itself.
 */
object TicketDetailQuery_ResponseAdapter {
  /**
   * Root adapter for the response. Its only field, ticketDetail, is required: an object without
   * that key makes w throw rather than return a Data holding null.
   */
  object Data : a_2<TicketDetailQuery.Data> {
    /**
     * The position of each name here is the number of the when branch that stores its value, so
     * index 0, "ticketDetail", pairs with branch 0. Adding a name means adding a branch with the
     * matching number.
     */
    private val RESPONSE_NAMES = listOf("ticketDetail")

    /**
     * Loops until the when reaches its else branch, keeping the value of branch 0 in a local, then
     * checks that local after the loop. For an input of {} the loop ends on its first pass,
     * _ticketDetail stays null, and missingField throws naming "ticketDetail".
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Data {
      // Starts as null so that, after the loop, an absent key can be told apart from a value that
      // was read.
      var _ticketDetail: TicketDetailQuery.TicketDetail? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          // Uses the bare c_2.c(TicketDetail, false) chain with no outer c_2.b layer, the shape
          // the file uses for required object fields. If this branch runs twice, the later value
          // replaces the earlier one.
          0 -> _ticketDetail = c_2.c(TicketDetail, false).w(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField has return type Nothing and throws, so this line either yields a non-null
      // TicketDetail or leaves w with an exception naming the JSON key.
      val ticketDetail: TicketDetailQuery.TicketDetail = _ticketDetail
          ?: missingField(reader, "ticketDetail")

      return TicketDetailQuery.Data(ticketDetail)
    }

    /**
     * Write side of Data: hands the key name to P0, then the value to the same chain the reader
     * uses, so the output can be read back by w.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Data,
    ) {
      // This string must match the RESPONSE_NAMES entry exactly; otherwise data written here would
      // not reach branch 0 when read back.
      writer.P0("ticketDetail")
      c_2.c(TicketDetail, false).H(writer, customScalarAdapters, value.ticketDetail)
    }
  }

  /**
   * Adapter for the ticketDetail object. procCode is required, while msg and ticket may be absent
   * and then reach the model as null.
   */
  object TicketDetail : a_2<TicketDetailQuery.TicketDetail> {
    /**
     * Branch numbers 0, 1 and 2 in w follow this order: procCode, msg, ticket.
     */
    private val RESPONSE_NAMES = listOf("procCode", "msg", "ticket")

    /**
     * Reads up to three keys, then checks only procCode. For {"procCode":"x"} the result is
     * TicketDetail("x", null, null); for {"msg":"m"} missingField throws naming "procCode".
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.TicketDetail {
      var _procCode: String? = null
      var msg: String? = null
      var ticket: TicketDetailQuery.Ticket? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          // procCode is read through the plain c_2.a member, which this file uses for every other
          // required string as well (Purchase_button.text, Spot_list.name, Catalog_list.name). The
          // optional msg on the next line goes through c_2.f, like every optional string here.
          0 -> _procCode = c_2.a.w(reader, customScalarAdapters)
          1 -> msg = c_2.f.w(reader, customScalarAdapters)
          // ticket is declared nullable, and its chain has an outer c_2.b around c_2.c(Ticket,
          // false). Every nullable single-object field in this file uses that two-layer shape,
          // while required ones such as category use the bare c_2.c chain.
          2 -> ticket = c_2.b(c_2.c(Ticket, false)).w(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only procCode is checked; msg and ticket go to the constructor as whatever the loop left
      // in them, null if their keys never appeared.
      val procCode: String = _procCode ?: missingField(reader, "procCode")

      // Positional arguments follow the model's parameter order, procCode, msg, ticket, not the
      // order in which keys arrived.
      return TicketDetailQuery.TicketDetail(procCode, msg, ticket)
    }

    /**
     * Passes the three key names to P0 in RESPONSE_NAMES order, each followed by its value through
     * the same chain the reader uses for that key.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.TicketDetail,
    ) {
      writer.P0("procCode")
      c_2.a.H(writer, customScalarAdapters, value.procCode)
      writer.P0("msg")
      c_2.f.H(writer, customScalarAdapters, value.msg)
      writer.P0("ticket")
      c_2.b(c_2.c(Ticket, false)).H(writer, customScalarAdapters,
          value.ticket)
    }
  }

  /**
   * Adapter for the main ticket object, with 31 keys of which five are required: cd, type,
   * type_detail, category and purchase_button. Every other key may be absent and then reaches the
   * model as null.
   */
  object Ticket : a_2<TicketDetailQuery.Ticket> {
    /**
     * The 31 names map to branches 0 to 30 by position; for example "stock" is index 11 and
     * "purchase_completed_message" is index 30. Inserting a name at index 5 would shift company
     * through purchase_completed_message, and each of their branch numbers would have to rise by
     * one.
     */
    private val RESPONSE_NAMES = listOf("cd", "name", "type", "type_detail", "category", "company",
        "purchase_button", "use_type", "amount", "hold", "purchase_limit", "stock", "image_url",
        "is_overseas_sms_auth", "overview", "use_limit_message", "notice", "benefits",
        "benefits_detail", "benefits_text", "expire_date", "privacy_policies", "available_area",
        "service_detail", "spot_list", "coupon_list", "option_list", "catalog_list", "campaigns",
        "external_site_sales_info", "purchase_completed_message")

    /**
     * Fills 31 locals in one pass over the object, checks the five required ones in a fixed order,
     * then builds the model in one constructor call. A key that reaches its branch twice keeps
     * only its later value.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Ticket {
      // Locals whose names start with an underscore are the ones checked with missingField after
      // the loop; the others may still be null when the constructor runs.
      var _cd: Int? = null
      var name: String? = null
      var _type: Int? = null
      var _typeDetail: Int? = null
      var _category: TicketDetailQuery.Category? = null
      var company: TicketDetailQuery.Company? = null
      var _purchaseButton: TicketDetailQuery.Purchase_button? = null
      var useType: List<TicketDetailQuery.Use_type?>? = null
      var amount: List<TicketDetailQuery.Amount?>? = null
      var hold: List<TicketDetailQuery.Hold?>? = null
      var purchaseLimit: TicketDetailQuery.Purchase_limit? = null
      var stock: TicketDetailQuery.Stock? = null
      var imageUrl: TicketDetailQuery.Image_url? = null
      var isOverseasSmsAuth: String? = null
      var overview: List<TicketDetailQuery.Overview?>? = null
      var useLimitMessage: List<TicketDetailQuery.Use_limit_message?>? = null
      var notice: List<TicketDetailQuery.Notice?>? = null
      var benefits: List<TicketDetailQuery.Benefit?>? = null
      var benefitsDetail: List<TicketDetailQuery.Benefits_detail?>? = null
      var benefitsText: List<TicketDetailQuery.Benefits_text?>? = null
      var expireDate: String? = null
      var privacyPolicies: List<TicketDetailQuery.Privacy_policy?>? = null
      var availableArea: TicketDetailQuery.Available_area? = null
      var serviceDetail: TicketDetailQuery.Service_detail? = null
      var spotList: List<TicketDetailQuery.Spot_list?>? = null
      var couponList: List<TicketDetailQuery.Coupon_list?>? = null
      var optionList: List<TicketDetailQuery.Option_list?>? = null
      var catalogList: List<TicketDetailQuery.Catalog_list?>? = null
      var campaigns: List<TicketDetailQuery.Campaign?>? = null
      var externalSiteSalesInfo: TicketDetailQuery.External_site_sales_info? = null
      var purchaseCompletedMessage: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          // Required Int fields in this file (cd, type and type_detail here, and those in
          // Option_list, Catalog_list, Campaign and External_site_sales_info) are read through the
          // plain c_2.b member. Optional Ints such as Amount.price go through c_2.h instead.
          0 -> _cd = c_2.b.w(reader, customScalarAdapters)
          1 -> name = c_2.f.w(reader, customScalarAdapters)
          2 -> _type = c_2.b.w(reader, customScalarAdapters)
          3 -> _typeDetail = c_2.b.w(reader, customScalarAdapters)
          // category is required and uses the bare c_2.c chain, matching the non-null
          // TicketDetailQuery.Category it is later checked against.
          4 -> _category = c_2.c(Category, false).w(reader, customScalarAdapters)
          5 -> company = c_2.b(c_2.c(Company, false)).w(reader,
              customScalarAdapters)
          6 -> _purchaseButton = c_2.c(Purchase_button, false).w(reader,
              customScalarAdapters)
          // The four layers match the local's type, a nullable List of nullable Use_type items:
          // c_2.b appears at each nullable level around c_2.a. Every list field of objects in this
          // file is declared this way, while Category.cd, a required list, has no outer c_2.b.
          7 -> useType = c_2.b(c_2.a(c_2.b(c_2.c(Use_type,
              false)))).w(reader, customScalarAdapters)
          8 -> amount = c_2.b(c_2.a(c_2.b(c_2.c(Amount,
              false)))).w(reader, customScalarAdapters)
          9 -> hold = c_2.b(c_2.a(c_2.b(c_2.c(Hold,
              false)))).w(reader, customScalarAdapters)
          10 -> purchaseLimit = c_2.b(c_2.c(Purchase_limit, false)).w(reader,
              customScalarAdapters)
          11 -> stock = c_2.b(c_2.c(Stock, false)).w(reader,
              customScalarAdapters)
          12 -> imageUrl = c_2.b(c_2.c(Image_url, false)).w(reader,
              customScalarAdapters)
          // Kept as a nullable String read through c_2.f; no conversion to Boolean happens in this
          // adapter.
          13 -> isOverseasSmsAuth = c_2.f.w(reader, customScalarAdapters)
          14 -> overview = c_2.b(c_2.a(c_2.b(c_2.c(Overview,
              false)))).w(reader, customScalarAdapters)
          15 -> useLimitMessage = c_2.b(c_2.a(c_2.b(c_2.c(Use_limit_message,
              false)))).w(reader, customScalarAdapters)
          16 -> notice = c_2.b(c_2.a(c_2.b(c_2.c(Notice,
              false)))).w(reader, customScalarAdapters)
          17 -> benefits = c_2.b(c_2.a(c_2.b(c_2.c(Benefit,
              false)))).w(reader, customScalarAdapters)
          18 -> benefitsDetail = c_2.b(c_2.a(c_2.b(c_2.c(Benefits_detail,
              false)))).w(reader, customScalarAdapters)
          19 -> benefitsText = c_2.b(c_2.a(c_2.b(c_2.c(Benefits_text,
              false)))).w(reader, customScalarAdapters)
          // expireDate stays as the raw string from the response; no date parsing happens here.
          20 -> expireDate = c_2.f.w(reader, customScalarAdapters)
          21 -> privacyPolicies = c_2.b(c_2.a(c_2.b(c_2.c(Privacy_policy,
              false)))).w(reader, customScalarAdapters)
          22 -> availableArea = c_2.b(c_2.c(Available_area, false)).w(reader,
              customScalarAdapters)
          23 -> serviceDetail = c_2.b(c_2.c(Service_detail, false)).w(reader,
              customScalarAdapters)
          24 -> spotList = c_2.b(c_2.a(c_2.b(c_2.c(Spot_list,
              false)))).w(reader, customScalarAdapters)
          25 -> couponList = c_2.b(c_2.a(c_2.b(c_2.c(Coupon_list,
              false)))).w(reader, customScalarAdapters)
          26 -> optionList = c_2.b(c_2.a(c_2.b(c_2.c(Option_list,
              false)))).w(reader, customScalarAdapters)
          27 -> catalogList = c_2.b(c_2.a(c_2.b(c_2.c(Catalog_list,
              false)))).w(reader, customScalarAdapters)
          28 -> campaigns = c_2.b(c_2.a(c_2.b(c_2.c(Campaign,
              false)))).w(reader, customScalarAdapters)
          // A single nullable object, so it takes the two-layer c_2.b(c_2.c(...)) chain rather
          // than the four-layer list chain used by campaigns just above.
          29 -> externalSiteSalesInfo =
              c_2.b(c_2.c(External_site_sales_info, false)).w(reader,
              customScalarAdapters)
          30 -> purchaseCompletedMessage = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // The five required fields are checked in this order: cd, type, type_detail, category,
      // purchase_button. The first missing one throws, so for {"name":"x"} the exception names
      // "cd", even though the other four are also absent.
      val cd: Int = _cd ?: missingField(reader, "cd")
      val type: Int = _type ?: missingField(reader, "type")
      // The name passed to missingField is the JSON key "type_detail", not the Kotlin name
      // typeDetail.
      val typeDetail: Int = _typeDetail ?: missingField(reader, "type_detail")
      val category: TicketDetailQuery.Category = _category ?: missingField(reader, "category")
      val purchaseButton: TicketDetailQuery.Purchase_button = _purchaseButton
          ?: missingField(reader, "purchase_button")

      // The 31 positional arguments follow the model's parameter order. The compiler catches a
      // swap between fields of different types, but not a swap between same-typed neighbours such
      // as type and typeDetail (both Int) or useType and amount only if the list item types
      // differ, so keep this order aligned with the model.
      return TicketDetailQuery.Ticket(
        cd,
        name,
        type,
        typeDetail,
        category,
        company,
        purchaseButton,
        useType,
        amount,
        hold,
        purchaseLimit,
        stock,
        imageUrl,
        isOverseasSmsAuth,
        overview,
        useLimitMessage,
        notice,
        benefits,
        benefitsDetail,
        benefitsText,
        expireDate,
        privacyPolicies,
        availableArea,
        serviceDetail,
        spotList,
        couponList,
        optionList,
        catalogList,
        campaigns,
        externalSiteSalesInfo,
        purchaseCompletedMessage
      )
    }

    /**
     * Passes all 31 keys to P0 in RESPONSE_NAMES order, whether or not the value is null, each
     * followed by its value through the chain the reader uses for that key.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Ticket,
    ) {
      // cd goes through the plain c_2.b member, matching branch 0 of w, so the value written here
      // reads back into the same field.
      writer.P0("cd")
      c_2.b.H(writer, customScalarAdapters, value.cd)
      writer.P0("name")
      c_2.f.H(writer, customScalarAdapters, value.name)
      writer.P0("type")
      c_2.b.H(writer, customScalarAdapters, value.type)
      writer.P0("type_detail")
      c_2.b.H(writer, customScalarAdapters, value.typeDetail)
      writer.P0("category")
      // category is non-null in the model, so it uses the bare chain, like branch 4 of the reader.
      c_2.c(Category, false).H(writer, customScalarAdapters, value.category)
      writer.P0("company")
      c_2.b(c_2.c(Company, false)).H(writer, customScalarAdapters,
          value.company)
      writer.P0("purchase_button")
      c_2.c(Purchase_button, false).H(writer, customScalarAdapters,
          value.purchaseButton)
      // The list chain here must stay identical to branch 7 of w; changing one side alone would
      // make a written ticket unreadable or differently shaped on the way back.
      writer.P0("use_type")
      c_2.b(c_2.a(c_2.b(c_2.c(Use_type, false)))).H(writer,
          customScalarAdapters, value.useType)
      writer.P0("amount")
      c_2.b(c_2.a(c_2.b(c_2.c(Amount, false)))).H(writer,
          customScalarAdapters, value.amount)
      writer.P0("hold")
      c_2.b(c_2.a(c_2.b(c_2.c(Hold, false)))).H(writer,
          customScalarAdapters, value.hold)
      writer.P0("purchase_limit")
      c_2.b(c_2.c(Purchase_limit, false)).H(writer, customScalarAdapters,
          value.purchaseLimit)
      writer.P0("stock")
      c_2.b(c_2.c(Stock, false)).H(writer, customScalarAdapters, value.stock)
      writer.P0("image_url")
      c_2.b(c_2.c(Image_url, false)).H(writer, customScalarAdapters,
          value.imageUrl)
      writer.P0("is_overseas_sms_auth")
      c_2.f.H(writer, customScalarAdapters, value.isOverseasSmsAuth)
      writer.P0("overview")
      c_2.b(c_2.a(c_2.b(c_2.c(Overview,
          false)))).H(writer, customScalarAdapters, value.overview)
      writer.P0("use_limit_message")
      c_2.b(c_2.a(c_2.b(c_2.c(Use_limit_message,
          false)))).H(writer, customScalarAdapters, value.useLimitMessage)
      writer.P0("notice")
      c_2.b(c_2.a(c_2.b(c_2.c(Notice,
          false)))).H(writer, customScalarAdapters, value.notice)
      writer.P0("benefits")
      c_2.b(c_2.a(c_2.b(c_2.c(Benefit,
          false)))).H(writer, customScalarAdapters, value.benefits)
      writer.P0("benefits_detail")
      c_2.b(c_2.a(c_2.b(c_2.c(Benefits_detail,
          false)))).H(writer, customScalarAdapters, value.benefitsDetail)
      writer.P0("benefits_text")
      c_2.b(c_2.a(c_2.b(c_2.c(Benefits_text,
          false)))).H(writer, customScalarAdapters, value.benefitsText)
      writer.P0("expire_date")
      c_2.f.H(writer, customScalarAdapters, value.expireDate)
      writer.P0("privacy_policies")
      c_2.b(c_2.a(c_2.b(c_2.c(Privacy_policy,
          false)))).H(writer, customScalarAdapters, value.privacyPolicies)
      writer.P0("available_area")
      c_2.b(c_2.c(Available_area, false)).H(writer, customScalarAdapters,
          value.availableArea)
      writer.P0("service_detail")
      c_2.b(c_2.c(Service_detail, false)).H(writer, customScalarAdapters,
          value.serviceDetail)
      writer.P0("spot_list")
      c_2.b(c_2.a(c_2.b(c_2.c(Spot_list,
          false)))).H(writer, customScalarAdapters, value.spotList)
      writer.P0("coupon_list")
      c_2.b(c_2.a(c_2.b(c_2.c(Coupon_list,
          false)))).H(writer, customScalarAdapters, value.couponList)
      writer.P0("option_list")
      c_2.b(c_2.a(c_2.b(c_2.c(Option_list,
          false)))).H(writer, customScalarAdapters, value.optionList)
      writer.P0("catalog_list")
      c_2.b(c_2.a(c_2.b(c_2.c(Catalog_list,
          false)))).H(writer, customScalarAdapters, value.catalogList)
      writer.P0("campaigns")
      c_2.b(c_2.a(c_2.b(c_2.c(Campaign,
          false)))).H(writer, customScalarAdapters, value.campaigns)
      // The external sales info is one nullable object, so the writer uses the same
      // c_2.b(c_2.c(...)) shape as branch 29 of the reader.
      writer.P0("external_site_sales_info")
      c_2.b(c_2.c(External_site_sales_info, false)).H(writer,
          customScalarAdapters, value.externalSiteSalesInfo)
      writer.P0("purchase_completed_message")
      c_2.f.H(writer, customScalarAdapters, value.purchaseCompletedMessage)
    }
  }

  /**
   * Adapter for the category object, whose only key, cd, holds a required list of nullable Ints.
   * The list must be present, while individual entries may be null.
   */
  object Category : a_2<TicketDetailQuery.Category> {
    private val RESPONSE_NAMES = listOf("cd")

    /**
     * An object without "cd" makes missingField throw. Given {"cd":[1,null,3]}, the chain on
     * branch 0 produces the list whose elements match the List<Int?> type of _cd.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Category {
      var _cd: List<Int?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          // c_2.a wraps the c_2.h member that optional Ints use elsewhere, which matches the
          // element type Int?. There is no outer c_2.b layer because the list itself is required.
          0 -> _cd = c_2.a(c_2.h).w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws when no value was assigned to _cd during the loop, so the model always receives a
      // non-null list.
      val cd: List<Int?> = _cd ?: missingField(reader, "cd")

      return TicketDetailQuery.Category(cd)
    }

    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Category,
    ) {
      writer.P0("cd")
      c_2.a(c_2.h).X(writer, customScalarAdapters, value.cd)
    }
  }

  /**
   * Adapter for the ticket's company object. All three keys are optional strings, so {} yields
   * Company(null, null, null) and nothing here throws. cd is a String here, unlike the Int cd of
   * Ticket.
   */
  object Company : a_2<TicketDetailQuery.Company> {
    private val RESPONSE_NAMES = listOf("cd", "name", "nickname")

    /**
     * No required fields, so there is no check after the loop; the three locals go straight into
     * the constructor.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Company {
      var cd: String? = null
      var name: String? = null
      var nickname: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> cd = c_2.f.w(reader, customScalarAdapters)
          1 -> name = c_2.f.w(reader, customScalarAdapters)
          2 -> nickname = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Positional order cd, name, nickname; all three are String?, so a swap would still compile
      // and silently mix fields.
      return TicketDetailQuery.Company(cd, name, nickname)
    }

    /**
     * Writes the three keys in RESPONSE_NAMES order through c_2.f, the same member the reader uses
     * for each of them.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Company,
    ) {
      writer.P0("cd")
      c_2.f.H(writer, customScalarAdapters, value.cd)
      writer.P0("name")
      c_2.f.H(writer, customScalarAdapters, value.name)
      writer.P0("nickname")
      c_2.f.H(writer, customScalarAdapters, value.nickname)
    }
  }

  /**
   * Adapter for the purchase button object. Both keys are required: text, a String read through
   * c_2.a, and enable, a Boolean read through c_2.d.
   */
  object Purchase_button : a_2<TicketDetailQuery.Purchase_button> {
    private val RESPONSE_NAMES = listOf("text", "enable")

    /**
     * Reads both keys, then validates them inside the constructor call instead of in separate
     * lines before it.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Purchase_button {
      var text: String? = null
      var enable: Boolean? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.a.w(reader, customScalarAdapters)
          1 -> enable = c_2.d.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // The named arguments are evaluated in the order written, so when both keys are absent the
      // exception names "text", not "enable".
      return TicketDetailQuery.Purchase_button(
        text = text ?: missingField(reader, "text"),
        enable = enable ?: missingField(reader, "enable")
      )
    }

    /**
     * Writes text then enable, each through the same member the reader used, so a written button
     * reads back with the same values.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Purchase_button,
    ) {
      writer.P0("text")
      c_2.a.H(writer, customScalarAdapters, value.text)
      writer.P0("enable")
      c_2.d.H(writer, customScalarAdapters, value.enable)
    }
  }

  /**
   * Adapter for one item of the ticket's use_type list. cd (Int?) and name (String?) are both
   * optional, so an empty object gives Use_type(null, null).
   */
  object Use_type : a_2<TicketDetailQuery.Use_type> {
    private val RESPONSE_NAMES = listOf("cd", "name")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Use_type {
      var cd: Int? = null
      var name: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> cd = c_2.h.w(reader, customScalarAdapters)
          1 -> name = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Positional order cd, name; the types differ, so the compiler rejects a swap here.
      return TicketDetailQuery.Use_type(cd, name)
    }

    /**
     * Writes cd through c_2.h and name through c_2.f, mirroring branches 0 and 1 of w.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Use_type,
    ) {
      writer.P0("cd")
      c_2.h.H(writer, customScalarAdapters, value.cd)
      writer.P0("name")
      c_2.f.H(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for one item of the ticket's amount list. id, ticket_kind_cd and price are all
   * optional Ints read through c_2.h.
   */
  object Amount : a_2<TicketDetailQuery.Amount> {
    private val RESPONSE_NAMES = listOf("id", "ticket_kind_cd", "price")

    /**
     * With no required keys, {"price":500} gives Amount(null, null, 500) and nothing throws.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Amount {
      var id: Int? = null
      var ticketKindCd: Int? = null
      var price: Int? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> id = c_2.h.w(reader, customScalarAdapters)
          1 -> ticketKindCd = c_2.h.w(reader, customScalarAdapters)
          2 -> price = c_2.h.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three arguments are Int?, so the compiler cannot catch a reordering; keep id,
      // ticketKindCd, price aligned with the model's parameters.
      return TicketDetailQuery.Amount(id, ticketKindCd, price)
    }

    /**
     * Writes the three keys in RESPONSE_NAMES order, each through c_2.h like the reader.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Amount,
    ) {
      writer.P0("id")
      c_2.h.H(writer, customScalarAdapters, value.id)
      writer.P0("ticket_kind_cd")
      c_2.h.H(writer, customScalarAdapters, value.ticketKindCd)
      writer.P0("price")
      c_2.h.H(writer, customScalarAdapters, value.price)
    }
  }

  /**
   * Adapter for one item of the ticket's hold list, with two optional Ints. Individual, Total and
   * Remain have the same keys and code but bind to their own model types, so a change made here
   * does not carry over to them.
   */
  object Hold : a_2<TicketDetailQuery.Hold> {
    private val RESPONSE_NAMES = listOf("ticket_kind_cd", "num")

    /**
     * {"num":2} gives Hold(null, 2); neither key is checked after the loop.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Hold {
      var ticketKindCd: Int? = null
      var num: Int? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> ticketKindCd = c_2.h.w(reader, customScalarAdapters)
          1 -> num = c_2.h.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both arguments are Int?, so ticketKindCd and num must stay in the model's order by hand.
      return TicketDetailQuery.Hold(ticketKindCd, num)
    }

    /**
     * Writes ticket_kind_cd then num through c_2.h, matching the reader's branches.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Hold,
    ) {
      writer.P0("ticket_kind_cd")
      c_2.h.H(writer, customScalarAdapters, value.ticketKindCd)
      writer.P0("num")
      c_2.h.H(writer, customScalarAdapters, value.num)
    }
  }

  /**
   * Adapter for the ticket's purchase_limit object. All four keys are optional: total is a plain
   * Int?, individual is a list of Individual objects, and the two dialog texts are strings.
   */
  object Purchase_limit : a_2<TicketDetailQuery.Purchase_limit> {
    private val RESPONSE_NAMES = listOf("total", "individual", "dialog_title", "dialog_message")

    /**
     * Reads the four keys and passes them straight to the constructor; {} gives
     * Purchase_limit(null, null, null, null).
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Purchase_limit {
      var total: Int? = null
      var individual: List<TicketDetailQuery.Individual?>? = null
      var dialogTitle: String? = null
      var dialogMessage: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> total = c_2.h.w(reader, customScalarAdapters)
          // Same four-layer shape as the other object lists, with Individual as the item adapter.
          1 -> individual =
              c_2.b(c_2.a(c_2.b(c_2.c(Individual,
              false)))).w(reader, customScalarAdapters)
          2 -> dialogTitle = c_2.f.w(reader, customScalarAdapters)
          3 -> dialogMessage = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // dialogTitle and dialogMessage are both String? and sit next to each other, so swapping
      // them would compile; keep the model's order.
      return TicketDetailQuery.Purchase_limit(total, individual, dialogTitle, dialogMessage)
    }

    /**
     * Writes the keys in RESPONSE_NAMES order with the same chains as w, including the four-layer
     * list chain for individual.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Purchase_limit,
    ) {
      writer.P0("total")
      c_2.h.H(writer, customScalarAdapters, value.total)
      writer.P0("individual")
      c_2.b(c_2.a(c_2.b(c_2.c(Individual,
          false)))).H(writer, customScalarAdapters, value.individual)
      writer.P0("dialog_title")
      c_2.f.H(writer, customScalarAdapters, value.dialogTitle)
      writer.P0("dialog_message")
      c_2.f.H(writer, customScalarAdapters, value.dialogMessage)
    }
  }

  /**
   * Adapter for one item of Purchase_limit.individual, with the same two optional Int keys as Hold
   * but bound to TicketDetailQuery.Individual.
   */
  object Individual : a_2<TicketDetailQuery.Individual> {
    private val RESPONSE_NAMES = listOf("ticket_kind_cd", "num")

    /**
     * Neither key is required, so a partly filled item such as {"ticket_kind_cd":1} gives
     * Individual(1, null).
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Individual {
      var ticketKindCd: Int? = null
      var num: Int? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> ticketKindCd = c_2.h.w(reader, customScalarAdapters)
          1 -> num = c_2.h.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // ticketKindCd and num are both Int?, so the compiler would accept them swapped.
      return TicketDetailQuery.Individual(ticketKindCd, num)
    }

    /**
     * Mirrors w, writing both keys through c_2.h.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Individual,
    ) {
      writer.P0("ticket_kind_cd")
      c_2.h.H(writer, customScalarAdapters, value.ticketKindCd)
      writer.P0("num")
      c_2.h.H(writer, customScalarAdapters, value.num)
    }
  }

  /**
   * Adapter for the ticket's stock object, holding two optional lists. Here "total" is a list of
   * Total objects, unlike Purchase_limit, where "total" is a single Int.
   */
  object Stock : a_2<TicketDetailQuery.Stock> {
    private val RESPONSE_NAMES = listOf("total", "remain")

    /**
     * Fills total and remain from branches 0 and 1 and returns them with no checks, so either list
     * can be null.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Stock {
      var total: List<TicketDetailQuery.Total?>? = null
      var remain: List<TicketDetailQuery.Remain?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          // Item adapter Total plugged into the four-layer chain used by every object list in the
          // file.
          0 -> total = c_2.b(c_2.a(c_2.b(c_2.c(Total,
              false)))).w(reader, customScalarAdapters)
          1 -> remain =
              c_2.b(c_2.a(c_2.b(c_2.c(Remain,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both arguments are lists of different item types, so the compiler would reject them
      // swapped.
      return TicketDetailQuery.Stock(total, remain)
    }

    /**
     * Writes total then remain with the same chains as the reader.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Stock,
    ) {
      writer.P0("total")
      c_2.b(c_2.a(c_2.b(c_2.c(Total,
          false)))).H(writer, customScalarAdapters, value.total)
      writer.P0("remain")
      c_2.b(c_2.a(c_2.b(c_2.c(Remain,
          false)))).H(writer, customScalarAdapters, value.remain)
    }
  }

  /**
   * Adapter for one item of Stock.total, with two optional Ints, ticket_kind_cd and num.
   */
  object Total : a_2<TicketDetailQuery.Total> {
    private val RESPONSE_NAMES = listOf("ticket_kind_cd", "num")

    /**
     * {} gives Total(null, null); nothing in this reader throws.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Total {
      var ticketKindCd: Int? = null
      var num: Int? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> ticketKindCd = c_2.h.w(reader, customScalarAdapters)
          1 -> num = c_2.h.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both parameters are Int?; their order is kept only by hand.
      return TicketDetailQuery.Total(ticketKindCd, num)
    }

    /**
     * Mirrors w for the two Int keys.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Total,
    ) {
      writer.P0("ticket_kind_cd")
      c_2.h.H(writer, customScalarAdapters, value.ticketKindCd)
      writer.P0("num")
      c_2.h.H(writer, customScalarAdapters, value.num)
    }
  }

  /**
   * Adapter for one item of Stock.remain, structured exactly like Total but bound to
   * TicketDetailQuery.Remain.
   */
  object Remain : a_2<TicketDetailQuery.Remain> {
    private val RESPONSE_NAMES = listOf("ticket_kind_cd", "num")

    /**
     * Reads ticket_kind_cd and num through c_2.h with no required check.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Remain {
      var ticketKindCd: Int? = null
      var num: Int? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> ticketKindCd = c_2.h.w(reader, customScalarAdapters)
          1 -> num = c_2.h.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same-typed positional arguments; keep them in the model's order.
      return TicketDetailQuery.Remain(ticketKindCd, num)
    }

    /**
     * Writes both keys through c_2.h, as the reader reads them.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Remain,
    ) {
      writer.P0("ticket_kind_cd")
      c_2.h.H(writer, customScalarAdapters, value.ticketKindCd)
      writer.P0("num")
      c_2.h.H(writer, customScalarAdapters, value.num)
    }
  }

  /**
   * Adapter for the ticket's image_url object, with optional normal and thumbnail strings.
   * Image_url1 under coupons has the same keys, while Image_url2 under catalog items has only
   * thumbnail.
   */
  object Image_url : a_2<TicketDetailQuery.Image_url> {
    private val RESPONSE_NAMES = listOf("normal", "thumbnail")

    /**
     * {"thumbnail":"t"} gives Image_url(null, "t"); the reader checks nothing.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Image_url {
      var normal: String? = null
      var thumbnail: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> normal = c_2.f.w(reader, customScalarAdapters)
          1 -> thumbnail = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // normal and thumbnail are both String?, so a swap here would compile unnoticed.
      return TicketDetailQuery.Image_url(normal, thumbnail)
    }

    /**
     * Writes normal then thumbnail through c_2.f.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Image_url,
    ) {
      writer.P0("normal")
      c_2.f.H(writer, customScalarAdapters, value.normal)
      writer.P0("thumbnail")
      c_2.f.H(writer, customScalarAdapters, value.thumbnail)
    }
  }

  /**
   * Adapter for one item of the ticket's overview list: an optional text plus an optional
   * replaceList. Many objects in this file share this two-key shape, and each one has its own
   * numbered ReplaceList adapter; this one uses the unnumbered ReplaceList.
   */
  object Overview : a_2<TicketDetailQuery.Overview> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * Reads both keys; {"text":"a"} gives Overview("a", null).
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Overview {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // The item adapter is ReplaceList. Substituting another numbered ReplaceList would not
          // compile, because each one builds a different model type.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Overview(text, replaceList)
    }

    /**
     * Writes text, then replaceList through the same four-layer chain as branch 1 of w.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Overview,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Adapter for one replaceList entry under overview, with six optional strings: link, url,
   * dialog, bold, textColor and backgroundColor. ReplaceList1 to ReplaceList17 repeat this code
   * for other parents.
   */
  object ReplaceList : a_2<TicketDetailQuery.ReplaceList> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Each key maps to one branch in list order, 0 for link through 5 for backgroundColor.
     * {"bold":"x"} leaves the other five null, and nothing throws.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments, so the constructor call does not depend on parameter order even though
      // all six values are String?.
      return TicketDetailQuery.ReplaceList(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes the six keys in RESPONSE_NAMES order through c_2.f, the same member the reader uses.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for one item of the ticket's use_limit_message list: optional text plus a replaceList
   * of ReplaceList1 entries.
   */
  object Use_limit_message : a_2<TicketDetailQuery.Use_limit_message> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * Same two-key loop as Overview; an empty object gives Use_limit_message(null, null).
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Use_limit_message {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList1?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // Uses ReplaceList1, not ReplaceList, because the model's list item type is
          // TicketDetailQuery.ReplaceList1.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList1,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Use_limit_message(text, replaceList)
    }

    /**
     * Writes text, then replaceList through the same chain as the reader.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Use_limit_message,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList1,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional string keys for entries of Use_limit_message.replaceList; code identical to
   * ReplaceList but producing TicketDetailQuery.ReplaceList1.
   */
  object ReplaceList1 : a_2<TicketDetailQuery.ReplaceList1> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Branch numbers 0 to 5 follow RESPONSE_NAMES, so {"url":"u","link":"l"} fills link and url
     * whatever order they arrive in.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList1 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments keep this call independent of the model's parameter order.
      return TicketDetailQuery.ReplaceList1(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Passes each of the six key names to P0 in list order, followed by the value through c_2.f.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList1,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for one item of the ticket's notice list, pairing optional text with ReplaceList2
   * entries. Notice1 under catalog items has the same shape but uses ReplaceList15.
   */
  object Notice : a_2<TicketDetailQuery.Notice> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * {"replaceList":[]} gives Notice(null, empty list); no key is required.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Notice {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList2?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // The item adapter must stay ReplaceList2 to match TicketDetailQuery.Notice's list type.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList2,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Notice(text, replaceList)
    }

    /**
     * Writes both keys in list order, using the same chains as w.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Notice,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList2,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Notice.replaceList, read and written exactly like
   * ReplaceList.
   */
  object ReplaceList2 : a_2<TicketDetailQuery.ReplaceList2> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Loops over up to six keys; any of them may be absent and then stays null.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList2 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments; moving lines here does not change which field gets which value.
      return TicketDetailQuery.ReplaceList2(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes link through backgroundColor in RESPONSE_NAMES order via c_2.f.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList2,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for one item of the ticket's "benefits" list, with optional text and ReplaceList3
   * entries.
   */
  object Benefit : a_2<TicketDetailQuery.Benefit> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * Two optional keys, no post-loop checks.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Benefit {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList3?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // ReplaceList3 is the item adapter here; each numbered ReplaceList is bound to exactly
          // one parent in this file.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList3,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Benefit(text, replaceList)
    }

    /**
     * Mirrors w, key by key.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Benefit,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList3,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Benefit.replaceList.
   */
  object ReplaceList3 : a_2<TicketDetailQuery.ReplaceList3> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * A repeated key reaches its branch again and overwrites the earlier value; absent keys stay
     * null.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList3 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named-argument construction, independent of the model's parameter order.
      return TicketDetailQuery.ReplaceList3(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes the six keys through c_2.f in list order.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList3,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for one item of the ticket's benefits_detail list, text plus ReplaceList4 entries,
   * both optional.
   */
  object Benefits_detail : a_2<TicketDetailQuery.Benefits_detail> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * An empty object gives Benefits_detail(null, null).
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Benefits_detail {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList4?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // Item adapter ReplaceList4 inside the four-layer chain used for every object list.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList4,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Benefits_detail(text, replaceList)
    }

    /**
     * Writes text and replaceList with the reader's chains.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Benefits_detail,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList4,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Benefits_detail.replaceList.
   */
  object ReplaceList4 : a_2<TicketDetailQuery.ReplaceList4> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Branch numbers 0 to 5 follow the RESPONSE_NAMES order; no field is required.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList4 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments keep field assignment independent of the constructor's parameter order.
      return TicketDetailQuery.ReplaceList4(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes the six keys through c_2.f.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList4,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for one item of the ticket's benefits_text list, with ReplaceList5 entries.
   * Benefits_text1, used by coupons, has the same keys but produces a different model type.
   */
  object Benefits_text : a_2<TicketDetailQuery.Benefits_text> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * Two optional keys; nothing throws here.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Benefits_text {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList5?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // The item adapter is ReplaceList5.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList5,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Benefits_text(text, replaceList)
    }

    /**
     * Mirrors w for text and replaceList.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Benefits_text,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList5,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Benefits_text.replaceList.
   */
  object ReplaceList5 : a_2<TicketDetailQuery.ReplaceList5> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Same six-branch loop as every ReplaceList adapter; absent keys stay null.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList5 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments to the model constructor.
      return TicketDetailQuery.ReplaceList5(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes the six keys in list order.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList5,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for one item of the ticket's privacy_policies list, text plus ReplaceList6 entries.
   */
  object Privacy_policy : a_2<TicketDetailQuery.Privacy_policy> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * {} gives Privacy_policy(null, null).
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Privacy_policy {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList6?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // Item adapter ReplaceList6 in the four-layer list chain.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList6,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Privacy_policy(text, replaceList)
    }

    /**
     * Writes both keys as read.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Privacy_policy,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList6,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Privacy_policy.replaceList.
   */
  object ReplaceList6 : a_2<TicketDetailQuery.ReplaceList6> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Reads up to six keys with no required check.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList6 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments, so the call does not depend on parameter order.
      return TicketDetailQuery.ReplaceList6(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes link through backgroundColor via c_2.f.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList6,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for the ticket's available_area value. Unlike overview or notice, the ticket holds it
   * as a single nullable object rather than a list; its replaceList uses ReplaceList7.
   */
  object Available_area : a_2<TicketDetailQuery.Available_area> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * Both keys optional; an empty object gives Available_area(null, null).
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Available_area {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList7?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // ReplaceList7 is the item adapter for this list.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList7,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Available_area(text, replaceList)
    }

    /**
     * Mirrors w for the two keys.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Available_area,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList7,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Available_area.replaceList.
   */
  object ReplaceList7 : a_2<TicketDetailQuery.ReplaceList7> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Same six-branch structure; no field is required.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList7 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named-argument construction.
      return TicketDetailQuery.ReplaceList7(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes the six keys in list order through c_2.f.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList7,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for the ticket's single, nullable service_detail object, text plus ReplaceList8
   * entries.
   */
  object Service_detail : a_2<TicketDetailQuery.Service_detail> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * Two optional keys, returned without checks.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Service_detail {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList8?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // Item adapter ReplaceList8.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList8,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Service_detail(text, replaceList)
    }

    /**
     * Writes text then replaceList with the reader's chains.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Service_detail,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList8,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Service_detail.replaceList.
   */
  object ReplaceList8 : a_2<TicketDetailQuery.ReplaceList8> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Absent keys stay null; a repeated key keeps its later value.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList8 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments to the model.
      return TicketDetailQuery.ReplaceList8(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes the six keys via c_2.f.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList8,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for one item of the ticket's spot_list. name is required and read through c_2.a;
   * image_url, address and distance are optional strings, and location is an optional nested
   * object.
   */
  object Spot_list : a_2<TicketDetailQuery.Spot_list> {
    private val RESPONSE_NAMES = listOf("name", "image_url", "address", "location", "distance")

    /**
     * For {"address":"a"} the constructor call throws naming "name"; with name present, the other
     * four fields may be null.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Spot_list {
      var name: String? = null
      var imageUrl: String? = null
      var address: String? = null
      var location: TicketDetailQuery.Location? = null
      var distance: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> name = c_2.a.w(reader, customScalarAdapters)
          1 -> imageUrl = c_2.f.w(reader, customScalarAdapters)
          2 -> address = c_2.f.w(reader, customScalarAdapters)
          // location is a single nullable object, so it uses the c_2.b(c_2.c(Location, false))
          // shape.
          3 -> location = c_2.b(c_2.c(Location, false)).w(reader,
              customScalarAdapters)
          // distance stays a String here; no numeric conversion happens in this adapter.
          4 -> distance = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is validated inside the named-argument call, so the exception is raised after all
      // keys have been read.
      return TicketDetailQuery.Spot_list(
        name = name ?: missingField(reader, "name"),
        imageUrl = imageUrl,
        address = address,
        location = location,
        distance = distance
      )
    }

    /**
     * Writes the five keys in RESPONSE_NAMES order with the same members as w.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Spot_list,
    ) {
      writer.P0("name")
      c_2.a.H(writer, customScalarAdapters, value.name)
      writer.P0("image_url")
      c_2.f.H(writer, customScalarAdapters, value.imageUrl)
      writer.P0("address")
      c_2.f.H(writer, customScalarAdapters, value.address)
      writer.P0("location")
      c_2.b(c_2.c(Location, false)).H(writer, customScalarAdapters,
          value.location)
      writer.P0("distance")
      c_2.f.H(writer, customScalarAdapters, value.distance)
    }
  }

  /**
   * Adapter for a spot's location, with two required Doubles read through the plain c_2.c member.
   * c_2.c is also called elsewhere as a function with an adapter object and false, which is a
   * different use of the same name.
   */
  object Location : a_2<TicketDetailQuery.Location> {
    private val RESPONSE_NAMES = listOf("latitude", "longitude")

    /**
     * {"latitude":35.0} reads latitude, then the constructor call throws naming "longitude".
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Location {
      var latitude: Double? = null
      var longitude: Double? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> latitude = c_2.c.w(reader, customScalarAdapters)
          1 -> longitude = c_2.c.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // latitude is evaluated first, so when both are absent the error names "latitude".
      return TicketDetailQuery.Location(
        latitude = latitude ?: missingField(reader, "latitude"),
        longitude = longitude ?: missingField(reader, "longitude")
      )
    }

    /**
     * Writes latitude then longitude through c_2.c, as the reader reads them.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Location,
    ) {
      writer.P0("latitude")
      c_2.c.H(writer, customScalarAdapters, value.latitude)
      writer.P0("longitude")
      c_2.c.H(writer, customScalarAdapters, value.longitude)
    }
  }

  /**
   * Adapter for one item of the ticket's coupon_list. All eight keys are optional; cd here is a
   * nullable Int read through c_2.h, unlike the required Int cd of Ticket.
   */
  object Coupon_list : a_2<TicketDetailQuery.Coupon_list> {
    private val RESPONSE_NAMES = listOf("cd", "condition_text", "benefits_text", "name",
        "image_url", "company", "how_to_use", "notes")

    /**
     * No post-loop checks, so {} gives a Coupon_list with all eight fields null.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Coupon_list {
      var cd: Int? = null
      var conditionText: List<TicketDetailQuery.Condition_text?>? = null
      var benefitsText: List<TicketDetailQuery.Benefits_text1?>? = null
      var name: String? = null
      var imageUrl: TicketDetailQuery.Image_url1? = null
      var company: TicketDetailQuery.Company1? = null
      var howToUse: List<TicketDetailQuery.How_to_use?>? = null
      var notes: List<TicketDetailQuery.Note?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> cd = c_2.h.w(reader, customScalarAdapters)
          // condition_text and benefits_text are lists of Condition_text and Benefits_text1 items,
          // each with its own ReplaceList.
          1 -> conditionText =
              c_2.b(c_2.a(c_2.b(c_2.c(Condition_text,
              false)))).w(reader, customScalarAdapters)
          2 -> benefitsText =
              c_2.b(c_2.a(c_2.b(c_2.c(Benefits_text1,
              false)))).w(reader, customScalarAdapters)
          3 -> name = c_2.f.w(reader, customScalarAdapters)
          // image_url and company under coupons use Image_url1 and Company1, not the ticket-level
          // Image_url and Company, because the model types differ.
          4 -> imageUrl = c_2.b(c_2.c(Image_url1, false)).w(reader,
              customScalarAdapters)
          5 -> company = c_2.b(c_2.c(Company1, false)).w(reader,
              customScalarAdapters)
          6 -> howToUse = c_2.b(c_2.a(c_2.b(c_2.c(How_to_use,
              false)))).w(reader, customScalarAdapters)
          7 -> notes = c_2.b(c_2.a(c_2.b(c_2.c(Note,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Eight positional arguments. cd, the two lists, name and the rest have distinct types
      // except where noted by the model, so keep this order aligned with
      // TicketDetailQuery.Coupon_list.
      return TicketDetailQuery.Coupon_list(cd, conditionText, benefitsText, name, imageUrl, company,
          howToUse, notes)
    }

    /**
     * Writes the eight keys in RESPONSE_NAMES order, reusing each field's reader chain.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Coupon_list,
    ) {
      writer.P0("cd")
      c_2.h.H(writer, customScalarAdapters, value.cd)
      writer.P0("condition_text")
      c_2.b(c_2.a(c_2.b(c_2.c(Condition_text,
          false)))).H(writer, customScalarAdapters, value.conditionText)
      writer.P0("benefits_text")
      c_2.b(c_2.a(c_2.b(c_2.c(Benefits_text1,
          false)))).H(writer, customScalarAdapters, value.benefitsText)
      writer.P0("name")
      c_2.f.H(writer, customScalarAdapters, value.name)
      writer.P0("image_url")
      c_2.b(c_2.c(Image_url1, false)).H(writer, customScalarAdapters,
          value.imageUrl)
      writer.P0("company")
      c_2.b(c_2.c(Company1, false)).H(writer, customScalarAdapters,
          value.company)
      writer.P0("how_to_use")
      c_2.b(c_2.a(c_2.b(c_2.c(How_to_use,
          false)))).H(writer, customScalarAdapters, value.howToUse)
      writer.P0("notes")
      c_2.b(c_2.a(c_2.b(c_2.c(Note,
          false)))).H(writer, customScalarAdapters, value.notes)
    }
  }

  /**
   * Adapter for one item of a coupon's condition_text list, text plus ReplaceList9 entries.
   */
  object Condition_text : a_2<TicketDetailQuery.Condition_text> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * Two optional keys; an empty object gives Condition_text(null, null).
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Condition_text {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList9?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // Item adapter ReplaceList9.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList9,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Condition_text(text, replaceList)
    }

    /**
     * Mirrors w for both keys.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Condition_text,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList9,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Condition_text.replaceList.
   */
  object ReplaceList9 : a_2<TicketDetailQuery.ReplaceList9> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Same six-branch loop; nothing is required.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList9 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments to the model constructor.
      return TicketDetailQuery.ReplaceList9(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes the six keys through c_2.f.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList9,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for one item of a coupon's benefits_text list. It has the same keys as Benefits_text,
   * but it builds TicketDetailQuery.Benefits_text1 and uses ReplaceList10.
   */
  object Benefits_text1 : a_2<TicketDetailQuery.Benefits_text1> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * Both keys optional, no checks after the loop.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Benefits_text1 {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList10?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // ReplaceList10 is the item adapter here.
          1 -> replaceList =
              c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList10,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Benefits_text1(text, replaceList)
    }

    /**
     * Writes text then replaceList as read.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Benefits_text1,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList10,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Benefits_text1.replaceList.
   */
  object ReplaceList10 : a_2<TicketDetailQuery.ReplaceList10> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Reads up to six keys by branch number 0 to 5.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList10 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named-argument construction.
      return TicketDetailQuery.ReplaceList10(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes the six keys in list order.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList10,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for a coupon's image_url object, with the same optional normal and thumbnail keys as
   * Image_url.
   */
  object Image_url1 : a_2<TicketDetailQuery.Image_url1> {
    private val RESPONSE_NAMES = listOf("normal", "thumbnail")

    /**
     * {} gives Image_url1(null, null).
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Image_url1 {
      var normal: String? = null
      var thumbnail: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> normal = c_2.f.w(reader, customScalarAdapters)
          1 -> thumbnail = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both arguments are String?, so their order is kept only by hand.
      return TicketDetailQuery.Image_url1(normal, thumbnail)
    }

    /**
     * Writes normal then thumbnail through c_2.f.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Image_url1,
    ) {
      writer.P0("normal")
      c_2.f.H(writer, customScalarAdapters, value.normal)
      writer.P0("thumbnail")
      c_2.f.H(writer, customScalarAdapters, value.thumbnail)
    }
  }

  /**
   * Adapter for a coupon's company object, with the same three optional string keys as Company but
   * producing TicketDetailQuery.Company1.
   */
  object Company1 : a_2<TicketDetailQuery.Company1> {
    private val RESPONSE_NAMES = listOf("cd", "name", "nickname")

    /**
     * No required keys; nothing in this reader throws.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Company1 {
      var cd: String? = null
      var name: String? = null
      var nickname: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> cd = c_2.f.w(reader, customScalarAdapters)
          1 -> name = c_2.f.w(reader, customScalarAdapters)
          2 -> nickname = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // cd, name and nickname are all String?, so a reordering here would compile.
      return TicketDetailQuery.Company1(cd, name, nickname)
    }

    /**
     * Writes the three keys through c_2.f in list order.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Company1,
    ) {
      writer.P0("cd")
      c_2.f.H(writer, customScalarAdapters, value.cd)
      writer.P0("name")
      c_2.f.H(writer, customScalarAdapters, value.name)
      writer.P0("nickname")
      c_2.f.H(writer, customScalarAdapters, value.nickname)
    }
  }

  /**
   * Adapter for one item of a coupon's how_to_use list, text plus ReplaceList11 entries.
   */
  object How_to_use : a_2<TicketDetailQuery.How_to_use> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * Two optional keys.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.How_to_use {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList11?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // Item adapter ReplaceList11.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList11,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.How_to_use(text, replaceList)
    }

    /**
     * Mirrors w.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.How_to_use,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList11,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of How_to_use.replaceList.
   */
  object ReplaceList11 : a_2<TicketDetailQuery.ReplaceList11> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Same six-branch loop with no required fields.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList11 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments.
      return TicketDetailQuery.ReplaceList11(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes the six keys via c_2.f.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList11,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for one item of a coupon's "notes" list, text plus ReplaceList12 entries.
   */
  object Note : a_2<TicketDetailQuery.Note> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * {} gives Note(null, null).
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Note {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList12?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // Item adapter ReplaceList12.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList12,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Note(text, replaceList)
    }

    /**
     * Writes both keys with the reader's chains.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Note,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList12,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Note.replaceList.
   */
  object ReplaceList12 : a_2<TicketDetailQuery.ReplaceList12> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Absent keys stay null; nothing throws.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList12 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments to the model.
      return TicketDetailQuery.ReplaceList12(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes link through backgroundColor in list order.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList12,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for one item of the ticket's option_list. cd and kind are required Ints read through
   * plain c_2.b, while text and usage_guide_url are optional strings.
   */
  object Option_list : a_2<TicketDetailQuery.Option_list> {
    private val RESPONSE_NAMES = listOf("cd", "kind", "text", "usage_guide_url")

    /**
     * {"cd":1,"text":"t"} reads two keys, then missingField throws naming "kind".
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Option_list {
      var _cd: Int? = null
      var _kind: Int? = null
      var text: String? = null
      var usageGuideUrl: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> _cd = c_2.b.w(reader, customScalarAdapters)
          1 -> _kind = c_2.b.w(reader, customScalarAdapters)
          2 -> text = c_2.f.w(reader, customScalarAdapters)
          3 -> usageGuideUrl = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // cd is checked before kind, so when both are missing the error names "cd".
      val cd: Int = _cd ?: missingField(reader, "cd")
      val kind: Int = _kind ?: missingField(reader, "kind")

      // cd and kind are both Int, so a swap would compile; keep them in the model's order.
      return TicketDetailQuery.Option_list(cd, kind, text, usageGuideUrl)
    }

    /**
     * Writes the four keys in RESPONSE_NAMES order through the same members as w.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Option_list,
    ) {
      writer.P0("cd")
      c_2.b.H(writer, customScalarAdapters, value.cd)
      writer.P0("kind")
      c_2.b.H(writer, customScalarAdapters, value.kind)
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("usage_guide_url")
      c_2.f.H(writer, customScalarAdapters, value.usageGuideUrl)
    }
  }

  /**
   * Adapter for one item of the ticket's catalog_list, with 11 keys. cd, ticket_kind, name and
   * detail are required; image_url, use_type, amount, overview, notice, privacy_policies and
   * available_area are optional.
   */
  object Catalog_list : a_2<TicketDetailQuery.Catalog_list> {
    private val RESPONSE_NAMES = listOf("cd", "ticket_kind", "image_url", "name", "detail",
        "use_type", "amount", "overview", "notice", "privacy_policies", "available_area")

    /**
     * Reads up to 11 keys, then checks the four required ones in order, so an object holding only
     * "name" fails on "cd".
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Catalog_list {
      var _cd: Int? = null
      var _ticketKind: Int? = null
      var imageUrl: TicketDetailQuery.Image_url2? = null
      var _name: String? = null
      var _detail: TicketDetailQuery.Detail? = null
      var useType: List<TicketDetailQuery.Use_type1?>? = null
      var amount: List<TicketDetailQuery.Amount1?>? = null
      var overview: List<TicketDetailQuery.Overview1?>? = null
      var notice: List<TicketDetailQuery.Notice1?>? = null
      var privacyPolicies: List<TicketDetailQuery.Privacy_policy1?>? = null
      var availableArea: TicketDetailQuery.Available_area1? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> _cd = c_2.b.w(reader, customScalarAdapters)
          1 -> _ticketKind = c_2.b.w(reader, customScalarAdapters)
          // Catalog items use Image_url2, which has only a thumbnail key.
          2 -> imageUrl = c_2.b(c_2.c(Image_url2, false)).w(reader,
              customScalarAdapters)
          3 -> _name = c_2.a.w(reader, customScalarAdapters)
          // detail is required and uses the bare c_2.c chain; its own text and replaceList may
          // still be null.
          4 -> _detail = c_2.c(Detail, false).w(reader, customScalarAdapters)
          // The lists below use the catalog-specific item adapters Use_type1, Amount1, Overview1,
          // Notice1 and Privacy_policy1, not the ticket-level ones.
          5 -> useType = c_2.b(c_2.a(c_2.b(c_2.c(Use_type1,
              false)))).w(reader, customScalarAdapters)
          6 -> amount = c_2.b(c_2.a(c_2.b(c_2.c(Amount1,
              false)))).w(reader, customScalarAdapters)
          7 -> overview = c_2.b(c_2.a(c_2.b(c_2.c(Overview1,
              false)))).w(reader, customScalarAdapters)
          8 -> notice = c_2.b(c_2.a(c_2.b(c_2.c(Notice1,
              false)))).w(reader, customScalarAdapters)
          9 -> privacyPolicies = c_2.b(c_2.a(c_2.b(c_2.c(Privacy_policy1,
              false)))).w(reader, customScalarAdapters)
          10 -> availableArea = c_2.b(c_2.c(Available_area1, false)).w(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Required fields are checked in this order: cd, ticket_kind, name, detail. The first
      // missing one throws.
      val cd: Int = _cd ?: missingField(reader, "cd")
      val ticketKind: Int = _ticketKind ?: missingField(reader, "ticket_kind")
      val name: String = _name ?: missingField(reader, "name")
      val detail: TicketDetailQuery.Detail = _detail ?: missingField(reader, "detail")

      // Eleven positional arguments; cd and ticketKind are both Int and adjacent, so swapping them
      // would compile silently.
      return TicketDetailQuery.Catalog_list(cd, ticketKind, imageUrl, name, detail, useType, amount,
          overview, notice, privacyPolicies, availableArea)
    }

    /**
     * Writes all 11 keys in RESPONSE_NAMES order with the chains the reader uses.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Catalog_list,
    ) {
      writer.P0("cd")
      c_2.b.H(writer, customScalarAdapters, value.cd)
      writer.P0("ticket_kind")
      c_2.b.H(writer, customScalarAdapters, value.ticketKind)
      writer.P0("image_url")
      c_2.b(c_2.c(Image_url2, false)).H(writer, customScalarAdapters,
          value.imageUrl)
      writer.P0("name")
      c_2.a.H(writer, customScalarAdapters, value.name)
      writer.P0("detail")
      c_2.c(Detail, false).H(writer, customScalarAdapters, value.detail)
      writer.P0("use_type")
      c_2.b(c_2.a(c_2.b(c_2.c(Use_type1,
          false)))).H(writer, customScalarAdapters, value.useType)
      writer.P0("amount")
      c_2.b(c_2.a(c_2.b(c_2.c(Amount1,
          false)))).H(writer, customScalarAdapters, value.amount)
      writer.P0("overview")
      c_2.b(c_2.a(c_2.b(c_2.c(Overview1,
          false)))).H(writer, customScalarAdapters, value.overview)
      writer.P0("notice")
      c_2.b(c_2.a(c_2.b(c_2.c(Notice1,
          false)))).H(writer, customScalarAdapters, value.notice)
      writer.P0("privacy_policies")
      c_2.b(c_2.a(c_2.b(c_2.c(Privacy_policy1,
          false)))).H(writer, customScalarAdapters, value.privacyPolicies)
      writer.P0("available_area")
      c_2.b(c_2.c(Available_area1, false)).H(writer, customScalarAdapters,
          value.availableArea)
    }
  }

  /**
   * Adapter for a catalog item's image_url, which has only an optional thumbnail.
   */
  object Image_url2 : a_2<TicketDetailQuery.Image_url2> {
    private val RESPONSE_NAMES = listOf("thumbnail")

    /**
     * A single branch; {} gives Image_url2(null).
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Image_url2 {
      var thumbnail: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> thumbnail = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Image_url2(thumbnail)
    }

    /**
     * Writes only thumbnail, the one key this object has.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Image_url2,
    ) {
      writer.P0("thumbnail")
      c_2.f.H(writer, customScalarAdapters, value.thumbnail)
    }
  }

  /**
   * Adapter for a catalog item's detail object, with optional text and ReplaceList13 entries. The
   * parent requires the object itself, but {} is still a valid Detail.
   */
  object Detail : a_2<TicketDetailQuery.Detail> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * Two optional keys, no checks.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Detail {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList13?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // Item adapter ReplaceList13.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList13,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Detail(text, replaceList)
    }

    /**
     * Mirrors w for both keys.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Detail,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList13,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Detail.replaceList.
   */
  object ReplaceList13 : a_2<TicketDetailQuery.ReplaceList13> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Same six-branch loop; absent keys stay null.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList13 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments to the model.
      return TicketDetailQuery.ReplaceList13(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes the six keys via c_2.f.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList13,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for one item of a catalog item's use_type list; optional Int cd and optional String
   * name, as in Use_type.
   */
  object Use_type1 : a_2<TicketDetailQuery.Use_type1> {
    private val RESPONSE_NAMES = listOf("cd", "name")

    /**
     * {} gives Use_type1(null, null).
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Use_type1 {
      var cd: Int? = null
      var name: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> cd = c_2.h.w(reader, customScalarAdapters)
          1 -> name = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Argument types differ, so a swap would not compile.
      return TicketDetailQuery.Use_type1(cd, name)
    }

    /**
     * Writes cd through c_2.h and name through c_2.f.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Use_type1,
    ) {
      writer.P0("cd")
      c_2.h.H(writer, customScalarAdapters, value.cd)
      writer.P0("name")
      c_2.f.H(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for one item of a catalog item's amount list, with three optional Ints as in Amount.
   */
  object Amount1 : a_2<TicketDetailQuery.Amount1> {
    private val RESPONSE_NAMES = listOf("id", "ticket_kind_cd", "price")

    /**
     * No required keys; a partial object leaves the missing fields null.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Amount1 {
      var id: Int? = null
      var ticketKindCd: Int? = null
      var price: Int? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> id = c_2.h.w(reader, customScalarAdapters)
          1 -> ticketKindCd = c_2.h.w(reader, customScalarAdapters)
          2 -> price = c_2.h.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three arguments are Int?, so the order id, ticketKindCd, price is kept only by hand.
      return TicketDetailQuery.Amount1(id, ticketKindCd, price)
    }

    /**
     * Writes the three keys through c_2.h.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Amount1,
    ) {
      writer.P0("id")
      c_2.h.H(writer, customScalarAdapters, value.id)
      writer.P0("ticket_kind_cd")
      c_2.h.H(writer, customScalarAdapters, value.ticketKindCd)
      writer.P0("price")
      c_2.h.H(writer, customScalarAdapters, value.price)
    }
  }

  /**
   * Adapter for one item of a catalog item's overview list, text plus ReplaceList14 entries.
   */
  object Overview1 : a_2<TicketDetailQuery.Overview1> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * Two optional keys.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Overview1 {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList14?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // Item adapter ReplaceList14.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList14,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Overview1(text, replaceList)
    }

    /**
     * Mirrors w.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Overview1,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList14,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Overview1.replaceList.
   */
  object ReplaceList14 : a_2<TicketDetailQuery.ReplaceList14> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Branch numbers 0 to 5 follow RESPONSE_NAMES; nothing is required.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList14 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments.
      return TicketDetailQuery.ReplaceList14(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes the six keys in list order.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList14,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for one item of a catalog item's notice list, text plus ReplaceList15 entries.
   */
  object Notice1 : a_2<TicketDetailQuery.Notice1> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * {} gives Notice1(null, null).
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Notice1 {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList15?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // Item adapter ReplaceList15.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList15,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Notice1(text, replaceList)
    }

    /**
     * Writes both keys with the reader's chains.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Notice1,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList15,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Notice1.replaceList.
   */
  object ReplaceList15 : a_2<TicketDetailQuery.ReplaceList15> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Same six-branch loop; a repeated key keeps its later value.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList15 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments to the model.
      return TicketDetailQuery.ReplaceList15(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes the six keys via c_2.f.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList15,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for one item of a catalog item's privacy_policies list, text plus ReplaceList16
   * entries.
   */
  object Privacy_policy1 : a_2<TicketDetailQuery.Privacy_policy1> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * Two optional keys, no checks.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Privacy_policy1 {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList16?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // Item adapter ReplaceList16.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList16,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Privacy_policy1(text, replaceList)
    }

    /**
     * Mirrors w.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Privacy_policy1,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList16,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Privacy_policy1.replaceList.
   */
  object ReplaceList16 : a_2<TicketDetailQuery.ReplaceList16> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Absent keys stay null.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList16 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named-argument construction.
      return TicketDetailQuery.ReplaceList16(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes link through backgroundColor in list order.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList16,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for a catalog item's single, nullable available_area object, text plus ReplaceList17
   * entries.
   */
  object Available_area1 : a_2<TicketDetailQuery.Available_area1> {
    private val RESPONSE_NAMES = listOf("text", "replaceList")

    /**
     * Both keys optional.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Available_area1 {
      var text: String? = null
      var replaceList: List<TicketDetailQuery.ReplaceList17?>? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> text = c_2.f.w(reader, customScalarAdapters)
          // Item adapter ReplaceList17, the last numbered one in this file.
          1 -> replaceList = c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList17,
              false)))).w(reader, customScalarAdapters)
          else -> break
        }
      }
      return TicketDetailQuery.Available_area1(text, replaceList)
    }

    /**
     * Writes both keys as read.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Available_area1,
    ) {
      writer.P0("text")
      c_2.f.H(writer, customScalarAdapters, value.text)
      writer.P0("replaceList")
      c_2.b(c_2.a(c_2.b(c_2.c(ReplaceList17,
          false)))).H(writer, customScalarAdapters, value.replaceList)
    }
  }

  /**
   * Six optional strings for entries of Available_area1.replaceList.
   */
  object ReplaceList17 : a_2<TicketDetailQuery.ReplaceList17> {
    private val RESPONSE_NAMES = listOf("link", "url", "dialog", "bold", "textColor",
        "backgroundColor")

    /**
     * Same six-branch loop with no required fields.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.ReplaceList17 {
      var link: String? = null
      var url: String? = null
      var dialog: String? = null
      var bold: String? = null
      var textColor: String? = null
      var backgroundColor: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> link = c_2.f.w(reader, customScalarAdapters)
          1 -> url = c_2.f.w(reader, customScalarAdapters)
          2 -> dialog = c_2.f.w(reader, customScalarAdapters)
          3 -> bold = c_2.f.w(reader, customScalarAdapters)
          4 -> textColor = c_2.f.w(reader, customScalarAdapters)
          5 -> backgroundColor = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments to the model constructor.
      return TicketDetailQuery.ReplaceList17(
        link = link,
        url = url,
        dialog = dialog,
        bold = bold,
        textColor = textColor,
        backgroundColor = backgroundColor
      )
    }

    /**
     * Writes the six keys through c_2.f.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.ReplaceList17,
    ) {
      writer.P0("link")
      c_2.f.H(writer, customScalarAdapters, value.link)
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("dialog")
      c_2.f.H(writer, customScalarAdapters, value.dialog)
      writer.P0("bold")
      c_2.f.H(writer, customScalarAdapters, value.bold)
      writer.P0("textColor")
      c_2.f.H(writer, customScalarAdapters, value.textColor)
      writer.P0("backgroundColor")
      c_2.f.H(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * Adapter for one item of the ticket's campaigns list, with nine keys. cd and type are required
   * Ints read through plain c_2.b; the remaining seven are optional strings.
   */
  object Campaign : a_2<TicketDetailQuery.Campaign> {
    private val RESPONSE_NAMES = listOf("cd", "type", "input_code", "main_title", "sub_title",
        "campaign_link_label", "img_url", "supplement", "posting_message")

    /**
     * {"type":1} reads one key, then missingField throws naming "cd".
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.Campaign {
      var _cd: Int? = null
      var _type: Int? = null
      var inputCode: String? = null
      var mainTitle: String? = null
      var subTitle: String? = null
      var campaignLinkLabel: String? = null
      var imgUrl: String? = null
      var supplement: String? = null
      var postingMessage: String? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> _cd = c_2.b.w(reader, customScalarAdapters)
          1 -> _type = c_2.b.w(reader, customScalarAdapters)
          2 -> inputCode = c_2.f.w(reader, customScalarAdapters)
          3 -> mainTitle = c_2.f.w(reader, customScalarAdapters)
          4 -> subTitle = c_2.f.w(reader, customScalarAdapters)
          5 -> campaignLinkLabel = c_2.f.w(reader, customScalarAdapters)
          6 -> imgUrl = c_2.f.w(reader, customScalarAdapters)
          7 -> supplement = c_2.f.w(reader, customScalarAdapters)
          8 -> postingMessage = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // cd is checked before type, so when both are missing the error names "cd".
      val cd: Int = _cd ?: missingField(reader, "cd")
      val type: Int = _type ?: missingField(reader, "type")

      // Nine positional arguments, seven of them adjacent String? values, so a swap among those
      // would compile and silently mislabel text.
      return TicketDetailQuery.Campaign(cd, type, inputCode, mainTitle, subTitle, campaignLinkLabel,
          imgUrl, supplement, postingMessage)
    }

    /**
     * Writes the nine keys in RESPONSE_NAMES order with the same members as w.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.Campaign,
    ) {
      writer.P0("cd")
      c_2.b.H(writer, customScalarAdapters, value.cd)
      writer.P0("type")
      c_2.b.H(writer, customScalarAdapters, value.type)
      writer.P0("input_code")
      c_2.f.H(writer, customScalarAdapters, value.inputCode)
      writer.P0("main_title")
      c_2.f.H(writer, customScalarAdapters, value.mainTitle)
      writer.P0("sub_title")
      c_2.f.H(writer, customScalarAdapters, value.subTitle)
      writer.P0("campaign_link_label")
      c_2.f.H(writer, customScalarAdapters, value.campaignLinkLabel)
      writer.P0("img_url")
      c_2.f.H(writer, customScalarAdapters, value.imgUrl)
      writer.P0("supplement")
      c_2.f.H(writer, customScalarAdapters, value.supplement)
      writer.P0("posting_message")
      c_2.f.H(writer, customScalarAdapters, value.postingMessage)
    }
  }

  /**
   * Adapter for the ticket's single, nullable external_site_sales_info object. Only method, an Int
   * read through plain c_2.b, is required; url, description and the two dialog texts are optional
   * strings.
   */
  object External_site_sales_info : a_2<TicketDetailQuery.External_site_sales_info> {
    /**
     * "method" sits at index 2, so branch 2 stores it even though its local is declared last.
     */
    private val RESPONSE_NAMES = listOf("url", "description", "method", "dialog_title",
        "dialog_message")

    /**
     * For {"url":"u"} the loop ends with _method null, and missingField throws naming "method".
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TicketDetailQuery.External_site_sales_info {
      var url: String? = null
      var description: String? = null
      var dialogTitle: String? = null
      var dialogMessage: String? = null
      // Declaration order of these locals does not matter; only the branch numbers and the
      // constructor's argument order do.
      var _method: Int? = null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> url = c_2.f.w(reader, customScalarAdapters)
          1 -> description = c_2.f.w(reader, customScalarAdapters)
          // Branch 2 matches the position of "method" in RESPONSE_NAMES, not the order of the
          // locals above.
          2 -> _method = c_2.b.w(reader, customScalarAdapters)
          3 -> dialogTitle = c_2.f.w(reader, customScalarAdapters)
          4 -> dialogMessage = c_2.f.w(reader, customScalarAdapters)
          else -> break
        }
      }
      // The only required check in this adapter.
      val method: Int = _method ?: missingField(reader, "method")

      // The constructor takes method last, after the four strings, which differs from the JSON key
      // order; the four String? arguments could be swapped among themselves without a compile
      // error.
      return TicketDetailQuery.External_site_sales_info(url, description, dialogTitle, dialogMessage,
          method)
    }

    /**
     * Writes keys in RESPONSE_NAMES order, so method goes out third here although it is the
     * constructor's last argument.
     */
    override fun H(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TicketDetailQuery.External_site_sales_info,
    ) {
      writer.P0("url")
      c_2.f.H(writer, customScalarAdapters, value.url)
      writer.P0("description")
      c_2.f.H(writer, customScalarAdapters, value.description)
      // method goes through the plain c_2.b member, matching branch 2 of w.
      writer.P0("method")
      c_2.b.H(writer, customScalarAdapters, value.method)
      writer.P0("dialog_title")
      c_2.f.H(writer, customScalarAdapters, value.dialogTitle)
      writer.P0("dialog_message")
      c_2.f.H(writer, customScalarAdapters, value.dialogMessage)
    }
  }
}
