/*
 * Builds the text shown in a sales-status balloon from a Message and the month's Monthly data.
 * buildSalesStatus is the entry point: it picks a hint type and extra text from the message
 * pattern and the AirRegi flag, then buildStatusMessages turns each MessagePatterns value into one
 * or two lines using the goal, difference and monthly-sales formatters below. Those formatters
 * throw IllegalStateException when an amount they need is null. buildSalesStatus catches any
 * Throwable and returns an INVALID result with a generic error line. The file also has resource
 * lookups for the status icon and the comparison label.
 */
package jp.valnoria.ui.storesummarydetail

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.android.ext.tint
import app.format.formatGrouped
import app.format.formatWithDefaults
import app.model.AchievementLevel
import app.model.Message
import app.model.MessagePatterns
import app.model.StatusHintType
import app.model.MonthlySummary.Summary.Monthly
import app.model.MonthlySummary.Summary.Monthly.SalesDiffSource
import app.text2.DrawableSpan
import app.ui.util.fromHtmlText
import app.ui.util.getDrawable
import jp.valnoria.R
import kotlin.math.abs

@StringRes
fun Monthly.getLastMonthLabelRes(): Int {
  // A LastMonth diff source selects the last-month title; any other result, including other
  // SalesDiffSource kinds, falls back to the last-year-same-month title.
  return when (toSalesDiff()) {
    is SalesDiffSource.LastMonth -> R.string.storesummarydetail_sales_diff_title_from_last_month
    else -> R.string.storesummarydetail_sales_diff_title_from_last_year_same_month
  }
}

@DrawableRes
fun AchievementLevel.getStatusIconRes(): Int {
  // This when is an exhaustive expression, so adding an AchievementLevel value will not compile
  // until it gets an icon here.
  return when (this) {
    AchievementLevel.GOOD -> R.drawable.ic_mtkn_good
    AchievementLevel.REACHED -> R.drawable.ic_mtkn_kanryou
    AchievementLevel.NOT_REACHED -> R.drawable.ic_mtkn_funtou
    AchievementLevel.ATTENTION -> R.drawable.ic_mtkn_attention
  }
}

/**
 * Maps the pattern to the balloon lines. linkType only matters for the total-goal and last-sales
 * patterns: with AirRegiOrder, those patterns collapse to a single notice line instead of two
 * lines.
 */
private fun Message.buildStatusMessages(
  context: Context,
  monthly: Monthly,
  linkType: StatusHintType?
): List<CharSequence> {
  return when (messagePattern) {
    MessagePatterns.NOT_SETTING_SALES_GOAL -> listOf(context.getString(R.string.storesummarydetail_target_sales_reject_goal))
    MessagePatterns.NOT_SETTING_FL -> listOf(
      getGoalReachedText(context),
      context.getString(R.string.storesummarydetail_fl_ratio_reject_goal)
    )
    MessagePatterns.REACHED_FL -> listOf(
      getGoalReachedText(context),
      context.getString(R.string.storesummarydetail_fl_ratio_message)
    )
    MessagePatterns.REACHED_FOOD -> listOf(
      getGoalReachedText(context),
      context.getString(R.string.storesummarydetail_food_ratio_message)
    )
    MessagePatterns.REACHED_LABOR -> listOf(
      getGoalReachedText(context),
      context.getString(R.string.storesummarydetail_labor_ratio_message)
    )
    // Without the AirRegi hint, the goal-over text comes first and the monthly goal second; both
    // need their amounts to be present.
    MessagePatterns.OVER_THAN_TOTAL_GOAL -> when (linkType) {
      StatusHintType.AirRegiOrder -> {
        listOf(context.getString(R.string.storesummarydetail_sales_message_when_airregi_notice))
      }
      else -> listOf(
        getTotalGoalOverText(context),
        getMonthlyGoalText(context)
      )
    }
    MessagePatterns.REACHED_GOAL -> when (linkType) {
      StatusHintType.AirRegiOrder -> {
        listOf(context.getString(R.string.storesummarydetail_reached_goal_sales_message_when_airregi_notice))
      }
      else -> listOf(
        context.getString(R.string.storesummarydetail_reached_goal_sales_message),
        getMonthlyGoalText(context)
      )
    }
    MessagePatterns.UNDER_THAN_TOTAL_GOAL -> when (linkType) {
      StatusHintType.AirRegiOrder -> {
        listOf(context.getString(R.string.storesummarydetail_under_than_goal_sales_message_when_airregi_notice))
      }
      else -> listOf(
        getTotalGoalUnderText(context),
        context.getString(R.string.storesummarydetail_under_than_goal_sales_message, formatMonthlySalesGoal())
      )
    }
    // The first line shows this month's sales from monthly.sales, followed by a first-week
    // warning.
    MessagePatterns.SECOND_DAY_AND_FIRST_WEEK -> listOf(
      context.getMonthlySalesText(monthly),
      context.getString(R.string.storesummarydetail_based_on_first_week_sales_warning_sales_message)
    )
    MessagePatterns.OVER_THAN_LAST_SALES -> when (linkType) {
      StatusHintType.AirRegiOrder -> {
        // The comparison label, either last month or the same month last year, is resolved from
        // monthly and inserted into the notice string.
        listOf(
          context.getString(
            R.string.storesummarydetail_over_than_last_sales_message_when_airregi_notice,
            context.getString(monthly.getLastMonthLabelRes())
          )
        )
      }
      else -> listOfNotNull(
        context.getMonthlySalesText(monthly),
        context.getString(
          R.string.storesummarydetail_over_than_last_sales_message,
          context.getString(monthly.getLastMonthLabelRes())
        )
      )
    }
    MessagePatterns.SAME_LAST_SALES -> when (linkType) {
      StatusHintType.AirRegiOrder -> {
        listOf(
          context.getString(
            R.string.storesummarydetail_same_last_sales_message_when_airregi_notice,
            context.getString(monthly.getLastMonthLabelRes())
          )
        )
      }
      else -> listOfNotNull(
        context.getMonthlySalesText(monthly),
        context.getString(
          R.string.storesummarydetail_same_last_sales_message,
          context.getString(monthly.getLastMonthLabelRes())
        )
      )
    }
    MessagePatterns.UNDER_THAN_LAST_SALES -> when (linkType) {
      StatusHintType.AirRegiOrder -> {
        listOf(
          context.getString(
            R.string.storesummarydetail_under_than_last_sales_message_when_airregi_notice,
            context.getString(monthly.getLastMonthLabelRes())
          )
        )
      }
      else -> listOfNotNull(
        context.getMonthlySalesText(monthly),
        context.getString(
          R.string.storesummarydetail_under_than_last_sales_message,
          context.getString(monthly.getLastMonthLabelRes())
        )
      )
    }
    MessagePatterns.NO_TARGET_AND_FIRST_WEEK_AND_HAS_LAST_MONTH -> listOf(context.getString(R.string.storesummarydetail_based_on_last_month_sales_warning_sales_message_when_no_target))
    // Throwing here means an INVALID message always becomes the generic error balloon through the
    // catch in buildSalesStatus.
    MessagePatterns.INVALID -> throw IllegalStateException("type is invalid.")
  }
}

/**
 * A null monthlySalesGoal throws, so every pattern that shows the goal depends on it being set.
 */
fun Message.formatMonthlySalesGoal(): String =
  formatWithDefaults(monthlySalesGoal ?: throw IllegalStateException("missing monthlySalesGoal"))

fun Message.getMonthlyGoalText(context: Context): String {
  return context.getString(R.string.storesummarydetail_monthly_sales_goal, formatMonthlySalesGoal())
}

/**
 * The string is parsed as HTML so the template's markup becomes spans in the returned Spanned.
 */
fun Message.getGoalReachedText(context: Context): Spanned {
  return context.getString(R.string.storesummarydetail_sales_reached_goal_message, formatMonthlySalesGoal()).fromHtmlText()
}

fun Message.getTotalGoalOverText(context: Context): CharSequence {
  val diff = totalSalesGoalDiff ?: throw IllegalStateException("missing totalSalesGoalDiff")
  val text = if (diff < 10000L) {
    context.getString(R.string.storesummarydetail_over_than_goal_lower_ten_thousand_diff, formatGrouped(diff))
  } else {
    context.getString(R.string.storesummarydetail_over_than_goal_sales_message, formatWithDefaults(diff))
  }
  return text.fromHtmlText()
}

fun Message.getTotalGoalUnderText(context: Context): CharSequence {
  // The absolute value lets a shortfall be compared by size: a diff of -12000 becomes 12000 and
  // uses the main under-goal template.
  val absDiff = abs(totalSalesGoalDiff ?: throw IllegalStateException("missing totalSalesGoalDiff"))
  val text = if (absDiff < 10000L) {
    context.getString(R.string.storesummarydetail_under_than_goal_lower_ten_thousand_diff, formatGrouped(absDiff))
  } else {
    context.getString(R.string.storesummarydetail_under_than_goal_sales_amount_message, formatWithDefaults(absDiff))
  }
  return text.fromHtmlText()
}

fun Context.getMonthlySalesText(monthly: Monthly): CharSequence {
  val format = getString(R.string.storesummarydetail_monthly_sales_message, formatWithDefaults(monthly.sales))
  return format.fromHtmlText()
}

/**
 * Produces an icon followed by the AirRegi notice text, which is used as the balloon's extra.
 */
private fun buildAirRegiNotice(context: Context): CharSequence {
  val builder = SpannableStringBuilder()
  val start = builder.length
  // The single space is the character the DrawableSpan draws over; start and end bound exactly
  // that character.
  builder.append(" ") // Placeholder用
  val end = builder.length
  // The non-null assertion throws if the drawable cannot be loaded. Because this runs inside
  // buildSalesStatus's try, that failure yields the error balloon.
  val drawable = getDrawable(context, R.drawable.ic_mtkn_card_next)!!.tint(
    context.getColor(R.color.airregi_notice_icon)
  )
  // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended after the placeholder from being absorbed into
  // the icon span.
  builder.setSpan(DrawableSpan(context, drawable, 12f, verticalOffset = -4f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  builder.append(" ")
  builder.append(context.getString(R.string.storesummarydetail_airregi_notice))
  // Returns an immutable copy of the built text.
  return SpannedString(builder)
}

fun Message.buildSalesStatus(
  context: Context,
  monthly: Monthly,
  isEnableAirRegi: Boolean
): MateKunBalloonInfo {
  return try {
    // The branch order sets the priority. A pattern that is both an AirRegi notice and
    // target-setting-required gets AirRegiOrder when AirRegi is enabled. Otherwise it falls
    // through to TargetSetting, and if neither applies it gets no hint and an empty extra.
    val (linkType, extra) = when {
      messagePattern.isAirRegiNotice() && isEnableAirRegi -> {
        StatusHintType.AirRegiOrder to buildAirRegiNotice(context)
      }
      messagePattern.isTargetSettingRequired() -> {
        StatusHintType.TargetSetting to context.getString(R.string.storesummarydetail_target_setting_notice)
      }
      else -> {
        null to ""
      }
    }
    // The linkType chosen above is passed into buildStatusMessages, so the hint and the message
    // lines always agree.
    MateKunBalloonInfo(
      messagePattern = messagePattern,
      messages = buildStatusMessages(context, monthly, linkType),
      extra = extra,
      statusHintType = linkType
    )
  } catch (e: Throwable) {
    MateKunBalloonInfo(
      messagePattern = MessagePatterns.INVALID,
      messages = listOf(context.getString(R.string.storesummarydetail_common_error_message)),
      extra = "",
      statusHintType = null
    )
  }
}
