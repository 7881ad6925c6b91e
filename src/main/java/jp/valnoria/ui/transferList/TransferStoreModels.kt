package jp.valnoria.ui.transferList

import com.airbnb.epoxy.u_2
import common.createEpoxyModelGroup
import databinding.ItemTransferPriceDetailBinding
import jp.valnoria.R
import jp.valnoria.domain.model.payment.TransferInfo
import jp.valnoria.domain.model.payment.TransferInfoRenreRen
import jp.valnoria.domain.model.payment.TransferInfoGop
import jp.valnoria.ui.transferdetail.TransferPriceBinder
import app.ui.models.ItemDividerBindingModel_
import models.ItemTransferPriceDetailBindingModel_
import transferpage.TransferSummary
import util.setSizeDp

/**
 * The ids embed targetId, so targetId must be unique per store or the diff will merge rows.
 */
fun transferStoreModelGroup(
    targetId: String,
    isLastStore: Boolean,
    trStore: TransferSummary.Store,
    onClickTransferStoreItem: (TransferInfo) -> Unit,
): u_2 = createEpoxyModelGroup(R.layout.row_transfer_store) {
    ItemDividerBindingModel_()
        .id("item_divider_$targetId")
        .isLastItem(isLastStore)
        .apply {
            // s1 is applied only to the last store's models.
            if (isLastStore) {
                s1()
            }
        }
        .run {
            add(this)
        }

    ItemTransferPriceDetailBindingModel_()
        .id("price_detail_$targetId")
        .isLastItem(isLastStore)
        .apply {
            if (isLastStore) {
                s1()
            }
        }
        .onBind { _, holder, _ ->
            bindStoreItem(holder.dataBinding as? ItemTransferPriceDetailBinding, trStore, onClickTransferStoreItem)
        }
        .run {
            add(this)
        }
}

private fun bindStoreItem(
    binding: ItemTransferPriceDetailBinding?,
    store: TransferSummary.Store,
    onItemClick: (TransferInfo) -> Unit,
) {
    // If the binding is not an ItemTransferPriceDetailBinding, the row is left unbound.
    binding ?: return

    binding.run {
        tvStoreName.text = store.storeName

        val detail = store.transferInfo

        // Set layout listener
        root.setOnClickListener {
            onItemClick(detail)
        }

        // Material
        ivMaterial.run {
            setImageResource(R.drawable.il_transfer_materials)
            setSizeDp(28f)
        }

        // Transfer amount
        TransferPriceBinder.bindPriceState(
            ivState,
            tvPrice,
            detail.amount,
            (detail as? TransferInfoRenreRen)?.status,
            (detail as? TransferInfoGop)?.status,
            false,
        )
    }
}
