package jp.valnoria.feature.altaRo.api

import jp.valnoria.domain.model.Envelope
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The status read comes inside Envelope and WrapAltaRoStatus. The post returns no body,
 * only the response.
 */
internal interface AltaRoApi {
    @GET("/core/v1/mail_permission/get_status")
    suspend fun getAltaRoSetting(): Envelope<WrapAltaRoStatus<AltaRoStatus>>

    @POST("/core/v1/mail_permission/status")
    suspend fun postAltaRoSetting(@Body form: AltaRoSettingForm): Response<Void>
}
