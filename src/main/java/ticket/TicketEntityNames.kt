package ticket

// The merged parcel creators and the benefit entities name these ticket entities without the "2" that the
// renamer gave the classes (and a few by their older names): one class each, under both names.
typealias Shop = Shop2
typealias UsageCount = UsageCount2
typealias LocationOutput = LocationOutput2
typealias TicketSpotLocation = TicketSpotLocation2
typealias UseType = UseType2
typealias TicketNum = TicketNum2
typealias TicketPurchaseLimit = TicketPurchaseLimit2
typealias TicketStock = TicketStock2
typealias TicketSpot = TicketSpot2
typealias TicketAdditionalCoupon = TicketAdditionalCoupon2
typealias TicketCampaign = TicketCampaigns
typealias TicketDetailExpandData = TicketDetailCatalogExpandData
typealias TicketExternalSiteSalesInfo = TicketExternalSiteSalesInfo2
typealias MyTicketState = MyTicket
typealias Facility2 = Facility
typealias Company2 = Company
typealias Category2 = Category
typealias TicketAmount2 = TicketAmount
typealias PurchaseLimitDialogInfo = TicketSalesConditionsPurchaseLimitDialog
typealias TicketUsageNotes = UsingTicketDetailCatalogListUsageNotes
typealias TicketUsageInfo = UsageExtends
typealias ReplaceItem2 = ReplaceItem
typealias FacilityDetailContinuation = TicketDetailExpandType
typealias UsageInfo = os.UsageInfo
typealias DisplayShopList = DisplayShowShopList
typealias TicketSalesConditions = TicketSalesConditionsData
typealias Company3 = Company
typealias NavGraphHolder = TicketNotice
typealias TicketCategory2 = TicketCategory
