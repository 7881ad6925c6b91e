/*
 * Declares the Retrofit calls the app makes to its core backend: user info, topics, assigned
 * stores, daily reports with their notes, comments and stamps, realtime store data, register
 * checks, push tokens, notifications, payments, summary items, budgets, store settings, focus menu
 * and menu analysis. Retrofit generates the implementation, so each method is one stateless HTTP
 * request and no call needs another to have run first. Suspend methods must be called from a
 * coroutine and send their request when invoked. Single methods send nothing until subscribed, and
 * each new subscription sends the request again. Request bodies are written and responses read by
 * whatever converter the Retrofit instance is built with.
 */
package jp.valnoria.infrastructure.api

import io.reactivex.rxjava3.core.Single

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

import java.time.LocalDate

import jp.valnoria.domain.model.Envelope
import jp.valnoria.domain.model.budgetSetting.RequestDailyBudgetV2
import jp.valnoria.domain.model.budgetSetting.ResultStoreBudgetDaily
import jp.valnoria.domain.model.budgetSetting.ResultStoreBudgetYearly
import jp.valnoria.domain.model.groupconfig.GroupConfigCardStatusResult
import jp.valnoria.domain.model.storesConfig.BasicSettingsResult
import jp.valnoria.domain.model.storesConfig.DailyReportCostItemPostRequest
import jp.valnoria.domain.model.storesConfig.DailyReportCostItemPostResult
import jp.valnoria.domain.model.storesConfig.DailyReportCostItemResult
import jp.valnoria.domain.model.storesConfig.TaxSettingForm
import jp.valnoria.domain.model.storesConfig.ThresholdsSettingForm
import jp.valnoria.infrastructure.api.content.ApiSummaryItemV1
import jp.valnoria.infrastructure.api.content.ApiSummaryItemV2
import jp.valnoria.infrastructure.api.content.WrapSummariesItem
import jp.valnoria.infrastructure.api.itemAnalysis.MenuCategoryList
import jp.valnoria.infrastructure.api.itemAnalysis.WrapAnalysisTagGroup
import jp.valnoria.infrastructure.api.request.AkrCode
import jp.valnoria.infrastructure.api.request.AkrCodes
import jp.valnoria.infrastructure.api.request.AssignedStoreSetting
import jp.valnoria.infrastructure.api.request.TopicId
import jp.valnoria.infrastructure.api.request.dailyreport.DailyReportComment
import jp.valnoria.infrastructure.api.request.dailyreport.DailyReportCommentDelete
import jp.valnoria.infrastructure.api.request.dailyreport.DailyReportNoteKey
import jp.valnoria.infrastructure.api.request.dailyreport.DailyReportStamp
import jp.valnoria.infrastructure.api.request.dailyreport.DailyReportStampDelete
import jp.valnoria.infrastructure.api.request.dailyreport.edit.DailyReportCost
import jp.valnoria.infrastructure.api.request.dailyreport.edit.DailyReportNote
import jp.valnoria.infrastructure.api.request.focusmenureport.TalraDorReportConfigPost
import jp.valnoria.infrastructure.api.request.payment.PaymentSummaryRequest
import jp.valnoria.infrastructure.api.response.AssignedStores
import jp.valnoria.infrastructure.api.response.BatchStatusResult
import jp.valnoria.infrastructure.api.response.Notifications
import jp.valnoria.infrastructure.api.response.ReportsWrapper
import jp.valnoria.infrastructure.api.response.Result
import jp.valnoria.infrastructure.api.response.ResultWithNoteComment
import jp.valnoria.infrastructure.api.response.ResultWithNoteStamp
import jp.valnoria.infrastructure.api.response.StatusResult
import jp.valnoria.infrastructure.api.response.StoreSummary
import jp.valnoria.infrastructure.api.response.UnreadDailyReportCount
import jp.valnoria.infrastructure.api.response.UnviewedCount
import jp.valnoria.infrastructure.api.response.UserInfo
import jp.valnoria.infrastructure.api.response.dailyreport.DailyLaborCostWrapper
import jp.valnoria.infrastructure.api.response.dailyreport.DailyRegiChecksWrapper
import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportCostEdit
import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportCostStatusWrapper
import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportDetailWrapper
import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportNoteEdit
import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportNoteStatusWrapper
import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportsWrapper
import jp.valnoria.infrastructure.api.response.focusmenureport.TalraDorReportCategoryListWrapper
import jp.valnoria.infrastructure.api.response.focusmenureport.TalraDorReportConfig
import jp.valnoria.infrastructure.api.response.focusmenureport.TalraDorReportConfigListWrapper
import jp.valnoria.infrastructure.api.response.focusmenureport.TalraDorReportMenuListWrapper
import jp.valnoria.infrastructure.api.response.payment.MonthlyTransferInfo
import jp.valnoria.infrastructure.api.response.payment.TransferDetailRenreRen
import jp.valnoria.infrastructure.api.response.payment.TransferDetailRenreRenQr
import jp.valnoria.infrastructure.api.response.payment.TransferDetailGop
import jp.valnoria.infrastructure.api.response.payment.TransferInfoDetail
import jp.valnoria.infrastructure.api.response.payment.TransferMasterStore
import jp.valnoria.infrastructure.api.response.payment.TransferSummary
import jp.valnoria.infrastructure.api.response.payment.WrapMonthlyTransferInfo
import jp.valnoria.infrastructure.api.response.payment.WrapStores
import jp.valnoria.infrastructure.api.response.payment.WrapTransferDetail
import jp.valnoria.infrastructure.api.response.payment.WrapTransferInfoDetail
import jp.valnoria.infrastructure.api.response.payment.WrapTransferInfoSummary
import jp.valnoria.infrastructure.api.response.realtime.RealTimeForecastSalesWrapper
import jp.valnoria.infrastructure.api.response.realtime.RealTimeSeatStatusWrapper
import jp.valnoria.infrastructure.api.response.realtime.RealTimeStoreSummariesPagingWrapper
import jp.valnoria.infrastructure.api.response.realtime.RealtimeReserveDetailWrapper
import jp.valnoria.infrastructure.api.response.realtime.RealtimeShiftsWrapper
import jp.valnoria.infrastructure.api.response.regi.CashFlowsWrapper
import jp.valnoria.infrastructure.api.response.regi.DetailRegiChecksWrapper
import jp.valnoria.infrastructure.api.response.storesummarydetail.LatestSalesWrapper
import jp.valnoria.infrastructure.api.response.storesummarydetail.MonthlySummaryWrapper
import jp.valnoria.infrastructure.api.response.storesummarydetail.MonthlyTotalWrapper
import jp.valnoria.infrastructure.api.response.storesummarydetail.RealTimeStoreStatusWapper
import jp.valnoria.infrastructure.api.response.storesummarydetail.TopicsWrapper

/**
 * Retrofit service for the core API. Suspend methods that return Envelope throw on a non-2xx
 * status. Methods returning Response hand the status back for the caller to check. Non-suspend
 * methods return Single, so the Retrofit instance building this interface needs a call adapter for
 * that type. Paths starting with "/" are resolved from the host root and drop any path segment of
 * the base URL.
 */
interface ValnoRiaApi {
    /**
     * The only v2 user info call, while postUserInfo goes through the v1 path; the trailing slash
     * is part of the path and is sent as written.
     */
    @GET("/core/v2/user/user_info/")
    suspend fun getUserInfo(): Envelope<UserInfo>

    @POST("/core/v1/user/user_info")
    suspend fun postUserInfo(): Response<Void>

    /**
     * Same empty-body POST shape as postUserInfo, sent to the channel talk path.
     */
    @POST("/core/v1/channel_talk/user_info")
    suspend fun registerChannelTalkUserInfo(): Response<Void>

    /**
     * The AkrCode object is serialized as the whole request body, not as a query parameter the way
     * the GET calls below pass their akrCode.
     */
    @POST("/core/v1/topic/read_summary")
    suspend fun readTopicsSummary(
        @Body akrCode: AkrCode
    ): Response<Void>

    /**
     * Cursor paging: the caller passes the cursor and page size on every call, and Retrofit
     * appends the queries in declared order, e.g. akrCode=A&cursor=C&limit=20.
     */
    @GET("/core/v1/topic/topics_paging")
    fun getTopics(
        @Query("akrCode") akrCode: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): Single<Envelope<TopicsWrapper>>

    /**
     * Because the Single emits a Response, a failure status arrives through onSuccess, and only
     * transport or conversion errors reach onError.
     */
    @POST("/core/v1/topic/read_detail")
    fun readTopicDetail(
        @Body topicId: TopicId
    ): Single<Response<Void>>

    /**
     * Sits under /auth rather than /core, and as a GET with Response<Void> it reports only the
     * status without reading a body.
     */
    @GET("/auth/logoutapp")
    fun logout(): Single<Response<Void>>

    /**
     * Shares its path with getAssignedStores: this POST sends an AssignedStoreSetting body and
     * gets the resulting AssignedStores back.
     */
    @POST("/core/v1/stores/assigned_stores")
    fun postAssignedStores(
        @Body assignedStoreSetting: AssignedStoreSetting
    ): Single<Envelope<AssignedStores>>

    /**
     * Takes no parameters, and each subscription issues a fresh request, so polling means
     * resubscribing.
     */
    @GET("/core/v1/common/batch_status")
    fun getBatchStatus(): Single<Envelope<BatchStatusResult>>

    /**
     * Read-only counterpart of postAssignedStores on the same path, with no request body or query.
     */
    @GET("/core/v1/stores/assigned_stores")
    fun getAssignedStores(): Single<Envelope<AssignedStores>>

    /**
     * Served from the v5 summary path, and akrCode selects the one store queried.
     */
    @GET("/core/v5/store_summary/summary")
    fun getStoreSummary(@Query("akrCode") akrCode: String): Single<Envelope<MonthlySummaryWrapper>>

    /**
     * One store per request, so several stores need one subscription per akrCode.
     */
    @GET("/core/v1/stores/sales/latest_business_date")
    fun getLatestBusinessDate(@Query("akrCode") akrCode: String)
            : Single<Envelope<LatestSalesWrapper>>

    /**
     * Same single-store query shape as getLatestBusinessDate, returning the monthly total.
     */
    @GET("/core/v1/stores/sales/monthly_total")
    fun getMonthlyTotal(@Query("akrCode") akrCode: String)
            : Single<Envelope<MonthlyTotalWrapper>>

    /**
     * Takes no parameters, so the request carries no store or date filter.
     */
    @GET("/core/v1/daily_reports/get_unread_count")
    fun getUnreadDailyReportCount(): Single<Envelope<UnreadDailyReportCount>>

    /**
     * businessDate is a plain String passed through with only URL encoding, so its format is set
     * entirely by the caller.
     */
    @GET("/core/v1/daily_reports/cost_status")
    fun getCostStatus(
        @Query("akrCode") akrCode: String,
        @Query("businessDate") businessDate: String
    ): Single<Envelope<DailyReportCostStatusWrapper>>

    /**
     * Same two parameters as getCostStatus, but served from the v2 note_status path.
     */
    @GET("/core/v2/daily_reports/note_status")
    fun getNoteStatus(
        @Query("akrCode") akrCode: String,
        @Query("businessDate") businessDate: String
    ): Single<Envelope<DailyReportNoteStatusWrapper>>

    /**
     * Fetches one note by noteId and, unlike the status calls above, suspends instead of returning
     * a Single.
     */
    @GET("/core/v2/daily_reports/note")
    suspend fun getDailyReport(@Query("noteId") noteId: String)
            :Envelope<DailyReportDetailWrapper>

    /**
     * Paged by a cursor plus responseMinLimit, and the Boolean is written into the query as true
     * or false.
     */
    @GET("/core/v3/daily_reports")
    suspend fun getDailyReports(
        @Query("cursor") cursor: String,
        @Query("responseMinLimit") responseMinLimit: Int,
        @Query("assignedStoresRequest") assignedStoresRequest: Boolean
    ): Envelope<DailyReportsWrapper>

    /**
     * Cost and note edits post to v3 paths and return their edit results in an Envelope inside a
     * Single.
     */
    @POST("/core/v3/daily_reports/cost")
    fun postDailyReportCost(
        @Body dailyReportCost: DailyReportCost
    ): Single<Envelope<DailyReportCostEdit>>

    /**
     * Pairs with postDailyReportCost, sending a DailyReportNote as the body.
     */
    @POST("/core/v3/daily_reports/note")
    fun postDailyReportNote(
        @Body dailyReportNote: DailyReportNote
    ): Single<Envelope<DailyReportNoteEdit>>

    @HTTP(method = "DELETE", path = "/core/v2/daily_reports/note", hasBody = true)
    suspend fun deleteDailyReportNote(
        @Body dailyReportNoteKey: DailyReportNoteKey
    ): Envelope<Result>

    /**
     * Body-carrying DELETE as in deleteDailyReportNote, with a DailyReportCommentDelete as the
     * body.
     */
    @HTTP(method = "DELETE", path = "/core/v2/daily_reports/note_comment", hasBody = true)
    suspend fun deleteDailyReportComment(
        @Body dailyReportCommentDelete: DailyReportCommentDelete
    ): Envelope<Result>

    /**
     * Posts to the same v2 path that deleteDailyReportComment deletes from; only the HTTP method
     * differs.
     */
    @POST("/core/v2/daily_reports/note_comment")
    suspend fun postDailyReportComment(
        @Body dailyReportComment: DailyReportComment
    ): Envelope<ResultWithNoteComment>

    /**
     * Body-carrying DELETE on the note_stamp path.
     */
    @HTTP(method = "DELETE", path = "/core/v2/daily_reports/note_stamp", hasBody = true)
    suspend fun deleteDailyReportStamp(
        @Body dailyReportStampDelete: DailyReportStampDelete
    ): Envelope<Result>

    /**
     * POST counterpart of deleteDailyReportStamp on the same path, returning the stamp result.
     */
    @POST("/core/v2/daily_reports/note_stamp")
    suspend fun postDailyReportStamp(
        @Body dailyReportStamp: DailyReportStamp
    ): Envelope<ResultWithNoteStamp>


    /**
     * Empty-body POST with no parameters, so nothing narrows which notes the path applies to.
     */
    @POST("/core/v1/daily_reports/read_all_daily_report_notes")
    suspend fun readDailyReports(): Response<Void>

    /**
     * Realtime reads take only akrCode and return a Single, so each refresh is a new subscription.
     */
    @GET("/core/v1/realtime/shifts")
    fun getRealTimeShifts(@Query("akrCode") akrCode: String)
            : Single<Envelope<RealtimeShiftsWrapper>>

    /**
     * Same single-store realtime shape as getRealTimeShifts.
     */
    @GET("/core/v1/realtime/reserve_details")
    fun getReserveDetails(@Query("akrCode") akrCode: String)
            : Single<Envelope<RealtimeReserveDetailWrapper>>

    /**
     * Same single-store realtime shape, under the store_statuses path.
     */
    @GET("/core/v1/realtime/store_statuses")
    fun getRealTimeStoreStatuses(@Query("akrCode") akrCode: String)
            : Single<Envelope<RealTimeStoreStatusWapper>>

    /**
     * Despite the get prefix this is a POST: the store list travels as an AkrCodes body, so
     * several stores are asked for in one request.
     */
    @POST("/core/v1/stores/store_summaries")
    fun getStoresSummaries(@Body akrCodes: AkrCodes)
    : Single<Envelope<StoreSummary>>

    /**
     * The Kotlin parameter businessDate is sent under the query key date, not businessDate as in
     * the other daily calls.
     */
    @GET("/core/v1/stores/sales/daily_labor_cost")
    suspend fun getDailyLaborCost(
        @Query("akrCode") akrCode: String,
        @Query("date") businessDate: String
    ): Envelope<DailyLaborCostWrapper>

    /**
     * Same path as getDailyRegiChecks but without akrCode, so the request carries no store filter.
     */
    @GET("/core/v1/stores/regi/daily_regi_check")
    fun getAllDailyRegiChecks(
        @Query("cursor") cursor: String,
        @Query("responseMinLimit") responseMinLimit: Int
    ):  Single<Envelope<DailyRegiChecksWrapper>>

    /**
     * Adds akrCode on the shared path, and cursor and responseMinLimit page the results as in
     * getAllDailyRegiChecks.
     */
    @GET("/core/v1/stores/regi/daily_regi_check")
    fun getDailyRegiChecks(
        @Query("akrCode") akrCode: String,
        @Query("cursor") cursor: String,
        @Query("responseMinLimit") responseMinLimit: Int
    ):  Single<Envelope<DailyRegiChecksWrapper>>

    /**
     * Detail for one store and one businessDate string, passed through unchanged.
     */
    @GET("/core/v1/stores/regi/detail_regi_check")
    fun getDetailRegiChecks(
        @Query("akrCode") akrCode: String,
        @Query("businessDate") businessDate: String
    ): Single<Envelope<DetailRegiChecksWrapper>>

    /**
     * All values go in the query string of a POST with no body; Kotlin fills in the "android"
     * default before Retrofit builds the request, so leaving platform out still sends
     * platform=android.
     */
    @POST("/core/v1/notification/fcm_tokens")
    suspend fun postFcmTokens(
        @Query("clientUserId") clientUserId: String,
        @Query("fcmDeviceId") fcmDeviceId: String,
        @Query("fcmToken") fcmToken: String,
        @Query("platform") platform: String="android"
    ): Response<Void>

    /**
     * Each LocalDate is turned into text by the converter's string converter, or by toString when
     * none applies, which gives yyyy-MM-dd; a null akrCode drops that key, so only the other five
     * parameters are sent.
     */
    @GET("/core/v1/payment/payqr_detail")
    suspend fun getPaymentDetailRenreRenQr(
        @Query("transferDate") transferDate: LocalDate,
        @Query("termStartDate") termStartDate: LocalDate,
        @Query("termEndDate") termEndDate: LocalDate,
        @Query("deadlineDate") deadlineDate: LocalDate,
        @Query("productManagementId") productManagementId: String,
        @Query("akrCode") akrCode: String?
    ): Envelope<WrapTransferDetail<TransferDetailRenreRenQr>>

    /**
     * Same six parameters and the same null akrCode handling as getPaymentDetailRenreRenQr, on the
     * pay_detail path.
     */
    @GET("/core/v1/payment/pay_detail")
    suspend fun getPaymentDetailRenreRen(
        @Query("transferDate") transferDate: LocalDate,
        @Query("termStartDate") termStartDate: LocalDate,
        @Query("termEndDate") termEndDate: LocalDate,
        @Query("deadlineDate") deadlineDate: LocalDate,
        @Query("productManagementId") productManagementId: String,
        @Query("akrCode") akrCode: String?
    ): Envelope<WrapTransferDetail<TransferDetailRenreRen>>

    /**
     * Unlike the RenreRen and RenreRen QR detail calls, this one takes no deadlineDate, so none is
     * sent.
     */
    @GET("/core/v1/payment/gop_detail")
    suspend fun getPaymentDetailGop(
        @Query("transferDate") transferDate: LocalDate,
        @Query("termStartDate") termStartDate: LocalDate,
        @Query("termEndDate") termEndDate: LocalDate,
        @Query("productManagementId") productManagementId: String,
        @Query("akrCode") akrCode: String?
    ): Envelope<WrapTransferDetail<TransferDetailGop>>

    /**
     * Takes no parameters; Retrofit passes the full generic return type to the converter, so the
     * list element type is known when decoding.
     */
    @GET("/core/v2/payment/master")
    suspend fun getPaymentMaster(): Envelope<WrapStores<List<TransferMasterStore>>>

    /**
     * Calendar, summary and multi-product detail all post the same PaymentSummaryRequest body, so
     * one request object can drive all three.
     */
    @POST("/core/v1/payment/calendar")
    suspend fun postPaymentCalendar(
        @Body form: PaymentSummaryRequest
    ): Envelope<WrapMonthlyTransferInfo<MonthlyTransferInfo>>

    /**
     * Summary comes from the v3 path and takes the same request type as postPaymentCalendar.
     */
    @POST("/core/v3/payment/summary")
    suspend fun postPaymentSummary(@Body paymentSummaryRequest: PaymentSummaryRequest)
            : Envelope<WrapTransferInfoSummary<TransferSummary>>

    /**
     * Third user of PaymentSummaryRequest, returning TransferInfoDetail items in their wrapper.
     */
    @POST("/core/v1/payment/transfer_info_detail")
    suspend fun postPaymentDetailMultiProducts(
        @Body form: PaymentSummaryRequest
    ): Envelope<WrapTransferInfoDetail<TransferInfoDetail>>

    /**
     * Single-store realtime read like getRealTimeShifts.
     */
    @GET("/core/v1/realtime/forecast_sales")
    fun getRealTimeForecastSales(@Query("akrCode") akrCode: String)
    : Single<Envelope<RealTimeForecastSalesWrapper>>

    /**
     * Same single-store realtime shape, for seat status.
     */
    @GET("/core/v1/realtime/seat_status")
    fun getRealTimeSeatStatus(@Query("akrCode") akrCode: String)
            : Single<Envelope<RealTimeSeatStatusWrapper>>
    /**
     * Each element of categories becomes its own "categories" pair. For example, two entries give
     * categories=a&categories=b, and an empty array sends no categories key.
     */
    @GET("/core/v2/notification/notifications")
    suspend fun getNotifications(
        @Query("platform") platform: String="android",
        @Query("categories") categories: Array<String>
    ) : Envelope<Notifications>

    /**
     * Uses the same platform default and repeated categories keys as getNotifications, but returns
     * a Single instead of suspending.
     */
    @GET("/core/v1/notification/get_unviewed_count")
    fun getUnviewedCount(
        @Query("platform") platform: String="android",
        @Query("categories") categories: Array<String>
    ) : Single<Envelope<UnviewedCount>>

    /**
     * Every field goes in the query of a bodyless POST, with isMarkedRead written as true or
     * false; no platform is sent here.
     */
    @POST("/core/v1/notification/notifications")
    suspend fun postNotifications(
        @Query("clientUserId") clientUserId: String,
        @Query("notificationId") notificationId: String,
        @Query("isMarkedRead") isMarkedRead: Boolean,
    ) : Response<Void>

    /**
     * Single-store report list returned as a Single.
     */
    @GET("/core/v1/result_report/reports")
    fun getReports(@Query("akrCode") akrCode: String)
            : Single<Envelope<ReportsWrapper>>

    /**
     * Monthly items are read as ApiSummaryItemV2 from a v2 path, while today's items come back as
     * ApiSummaryItemV1.
     */
    @GET("/core/v2/stores/summaries_item/get_monthly")
    suspend fun getStoreSummaryItemMonthly()
            : Envelope<WrapSummariesItem<List<ApiSummaryItemV2>>>

    @GET("/core/v1/stores/summaries_item/get_realtime")
    suspend fun getSummariesItemToday()
            : Envelope<WrapSummariesItem<List<ApiSummaryItemV1>>>

    /**
     * The monthly save takes V1 items, the same element type as the realtime pair, so items read
     * through getStoreSummaryItemMonthly, which are V2, have to be mapped to V1 before they can be
     * posted here.
     */
    @POST ("/core/v2/stores/summaries_item/monthly")
    /**
     * The wrapper is serialized as the whole body, and the answer is a plain Result envelope.
     */
    suspend fun postSummariesItemMonthly(@Body summariesItem: WrapSummariesItem<List<ApiSummaryItemV1>>)
            : Envelope<Result>

    /**
     * The realtime save sends the same wrapper and element type that getSummariesItemToday
     * returns, so a list that was read can be posted back without conversion.
     */
    @POST ("/core/v1/stores/summaries_item/realtime")
    suspend fun postSummariesItemToday(@Body summariesItem: WrapSummariesItem<List<ApiSummaryItemV1>>)
    : Envelope<Result>

    /**
     * Paged by limit and offset rather than a cursor, with the Boolean written into the query as
     * true or false.
     */
    @GET("/core/v1/realtime/store_summaries_paging")
    fun getRealTimeStoreSummariesPaging(
        @Query("assignedStoresRequest") assignedStoresRequest: Boolean,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ) : Single<Envelope<RealTimeStoreSummariesPagingWrapper>>

    /**
     * With no leading slash, Retrofit resolves this path against the base URL including its path,
     * e.g. a base URL ending in /api/ yields /api/core/v1/group/config/card_status, while the
     * rooted paths drop /api/.
     */
    @GET("core/v1/group/config/card_status")
    suspend fun getGroupConfigCardStatus() : Envelope<GroupConfigCardStatusResult>

    //　店舗予算設定：月間予算取得API
    @GET("core/v2/stores/config/daily_budget")
    suspend fun getDailyBudgetV2(
        @Query("akrCode") akrCode: String,
        @Query("yearMonth") yearMonth: String
    ): Envelope<ResultStoreBudgetDaily>

    /**
     * Same relative path as getDailyBudgetV2 but a POST, with the budget sent as a
     * RequestDailyBudgetV2 body.
     */
    @POST("core/v2/stores/config/daily_budget")
    suspend fun upsertDailyBudgetV2(@Body request: RequestDailyBudgetV2):Envelope<StatusResult>

    /**
     * Relative path like the budget calls, and yearMonth is passed as an unchecked String.
     */
    @GET("core/v1/stores/config/store_budget_summary")
    suspend fun getStoreBudgetSummary(
        @Query("akrCode") akrCode: String,
        @Query("yearMonth") yearMonth: String
    ):Envelope<ResultStoreBudgetYearly>


    /**
     * A rooted path again, unlike the budget calls above, and it takes no parameters.
     */
    @GET("/core/v1/stores/config/basic_setting")
    suspend fun getStoresConfigBasicSettings(): Envelope<BasicSettingsResult>

    /**
     * Thresholds and tax settings each post their own form and return the same StatusResult
     * envelope.
     */
    @POST("/core/v1/stores/config/thresholds_setting")
    suspend fun postStoresConfigThresholdsSetting(@Body request: ThresholdsSettingForm): Envelope<StatusResult>

    /**
     * Same pattern as postStoresConfigThresholdsSetting, with a TaxSettingForm body.
     */
    @POST("/core/v1/stores/config/tax_setting")
    suspend fun postStoresConfigTaxSetting(@Body request: TaxSettingForm): Envelope<StatusResult>

    //日報編集ポイント：日報編集費目取得
    @GET("core/v1/stores/config/get_cost_item")
    suspend fun getDailyReportCostItem(): Envelope<DailyReportCostItemResult>

    //日報編集ポイント：日報編集費目更新・登録
    @POST("core/v1/stores/config/daily_report_cost_item")
    suspend fun postDailyReportCostItem(@Body request: DailyReportCostItemPostRequest): Envelope<DailyReportCostItemPostResult>

    //注力メニュー取得
    @GET("/core/v1/focus_menu/config")
    suspend fun getTalraDorReportConfig(
        @Query("akrCode") akrCode: String,
    ): Envelope<TalraDorReportConfig>

    //注力メニュー設定状況
    @GET("/core/v1/focus_menu/config_status_list")
    fun getTalraDorReportConfigStatusList(): Single<Envelope<TalraDorReportConfigListWrapper>>

    //注力メニュー設定
    @POST("/core/v1/focus_menu/config")
    suspend fun postTalraDorReportConfig(
        @Body talraDorReportConfigPost: TalraDorReportConfigPost,
    ): Envelope<Result>

    //注力メニュー対象メニュー取得
    @GET("/core/v1/focus_menu/menu_list")
    suspend fun getTalraDorReportMenu(
        @Query("akrCode") akrCode: String,
        @Query("categoryId") categoryId: String?,
    ): Envelope<TalraDorReportMenuListWrapper>

    //注力メニュー対象カテゴリ取得
    @GET("/core/v1/focus_menu/menu_category_list")
    suspend fun getTalraDorReportCategoryList(
        @Query("akrCode") akrCode: String,
    ): Envelope<TalraDorReportCategoryListWrapper>


    //品目分析：品目mst取得
    @POST("/core/v1/menu/category_list")
    suspend fun fetchMenuCategoryList(@Body akrCodes: AkrCodes): Envelope<MenuCategoryList>

    //品目分析：タググループ取得
    @GET("/core/v1/menu/tag_group")
    suspend fun fetchMenuTagGroup(): Envelope<WrapAnalysisTagGroup<List<String>>>

    /**
     * The defaults let callers pass only akrCode, so getCashFlows("A") sends
     * akrCode=A&cursor=-1&responseLimit=30; unlike the other paged calls, the size key here is
     * responseLimit rather than limit or responseMinLimit.
     */
    @GET("/core/v1/stores/regi/cash_flows")
    suspend fun getCashFlows(
        @Query("akrCode") akrCode: String,
        @Query("cursor") cursor: String = "-1",
        @Query("responseLimit") responseLimit: Int = 30
    ): Envelope<CashFlowsWrapper>
}
