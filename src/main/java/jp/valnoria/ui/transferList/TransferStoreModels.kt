/*
 * Builds the Epoxy model group for one store row on a summary page: a dashed divider followed by a
 * price detail row, laid out with row_transfer_store. When isLastStore is true, both models are
 * marked collapsed and get their extra last-store calls. The price row fills its content in an
 * on-bind listener through bindStoreItem, which sets the store name, icon, click handler and
 * transfer status.
 */
package jp.valnoria.ui.transferList

import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import common.createEpoxyModelGroup
import app.databinding.ViewHolderEpoxyTransferListDateProductStoreBinding as ItemTransferPriceDetailBinding
import jp.valnoria.R
import jp.valnoria.domain.model.payment.TransferInfo
import jp.valnoria.domain.model.payment.TransferInfoRenreRen
import jp.valnoria.domain.model.payment.TransferInfoGop
import jp.valnoria.ui.transferdetail.bindStatus
import app.ui.models.TransferListItemDashDividerModel as ItemDividerBindingModel_
import app.ui.models.TransferListDateProductStoreModel as ItemTransferPriceDetailBindingModel_
import app.payment.calendar.TransferPageDtoSummary
import util.setSizeDp

/**
 * targetId makes both model ids unique within the list, so it must differ for each store row.
 */
fun transferStoreModelGroup(
    targetId: String,
    isLastStore: Boolean,
    trStore: TransferPageDtoSummary.TrStore,
    onClickTransferStoreItem: (TransferInfo) -> Unit,
): EpoxyModelGroup = createEpoxyModelGroup(R.layout.row_transfer_store) {
    ItemDividerBindingModel_()
        .id("item_divider_$targetId")
        .setIsCollapsed(isLastStore)
        .apply {
            // collapseDivider is applied only to the last store's models.
            if (isLastStore) {
                collapseDivider()
            }
        }
        .run {
            add(this)
        }

    ItemTransferPriceDetailBindingModel_()
        .setIdentifier("price_detail_$targetId")
        .setCollapsed(isLastStore)
        .apply {
            if (isLastStore) {
                resetLayout()
            }
        }
        .setOnBindListener { _, holder, _ ->
            bindStoreItem((holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding as? ItemTransferPriceDetailBinding, trStore, onClickTransferStoreItem)
        }
        .run {
            add(this)
        }
}

private fun bindStoreItem(
    binding: ItemTransferPriceDetailBinding?,
    store: TransferPageDtoSummary.TrStore,
    onItemClick: (TransferInfo) -> Unit,
) {
    binding ?: return

    binding.run {
        tvStoreName.text = store.storeName

        val detail = store.transferInfo

        // Set layout listener
        root.setOnClickListener {
            // The whole row is clickable and passes the store's single transferInfo.
            onItemClick(detail)
        }

        // Material
        ivMaterial.run {
            setImageResource(R.drawable.il_transfer_materials)
            // The materials icon is resized to 28dp each time the row binds.
            setSizeDp(28f)
        }

        // Transfer amount
        bindStatus(
            ivState,
            tvPrice,
            detail.code,
            (detail as? TransferInfoRenreRen)?.transferStatus,
            (detail as? TransferInfoGop)?.transferStatus,
            false,
        )
    }
}
