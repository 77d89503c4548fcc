/*
 * Compares list items for DiffUtil, with kind1 choosing the item type. areItemsTheSame matches on
 * an identifying key such as contentId or channelId, and areContentsTheSame uses equals. DiffUtil
 * calls areContentsTheSame only for pairs that areItemsTheSame accepted, so the key decides
 * whether a row moves or is removed and reinserted, and equals decides whether a matched row is
 * rebound. Both methods cast without checking, so a list given to an instance must hold only that
 * kind's type. The companion object holds shared instances, which works because kind1 is the only
 * state.
 */
package app.editor

import androidx.recyclerview.widget.DiffUtil
import app.banner.Channel
import app.banner.SectionBenefitItem
import app.banner.SectionManageInfoList
import app.banner.NearMissAndShelterInfo
import app.collection.MyCollectionInfo
import ticket.PurchasedTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.common.Mobility

/**
 * kind1 is 0 to 11 for the named companion fields; any other value, such as defaultCallback's 12,
 * takes the else branch.
 */
class ItemDiffCallback(@JvmField val kind1: Int) : DiffUtil.ItemCallback<Any>() {
  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
    return when (kind1) {
      // velraTiaCallback
      0 -> {
        val oldItem1 = oldItem as VelraTiaContentInfo
        val newItem1 = newItem as VelraTiaContentInfo
        // Items with an equal contentId count as one item even if other fields differ; those
        // differences show up in areContentsTheSame.
        oldItem1.contentId == newItem1.contentId
      }
      // channelCallback
      1 -> {
        val oldItem1 = oldItem as Channel
        val newItem1 = newItem as Channel
        oldItem1.channelId == newItem1.channelId
      }
      // sectionCallback
      2 -> {
        val oldItem1 = oldItem as SectionBenefitItem
        val newItem1 = newItem as SectionBenefitItem
        // Identity here is full equality, so any changed field makes DiffUtil remove the old item
        // and insert a new one instead of updating it in place.
        oldItem1 == newItem1
      }
      // couponCallback
      3 -> {
        val oldItem1 = oldItem as CouponSectionItem
        val newItem1 = newItem as CouponSectionItem
        oldItem1.cd == newItem1.cd
      }
      // couponCodeCallback
      4 -> {
        val oldItem1 = oldItem as CouponSectionItem
        val newItem1 = newItem as CouponSectionItem
        // Same rule as kind 3: both coupon callbacks match on cd.
        oldItem1.cd == newItem1.cd
      }
      // sectionItemCallback
      5 -> {
        val oldItem1 = oldItem as SectionManageInfoList
        val newItem1 = newItem as SectionManageInfoList
        oldItem1.sectionId == newItem1.sectionId
      }
      // mobilityCallback
      6 -> {
        val oldItem1 = oldItem as Mobility
        val newItem1 = newItem as Mobility
        oldItem1.bizCompanyCd == newItem1.bizCompanyCd
      }
      // mobilityTypeCallback
      7 -> {
        val oldItem1 = oldItem as Mobility
        val newItem1 = newItem as Mobility
        // Same key as kind 6, bizCompanyCd.
        oldItem1.bizCompanyCd == newItem1.bizCompanyCd
      }
      // typeCallback
      8 -> {
        val oldItem1 = oldItem as NearMissAndShelterInfo
        val newItem1 = newItem as NearMissAndShelterInfo
        // Keyed on type, so two entries that share a type count as the same item.
        oldItem1.type == newItem1.type
      }
      // ticketCallback
      9 -> {
        val oldItem1 = oldItem as PurchasedTicketInfo
        val newItem1 = newItem as PurchasedTicketInfo
        oldItem1.ticketCd == newItem1.ticketCd
      }
      // ticketItemCallback
      10 -> {
        val oldItem1 = oldItem as TicketSectionItem
        val newItem1 = newItem as TicketSectionItem
        oldItem1.cd == newItem1.cd
      }
      // collectionCallback
      11 -> {
        val oldItem1 = oldItem as MyCollectionInfo
        val newItem1 = newItem as MyCollectionInfo
        oldItem1.collectionId == newItem1.collectionId
      }
      // defaultCallback / else branch
      else -> {
        // Behaves exactly like kind 10, comparing TicketSectionItem by cd.
        val oldItem1 = oldItem as TicketSectionItem
        val newItem1 = newItem as TicketSectionItem
        oldItem1.cd == newItem1.cd
      }
    }
  }

  /**
   * Every kind compares with equals, so the result depends on how each item type defines it; for
   * kind 2 this repeats the identity check and is true whenever areItemsTheSame was.
   */
  override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
    return when (kind1) {
      // velraTiaCallback
      0 -> {
        val oldItem1 = oldItem as VelraTiaContentInfo
        val newItem1 = newItem as VelraTiaContentInfo
        oldItem1 == newItem1
      }
      // channelCallback
      1 -> {
        val oldItem1 = oldItem as Channel
        val newItem1 = newItem as Channel
        oldItem1 == newItem1
      }
      // sectionCallback
      2 -> {
        val oldItem1 = oldItem as SectionBenefitItem
        val newItem1 = newItem as SectionBenefitItem
        oldItem1 == newItem1
      }
      // couponCallback
      3 -> {
        val oldItem1 = oldItem as CouponSectionItem
        val newItem1 = newItem as CouponSectionItem
        oldItem1 == newItem1
      }
      // couponCodeCallback
      4 -> {
        val oldItem1 = oldItem as CouponSectionItem
        val newItem1 = newItem as CouponSectionItem
        oldItem1 == newItem1
      }
      // sectionItemCallback
      5 -> {
        val oldItem1 = oldItem as SectionManageInfoList
        val newItem1 = newItem as SectionManageInfoList
        oldItem1 == newItem1
      }
      // mobilityCallback
      6 -> {
        val oldItem1 = oldItem as Mobility
        val newItem1 = newItem as Mobility
        oldItem1 == newItem1
      }
      // mobilityTypeCallback
      7 -> {
        val oldItem1 = oldItem as Mobility
        val newItem1 = newItem as Mobility
        oldItem1 == newItem1
      }
      // typeCallback
      8 -> {
        val oldItem1 = oldItem as NearMissAndShelterInfo
        val newItem1 = newItem as NearMissAndShelterInfo
        oldItem1 == newItem1
      }
      // ticketCallback
      9 -> {
        val oldItem1 = oldItem as PurchasedTicketInfo
        val newItem1 = newItem as PurchasedTicketInfo
        oldItem1 == newItem1
      }
      // ticketItemCallback
      10 -> {
        val oldItem1 = oldItem as TicketSectionItem
        val newItem1 = newItem as TicketSectionItem
        oldItem1 == newItem1
      }
      // collectionCallback
      11 -> {
        val oldItem1 = oldItem as MyCollectionInfo
        val newItem1 = newItem as MyCollectionInfo
        oldItem1 == newItem1
      }
      // defaultCallback / else branch
      else -> {
        val oldItem1 = oldItem as TicketSectionItem
        val newItem1 = newItem as TicketSectionItem
        oldItem1 == newItem1
      }
    }
  }

  /**
   * One shared instance per kind for lists to hand to DiffUtil; each instance carries only its
   * kind1.
   */
  companion object {
    @JvmField
    val velraTiaCallback = ItemDiffCallback(0)
    @JvmField
    val channelCallback = ItemDiffCallback(1)
    @JvmField
    val sectionCallback = ItemDiffCallback(2)
    @JvmField
    val couponCallback = ItemDiffCallback(3)
    @JvmField
    val couponCodeCallback = ItemDiffCallback(4)
    @JvmField
    val sectionItemCallback = ItemDiffCallback(5)
    @JvmField
    val mobilityCallback = ItemDiffCallback(6)
    @JvmField
    val mobilityTypeCallback = ItemDiffCallback(7)
    @JvmField
    val typeCallback = ItemDiffCallback(8)
    @JvmField
    val ticketCallback = ItemDiffCallback(9)
    @JvmField
    val ticketItemCallback = ItemDiffCallback(10)
    @JvmField
    val collectionCallback = ItemDiffCallback(11)
    @JvmField
    val defaultCallback = ItemDiffCallback(12)
  }
}
