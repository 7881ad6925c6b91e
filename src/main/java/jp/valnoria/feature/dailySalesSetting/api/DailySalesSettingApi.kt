/*
 * Declares Retrofit endpoints as suspend functions, so each call must run inside a coroutine and
 * suspends until the server answers. The two GETs take no arguments and return payloads wrapped in
 * Envelope. The two POSTs send a JSON body and return StatusResult. Daily-sales config is read and
 * written on the same v2 path, told apart only by the HTTP method.
 */
package jp.valnoria.feature.dailySalesSetting.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import jp.valnoria.domain.model.Envelope
import jp.valnoria.infrastructure.api.commonEntity.WrapAkrCode
import jp.valnoria.infrastructure.api.commonEntity.WrapStoreList
import jp.valnoria.infrastructure.api.response.StatusResult
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity

interface DailySalesSettingApi {

    @GET("/core/v1/stores/config/exist_of_daily_sales_auto_setting_change")
    suspend fun getExistOfDailySalesAutoSettingChange(
    ): Envelope<WrapStoreList<List<DailySalesSettingAutoChange>>>

    @POST("/core/v1/stores/config/read_daily_sales_auto_setting_change")
    suspend fun postStoresConfigReadDailySalesAutoSettingChange(
        @Body form: WrapStoreList<List<WrapAkrCode>>,
    ): StatusResult

    @GET("/core/v2/stores/config/daily_sales")
    suspend fun getStoresConfigDailySales(
    ): Envelope<WrapConfigDailySalesList<List<DailySalesConfigEntity>>>

    @POST("/core/v2/stores/config/daily_sales")
    suspend fun postStoresConfigDailySales(
        @Body form: StoresConfigDailySalesForm
    ): StatusResult
}
