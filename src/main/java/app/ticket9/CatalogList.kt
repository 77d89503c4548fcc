/*
 * Immutable catalog entry that bundles QR settings, linked ticket keys, display name, image, usage
 * notes and a use button, with equality and copy coming from the data class.
 */
package app.ticket9

import app.ticket2.PurchaseButton6

data class CatalogList(
	val cd: Int,
	val status: Int,
	val qrFlg: Boolean,
	val qrType: Int,
	val preScanQrPopup: PreScanQrPopup3?,
	val ticketKey: List<TicketId>,
	val name: String,
	val imageUrl: ImageUrlPair?,
	val usageNotes: app.ticket.UsageNotes?,
	val useButton: PurchaseButton6
) {
	/**
	 * The labels are fixed snake_case literals, so renaming a property leaves the printed label
	 * unchanged.
	 */
	override fun toString(): String =
		"Catalog_list(cd=$cd, status=$status, qr_flg=$qrFlg, qr_type=$qrType, " +
			"pre_scan_qr_popup=$preScanQrPopup, ticket_key=$ticketKey, name=$name, image_url=$imageUrl, " +
			"usage_notes=$usageNotes, use_button=$useButton)"
}
