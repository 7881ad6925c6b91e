/*
 * Builds the editable rows of the daily report edit screen into four containers (manual sales,
 * manual visitors, costs and custom items) once, at construction, and keeps the created bindings
 * so their values can be summed and written back later. The rows in each binding list follow the
 * order of the source list they were mapped from, and applyEdits relies on this when it pairs
 * items by index. Manual sales and visitor fields report through fireManualSalesSum and
 * fireManualVisitorsSum, which add up every row again and pass the total to the caller's callback.
 * applyEdits returns a new status and leaves the stored source lists unchanged.
 */
package app.dailyreport.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import app.databinding.CostFormBinding
import app.databinding.CostInputBinding
import app.databinding.CustomItemBinding
import app.databinding.EditTextBinding2
import app.dailyreport.input.bindCostItem
import app.dailyreport.input.bindCustomItem
import app.dailyreport.input.readCostItemValue
import app.dailyreport.input.readCustomItemValue
import app.dailyreport.input.bindSales
import app.dailyreport.input.bindVisitors
import app.dailyreport.input.readSalesAmount
import app.dailyreport.input.readVisitorCount
import app.manualinput.ManualInputEditRow
import app.ui.util.showIf
import jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus
import jp.valnoria.domain.model.dailyreport.edit.toManualInput
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellLink

/**
 * 日報編集画面の動的コンテナ（手動売上・客数・費用・カスタム項目）を
 * 再構築する処理と、編集 state への書き戻しを担う編集コントローラー。
 *
 * 子フィールドのクリア戦略は一箇所の `container.buildChildren { ... }` に
 * 統一される。
 */
internal class DailyReportCostEditor(
    layoutInflater: LayoutInflater,
    private val manualInputRows: List<ManualInputEditRow>,
    manualSalesParent: ViewGroup,
    private val onManualSalesSumChanged: (Long) -> Unit,
    manualVisitorsParent: ViewGroup,
    private val onManualVisitorsSumChanged: (Long) -> Unit,
    costsParent: ViewGroup,
    private val costs: List<DailyReportCostStatus.Cost>,
    link: CrossSellLink?,
    onCostsCrossSellLinkImpression: (CrossSellLink) -> Unit,
    onCostsCrossSellLinkClick: (CrossSellLink) -> Unit,
    customItemsParent: ViewGroup,
    private val customItems: List<DailyReportCostStatus.CustomItem>,
) {

    /**
     * Each binding list starts empty and is filled once in init. Its positions line up with
     * manualInputRows, costs or customItems.
     */
    private var manualSalesTextViews: List<EditTextBinding2> = emptyList()
    private var manualVisitorTextViews: List<CostInputBinding> = emptyList()
    private var costTextViews: List<CostFormBinding> = emptyList()
    private var customItemTextViews: List<CustomItemBinding> = emptyList()

    init {
        manualSalesParent.buildChildren {
            manualSalesTextViews = manualInputRows.map { row ->
                val b = EditTextBinding2.inflate(layoutInflater, this, true)
                // Each sales field is given fireManualSalesSum, so a change in any row recomputes
                // the total over all rows rather than applying a delta.
                b.bindSales(row, this@DailyReportCostEditor::fireManualSalesSum)
                b
            }
        }

        manualVisitorsParent.buildChildren {
            // Visitors are built from the same manualInputRows as sales, so index i in both lists
            // refers to the same row.
            manualVisitorTextViews = manualInputRows.map { row ->
                val b = CostInputBinding.inflate(layoutInflater, this, true)
                b.bindVisitors(row, this@DailyReportCostEditor::fireManualVisitorsSum)
                b
            }
        }

        costsParent.buildChildren {
            // クロスセルリンクは最初の人件費の行にだけ表示する
            val laborCosts = costs.firstOrNull {
                it.costCategoryType.isLaborCost()
            }
            // Matching uses identity (===), so only the first labor cost object gets the link.
            // When no cost is a labor cost, laborCosts is null and every row gets a null link.
            costTextViews = costs.map { c ->
                val b = CostFormBinding.inflate(layoutInflater, this, true)
                b.bindCostItem(
                    src = c,
                    link = if (c === laborCosts) {
                        link
                    } else {
                        null
                    },
                    onCrossSellLinkImpression = onCostsCrossSellLinkImpression,
                    onCrossSellLinkClick = onCostsCrossSellLinkClick
                )
                b
            }
        }

        customItemsParent.buildChildren {
            customItemTextViews = customItems.map { ci ->
                val b = CustomItemBinding.inflate(layoutInflater, this, true)
                b.bindCustomItem(
                    src = ci
                )
                b
            }
        }
    }

    /** 手動売上の合計を通知する。 */
    private fun fireManualSalesSum() {
        // Example: rows holding 1200 and 800 give 2000. The total is accumulated in a Long.
        var amount: Long = 0
        manualSalesTextViews.forEach { v ->
            amount += v.readSalesAmount()
        }
        onManualSalesSumChanged(amount)
    }

    /** 手動客数の合計を通知する。 */
    private fun fireManualVisitorsSum() {
        var visitors: Long = 0
        manualVisitorTextViews.forEach { v ->
            visitors += v.readVisitorCount()
        }
        onManualVisitorsSumChanged(visitors)
    }

    /**
     * 画面の入力値を編集対象のデータに書き戻す。
     */
    fun applyEdits(current: DailyReportCostStatus): DailyReportCostStatus {
        // Pairs each source item with the binding at the same index, and getOrNull turns a missing
        // binding into a null value instead of throwing. The local costs shadows the field, and
        // the field stays unchanged.
        val costs = costs.mapIndexed { i, v ->
            v
                .copy(costTaxExcluded = costTextViews.getOrNull(i)?.readCostItemValue())
        }

        val customItems = customItems.mapIndexed { i, v ->
            v.copy(
                value = customItemTextViews.getOrNull(i)?.readCustomItemValue()
            )
        }

        val manualInputs = manualInputRows.mapIndexed { i, row ->
            row.copy(
                sales = manualSalesTextViews.getOrNull(i)?.readSalesAmount(),
                visitorNum = manualVisitorTextViews.getOrNull(i)?.readVisitorCount()
            )
        }

        // Only costs, customItems and manualInput are replaced, and every other field of current
        // is carried over by copy.
        return current.copy(
            costs = costs,
            customItems = customItems,
            manualInput = manualInputs.toManualInput()
        )
    }

    /** 入力欄を手動売上・客数・費用・カスタム項目の順に返す。 */
    fun editableRows(): List<EditText> = buildList {
        manualSalesTextViews.forEach { v ->
            add(v.editText)
        }
        manualVisitorTextViews.forEach { v ->
            add(v.amountInput)
        }
        costTextViews.forEach { v ->
            add(v.noteInput)
        }
        customItemTextViews.forEach { v ->
            add(v.customItemValue)
        }
    }

    companion object {
        /** 子 View をすべて外して組み直し、子がなければコンテナを隠す。 */
        fun ViewGroup.buildChildren(block: ViewGroup.() -> Unit) {
            // Removing the children first makes a rebuild replace the old rows instead of
            // appending to them. showIf runs after block, so a container whose source list was
            // empty ends up hidden.
            removeAllViews()
            block()
            showIf(childCount != 0)
        }
    }
}
