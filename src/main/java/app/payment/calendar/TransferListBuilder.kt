/*
 * Turns payment data into screen models for transfers. buildTransferList groups each date's daily
 * sales into TrDaily entries with one TrProduct per sale, then attaches store-level TransferParcel
 * records to the matching product, caching store names by akrCode, and finally sorts the dates,
 * products and stores. Daily sales must be added before transfer records, because records with no
 * matching date and product are dropped. buildMonthCalendar maps one month's transfers onto week
 * rows of cells, and crossSellUri picks a cross-sell link for the given page type.
 */
package app.payment.calendar

import android.net.Uri
import app.android.ext.underline
import app.boxing.EllipsisUtil
import app.boxing.nullIfBlank
import app.boxing.calendarWeeks
import app.domain.crashRecorder
import app.domain.logcat
import app.format.formatWithSign
import app.payment.calendar.TransferPageDtoCalendar.CalendarCell
import app.payment.calendar.TransferPageDtoCalendar.StopStatus
import app.payment.calendar.TransferPageDtoCalendar.WeekRow
import app.payment.calendar.TransferPageDtoSummary.TrDaily
import app.payment.calendar.TransferPageDtoSummary.TrProduct
import app.payment.calendar.TransferPageDtoSummary.TrStore
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.payment.PaymentSummary
import jp.valnoria.domain.model.payment.TransferInfo
import jp.valnoria.domain.model.payment.TransferParcel
import jp.valnoria.infrastructure.api.response.payment.MonthlyTransferInfo
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellConfig.TransferListCrossSell
import java.time.LocalDate
import java.time.YearMonth

/**
 * Copies into a new ArrayList before setting, so the receiver is unchanged; an index outside the
 * list throws IndexOutOfBoundsException.
 */
fun <T> List<T>.replaceAt(index: Int, o: T): ArrayList<T> = ArrayList(this).apply { this[index] = o }

/**
 * 振込日の新しい順に、日次・商品・店舗の一覧を作る。
 */
fun buildTransferList(
  selectableStores: Map<String, Store>,
  paymentSummary: PaymentSummary): List<TrDaily> {
  // Shared by both transfer folds so that each akrCode is looked up and ellipsized once per build.
  val akrCache: HashMap<String, Pair<String, String>> = hashMapOf()
  val trDailyMap: Map<LocalDate, TrDaily> = buildMap {
    paymentSummary.transferDailySalesList.forEach { pay -> addDailySales(this, pay) }
    paymentSummary.gopTransferDailySalesList.forEach { gop -> addDailySales(this, gop) }
  }

  // The fold returns the same map each time; the work is the mutation of each product's trStores
  // list. The result lists dates newest first.
  return paymentSummary
    .transferInfoList
    .fold(trDailyMap) { acc, pay ->
      addTransferInfo(acc, akrCache, selectableStores, pay)
      acc
    }
    .let { trDailyMap ->
      paymentSummary
        .gopTransferInfoList
        .fold(trDailyMap) { acc, gop ->
          addTransferInfo(acc, akrCache, selectableStores, gop)
          acc
        }
    }
    .values
    .sortedWith { o, o1 -> compareValues(o1.transferDate, o.transferDate) }
    .also { result ->
      for (daily in result) {
        daily.trProducts.apply {
          // Lists of zero or one entry are left as they are.
          if (size > 1) sortWith { o, o1 ->
            compareValues(o.productCode, o1.productCode)
          }
        }
        for (product in daily.trProducts) {
          product.trStores.apply {
            if (size > 1) sortWith { o, o1 ->
              compareValues(o.storeName, o1.storeName)
            }
          }
          // Example: with only one selectable store, canExpand is false even when the product has
          // stores attached.
          product.canExpand = selectableStores.size > 1 && product.trStores.isNotEmpty()
        }
      }
    }
}

/**
 * 店舗ごとの取引情報を追加
 */
private fun addTransferInfo(
  dailies: Map<LocalDate, TrDaily>,
  akrCache: HashMap<String, Pair<String, String>>,
  selectableStores: Map<String, Store>,
  parcel: TransferParcel,
) {
  // find returns the first product with this code, so when one date has two sales with the same
  // code, every store record goes to the first.
  val trProduct = dailies[parcel.transferDate]?.trProducts?.find {
    it.productCode == parcel.productCode
  }
  if (trProduct == null) {
    logcat.w("missing TrProduct for date=${parcel.transferDate}, product=${parcel.productCode}, akrCode=${parcel.akrCode}")
    return
  }

  val (storeName, ellipsizedStoreName) = akrCache.getOrCreateStoreCodePair(selectableStores, parcel.akrCode)
  trProduct.trStores.add(TrStore(
    transferInfo = parcel,
    akrCode = parcel.akrCode,
    storeName = storeName,
    storeNameEllipsized = ellipsizedStoreName,
    false,
  ))
}

private fun HashMap<String, Pair<String, String>>.getOrCreateStoreCodePair(
  selectableStores: Map<String, Store>,
  akrCode: String,
): Pair<String, String> = getOrPut(akrCode) {
  // An akrCode missing from selectableStores gives an empty name, and that empty pair is cached as
  // well.
  val storeName = selectableStores[akrCode]?.storeName.orEmpty()
  val ellipsizedStoreName = EllipsisUtil.ellipsize(storeName, 30)

  Pair(storeName, ellipsizedStoreName)
}

/**
 * 日次売上の追加
 */
private fun addDailySales(
  map: MutableMap<LocalDate, TrDaily>,
  dailySales: TransferInfo,
) {
  val trDaily = map.getOrPut(dailySales.transferDate) { TrDaily(transferDate = dailySales.transferDate) }

  // No check for duplicates here, so every TransferInfo adds its own TrProduct.
  trDaily.trProducts.add(TrProduct(dailySales, dailySales.productCode))
}

/**
 * Keeps only transfers that have a price or any status flag. Grouping by day of month with
 * associateBy keeps the last transfer when two share a day.
 */
fun buildMonthCalendar(
  month: YearMonth,
  list: List<MonthlyTransferInfo.Transfer>,
  textCheckDetail: CharSequence
): List<WeekRow> {
  // 後で集計・表示判断に使いやすいように日でグループ化
  val map = list.filter { transfer ->
    transfer.totalTransferPrice != null
        || transfer.isPending
        || transfer.isWaiting
        || transfer.isPartiallySuspended
        || transfer.isStopped
  }.associateBy { it.transferDate.dayOfMonth }

  // 画面の横軸にいれる1週間分のマス座標一覧
  val calendar = month.calendarWeeks().map { week ->
    WeekRow(week.map { day ->
      val dayNum = day?.dayOfMonth
      // A null day is looked up as -1 here, but the when below checks for a null day first and
      // returns OutRange.
      val transferInfo = map[dayNum ?: -1]
      when {
        dayNum == null -> CalendarCell.OutRange
        transferInfo == null -> {
          CalendarCell.Empty(dayNum.toString())
        }
        else -> {

          // 振込額
          val priceString: CharSequence = transferInfo.totalTransferPrice?.let { price ->
            buildString {
              // Reached only when totalTransferPrice is non-null; a kept transfer without a price
              // shows textCheckDetail instead. The trailing "~" marks a pending or waiting amount.
              append(formatWithSign(price))
              append("万")
              if (transferInfo.isPending || transferInfo.isWaiting) {
                append("~")
              }
            }
          } ?: textCheckDetail

          CalendarCell.Transfer(
            dateLabel = dayNum.toString(),
            amountLabel = priceString.underline(),
            footer = when {
              // Stopped takes priority, so a transfer that is both stopped and partially suspended
              // shows Stopped.
              transferInfo.isStopped -> StopStatus.Stopped
              transferInfo.isPartiallySuspended -> StopStatus.PartiallyStopped
              else -> null
            }
          )
        }
      }
    })
  }

  return calendar
}

fun TransferListCrossSell.crossSellUri(storeList: Collection<Store>?, pageType: PageType): Uri? {
  // An empty list also gives null, because any() is false.
  if (storeList == null) return null
  return try {
    if (storeList.any { store -> store.isRenreRenUse }) {
      val crossSellUrl = when (pageType) {
        PageType.Summary -> cash
        PageType.Calendar -> cashCalendar
      }
      crossSellUrl?.url
        ?.nullIfBlank()
        ?.let(Uri::parse)
    } else null
  } catch (th: Throwable) {
    logcat.e(th)
    crashRecorder.report(th)
    null
  }
}
