package app.network

import api.client.ErrorType
import api.client.toErrorType
import jp.valnoria.domain.model.storesConfig.TaxSettingForm
import jp.valnoria.feature.altaRo.api.AltaRoApi
import jp.valnoria.feature.altaRo.api.AltaRoSettingForm
import jp.valnoria.feature.dailySalesSetting.api.DailySalesSettingApi
import jp.valnoria.feature.dailySalesSetting.api.StoresConfigDailySalesForm
import jp.valnoria.domain.model.storesConfig.DailyReportCostItemForm
import jp.valnoria.domain.model.storesConfig.DailyReportCostItemPostRequest
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.content.ApiSummaryItemV1
import jp.valnoria.infrastructure.api.content.WrapSummariesItem
import jp.valnoria.infrastructure.api.request.AkrCode
import jp.valnoria.infrastructure.api.request.TopicId
import jp.valnoria.infrastructure.api.content.DepartmentType
import jp.valnoria.infrastructure.api.request.AkrCodes
import jp.valnoria.infrastructure.api.request.AssignedStoreSetting
import jp.valnoria.infrastructure.api.request.dailyreport.DailyReportComment
import jp.valnoria.infrastructure.api.request.dailyreport.DailyReportCommentDelete
import jp.valnoria.infrastructure.api.request.dailyreport.edit.DailyReportCost
import jp.valnoria.infrastructure.api.request.dailyreport.edit.DailyReportNote
import jp.valnoria.infrastructure.api.request.focusmenureport.TalraDorReportConfigPost
import jp.valnoria.infrastructure.api.request.payment.PaymentSummaryRequest
import jp.valnoria.infrastructure.api.response.BaseNotification
import jp.valnoria.infrastructure.api.response.StoreUsageType
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import standin.ValnoRiaStandIn
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The app's HTTP client (ApiServiceProvider: OkHttp, Retrofit, Moshi, RxJava3) and its API
 * interfaces against the server stand-in, signed in through the stand-in's /auth/app.
 */
class ApiServiceProviderTest {

    private lateinit var server: ValnoRiaStandIn
    private val provider = ApiServiceProvider.getInstance()
    /**
     * One call adapter factory, passed to every Retrofit that retrofit() builds.
     */
    private val rx = RxAdapterFactoryProvider().createCallAdapterFactory()
    /**
     * Null until signIn returns; while it is null the interceptor adds no Cookie header.
     */
    private var cookie: String? = null

    /** Sends the session cookies as the app's AuthInterceptor does after sign-in. */
    private val sessionCookie = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { cookie?.let { header("Cookie", it) } }.build())
    }

    private lateinit var api: ValnoRiaApi

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
        // The property is set before signIn makes the first getBaseUrl call.
        System.setProperty(ServerUrls.PROPERTY, server.baseUrl)
        cookie = signIn()
        api = provider.createValnoRiaApi(retrofit())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServerUrls.PROPERTY)
    }

    /**
     * The client gets an empty first set and only sessionCookie in its second.
     */
    private fun client() = provider.createOkHttpClient(emptySet(), setOf(sessionCookie))

    /**
     * Each call builds a new client and Retrofit, both with the session cookie, over the same base
     * URL and adapter factory.
     */
    private fun retrofit() = provider.createApiRetrofit(client(), provider.getBaseUrl(), rx)

    /** The login page sets both cookies and sends the browser to valnoria://afterLogin. */
    private fun signIn(): String {
        // Redirects are turned off so the redirect response's Location and Set-Cookie headers are
        // read directly instead of being followed to the custom scheme.
        val response = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(provider.getBaseUrl() + "/auth/app").build()).execute()
        assertEquals("valnoria://afterLogin", response.header("Location"))
        // Keeps each cookie's name=value part before the first ';' and joins them into one Cookie
        // value; for example "a=1; Path=/" and "b=2; HttpOnly" give "a=1; b=2".
        return response.headers("Set-Cookie").joinToString("; ") { it.substringBefore(';') }
    }

    @Test
    fun userInfoAndBatchStatusAreReadIntoTheDtos() = runBlocking {
        val user = api.getUserInfo().result
        assertEquals("u-1001", user.clientUserId)
        assertEquals(DepartmentType.HEADQUARTERS, user.departmentType)
        assertEquals(listOf("S0001", "S0002", "S0003"), user.stores.map { it.akrCode })
        assertEquals(StoreUsageType.LAST_YEAR, user.stores[0].storeUsageType)
        assertEquals("gourmet", user.stores[0].genre?.code)

        val batch = api.getBatchStatus().blockingGet().result.batchStatus
        assertEquals("2026-12-15", batch.latestDate)
        assertEquals(LocalDateTime.of(2026, 12, 16, 5, 30), batch.lastFinishDatetime)
    }

    @Test
    fun postedAssignedStoresAreWhatTheNextReadReturnsAndSummariesFollowThem() {
        val posted = api.postAssignedStores(AssignedStoreSetting(listOf("S0003"))).blockingGet().result
        assertEquals(listOf("S0003"), posted.assignedStores)
        assertEquals(listOf("S0003"), api.getAssignedStores().blockingGet().result.assignedStores)

        val summary = api.getStoresSummaries(AkrCodes(listOf("S0001"))).blockingGet().result.summaries.single()
        // December to date: 412000 + 388000 + 451000 sales against 1220000 goal.
        assertEquals(1_251_000L, summary.sales)
        // 1251000 over the 1220000 goal is 102.54 percent, read back as 102.5.
        assertEquals(102.5f, summary.salesTargetRate)
        assertEquals(29.9f, summary.foodCostRate)
    }

    @Test
    fun commentPostedOnANoteIsReadBackAndDeleted() = runBlocking {
        // The returned comment's id is what the delete below needs.
        val comment = api.postDailyReportComment(DailyReportComment("S0001", "n-1", "Thanks for the update")).result.noteComment
        val note = api.getDailyReport("n-1").result.dailyReport.note!!
        assertEquals(listOf("Thanks for the update"), note.noteComments.map { it.message })

        api.deleteDailyReportComment(DailyReportCommentDelete("S0001", "n-1", comment.commentId))
        // After the delete the note is still present, with an empty comment list.
        assertTrue(api.getDailyReport("n-1").result.dailyReport.note!!.noteComments.isEmpty())
    }

    @Test
    fun dailyReportPagesAndUnreadCountFollowTheAssignedStores() = runBlocking {
        // The first page is read with the cursor "-1" and a limit of 2, giving two reports of the
        // same business date.
        val first = api.getDailyReports("-1", 2, true).result
        assertEquals(listOf(LocalDate.of(2026, 12, 15), LocalDate.of(2026, 12, 15)), first.dailyReports.map { it.businessDate })
        val second = api.getDailyReports(first.nextCursor!!, 10, true).result
        assertEquals(setOf("S0001", "S0002"), (first.dailyReports + second.dailyReports).map { it.akrCode }.toSet())
        // A read past the last page returns the same nextCursor, so an unchanged cursor marks the
        // end.
        assertEquals(second.nextCursor, api.getDailyReports(second.nextCursor!!, 10, true).result.nextCursor)

        // readDailyReports takes the unread count from 1 to 0.
        assertEquals(1, api.getUnreadDailyReportCount().blockingGet().result.unreadDailyReportCount)
        api.readDailyReports()
        assertEquals(0, api.getUnreadDailyReportCount().blockingGet().result.unreadDailyReportCount)
    }

    @Test
    fun markingANotificationReadLowersTheUnviewedCountOfItsCategory() = runBlocking {
        val categories = BaseNotification.Category.categories
        // All categories together hold two unviewed notifications; "weekly_report" alone holds
        // none.
        assertEquals(2, api.getUnviewedCount(categories = categories).blockingGet().result.unviewedCount)
        assertEquals(0, api.getUnviewedCount(categories = arrayOf("weekly_report")).blockingGet().result.unviewedCount)

        // Marking nt-1 read for u-1001 drops the total from 2 to 1, and the single announce
        // notification then reads as marked.
        api.postNotifications("u-1001", "nt-1", true)
        assertEquals(1, api.getUnviewedCount(categories = categories).blockingGet().result.unviewedCount)
        val announce = api.getNotifications(categories = arrayOf("announce")).result.groupedNotifications.announce
        assertTrue(announce.single().isMarkedRead)
    }

    @Test
    fun weeklyReportsAreOnlyFinishedWeeksOfTheStore() {
        // Newest week first; the week still running on the batch date is left out.
        val reports = api.getReports("S0001").blockingGet().result.weeklyReports
        // Sales fall in the weeks of 11-30, 12-07 and 12-14; the last has not ended by 12-15.
        assertEquals(listOf(LocalDate.of(2026, 12, 7), LocalDate.of(2026, 11, 30)), reports.map { it.thisWeekStartDate })
    }

    @Test
    fun settingsPostedByTheSettingsScreensAreReadBack() = runBlocking {
        // Tax included starts true, and posting TaxSettingForm(false) must turn it off.
        assertTrue(api.getStoresConfigBasicSettings().result.basicSetting.isTaxIncluded)
        api.postStoresConfigTaxSetting(TaxSettingForm(false))
        assertFalse(api.getStoresConfigBasicSettings().result.basicSetting.isTaxIncluded)

        // AltaRoApi and DailySalesSettingApi come from a fresh retrofit(), which still sends the
        // session cookie.
        val altaRo = retrofit().create(AltaRoApi::class.java)
        altaRo.postAltaRoSetting(AltaRoSettingForm(false))
        assertFalse(altaRo.getAltaRoSetting().result.altaRoStatus.altaRoSettingRequired) // "no" is a choice made

        val dailySales = retrofit().create(DailySalesSettingApi::class.java)
        // Only S0001's entry is checked after the post; other stores' entries are not compared.
        dailySales.postStoresConfigDailySales(StoresConfigDailySalesForm(listOf(DailySalesConfigEntity("S0001", "cashless"))))
        val configs = dailySales.getStoresConfigDailySales().result.configDailySalesList
        assertEquals("cashless", configs.first { it.akrCode == "S0001" }.dataImportType)
    }

    @Test
    fun topicPagesOfAStoreAndTheirReadMarks() = runBlocking {
        // With a limit of 3 the first page holds t-1 to t-3, one of each topic kind, and the next
        // page holds t-4.
        val first = api.getTopics("S0001", "-1", 3).blockingGet().result
        assertEquals(listOf("t-1"), first.telTopics.map { it.topicId })
        assertEquals(listOf("t-2"), first.reviewTopics.map { it.topicId })
        assertEquals(listOf("t-3"), first.voucherVoidTopics.map { it.topicId })
        val last = api.getTopics("S0001", first.nextCursor, 3).blockingGet().result
        assertEquals(listOf("t-4"), last.telTopics.map { it.topicId })
        // As with daily reports, reading past the last page returns an unchanged cursor.
        assertEquals(last.nextCursor, api.getTopics("S0001", last.nextCursor, 3).blockingGet().result.nextCursor)

        // readTopicDetail marks one topic, t-4; readTopicsSummary then marks S0001's topics, while
        // S0002's review topic stays unread.
        api.readTopicDetail(TopicId("t-4")).blockingGet()
        assertTrue(api.getTopics("S0001", first.nextCursor, 3).blockingGet().result.telTopics.single().isMarkedRead)
        api.readTopicsSummary(AkrCode("S0001"))
        assertTrue(api.getTopics("S0001", "-1", 3).blockingGet().result.reviewTopics.all { it.isMarkedRead })
        assertFalse(api.getTopics("S0002", "-1", 3).blockingGet().result.reviewTopics.single().isMarkedRead)
    }

    @Test
    fun summaryItemsPostedAreReadBackNoLongerDefault() = runBlocking {
        // The five monthly items come back in a fixed order.
        val items = api.getStoreSummaryItemMonthly().result.summariesItem
        assertEquals(listOf("sales", "salesTargetRate", "foodCostRate", "laborCostRate", "monthlySalesPredicted"), items.map { it.item })
        // Every item is posted back, visible except "sales"; after the post each reads as no
        // longer default.
        api.postSummariesItemMonthly(WrapSummariesItem(items.map { ApiSummaryItemV1(it.item, it.item != "sales") }))
        val after = api.getStoreSummaryItemMonthly().result.summariesItem
        assertEquals(listOf(false, true, true, true, true), after.map { it.visible })
        assertEquals(listOf(false, false, false, false, false), after.map { it.isDefault })
    }

    @Test
    fun costItemsCashFlowsAndMenusAreFilteredByStore() = runBlocking {
        // The saved item is listed last after the existing two and keeps S0002 as its only store.
        val saved = api.postDailyReportCostItem(
            DailyReportCostItemPostRequest(listOf(DailyReportCostItemForm(listOf("S0002"), "03", null, "Flyers")))
        ).result.costItems.single()
        val items = api.getDailyReportCostItem().result.costItems
        assertEquals(listOf("Part-time wages", "Fish market", "Flyers"), items.map { it.costItemName })
        assertEquals(listOf("S0002"), items.first { it.costItemId == saved.costItemId }.akrCodes)

        // responseLimit 2 splits S0001's three cash flows: two on this page and the last one under
        // nextCursor.
        val flows = api.getCashFlows("S0001", responseLimit = 2).result
        assertEquals(listOf(-2400L, 30000L), flows.cashFlows.map { it.amount })
        assertEquals(listOf(-1800L), api.getCashFlows("S0001", flows.nextCursor).result.cashFlows.map { it.amount })

        val menus = api.fetchMenuCategoryList(AkrCodes(listOf("S0001", "S0002"))).result
        assertEquals(listOf("Food", "Drink", "Sweets"), menus.dispCategories)
        assertEquals(listOf("Lunch", "Dinner", "Takeout"), api.fetchMenuTagGroup().result.analysisTagGroup)
        assertTrue(api.getGroupConfigCardStatus().result.cardStatus.isContracted)
    }

    @Test
    fun monthlyAndRealtimeFiguresOfAStore() {
        val summary = api.getStoreSummary("S0001").blockingGet().result.summary
        assertEquals(1_251_000L, summary.monthly.sales)
        // 1251000 sales against the 1220000 goal leaves the 31000 difference.
        assertEquals(31_000L, summary.monthly.salesGoalDiff)
        assertEquals(31, summary.dailyList.size)
        // dailyList has one entry per day of the month, and only days 13 to 15 are aggregated.
        assertEquals(listOf(13, 14, 15), summary.dailyList.filter { it.isAggregated }.map { it.businessDate.dayOfMonth })

        // allCount reports two stores while this page carries one, S0002.
        val page = api.getRealTimeStoreSummariesPaging(true, 1, 1).blockingGet().result
        assertEquals(2L, page.allCount)
        assertEquals(listOf("S0002"), page.summaries.map { it.akrCode })
        val status = api.getRealTimeStoreStatuses("S0001").blockingGet().result.storeStatus
        assertEquals(6L, status.totalReserveSetNum)
        assertEquals(2L, status.waitCheckReserveSetNum)
        // Sales so far, unchecked vouchers, open orders and the remaining reservations.
        assertEquals(416_000L, api.getRealTimeForecastSales("S0001").blockingGet().result.forecast.forecastSales)
        val seats = api.getRealTimeSeatStatus("S0001").blockingGet().result.seatStatus!!
        assertEquals(3L, seats.sittingTableNum)
        assertEquals(75.0, seats.sittingTableTotalRate!!, 0.0)
        val reserves = api.getReserveDetails("S0001").blockingGet().result.reserveDetail!!
        assertEquals(listOf(true, false, false), reserves.reserveContents.map { it.isVisited })
        assertEquals(12L, reserves.waitReservePersonNum)
        val shifts = api.getRealTimeShifts("S0001").blockingGet().result.shifts
        assertEquals(listOf("Ito Ken", "Mori Yui"), shifts.shiftGroups.single().staffs.map { it.staffName })
    }

    @Test
    fun postedCostAndNoteOfADayAreWhatItsStatusShows() {
        val date = LocalDate.of(2026, 12, 15)
        // Before the post, S0002's day has ci-1 with no tax-excluded amount and no realtime shift.
        val before = api.getCostStatus("S0002", "2026-12-15").blockingGet().result.costStatus
        assertEquals(listOf("ci-1"), before.costs.map { it.costItemId })
        assertNull(before.costs.single().costTaxExcluded)
        assertNull(before.realtimeShift)

        // The posted 41000 for ci-1 comes back as its costTaxExcluded, and the saved report marks
        // the cost as input.
        val saved = api.postDailyReportCost(
            DailyReportCost("S0002", date, listOf(DailyReportCost.Cost("ci-1", "Part-time wages", 41000)), emptyList(), null, null)
        ).blockingGet().result.dailyReport!!
        assertTrue(saved.isInputCost)
        assertEquals(41000L, api.getCostStatus("S0002", "2026-12-15").blockingGet().result.costStatus.costs.single().costTaxExcluded)

        api.postDailyReportNote(DailyReportNote("S0002", date, DailyReportNote.Note("Busy lunch", 134500, 82, 1640))).blockingGet()
        val status = api.getNoteStatus("S0002", "2026-12-15").blockingGet().result.noteStatus
        assertEquals("Busy lunch", status.message)
        assertEquals(1640L, status.dailyCustomerPayment)
        // A store with no note for the day reads an empty message rather than null.
        assertEquals("", api.getNoteStatus("S0001", "2026-12-15").blockingGet().result.noteStatus.message)
    }

    @Test
    fun transfersOfTheChosenStoresByMonth() = runBlocking {
        val master = api.getPaymentMaster().result.stores.single()
        assertEquals("S0001", master.akrCode)
        assertEquals("2026-11", master.minTransferMonth)

        // Only S0001 is asked for: December has transfers on days 10, 15 and 25, only the last
        // pending, and the next month has none.
        val calendar = api.postPaymentCalendar(PaymentSummaryRequest("2026-12", listOf("S0001"))).result.monthlyTransferInfo
        val december = calendar.targetMonthInfo.transferList
        assertEquals(listOf(10, 15, 25), december.map { it.transferDate.dayOfMonth })
        assertEquals(listOf(false, false, true), december.map { it.isPending })
        assertTrue(calendar.nextMonthInfo.transferList.isEmpty())

        val summary = api.postPaymentSummary(PaymentSummaryRequest("2026-12", emptyList())).result.transferInfoSummary
        // Paid in December: 905000-28960 and the GOP 410000-14350; still to come: 1010000-32320 and 240000-7680.
        assertEquals(1_271_690L, summary.totalTransferPrice)
        // Paid: 876040 + 395650 = 1271690; still to come: 977680 + 232320 = 1210000.
        assertEquals(1_210_000L, summary.totalFutureTransferPrice)
        assertEquals(listOf("pm-102", "pm-103", "pm-301"), summary.transferInfoList.map { it.productManagementId })
        assertEquals(listOf("gp-201"), summary.gopTransferInfoList.map { it.productManagementId })
    }

    @Test
    fun laborCostOfADayComesFromItsShiftsOnlyWhereShiftsAreUsed() = runBlocking {
        // The !! requires S0001 to have shift attendance; S0002, checked below, reads null.
        val attendance = api.getDailyLaborCost("S0001", "2026-12-15").result.dailyLaborCost.shiftAttendance!!
        assertEquals(listOf("Ito Ken", "Mori Yui"), attendance.staffs.map { it.staffName })
        // 8h + 6h planned; 8h45m done, the open shift not counted yet.
        assertEquals(840, attendance.workingTime.plannedValue)
        // Both values are in minutes: 480 + 360 = 840 planned and 8h45m = 525 done.
        assertEquals(525, attendance.workingTime.actualValue)
        // The second staff's shift has no end time; that open shift is the one not counted in 525.
        assertNull(attendance.staffs[1].actualShifts.single().actualEndTime)
        assertNull(api.getDailyLaborCost("S0002", "2026-12-15").result.dailyLaborCost.shiftAttendance)
    }

    @Test
    fun focusMenuSettingsOfAStore() = runBlocking {
        assertEquals(listOf(true, false), api.getTalraDorReportConfigStatusList().blockingGet().result.configList.map { it.isValid })
        assertEquals(listOf("c-1", "c-2"), api.getTalraDorReportCategoryList("S0001").result.categoryList.map { it.categoryId })
        assertEquals(listOf("m-3", "m-4"), api.getTalraDorReportMenu("S0001", "c-2").result.menuList.map { it.menuId })

        // Posting S0001's config with m-3 makes its menu list read back as that one item, while
        // S0002's config stays invalid.
        api.postTalraDorReportConfig(TalraDorReportConfigPost("S0001", true, "Drinks", 20, listOf("m-3")))
        val config = api.getTalraDorReportConfig("S0001").result
        assertEquals("Drinks", config.menuGroupName)
        assertEquals(listOf("Draft beer"), config.menuList.map { it.menuName })
        assertFalse(api.getTalraDorReportConfig("S0002").result.isValid)
    }

    @Test
    fun registerChecksCountTheDaysCashFlows() {
        // Four days come back, S0001 and S0002 in turn, and the first is S0001's.
        val days = api.getAllDailyRegiChecks("-1", 10).blockingGet().result.dailyRegiChecks
        assertEquals(listOf("S0001", "S0002", "S0001", "S0002"), days.map { it.akrCode })
        val today = days.first()
        // 50000 start + 160000 cash sales + 30000 change fund - 2400 ice; 235600 counted.
        assertEquals(237_600L, today.expectedRegiCash)
        // 235600 counted minus 237600 expected gives -2000.
        assertEquals(-2_000L, today.difference)
        assertEquals(listOf(2400L), today.expectedRegiCashDetail.withdrawals.map { it.amount })

        val detail = api.getDetailRegiChecks("S0001", "2026-12-14").blockingGet().result.detailRegiChecks.single()
        assertEquals("Short 200", detail.comment)
        // The expected cash is 50000 + 140000 - 1800 = 188200, so the counted 188000 is 200 short,
        // matching the day's comment.
        assertEquals(188_000L - (50_000L + 140_000L - 1_800L), detail.difference)
    }

    @Test
    fun markingAnotherUsersNotificationIsForbiddenAndMapsToNoBrowsingAuthority() = runBlocking {
        // Marking a notification for a user other than u-1001 is answered 403; the Response is
        // wrapped in an HttpException so toErrorType can map it.
        val response = api.postNotifications("u-9999", "nt-1", true)
        assertEquals(403, response.code())
        assertEquals(ErrorType.NO_BROWSING_AUTHORITY, HttpException(response).toErrorType())
    }
}
