package jp.valnoria.viewmodel.peldeMex

import com.squareup.moshi.JsonClass

import jp.valnoria.domain.model.Store

/**
 * AirPay連携の状態をまとめたData Transfer Object。
 *
 * MoshiのGeneratedAdapterを使用しJSON形式に変換する。
 */
@JsonClass(generateAdapter = true)
data class PeldeMexDto(

    /** 選択されている店舗。未選択の場合はnull */
    val selectedStore: Store?,

    /** 指定の店舗がair payリンクを設定しているか */
    val isPeldeMexSpecifiedStore: Boolean,

    /** いずれかの店舗がair payリンクを設定しているか */
    val isPeldeMexAnyStore: Boolean,

    /** air payリンクのバナーを表示するかどうか */
    val isShowPeldeMexBanner: Boolean,
)
