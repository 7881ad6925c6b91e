// Stand-in for the app's API server and sign-in service (not available here): a small HTTP server on 127.0.0.1
// that answers from seed data and from what the app posts. Started by the tests and by start.sh.
package standin

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.util.UUID
import java.util.concurrent.Executors

/**
 * STAND-IN, not the product's server: a small HTTP server on 127.0.0.1 that plays the app's API
 * host, its sign-in pages and the settings storage for local runs and tests (the real services
 * cannot be reached from here). Every answer is computed from the seed data file it loads
 * (stores, dates, sales records, notes, notifications, settings) and from what the app has posted
 * since (a posted note, comment, stamp, setting or read mark is what the next GET returns),
 * filtered by the store code, dates and other parameters of each request. The sign-in
 * (`/auth/app`) signs in the seed's user, or the one whose account its `account` parameter names.
 *
 * Start: `ValnoRiaStandIn.start(port)` (0 = any free port), then point the app at it with the
 * system property `valnoria.server` = `baseUrl` (see app.network.ServerUrls). `stop()` ends it.
 */
class ValnoRiaStandIn private constructor(seed: Map<String, Any?>) {

    private val moshi = Moshi.Builder().build()
    private val jsonAdapter = moshi.adapter<Any>(Any::class.java)
    private var server: HttpServer? = null
    private val lock = Any()

    // State: seeded, then changed by what the app posts.
    // The seed's user signs in when the login page names no account; otherUsers sign in by their account.
    private val users = (listOf(seed.obj("user")) + seed.list("otherUsers").map { it as Map<String, Any?> }).map { it.toMutableMap() }
    private var user = users.first() // the signed-in user of the call being answered
    private val stores = seed.list("stores").map { (it as Map<String, Any?>).toMutableMap() }
    private var assignedStores = seed.list("assignedStores").map { it.toString() }
    private val sales = seed.list("sales").map { it as Map<String, Any?> }
    private val notes = seed.list("notes").map { (it as Map<String, Any?>).toMutableMap() }.toMutableList()
    private val comments = mutableListOf<MutableMap<String, Any?>>()
    private val stamps = mutableListOf<MutableMap<String, Any?>>()
    private val notifications = seed.list("notifications").map { (it as Map<String, Any?>).toMutableMap() }
    private val urlBlacklist = seed.list("urlBlacklist").map { it.toString() }
    private val dailySalesConfig = seed.list("dailySalesConfig").map { (it as Map<String, Any?>).toMutableMap() }
    private val basicSetting = seed.obj("basicSetting").toMutableMap()
    private val topics = seed.list("topics").map { (it as Map<String, Any?>).toMutableMap() }
    private val summariesItem = seed.obj("summariesItem").toMutableMap()
    private val cardStatus = seed.obj("cardStatus")
    private val costItems = seed.list("costItems").map { (it as Map<String, Any?>).toMutableMap() }.toMutableList()
    private val aircardCosts = seed.list("aircardCosts").map { it as Map<String, Any?> }
    private val cashFlows = seed.list("cashFlows").map { it as Map<String, Any?> }
    private val menuCategories = seed.obj("menuCategories")
    private val tagGroups = seed.list("tagGroups")
    private val realtime = seed.obj("realtime")
    private val postedCosts = mutableMapOf<Pair<String, String>, Map<String, Any?>>()
    private val postedBudgets = mutableMapOf<Pair<String, String>, Map<String, Any?>>()
    private val transfers = seed.list("transfers").map { it as Map<String, Any?> }
    private val payments = seed.list("payments").map { it as Map<String, Any?> }
    private val shifts = seed.list("shifts").map { it as Map<String, Any?> }
    private val menus = seed.obj("menus")
    private val regiChecks = seed.list("regiChecks").map { it as Map<String, Any?> }
    private val focusMenuConfigs = seed.obj("focusMenuConfigs").toMutableMap()
    private val fcmTokens = mutableListOf<Map<String, String>>()
    private val sessions = mutableMapOf<String, MutableMap<String, Any?>>() // session id -> its user

    /** Requests seen, newest last ("METHOD path?query"), for a run's log. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    // ui part: the next call of a path answers with an HTTP error, as the real server does in an outage.
    private val outages = java.util.concurrent.ConcurrentHashMap<String, Int>()
    fun failNext(path: String, code: Int) { outages[path] = code }

    // reports part: a store's flag (user_info's stores) as the store's own settings set it, e.g. isHandyActive.
    fun setStoreFlag(akrCode: String, flag: String, value: Boolean) = synchronized(lock) { stores.first { it["akrCode"] == akrCode }[flag] = value }

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun listen(port: Int): ValnoRiaStandIn {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex ->
            try {
                synchronized(lock) { handle(ex) }
            } catch (e: Throwable) {
                send(ex, 500, envelopeError("500", e.toString()))
            } finally {
                ex.close()
            }
        }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "standin-http").apply { isDaemon = true } }
        s.start()
        server = s
        return this
    }

    // ---- request plumbing ----

    private class Call(
        val method: String,
        val path: String,
        val query: Map<String, List<String>>,
        val body: Any?,
        val session: String?
    ) {
        fun q(name: String): String? = query[name]?.firstOrNull()
        fun qs(name: String): List<String> = query[name].orEmpty()
        @Suppress("UNCHECKED_CAST")
        fun b(): Map<String, Any?> = body as? Map<String, Any?> ?: emptyMap()
    }

    private class Reply(val code: Int, val body: String?, val headers: Map<String, List<String>> = emptyMap(), val type: String = "application/json; charset=utf-8")

    private fun handle(ex: HttpExchange) {
        val raw = ex.requestURI.rawQuery
        requests += "${ex.requestMethod} ${ex.requestURI.path}" + (raw?.let { "?$it" } ?: "")
        val query = raw.orEmpty().split('&').filter { it.isNotEmpty() }.groupBy(
            { URLDecoder.decode(it.substringBefore('='), "UTF-8") },
            { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        )
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) null else jsonAdapter.fromJson(text)
        val cookies = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }
            .associate { it.trim().substringBefore('=') to it.trim().substringAfter('=', "") }
        val session = cookies["JSESSIONID"]?.takeIf { it in sessions && cookies["VALNORIA_SECRET"] == secretOf(it) }
        user = session?.let { sessions[it] } ?: users.first()
        val call = Call(ex.requestMethod, ex.requestURI.path, query, body, session)
        val reply = route(call)
        reply.headers.forEach { (k, v) -> v.forEach { ex.responseHeaders.add(k, it) } }
        if (reply.body == null) {
            ex.sendResponseHeaders(reply.code, -1)
        } else {
            ex.responseHeaders.set("Content-Type", reply.type)
            val bytes = reply.body.toByteArray(Charsets.UTF_8)
            ex.sendResponseHeaders(reply.code, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
    }

    private fun send(ex: HttpExchange, code: Int, body: String) {
        runCatching {
            val bytes = body.toByteArray(Charsets.UTF_8)
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
    }

    private fun secretOf(sessionId: String): String = sessionId.reversed().replace("-", "")

    private fun ok(result: Any?): Reply = Reply(200, envelope(result))
    private fun plain(result: Any?): Reply = Reply(200, jsonAdapter.toJson(result))
    private fun empty(): Reply = Reply(200, null)
    private fun status(): Map<String, Any?> = mapOf("status" to "ok")

    private fun envelope(result: Any?): String = jsonAdapter.toJson(
        mapOf(
            "message" to null,
            "respondedAt" to System.currentTimeMillis().toString(),
            "returnCode" to "0000",
            "title" to null,
            "result" to result
        )
    )

    private fun envelopeError(code: String, message: String): String =
        "{\"respondedAt\":\"${System.currentTimeMillis()}\",\"returnCode\":\"$code\",\"message\":${jsonAdapter.toJson(message)}}"

    private fun error(code: Int, message: String): Reply = Reply(code, envelopeError(code.toString(), message))

    // ---- routes ----

    private fun route(c: Call): Reply {
        val p = c.path.trimEnd('/')
        when {
            p == "/auth/app" -> return signIn(c.q("account"))
            p == "/auth/logoutapp" -> {
                c.session?.let { sessions -= it }
                return empty()
            }
            p == "/logout" || (!p.startsWith("/core/") && !p.endsWith(".json")) -> return page(p)
            p == "/smd-settings-for-prd/common/urlBlacklist.json" -> return plain(mapOf("urls" to urlBlacklist))
        }
        if (c.session == null) return error(401, "no session")
        outages.remove(p)?.let { return error(it, "outage") } // ui part
        val key = "${c.method} $p"
        return when (key) {
            "GET /core/v2/user/user_info" -> ok(userInfo())
            "POST /core/v1/user/user_info", "POST /core/v1/channel_talk/user_info" -> empty()
            "GET /core/v1/common/batch_status" -> ok(mapOf("batchStatus" to batchStatus()))
            "GET /core/v1/stores/assigned_stores" -> ok(assigned())
            "POST /core/v1/stores/assigned_stores" -> {
                assignedStores = (c.b()["akrCodes"] as? List<*>).orEmpty().map { it.toString() }.filter { code -> stores.any { it["akrCode"] == code } }
                ok(assigned())
            }
            "POST /core/v1/stores/store_summaries" -> ok(mapOf("summaries" to akrCodesOf(c).map { storeSummary(it) }))
            "GET /core/v1/daily_reports/get_unread_count" ->
                ok(mapOf("unreadDailyReportCount" to visibleNotes().count { user["clientUserId"] !in readers(it) }))
            "POST /core/v1/daily_reports/read_all_daily_report_notes" -> {
                visibleNotes().forEach { it["readBy"] = readers(it) + user["clientUserId"].toString() }
                empty()
            }
            "GET /core/v3/daily_reports" -> dailyReports(c)
            "GET /core/v2/daily_reports/note" -> notes.firstOrNull { it["noteId"] == c.q("noteId") }
                ?.let { ok(mapOf("dailyReport" to dailyReport(it["akrCode"].toString(), LocalDate.parse(it["date"].toString())))) }
                ?: error(404, "no note ${c.q("noteId")}")
            "DELETE /core/v2/daily_reports/note" -> {
                val id = c.b()["noteId"]?.toString()
                val removed = notes.removeIf { it["noteId"] == id }
                if (removed) ok(status()) else error(404, "no note $id")
            }
            "POST /core/v2/daily_reports/note_comment" -> postComment(c)
            "DELETE /core/v2/daily_reports/note_comment" -> {
                val id = c.b()["commentId"]?.toString()
                if (comments.removeIf { it["commentId"] == id }) ok(status()) else error(404, "no comment $id")
            }
            "POST /core/v2/daily_reports/note_stamp" -> postStamp(c)
            "DELETE /core/v2/daily_reports/note_stamp" -> {
                val id = c.b()["stampId"]?.toString()
                if (stamps.removeIf { it["stampId"] == id }) ok(status()) else error(404, "no stamp $id")
            }
            "GET /core/v1/notification/get_unviewed_count" ->
                ok(mapOf("unviewedCount" to notificationsIn(c.qs("categories")).count { it["isMarkedViewed"] != true }))
            "GET /core/v2/notification/notifications" -> ok(mapOf("groupedNotifications" to groupedNotifications(c.qs("categories"))))
            "POST /core/v1/notification/notifications" -> {
                val n = notifications.firstOrNull { it["notificationId"] == c.q("notificationId") }
                    ?: return error(404, "no notification ${c.q("notificationId")}")
                if (c.q("clientUserId") != user["clientUserId"]) return error(403, "other user")
                n["isMarkedRead"] = c.q("isMarkedRead") == "true"
                n["isMarkedViewed"] = true
                empty()
            }
            "POST /core/v1/notification/fcm_tokens" -> {
                fcmTokens += c.query.mapValues { it.value.first() }
                empty()
            }
            "GET /core/v1/mail_permission/get_status" -> ok(
                mapOf("altaRoStatus" to mapOf(
                    "clientUserId" to user["clientUserId"],
                    // Required until the user has posted a choice (the seed's altaRoSubscribe is one made earlier).
                    "altaRoSettingRequired" to (user["altaRoSubscribe"] == null)
                ))
            )
            "POST /core/v1/mail_permission/status" -> {
                user["altaRoSubscribe"] = c.b()["subscribe"] == true
                empty()
            }
            "GET /core/v1/result_report/reports" -> ok(weeklyReports(c.q("akrCode") ?: return error(400, "akrCode")))
            "GET /core/v2/stores/config/daily_sales" -> ok(mapOf("configDailySalesList" to dailySalesConfig.map {
                mapOf("akrCode" to it["akrCode"], "dataImportType" to it["dataImportType"])
            }))
            "POST /core/v2/stores/config/daily_sales" -> {
                (c.b()["configDailySalesList"] as? List<*>).orEmpty().forEach { item ->
                    item as Map<*, *>
                    dailySalesConfig.firstOrNull { it["akrCode"] == item["akrCode"] }
                        ?.set("dataImportType", item["dataImportType"])
                }
                plain(status())
            }
            "GET /core/v1/stores/config/exist_of_daily_sales_auto_setting_change" -> ok(mapOf("storeList" to
                dailySalesConfig.filter { it["autoChanged"] == true }.map {
                    mapOf("akrCode" to it["akrCode"], "isRegiChange" to (it["dataImportType"] == "regi"))
                }))
            "POST /core/v1/stores/config/read_daily_sales_auto_setting_change" -> {
                val codes = (c.b()["storeList"] as? List<*>).orEmpty().map { (it as Map<*, *>)["akrCode"] }
                dailySalesConfig.filter { it["akrCode"] in codes }.forEach { it["autoChanged"] = false }
                plain(status())
            }
            "GET /core/v1/stores/config/basic_setting" -> ok(mapOf("basicSetting" to basicSetting))
            "POST /core/v1/stores/config/tax_setting" -> {
                basicSetting["isTaxIncluded"] = c.b()["isTaxIncluded"] == true
                ok(status())
            }
            "POST /core/v1/stores/config/thresholds_setting" -> {
                val form = c.b()
                val list = (basicSetting["thresholdList"] as? List<*>).orEmpty().map { it as Map<*, *> }
                    .filter { it["akrCode"] != form["akrCode"] } + form
                basicSetting["thresholdList"] = list
                ok(status())
            }
            "GET /core/v1/topic/topics_paging" -> topicsPage(c)
            "POST /core/v1/topic/read_summary" -> {
                topics.filter { it["akrCode"] == c.b()["akrCode"] }.forEach { it["isMarkedRead"] = true }
                empty()
            }
            "POST /core/v1/topic/read_detail" -> {
                topics.firstOrNull { it["topicId"] == c.b()["topicId"] }?.set("isMarkedRead", true)
                    ?: return error(404, "no topic ${c.b()["topicId"]}")
                empty()
            }
            "GET /core/v2/stores/summaries_item/get_monthly" -> ok(mapOf("summariesItem" to summariesItem["monthly"]))
            "GET /core/v1/stores/summaries_item/get_realtime" -> ok(mapOf("summariesItem" to summariesItem["realtime"]))
            "POST /core/v2/stores/summaries_item/monthly" -> {
                // V1 items carry no default flag: a set the user saved is no longer the default.
                summariesItem["monthly"] = (c.b()["summariesItem"] as? List<*>).orEmpty().map {
                    it as Map<*, *>
                    mapOf("item" to it["item"], "visible" to it["visible"], "isDefault" to false)
                }
                ok(status())
            }
            "POST /core/v1/stores/summaries_item/realtime" -> {
                summariesItem["realtime"] = c.b()["summariesItem"]
                ok(status())
            }
            "GET /core/v1/group/config/card_status" ->
                ok(mapOf("cardStatus" to cardStatus + ("isRepresentativeClientUser" to (user["plfGrant"] == "01"))))
            "GET /core/v1/stores/config/get_cost_item" -> ok(mapOf("costItems" to costItems, "isConfigured" to costItems.isNotEmpty()))
            "POST /core/v1/stores/config/daily_report_cost_item" -> {
                val saved = (c.b()["costItems"] as? List<*>).orEmpty().map { form ->
                    form as Map<*, *>
                    val id = form["costItemId"]?.toString() ?: ("ci-" + UUID.randomUUID().toString().take(8))
                    val old = costItems.firstOrNull { it["costItemId"] == id }
                    val item = mutableMapOf<String, Any?>(
                        "akrCodes" to form["akrCodes"], "costCategoryType" to form["costCategoryType"],
                        "costInputType" to (old?.get("costInputType") ?: "amount"), "costItemId" to id,
                        "costItemName" to form["costItemName"], "created" to (old?.get("created") ?: now()),
                        "isDailyReportInput" to true, "storeUseType" to "selected"
                    )
                    costItems.removeIf { it["costItemId"] == id }
                    costItems += item
                    item
                }
                ok(mapOf("costItems" to saved))
            }
            "GET /core/v1/stores/regi/cash_flows" -> cashFlowPage(c)
            "POST /core/v1/menu/category_list" -> {
                val picked = akrCodesOf(c).mapNotNull { menuCategories[it] as? Map<*, *> }
                ok(mapOf(
                    "dispCategories" to picked.flatMap { (it["disp"] as? List<*>).orEmpty() }.distinct(),
                    "nodispCategories" to picked.flatMap { (it["nodisp"] as? List<*>).orEmpty() }.distinct()
                ))
            }
            "GET /core/v1/menu/tag_group" -> ok(mapOf("analysisTagGroup" to tagGroups))
            "GET /core/v5/store_summary/summary" -> ok(mapOf("summary" to monthlySummary(c.q("akrCode") ?: return error(400, "akrCode"))))
            "GET /core/v1/realtime/store_summaries_paging" -> {
                val codes = if (c.q("assignedStoresRequest") == "false") stores.map { it["akrCode"].toString() } else assignedStores
                val offset = c.q("offset")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
                val limit = c.q("limit")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
                ok(mapOf(
                    "allCount" to codes.size, "responseDateTime" to now(),
                    "summaries" to codes.drop(offset).take(limit).map { realtimeSummary(it) },
                    "regiApiStatus" to "available", "rbApiStatus" to "available"
                ))
            }
            "GET /core/v1/realtime/store_statuses" -> ok(mapOf("storeStatus" to realtimeStatus(c.q("akrCode") ?: return error(400, "akrCode"))))
            "GET /core/v1/realtime/forecast_sales" -> ok(mapOf("forecast" to forecast(c.q("akrCode") ?: return error(400, "akrCode"))))
            "GET /core/v1/daily_reports/cost_status" -> ok(mapOf("costStatus" to costStatus(
                c.q("akrCode") ?: return error(400, "akrCode"), c.q("businessDate") ?: return error(400, "businessDate"))))
            "POST /core/v3/daily_reports/cost" -> {
                val akrCode = c.b()["akrCode"].toString()
                val date = c.b()["businessDate"].toString()
                postedCosts[akrCode to date] = c.b()
                ok(mapOf("status" to "ok", "dailyReport" to dailyReport(akrCode, LocalDate.parse(date)) - "notes" - "note"))
            }
            "GET /core/v2/daily_reports/note_status" -> ok(mapOf("noteStatus" to noteStatus(
                c.q("akrCode") ?: return error(400, "akrCode"), c.q("businessDate") ?: return error(400, "businessDate"))))
            "POST /core/v3/daily_reports/note" -> {
                val akrCode = c.b()["akrCode"].toString()
                val date = c.b()["businessDate"].toString()
                val message = (c.b()["note"] as? Map<*, *>)?.get("message")?.toString().orEmpty()
                val mine = notes.firstOrNull { it["akrCode"] == akrCode && it["date"] == date && it["clientUserId"] == user["clientUserId"] }
                if (mine != null) {
                    mine["message"] = message
                    mine["modifiedAt"] = now()
                } else {
                    notes += mutableMapOf(
                        "noteId" to "n-" + UUID.randomUUID().toString().take(8), "akrCode" to akrCode, "date" to date,
                        "clientUserId" to user["clientUserId"], "representName" to user["representName"], "message" to message,
                        "modifiedAt" to now(), "readBy" to listOf(user["clientUserId"].toString())
                    )
                }
                ok(mapOf("status" to "ok", "dailyReport" to dailyReport(akrCode, LocalDate.parse(date))))
            }
            "GET /core/v2/payment/master" -> ok(mapOf("stores" to stores.filter { it["isPayActive"] == true || it["isGopUse"] == true }.map { st ->
                val own = transfers.filter { it["akrCode"] == st["akrCode"] }
                mapOf(
                    "akrCode" to st["akrCode"],
                    "minTransferMonth" to own.minOfOrNull { it["transferDate"].toString() }?.take(7),
                    "minPaymentMonth" to own.minOfOrNull { it["termStart"].toString() }?.take(7)
                )
            }))
            "POST /core/v1/payment/calendar" -> {
                val month = YearMonth.parse(c.b()["date"].toString().take(7))
                val picked = transfersOf(c)
                fun monthInfo(m: YearMonth) = mapOf("yearMonth" to m.toString(), "transferList" to
                    picked.filter { YearMonth.from(LocalDate.parse(it["transferDate"].toString())) == m }
                        .groupBy { it["transferDate"].toString() }.toSortedMap().map { (date, list) ->
                            mapOf(
                                "transferDate" to date, "totalTransferPrice" to list.sumOf { transferPrice(it) },
                                "isPending" to list.any { it["status"] == 1.0 }, "isWaiting" to list.any { it["status"] == 2.0 },
                                "isPartiallySuspended" to false, "isStopped" to list.all { it["status"] == 3.0 }
                            )
                        })
                ok(mapOf("monthlyTransferInfo" to mapOf(
                    "targetMonthInfo" to monthInfo(month), "nextMonthInfo" to monthInfo(month.plusMonths(1)),
                    "monthAfterNextInfo" to monthInfo(month.plusMonths(2))
                )))
            }
            "POST /core/v3/payment/summary" -> {
                val month = YearMonth.parse(c.b()["date"].toString().take(7))
                val inMonth = transfersOf(c).filter { YearMonth.from(LocalDate.parse(it["transferDate"].toString())) == month }
                val (gop, pay) = inMonth.partition { it["product"] == "gop" }
                fun daily(list: List<Map<String, Any?>>) = list.groupBy { it["transferDate"].toString() to it["product"].toString() }
                    .map { (k, v) -> mapOf("transferDate" to k.first, "transferPrice" to v.sumOf { transferPrice(it) },
                        "productCode" to k.second, "transferStatus" to (v.first()["status"] as Number).toInt()) }
                ok(mapOf("transferInfoSummary" to mapOf(
                    "totalTransferPrice" to inMonth.filter { (it["status"] as Number).toInt() == 0 }.sumOf { transferPrice(it) },
                    "totalFutureTransferPrice" to inMonth.filter { (it["status"] as Number).toInt() != 0 }.sumOf { transferPrice(it) },
                    "totalSales" to inMonth.sumOf { num(it, "sales") }, "waitingTotalSales" to null,
                    "totalCommission" to inMonth.sumOf { num(it, "commission") },
                    "transferDailySalesList" to daily(pay), "gopTransferDailySalesList" to daily(gop),
                    "transferInfoList" to pay.map {
                        mapOf("transferDate" to it["transferDate"], "productCode" to it["product"], "transferStatus" to (it["status"] as Number).toInt(),
                            "transferPrice" to transferPrice(it), "sales" to num(it, "sales"), "commission" to num(it, "commission"),
                            "deadlineDate" to it["deadlineDate"], "productManagementId" to it["id"], "termStartDate" to it["termStart"],
                            "termEndDate" to it["termEnd"], "akrCode" to it["akrCode"])
                    },
                    "gopTransferInfoList" to gop.map {
                        mapOf("akrCode" to it["akrCode"], "productManagementId" to it["id"], "transferDate" to it["transferDate"],
                            "termStartDate" to it["termStart"], "termEndDate" to it["termEnd"], "transferStatus" to (it["status"] as Number).toInt(),
                            "transferPrice" to transferPrice(it), "sales" to num(it, "sales"), "commission" to num(it, "commission"))
                    }
                )))
            }
            "GET /core/v1/payment/pay_detail" -> transferDetail(c, "apy")
            "GET /core/v1/payment/payqr_detail" -> transferDetail(c, "mpa")
            "GET /core/v1/payment/gop_detail" -> transferDetail(c, "gop")
            "POST /core/v1/payment/transfer_info_detail" -> {
                val date = c.b()["date"].toString()
                val onDay = transfersOf(c).filter { it["transferDate"] == date }
                fun rows(product: String) = onDay.filter { it["product"] == product }.map {
                    mapOf("transferStatus" to (it["status"] as Number).toInt(), "transferPrice" to transferPrice(it),
                        "sales" to num(it, "sales"), "commission" to num(it, "commission"), "totalAdjustment" to null,
                        "termStartDate" to it["termStart"], "termEndDate" to it["termEnd"], "akrCode" to it["akrCode"])
                }
                val statuses = onDay.map { (it["status"] as Number).toInt() }
                ok(mapOf("transferInfoDetail" to mapOf(
                    "totalTransferPrice" to onDay.sumOf { transferPrice(it) }, "totalSales" to onDay.sumOf { num(it, "sales") },
                    "totalCommission" to onDay.sumOf { num(it, "commission") }, "totalAdjustment" to null,
                    "isPending" to (1 in statuses), "isWaiting" to (2 in statuses),
                    "isPartiallySuspended" to (3 in statuses && statuses.any { it != 3 }),
                    "isStopped" to (statuses.isNotEmpty() && statuses.all { it == 3 }),
                    "payTransferInfoList" to rows("apy"), "payqrTransferInfoList" to rows("mpa"), "gopTransferInfoList" to rows("gop")
                )))
            }
            "GET /core/v1/stores/sales/latest_business_date" -> ok(mapOf("latestSales" to latestSales(c.q("akrCode") ?: return error(400, "akrCode"))))
            "GET /core/v1/stores/sales/monthly_total" -> ok(mapOf("monthlyTotal" to monthlyTotal(c.q("akrCode") ?: return error(400, "akrCode"))))
            "GET /core/v2/stores/config/daily_budget" -> ok(mapOf("storeBudget" to dailyBudget(
                c.q("akrCode") ?: return error(400, "akrCode"), YearMonth.parse(c.q("yearMonth") ?: return error(400, "yearMonth")))))
            "POST /core/v2/stores/config/daily_budget" -> {
                postedBudgets[c.b()["akrCode"].toString() to c.b()["yearMonth"].toString()] = c.b()
                ok(status())
            }
            "GET /core/v1/stores/config/store_budget_summary" -> ok(mapOf("storeBudget" to budgetSummary(
                c.q("akrCode") ?: return error(400, "akrCode"), YearMonth.parse(c.q("yearMonth") ?: return error(400, "yearMonth")))))
            "GET /core/v1/stores/sales/daily_labor_cost" -> ok(mapOf("dailyLaborCost" to laborCost(
                c.q("akrCode") ?: return error(400, "akrCode"), c.q("date") ?: return error(400, "date"))))
            "GET /core/v1/focus_menu/config" -> {
                val akrCode = c.q("akrCode") ?: return error(400, "akrCode")
                val config = focusMenuConfigs[akrCode] as? Map<*, *> ?: emptyMap<String, Any?>()
                val ids = (config["menuIds"] as? List<*>).orEmpty()
                ok(mapOf(
                    "akrCode" to akrCode, "isValid" to (config["isValid"] == true), "menuGroupName" to config["menuGroupName"],
                    "orderRateBudget" to (config["orderRateBudget"] ?: 0),
                    "menuList" to menusOf(akrCode).filter { it["menuId"] in ids }.map { menuJson(it) }
                ))
            }
            "POST /core/v1/focus_menu/config" -> {
                val akrCode = c.b()["akrCode"]?.toString() ?: return error(400, "akrCode")
                focusMenuConfigs[akrCode] = c.b() - "akrCode"
                ok(status())
            }
            "GET /core/v1/focus_menu/config_status_list" -> ok(mapOf("configList" to assignedStores.map {
                mapOf("akrCode" to it, "isValid" to ((focusMenuConfigs[it] as? Map<*, *>)?.get("isValid") == true))
            }))
            "GET /core/v1/focus_menu/menu_list" -> {
                val akrCode = c.q("akrCode") ?: return error(400, "akrCode")
                ok(mapOf("akrCode" to akrCode, "menuList" to menusOf(akrCode).filter { it["categoryId"] == c.q("categoryId") }.map { menuJson(it) }))
            }
            "GET /core/v1/focus_menu/menu_category_list" -> {
                val akrCode = c.q("akrCode") ?: return error(400, "akrCode")
                ok(mapOf("akrCode" to akrCode, "categoryList" to menusOf(akrCode).groupBy { it["categoryId"] }.values.map { list ->
                    val m = list.first()
                    mapOf("categoryName" to m["categoryName"], "categoryId" to m["categoryId"], "categoryDispNo" to m["categoryDispNo"],
                        "isTempStop" to list.all { it["isTempStop"] == true })
                }))
            }
            "GET /core/v1/stores/regi/daily_regi_check" -> {
                val codes = c.q("akrCode")?.let { listOf(it) } ?: assignedStores
                val all = regiChecks.filter { it["akrCode"] in codes }
                    .groupBy { it["akrCode"].toString() to it["date"].toString() }.entries
                    .sortedWith(compareByDescending<Map.Entry<Pair<String, String>, List<Map<String, Any?>>>> { it.key.second }.thenBy { it.key.first })
                val from = c.q("cursor")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
                val limit = c.q("responseMinLimit")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
                ok(mapOf(
                    "dailyRegiChecks" to all.drop(from).take(limit).map { (k, list) ->
                        val detail = cashDetail(k.first, k.second, list)
                        val expected = expectedCash(detail)
                        val actual = list.sumOf { num(it, "actual") }
                        mapOf(
                            "actualRegiCash" to actual, "akrCode" to k.first, "businessDate" to k.second,
                            "comments" to list.map { it["comment"].toString() }.filter { it.isNotEmpty() },
                            "difference" to actual - expected, "expectedRegiCash" to expected, "expectedRegiCashDetail" to detail,
                            "isMultiple" to (list.size > 1), "nextDayRetainedAdjustment" to list.sumOf { num(it, "retained") }
                        )
                    },
                    // The cursor after the page: asking from the end gives the sent cursor back.
                    "nextCursor" to (from + minOf(limit, (all.size - from).coerceAtLeast(0))).toString()
                ))
            }
            "GET /core/v1/stores/regi/detail_regi_check" -> {
                val akrCode = c.q("akrCode") ?: return error(400, "akrCode")
                val date = c.q("businessDate") ?: return error(400, "businessDate")
                ok(mapOf("detailRegiChecks" to regiChecks.filter { it["akrCode"] == akrCode && it["date"] == date }.map {
                    val detail = cashDetail(akrCode, date, listOf(it))
                    val expected = expectedCash(detail)
                    mapOf(
                        "actualRegiCash" to num(it, "actual"), "comment" to it["comment"], "difference" to num(it, "actual") - expected,
                        "expectedRegiCash" to expected, "expectedRegiCashDetail" to detail, "dorviTixDatetime" to it["checkedAt"],
                        "regiName" to it["regiName"], "retainedAdjustment" to num(it, "retained")
                    )
                }))
            }
            "GET /core/v1/realtime/seat_status" -> {
                val akrCode = c.q("akrCode") ?: return error(400, "akrCode")
                val tables = (live(akrCode)["tables"] as? List<*>).orEmpty().map { it as Map<String, Any?> }
                val sittingTables = tables.filter { num(it, "sitting") > 0 }
                val capacity = tables.sumOf { num(it, "capacity") }
                val sitting = tables.sumOf { num(it, "sitting") }
                ok(mapOf("seatStatus" to if (tables.isEmpty()) null else mapOf(
                    "akrCode" to akrCode, "responseDateTime" to now(),
                    "sittingTableTotalRate" to rate(sittingTables.size.toLong(), tables.size.toLong()),
                    "sittingTableNum" to sittingTables.size, "totalTableNum" to tables.size,
                    "sittingVisitorTotalCapacityRate" to rate(sitting, capacity),
                    "sittingVisitorNum" to sitting, "totalCapacityVisitorNum" to capacity,
                    "sittingTableDetails" to sittingTables.map {
                        mapOf("sittingVisitorNum" to num(it, "sitting"), "capacityVisitorNum" to num(it, "capacity"),
                            "stayTime" to num(it, "stay"), "customerPayment" to num(it, "payment"))
                    }
                )))
            }
            "GET /core/v1/realtime/shifts" -> ok(mapOf("shifts" to realtimeShifts(c.q("akrCode") ?: return error(400, "akrCode"))))
            "GET /core/v1/realtime/reserve_details" -> {
                val akrCode = c.q("akrCode") ?: return error(400, "akrCode")
                val list = (live(akrCode)["reserves"] as? List<*>).orEmpty().map { it as Map<String, Any?> }
                val (visitedSets, visitedPersons) = reserves(akrCode, "visited")
                val (waitSets, waitPersons) = reserves(akrCode, "waiting", "coming")
                ok(mapOf("reserveDetail" to if (realtime[akrCode] == null) null else mapOf(
                    "akrCode" to akrCode, "businessDate" to latestDate().toString(), "responseDateTime" to now(),
                    "reserveContents" to list.mapIndexed { i, r ->
                        mapOf(
                            "reserveCourses" to (r["courses"] as? List<*>).orEmpty().map { mapOf("courseName" to it) },
                            "reserveEndTime" to r["end"], "reserveId" to "r-$akrCode-$i", "reserveName" to r["name"],
                            "reserveNameKana" to r["kana"], "reservePersonNum" to num(r, "persons"), "reserveStartTime" to r["start"],
                            "isVisited" to (r["state"] == "visited")
                        )
                    },
                    "totalReserveSetNum" to visitedSets + waitSets, "totalReservePersonNum" to visitedPersons + waitPersons,
                    "waitReserveSetNum" to waitSets, "waitReservePersonNum" to waitPersons,
                    "waitCheckReserveSetNum" to visitedSets, "waitCheckReservePersonNum" to visitedPersons
                )))
            }
            else -> error(404, "no such endpoint in the stand-in: $key")
        }
    }

    private fun signIn(account: String?): Reply {
        val id = UUID.randomUUID().toString()
        sessions[id] = users.firstOrNull { account == null || it["account"] == account } ?: return error(401, "no account $account")
        return Reply(
            302, null, mapOf(
                "Set-Cookie" to listOf("JSESSIONID=$id; Path=/; HttpOnly", "VALNORIA_SECRET=${secretOf(id)}; Path=/; HttpOnly"),
                "Location" to listOf("valnoria://afterLogin")
            )
        )
    }

    private fun page(path: String): Reply = Reply(
        200, "<html><head><title>$path</title></head><body><h1>$path</h1><p>Stand-in page.</p></body></html>",
        type = "text/html; charset=utf-8"
    )

    // ---- computed answers ----

    private fun userInfo(): Map<String, Any?> = mapOf(
        "clientUserId" to user["clientUserId"],
        "clientUserIdHash" to user["clientUserIdHash"],
        "representName" to user["representName"],
        "account" to user["account"],
        "plfGrant" to user["plfGrant"],
        "departmentType" to user["departmentType"],
        "stores" to stores.filter { !withoutStores }.map { storeJson(it) },
        "needToSetAssignedStore" to assignedStores.isEmpty(),
        "isSpUse" to user["isSpUse"],
        "groupId" to user["groupId"]
    )

    private val storeFlags = listOf(
        "isAirCardApplying", "isAirCardUse", "isRenreRenUse", "isGopUse", "isHandyActive", "isHandyUse", "isHpgUse",
        "isInfomartUse", "isPayqrUse", "isRbActive", "isRbUse", "isRegiActive", "isRegiUse", "isReserveUse",
        "isShiftActive", "isShiftUse", "isWaitUse", "isPayActive"
    )

    private fun storeJson(s: Map<String, Any?>): Map<String, Any?> = linkedMapOf<String, Any?>(
        "akrCode" to s["akrCode"],
        "storeName" to s["storeName"],
        "storeUsageType" to (s["storeUsageType"] ?: "NONE"),
        "genre" to s["genre"],
        "isAssignedStore" to (s["akrCode"] in assignedStores)
    ).apply { storeFlags.forEach { put(it, s[it] == true) } }

    private fun assigned() = mapOf("clientUserId" to user["clientUserId"], "assignedStores" to assignedStores)

    private fun latestDate(): LocalDate = sales.maxOf { LocalDate.parse(it["date"].toString()) }

    private fun batchStatus(): Map<String, Any?> {
        val latest = latestDate()
        val finished = latest.plusDays(1).atTime(5, 30)
        return mapOf(
            "latestDate" to latest.toString(),
            "lastStartDatetime" to finished.minusMinutes(40).toString(),
            "lastFinishDatetime" to finished.toString(),
            "oes" to mapOf("isCompleted" to true, "latestDate" to latest.toString())
        )
    }

    private fun akrCodesOf(c: Call): List<String> =
        (c.b()["akrCodes"] as? List<*>)?.map { it.toString() } ?: c.qs("akrCode")

    private fun num(m: Map<String, Any?>, k: String): Long = (m[k] as? Number)?.toLong() ?: 0L

    private fun rate(part: Long, whole: Long): Double =
        if (whole == 0L) 0.0 else Math.round(part * 1000.0 / whole) / 10.0

    /** Month-to-date totals of one store for the month of the latest aggregated date. */
    private fun storeSummary(akrCode: String): Map<String, Any?> {
        val month = YearMonth.from(latestDate())
        val rows = sales.filter { it["akrCode"] == akrCode && YearMonth.from(LocalDate.parse(it["date"].toString())) == month }
        val total = rows.sumOf { num(it, "sales") }
        return mapOf(
            "akrCode" to akrCode,
            "sales" to total,
            "salesTargetRate" to rate(total, rows.sumOf { num(it, "goalSales") }),
            "foodCostRate" to rate(rows.sumOf { num(it, "foodCost") }, total),
            "laborCostRate" to rate(rows.sumOf { num(it, "laborCost") }, total)
        )
    }

    private fun readers(note: Map<String, Any?>): List<String> = (note["readBy"] as? List<*>).orEmpty().map { it.toString() }

    private fun visibleNotes() = notes.filter { it["akrCode"] in assignedStores }

    private fun performance(row: Map<String, Any?>?): Map<String, Any?> {
        val r = row ?: emptyMap()
        val s = num(r, "sales")
        val v = num(r, "visitors")
        return mapOf(
            "isLunchUse" to (num(r, "lunchSales") > 0), "isOutsideUse" to false,
            "isInputGoalSales" to (num(r, "goalSales") > 0), "isInputGoalLaborRate" to false, "isInputGoalFoodRate" to false,
            "salesGoalRate" to rate(s, num(r, "goalSales")), "totalSalesGoalRate" to rate(s, num(r, "goalSales")),
            "sales" to s, "lunchSales" to num(r, "lunchSales"), "dinnerSales" to num(r, "dinnerSales"),
            "insideSales" to s, "outsideSales" to 0, "goalSales" to num(r, "goalSales"),
            "visitorNum" to v, "lunchVisitorNum" to 0, "dinnerVisitorNum" to 0, "insideVisitorNum" to v, "outsideVisitorNum" to 0,
            "customerPayment" to (if (v == 0L) 0 else s / v), "lunchCustomerPayment" to 0, "dinnerCustomerPayment" to 0,
            "insideCustomerPayment" to (if (v == 0L) 0 else s / v), "outsideCustomerPayment" to 0,
            "laborCostRate" to rate(num(r, "laborCost"), s), "totalLaborCostRate" to rate(num(r, "laborCost"), s),
            "foodCostRate" to rate(num(r, "foodCost"), s), "totalFoodCostRate" to rate(num(r, "foodCost"), s),
            "goalLaborCostRate" to null, "goalFoodCostRate" to null
        )
    }

    private fun noteJson(n: Map<String, Any?>): Map<String, Any?> = mapOf(
        "noteId" to n["noteId"], "clientUserId" to n["clientUserId"], "representName" to n["representName"],
        "modifiedAt" to n["modifiedAt"], "message" to n["message"],
        "noteComments" to comments.filter { it["noteId"] == n["noteId"] }.map { it - "noteId" },
        "noteStamps" to stamps.filter { it["noteId"] == n["noteId"] }.map { it - "noteId" }
    )

    private fun dailyReport(akrCode: String, date: LocalDate): Map<String, Any?> {
        val row = sales.firstOrNull { it["akrCode"] == akrCode && it["date"] == date.toString() }
        val dayNotes = notes.filter { it["akrCode"] == akrCode && it["date"] == date.toString() }
        return mapOf(
            "akrCode" to akrCode, "businessDate" to date.toString(),
            "isTodayInput" to false, "isAutoCreateReport" to (dayNotes.isEmpty()),
            "modifiedAt" to (dayNotes.maxOfOrNull { it["modifiedAt"].toString() } ?: date.plusDays(1).atTime(5, 30).toString()),
            "isInputCost" to ((row != null && num(row, "foodCost") > 0) || (akrCode to date.toString()) in postedCosts),
            "performance" to performance(row),
            "notes" to dayNotes.map { noteJson(it) },
            "note" to dayNotes.firstOrNull()?.let { noteJson(it) },
            "handyQsc" to handyQsc(row)
        )
    }

    /** Reports of the assigned stores (all stores when assignedStoresRequest=false), newest first, from the cursor on. */
    private fun dailyReports(c: Call): Reply {
        val codes = if (c.q("assignedStoresRequest") == "false") stores.map { it["akrCode"].toString() } else assignedStores
        val days = (sales.map { it["akrCode"].toString() to it["date"].toString() } +
            notes.map { it["akrCode"].toString() to it["date"].toString() })
            .distinct().filter { it.first in codes }
            .sortedWith(compareByDescending<Pair<String, String>> { it.second }.thenBy { it.first })
        val from = c.q("cursor")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val limit = c.q("responseMinLimit")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val page = days.drop(from).take(limit)
        // A page with reports moves the cursor past them; only an empty page repeats the cursor it was asked for
        // (the app takes a repeated cursor as "nothing new").
        val next = if (page.isNotEmpty()) (from + page.size).toString() else (c.q("cursor") ?: "-1")
        return ok(mapOf("dailyReports" to page.map { dailyReport(it.first, LocalDate.parse(it.second)) }, "nextCursor" to next))
    }

    private fun now(): String = LocalDateTime.now().withNano(0).toString()

    private fun postComment(c: Call): Reply {
        val noteId = c.b()["noteId"]?.toString()
        if (notes.none { it["noteId"] == noteId }) return error(404, "no note $noteId")
        val comment = mutableMapOf<String, Any?>(
            "noteId" to noteId, "clientUserId" to user["clientUserId"], "commentId" to "c-" + UUID.randomUUID().toString().take(8),
            "message" to c.b()["commentMessage"], "modifiedAt" to now(), "representName" to user["representName"]
        )
        comments += comment
        return ok(mapOf("status" to "ok", "noteComment" to comment - "noteId"))
    }

    private fun postStamp(c: Call): Reply {
        val noteId = c.b()["noteId"]?.toString()
        if (notes.none { it["noteId"] == noteId }) return error(404, "no note $noteId")
        val stamp = mutableMapOf<String, Any?>(
            "noteId" to noteId, "clientUserId" to user["clientUserId"], "modifiedAt" to now(),
            "representName" to user["representName"], "stampCode" to c.b()["stampCode"],
            // One stamp per note and user, under the id the app gives it ("<noteId>-<clientUserId>"); a new one replaces it.
            "stampId" to "$noteId-${user["clientUserId"]}"
        )
        stamps.removeIf { it["stampId"] == stamp["stampId"] }
        stamps += stamp
        return ok(mapOf("status" to "ok", "noteStamp" to stamp - "noteId"))
    }

    private val topicKeys = mapOf("008" to ("topicTels" to "telMissCount"), "009" to ("topicReviews" to "reviewNewCount"), "013" to ("topicVoucherVoids" to "voucherVoidCount"))

    /** Topics of one store, newest first, [limit] from the cursor on (the cursor is an index; -1 = start). */
    private fun topicsPage(c: Call): Reply {
        val all = topics.filter { it["akrCode"] == c.q("akrCode") }.sortedByDescending { it["created"].toString() }
        val from = c.q("cursor")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val limit = c.q("limit")?.toIntOrNull()?.coerceAtLeast(1) ?: 3
        val page = all.drop(from).take(limit)
        val result = linkedMapOf<String, Any?>(
            // The cursor moves past the topics sent; a page with none repeats the cursor asked for (the app's end sign).
            "nextCursor" to if (page.isNotEmpty()) (from + page.size).toString() else (c.q("cursor") ?: "-1"),
            "topicTels" to mutableListOf<Any?>(), "topicReviews" to mutableListOf<Any?>(), "topicVoucherVoids" to mutableListOf<Any?>()
        )
        page.forEach { t ->
            val (listKey, countKey) = topicKeys.getValue(t["type"].toString())
            @Suppress("UNCHECKED_CAST")
            (result[listKey] as MutableList<Any?>) += mapOf(
                "akrCode" to t["akrCode"], "businessDate" to t["date"], "created" to t["created"], "topicType" to t["type"],
                "topicId" to t["topicId"], "isMarkedRead" to (t["isMarkedRead"] == true), countKey to t["count"]
            )
        }
        return ok(result)
    }

    /** Cash flows of one store, newest first, from the cursor (an index; -1 = start). */
    private fun cashFlowPage(c: Call): Reply {
        val all = cashFlows.filter { it["akrCode"] == c.q("akrCode") }.sortedByDescending { it["registered"].toString() }
        val from = c.q("cursor")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val limit = c.q("responseLimit")?.toIntOrNull()?.coerceAtLeast(1) ?: 30
        val page = all.drop(from).take(limit).map {
            mapOf("businessDate" to it["date"], "comment" to it["comment"], "processedTime" to it["time"],
                "amount" to it["amount"], "registeredDatetime" to it["registered"])
        }
        // The cursor after the page: asking from the end gives the sent cursor back.
        val next = (from + page.size).toString()
        return ok(mapOf("cashFlows" to page, "nextCursor" to next))
    }

    private fun store(akrCode: String): Map<String, Any?> = stores.firstOrNull { it["akrCode"] == akrCode } ?: emptyMap()

    private fun apiStatus(store: Map<String, Any?>, flag: String): String = if (store[flag] == true) "available" else "unused"

    /** The month of the latest aggregated date for one store: totals, comparison with last month to the same day, and each day. */
    private fun monthlySummary(akrCode: String): Map<String, Any?> {
        val latest = latestDate()
        val month = YearMonth.from(latest)
        val rows = sales.filter { it["akrCode"] == akrCode }.associateBy { LocalDate.parse(it["date"].toString()) }
        val thisMonth = rows.filterKeys { YearMonth.from(it) == month }.values
        val lastMonth = rows.filterKeys { YearMonth.from(it) == month.minusMonths(1) && it.dayOfMonth <= latest.dayOfMonth }.values
        val total = thisMonth.sumOf { num(it, "sales") }
        val goal = thisMonth.sumOf { num(it, "goalSales") }
        val s = store(akrCode)
        return mapOf(
            "isInputGoalFoodRate" to false, "isInputGoalLaborRate" to false, "isInputGoalSales" to (goal > 0),
            "isShiftActive" to (s["isShiftUse"] == true), "akrCode" to akrCode, "shiftApiStatus" to apiStatus(s, "isShiftUse"),
            "monthly" to mapOf(
                "sales" to total, "lastYearMonthSalesDiff" to null,
                "lastMonthSalesDiff" to if (lastMonth.isEmpty()) null else total - lastMonth.sumOf { num(it, "sales") },
                "salesGoalDiff" to if (goal > 0) total - goal else null,
                "laborCostRate" to rate(thisMonth.sumOf { num(it, "laborCost") }, total),
                "foodCostRate" to rate(thisMonth.sumOf { num(it, "foodCost") }, total),
                "goalLaborCostRate" to null, "goalFoodCostRate" to null,
                "message" to mapOf("messagePattern" to if (total >= goal) 1 else 2, "monthlySalesGoal" to goal, "totalSalesGoalDiff" to total - goal)
            ),
            "dailyList" to (1..month.lengthOfMonth()).map { day ->
                val date = month.atDay(day)
                val row = rows[date]
                mapOf(
                    "isAggregated" to (row != null && !date.isAfter(latest)), "isNationalHoliday" to false,
                    "businessDate" to date.toString(), "weather" to null,
                    "sales" to row?.let { num(it, "sales") }, "goalSales" to row?.let { num(it, "goalSales") },
                    "goalSalesDiff" to row?.let { num(it, "sales") - num(it, "goalSales") },
                    "laborCostRate" to row?.let { rate(num(it, "laborCost"), num(it, "sales")) },
                    "goalLaborCostRate" to null, "laborCostRateEstimation" to null
                )
            }
        )
    }

    /** The store's last business day with sales, the days before it and the same weekday in the weeks before. */
    private fun latestSales(akrCode: String): Map<String, Any?> {
        val rows = sales.filter { it["akrCode"] == akrCode }.sortedBy { it["date"].toString() }
        val last = rows.lastOrNull() ?: return emptyMap()
        val lastDate = LocalDate.parse(last["date"].toString())
        fun day(r: Map<String, Any?>) = mapOf(
            "businessDate" to r["date"], "isInputGoalSales" to (num(r, "goalSales") > 0), "isNationalHoliday" to false,
            "target" to num(r, "goalSales").takeIf { it > 0 }, "value" to num(r, "sales")
        )
        return mapOf(
            "akrCode" to akrCode, "isInputGoalLaborRate" to false, "isInputGoalSales" to (num(last, "goalSales") > 0),
            "isNationalHoliday" to false, "latestBusinessDate" to lastDate.toString(),
            "latestDaysSales" to rows.map { day(it) },
            "latestSameDayOfTheWeeksSales" to rows.filter { LocalDate.parse(it["date"].toString()).dayOfWeek == lastDate.dayOfWeek }.map { day(it) },
            "summary" to mapOf(
                "foodCost" to mapOf("value" to num(last, "foodCost")),
                "laborCostRate" to mapOf("target" to null, "value" to rate(num(last, "laborCost"), num(last, "sales"))),
                "latestBusinessDateSales" to mapOf("target" to num(last, "goalSales").takeIf { it > 0 }, "value" to num(last, "sales")),
                "salesGoalRate" to mapOf("value" to if (num(last, "goalSales") > 0) rate(num(last, "sales"), num(last, "goalSales")) else null)
            )
        )
    }

    /** Totals of the store's sales in the month of the latest aggregated date. */
    private fun monthlyTotal(akrCode: String): Map<String, Any?> {
        val month = YearMonth.from(latestDate())
        val rows = sales.filter { it["akrCode"] == akrCode && YearMonth.from(LocalDate.parse(it["date"].toString())) == month }
        val total = rows.sumOf { num(it, "sales") }
        val goal = rows.sumOf { num(it, "goalSales") }
        return mapOf(
            "akrCode" to akrCode, "foodCostRate" to mapOf("value" to rate(rows.sumOf { num(it, "foodCost") }, total)),
            "isInputGoalLaborRate" to false, "isInputGoalSales" to (goal > 0),
            "laborCostRate" to mapOf("target" to null, "value" to rate(rows.sumOf { num(it, "laborCost") }, total)),
            "salesGoalRate" to mapOf("achievementRate" to if (goal > 0) rate(total, goal) else null, "value" to if (goal > 0) rate(total, goal) else null),
            "totalSales" to mapOf("target" to goal.takeIf { it > 0 }, "value" to total),
            "storeUsageType" to (store(akrCode)["storeUsageType"] ?: "NONE")
        )
    }

    /** A month's figures: sales by time of day, visitors and costs (actual, budget or baseline). */
    private class Figures(val sales: Long, val lunch: Long, val dinner: Long, val visitors: Long, val food: Long, val labor: Long, val days: Int)

    /** The store's recorded sales in [month]. */
    private fun actual(akrCode: String, month: YearMonth): Figures {
        val rows = sales.filter { it["akrCode"] == akrCode && YearMonth.from(LocalDate.parse(it["date"].toString())) == month }
        return Figures(rows.sumOf { num(it, "sales") }, rows.sumOf { num(it, "lunchSales") }, rows.sumOf { num(it, "dinnerSales") },
            rows.sumOf { num(it, "visitors") }, rows.sumOf { num(it, "foodCost") }, rows.sumOf { num(it, "laborCost") }, rows.size)
    }

    private fun pct(part: Long, whole: Long): String = rate(part, whole).toString()

    /** The keys a budget screen reads for one kind of figures; [p] is "", "budget" or "baseline". */
    private fun figureKeys(p: String, f: Figures): Map<String, Any?> {
        fun k(name: String) = if (p.isEmpty()) name.replaceFirstChar { it.lowercase() } else p + name
        fun avg(n: Long) = if (f.days == 0) "0.0" else (Math.round(n * 10.0 / f.days) / 10.0).toString()
        val profit = f.sales - f.food - f.labor
        return mapOf(
            k("Sales") to f.sales, k("LunchSales") to f.lunch, k("DinnerSales") to f.dinner, k("OutsideSales") to 0L,
            k("VisitorNum") to f.visitors, k("LunchVisitorNum") to 0L, k("DinnerVisitorNum") to 0L, k("OutsideVisitorNum") to 0L,
            k("CustomerPayment") to if (f.visitors == 0L) 0L else f.sales / f.visitors, k("LunchCustomerPayment") to 0L,
            k("DinnerCustomerPayment") to 0L, k("OutsideCustomerPayment") to 0L,
            k("FoodCost") to f.food, k("FoodCostRate") to pct(f.food, f.sales), k("LaborCost") to f.labor, k("LaborCostRate") to pct(f.labor, f.sales),
            k("OtherCost") to 0L, k("OtherCostRate") to "0.0", k("Profit") to profit, k("ProfitRate") to pct(profit, f.sales),
            k("AvgVisitorNum") to avg(f.visitors), k("AvgLunchVisitorNum") to "0.0", k("AvgDinnerVisitorNum") to "0.0", k("AvgOutsideVisitorNum") to "0.0",
        )
    }

    /** The month's budget: what was posted for it, else the daily goals of the seed data. */
    private fun budgetOf(akrCode: String, month: YearMonth): Pair<Map<String, Any?>?, List<Map<String, Any?>>> {
        val posted = postedBudgets[akrCode to month.toString()]
        val postedDays = (posted?.get("dailyBudgetSales") as? List<*>)?.map { it as Map<*, *> }?.associateBy { it["businessDate"].toString() }
        val goals = sales.filter { it["akrCode"] == akrCode }.associate { it["date"].toString() to it }
        val days = (1..month.lengthOfMonth()).map { month.atDay(it).toString() }.map { d ->
            val p = postedDays?.get(d)
            fun v(key: String, seedKey: String?) = (p?.get(key) as? Number)?.toLong() ?: seedKey?.let { goals[d]?.let { g -> num(g, it) } } ?: 0L
            mapOf("businessDate" to d, "sales" to v("sales", "goalSales"), "lunchSales" to v("lunchSales", null), "dinnerSales" to v("dinnerSales", null),
                "outsideSales" to v("outsideSales", null), "isNationalHoliday" to false)
        }
        return posted to days
    }

    private fun dailyBudget(akrCode: String, month: YearMonth): Map<String, Any?> {
        val base = actual(akrCode, month.minusMonths(1))
        val (posted, days) = budgetOf(akrCode, month)
        val monthSales = days.sumOf { it["sales"] as Long }
        fun b(key: String, default: Any?) = posted?.get(key) ?: default
        val weekday = sales.filter { it["akrCode"] == akrCode && YearMonth.from(LocalDate.parse(it["date"].toString())) == month.minusMonths(1) }
            .groupBy { LocalDate.parse(it["date"].toString()).dayOfWeek.value }
        return figureKeys("baseline", base) + mapOf(
            "baselineMonthlySales" to base.sales, "baselineMonthlyLunchSales" to base.lunch, "baselineMonthlyDinnerSales" to base.dinner,
            "baselineMonthlyOutsideSales" to 0L,
            "budgetCustomerPayment" to b("budgetCustomerPayment", 0L), "budgetLunchCustomerPayment" to b("budgetLunchCustomerPayment", 0L),
            "budgetDinnerCustomerPayment" to b("budgetDinnerCustomerPayment", 0L), "budgetOutsideCustomerPayment" to b("budgetOutsideCustomerPayment", 0L),
            "budgetFoodCost" to b("budgetFoodCost", 0L), "budgetFoodCostInputType" to b("budgetFoodCostInputType", "0"), "budgetFoodCostRate" to b("budgetFoodCostRate", "0.0"),
            "budgetLaborCost" to b("budgetLaborCost", 0L), "budgetLaborCostInputType" to b("budgetLaborCostInputType", "0"), "budgetLaborCostRate" to b("budgetLaborCostRate", "0.0"),
            "budgetOtherCost" to b("budgetOtherCost", 0L), "budgetOtherCostInputType" to b("budgetOtherCostInputType", "0"), "budgetOtherCostRate" to b("budgetOtherCostRate", "0.0"),
            "dailyBudgetSales" to days,
            "dayOfWeekAvgSales" to (1..7).map { d -> weekday[d].orEmpty().let { rows ->
                fun avg(key: String) = if (rows.isEmpty()) 0L else rows.sumOf { num(it, key) } / rows.size
                mapOf("dayOfWeek" to d, "avgSales" to avg("sales"), "avgLunchSales" to avg("lunchSales"), "avgDinnerSales" to avg("dinnerSales"), "avgOutsideSales" to 0L)
            } },
            "monthlyBudgetSales" to monthSales, "monthlyBudgetLunchSales" to days.sumOf { it["lunchSales"] as Long },
            "monthlyBudgetDinnerSales" to days.sumOf { it["dinnerSales"] as Long }, "monthlyBudgetOutsideSales" to days.sumOf { it["outsideSales"] as Long },
            "salesBudgetRatios" to days.map { mapOf("businessDate" to it["businessDate"], "budgetRatio" to pct(it["sales"] as Long, monthSales)) },
            "yearMonth" to month.toString(), "dayOfWeekAvgBusinessMonth" to month.minusMonths(1).toString(), "isDayOfWeekAvg" to (posted == null),
            "isInputBudgetSales" to (monthSales > 0), "isInputBudgetCustomerPayment" to ((b("budgetCustomerPayment", 0L) as Number).toLong() > 0),
            "isInputBudgetFoodCostRate" to (posted?.get("budgetFoodCostRate") != null), "isInputBudgetLaborCostRate" to (posted?.get("budgetLaborCostRate") != null),
            "isInputBudgetOtherCostRate" to (posted?.get("budgetOtherCostRate") != null), "isLunchUseDisabled" to false, "isOutsideUse" to false,
        )
    }

    /** Twelve months from [start]: actual, budget and baseline (the month before) figures per month and in total. */
    private fun budgetSummary(akrCode: String, start: YearMonth): Map<String, Any?> {
        fun sum(list: List<Figures>) = Figures(list.sumOf { it.sales }, list.sumOf { it.lunch }, list.sumOf { it.dinner }, list.sumOf { it.visitors },
            list.sumOf { it.food }, list.sumOf { it.labor }, list.sumOf { it.days })
        fun budget(month: YearMonth): Figures {
            val (posted, days) = budgetOf(akrCode, month)
            val s = days.sumOf { it["sales"] as Long }
            fun cost(key: String) = (posted?.get(key) as? Number)?.toLong() ?: 0L
            return Figures(s, days.sumOf { it["lunchSales"] as Long }, days.sumOf { it["dinnerSales"] as Long }, 0L, cost("budgetFoodCost"), cost("budgetLaborCost"), days.size)
        }
        fun entry(a: Figures, b: Figures, base: Figures): Map<String, Any?> {
            val profit = a.sales - a.food - a.labor
            val budgetProfit = b.sales - b.food - b.labor
            return figureKeys("", a) + figureKeys("budget", b) + figureKeys("baseline", base) + mapOf(
                "salesAchievementRate" to pct(a.sales, b.sales), "salesBudgetRate" to pct(b.sales, a.sales),
                "lunchSalesAchievementRate" to pct(a.lunch, b.lunch), "lunchSalesBudgetRate" to pct(b.lunch, a.lunch),
                "dinnerSalesAchievementRate" to pct(a.dinner, b.dinner), "dinnerSalesBudgetRate" to pct(b.dinner, a.dinner),
                "outsideSalesAchievementRate" to "0.0", "outsideSalesBudgetRate" to "0.0",
                "budgetSalesBaselineRate" to pct(b.sales, base.sales), "budgetLunchSalesBaselineRate" to pct(b.lunch, base.lunch),
                "budgetDinnerSalesBaselineRate" to pct(b.dinner, base.dinner), "budgetOutsideSalesBaselineRate" to "0.0",
                "profitAchievementRate" to pct(profit, budgetProfit), "profitBudgetRate" to pct(budgetProfit, profit),
                "predictedProfit" to budgetProfit, "predictedProfitRate" to pct(budgetProfit, b.sales),
                "predictedProfitBaselineRate" to pct(budgetProfit, base.sales - base.food - base.labor),
                "isInputBudgetSales" to (b.sales > 0), "isInputBudgetCustomerPayment" to false, "isInputBudgetFoodCostRate" to (b.food > 0),
                "isInputBudgetLaborCostRate" to (b.labor > 0), "isInputBudgetOtherCostRate" to false, "isInputBudgetVisitorNum" to false,
            )
        }
        val months = (0L until 12L).map { start.plusMonths(it) }
        val actuals = months.map { actual(akrCode, it) }
        val budgets = months.map { budget(it) }
        val bases = months.map { actual(akrCode, it.minusMonths(1)) }
        val totalBudget = budgets.sumOf { it.sales }
        return mapOf(
            "startYearMonth" to start.toString(), "endYearMonth" to months.last().toString(),
            "details" to months.indices.map { i -> entry(actuals[i], budgets[i], bases[i]) + ("yearMonth" to months[i].toString()) },
            "summary" to entry(sum(actuals), sum(budgets), sum(bases)),
            "salesBudgetRatios" to months.indices.map { mapOf("yearMonth" to months[it].toString(), "budgetRatio" to pct(budgets[it].sales, totalBudget)) },
            "isInputBudget" to (totalBudget > 0), "isInputBudgetLunchSales" to budgets.any { it.lunch > 0 }, "isLunchUseDisabled" to false, "isOutsideUse" to false,
        )
    }

    private fun live(akrCode: String): Map<String, Any?> = realtime[akrCode] as? Map<String, Any?> ?: emptyMap()

    private fun reserves(akrCode: String, vararg states: String): Pair<Long, Long> =
        (live(akrCode)["reserves"] as? List<*>).orEmpty().map { it as Map<*, *> }.filter { it["state"] in states }
            .let { list -> list.sumOf { (it["sets"] as Number).toLong() } to list.sumOf { (it["persons"] as Number).toLong() } }

    private fun realtimeSummary(akrCode: String): Map<String, Any?> {
        val r = live(akrCode)
        val salesNow = num(r, "sales")
        val budget = num(r, "dailyBudget")
        val (visitedSets, visitedPersons) = reserves(akrCode, "visited")
        val (allSets, allPersons) = reserves(akrCode, "visited", "waiting", "coming")
        return mapOf(
            "akrCode" to akrCode, "sales" to salesNow, "goalSales" to budget,
            "salesGoalRate" to if (budget > 0) rate(salesNow, budget) else null, "salesGoalDiff" to if (budget > 0) salesNow - budget else null,
            "tableOccupancyRatio" to if (num(r, "seats") > 0) rate(num(r, "occupiedSeats"), num(r, "seats")) else null,
            "setNum" to num(r, "setNum"), "visitorNum" to num(r, "customerNum"), "staffNum" to num(r, "staffNum"),
            "waitCheckReserveSetNum" to visitedSets, "waitCheckReserveVisitorNum" to visitedPersons,
            "totalReserveSetNum" to allSets, "totalReserveVisitorNum" to allPersons
        )
    }

    private fun realtimeStatus(akrCode: String): Map<String, Any?> {
        val r = live(akrCode)
        val s = store(akrCode)
        val (visitedSets, visitedPersons) = reserves(akrCode, "visited")
        val (waitSets, waitPersons) = reserves(akrCode, "waiting", "coming")
        return mapOf(
            "akrCode" to akrCode, "customerNum" to num(r, "customerNum"), "dailyBudget" to num(r, "dailyBudget"),
            "exDiscAmmount" to num(r, "exDiscAmmount"), "responseDateTime" to now(), "sales" to num(r, "sales"),
            "setNum" to num(r, "setNum"),
            "totalReservePersonNum" to visitedPersons + waitPersons, "totalReserveSetNum" to visitedSets + waitSets,
            "waitCheckReservePersonNum" to visitedPersons, "waitCheckReserveSetNum" to visitedSets,
            "waitVisitReservePersonNum" to waitPersons, "waitVisitReserveSetNum" to waitSets,
            "regiApiStatus" to apiStatus(s, "isRegiUse"), "rbApiStatus" to apiStatus(s, "isRbUse"),
            "customerPayment" to num(r, "cashDeposit"),
            "salesGoalRate" to if (num(r, "dailyBudget") > 0) rate(num(r, "sales"), num(r, "dailyBudget")) else null
        )
    }

    /** Today's forecast: sales so far plus what open orders and the remaining reservations bring. */
    private fun forecast(akrCode: String): Map<String, Any?> {
        val r = live(akrCode)
        val s = store(akrCode)
        val salesNow = num(r, "sales")
        val forecast = salesNow + num(r, "unchecked") + num(r, "orderForecast") + num(r, "reserveForecast")
        val budget = num(r, "dailyBudget")
        val customers = num(r, "customerNum")
        val avg = if (customers == 0L) 0 else salesNow / customers
        return mapOf(
            "isHandyActive" to (s["isHandyUse"] == true), "isInputGoalSales" to (budget > 0), "isLunchUse" to true,
            "isRbActive" to (s["isRbUse"] == true), "akrCode" to akrCode, "responseDateTime" to now(),
            "forecastSales" to forecast, "goalSales" to budget, "salesGoalRate" to if (budget > 0) rate(forecast, budget) else null,
            "sales" to salesNow, "uncheckedSales" to num(r, "unchecked"), "orderForecastSales" to num(r, "orderForecast"),
            "reserveForecastSales" to num(r, "reserveForecast"), "avgCustomerPayment" to avg,
            "avgLunchCustomerPayment" to avg, "avgDinnerCustomerPayment" to avg,
            "regiApiStatus" to apiStatus(s, "isRegiUse"), "rbApiStatus" to apiStatus(s, "isRbUse"), "handyApiStatus" to apiStatus(s, "isHandyUse")
        )
    }

    private val manualInputKeys = listOf("sales", "lunchSales", "dinnerSales", "outsideSales", "insideSales",
        "visitorNum", "lunchVisitorNum", "dinnerVisitorNum", "outsideVisitorNum", "insideVisitorNum")

    /** Cost items the store uses, with what was posted for the day; the day's labour cost from the shift system. */
    private fun costStatus(akrCode: String, date: String): Map<String, Any?> {
        val posted = postedCosts[akrCode to date]
        val postedCostsById = (posted?.get("costs") as? List<*>).orEmpty().associateBy { (it as Map<*, *>)["costItemId"] }
        val row = sales.firstOrNull { it["akrCode"] == akrCode && it["date"] == date }
        val s = store(akrCode)
        return mapOf(
            "akrCode" to akrCode, "businessDate" to date,
            "costs" to costItems.filter { akrCode in (it["akrCodes"] as? List<*>).orEmpty() }.map { item ->
                mapOf(
                    "costItemId" to item["costItemId"], "costItemName" to item["costItemName"],
                    "costTaxExcluded" to (postedCostsById[item["costItemId"]] as? Map<*, *>)?.get("costTaxExcluded"),
                    "costCategoryType" to item["costCategoryType"]
                )
            },
            "customItems" to (posted?.get("customItems") as? List<*>).orEmpty(),
            "isShiftUse" to (s["isShiftUse"] == true), "isLunchUse" to (row != null && num(row, "lunchSales") > 0), "isOutsideUse" to false,
            "realtimeShift" to if (s["isShiftUse"] == true && row != null)
                mapOf("shiftLaborCost" to num(row, "laborCost"), "isIncomplete" to false, "shiftApiStatus" to "available") else null,
            // A store whose daily sales are entered by hand gets back what was posted for the day (empty until then);
            // a store with card payments linked gets the day's card costs from the seed (none that day: zero).
            "manualInput" to if (dailySalesConfig.any { it["akrCode"] == akrCode && it["dataImportType"] == "sales_manual_input" })
                manualInputKeys.associateWith { ((posted?.get("manualInput") as? Map<*, *>)?.get(it) as? Number)?.toLong() } else null,
            "aircardInfo" to if (s["isAirCardUse"] == true) aircardCosts.firstOrNull { it["akrCode"] == akrCode && it["date"] == date }.let {
                mapOf("aircardFoodCost" to num(it.orEmpty(), "foodCost"), "aircardLaborCost" to (it?.get("laborCost") as? Number)?.toLong(), "aircardOtherCost" to num(it.orEmpty(), "otherCost"))
            } else null
        )
    }

    private fun noteStatus(akrCode: String, date: String): Map<String, Any?> {
        val row = sales.firstOrNull { it["akrCode"] == akrCode && it["date"] == date } ?: emptyMap()
        val s = store(akrCode)
        val mine = notes.firstOrNull { it["akrCode"] == akrCode && it["date"] == date && it["clientUserId"] == user["clientUserId"] }
        val visitors = num(row, "visitors")
        return mapOf(
            "akrCode" to akrCode, "businessDate" to date, "clientUserId" to mine?.get("clientUserId"),
            "dailyCustomerPayment" to (if (visitors == 0L) 0 else num(row, "sales") / visitors),
            "dailySalesGoalRate" to if (num(row, "goalSales") > 0) rate(num(row, "sales"), num(row, "goalSales")) else null,
            "dailyVisitorNum" to visitors, "goalLRate" to 0.0, "isHandyUse" to (s["isHandyUse"] == true),
            "isInputGoalLaborRate" to false, "isShiftUse" to (s["isShiftUse"] == true),
            "isTodayInput" to (date == LocalDate.now().toString()),
            "laborCostRate" to if (num(row, "sales") > 0) rate(num(row, "laborCost"), num(row, "sales")) else null,
            "message" to (mine?.get("message") ?: ""), "purchaseTurnover" to num(row, "foodCost"),
            "regiApiStatus" to apiStatus(s, "isRegiUse"), "sales" to num(row, "sales"), "savedShiftApiStatus" to apiStatus(s, "isShiftUse")
        )
    }

    /** The day's shifts of one store: planned and actual times per staff member, minutes worked in total. */
    private fun laborCost(akrCode: String, date: String): Map<String, Any?> {
        val s = store(akrCode)
        val day = shifts.filter { it["akrCode"] == akrCode && it["date"] == date }
        fun minutes(pair: List<*>) = pair.takeIf { it.size == 2 && it[1] != null }
            ?.let { java.time.Duration.between(LocalDateTime.parse(it[0].toString()), LocalDateTime.parse(it[1].toString())).toMinutes().toInt() } ?: 0
        val row = sales.firstOrNull { it["akrCode"] == akrCode && it["date"] == date }
        return mapOf(
            "isHandyUse" to (s["isHandyUse"] == true), "isInputGoalLaborRate" to false,
            "isInputGoalSales" to (row != null && num(row, "goalSales") > 0), "isNationalHoliday" to false,
            "isShiftUse" to (s["isShiftUse"] == true), "akrCode" to akrCode, "businessDate" to date,
            "shiftApiStatus" to apiStatus(s, "isShiftUse"),
            // A shift-using store's day without shifts has an attendance with no staff and no minutes.
            "shiftAttendance" to if (s["isShiftUse"] != true) null else mapOf(
                "shiftStartHour" to day.minOfOrNull { LocalDateTime.parse((it["planned"] as List<*>)[0].toString()).hour },
                "workingTime" to mapOf(
                    "actualValue" to day.sumOf { minutes(it["actual"] as List<*>) },
                    "plannedValue" to day.sumOf { minutes(it["planned"] as List<*>) }
                ),
                "staffs" to day.map {
                    val planned = it["planned"] as List<*>
                    val actual = it["actual"] as List<*>
                    mapOf(
                        "staffName" to it["staffName"],
                        "plannedShifts" to listOf(mapOf("plannedStartTime" to planned[0], "plannedEndTime" to planned[1])),
                        "actualShifts" to listOf(mapOf("actualStartTime" to actual[0], "actualEndTime" to actual[1]))
                    )
                }
            ),
            "orderAndVisitor" to mapOf("businessDateStartHour" to 5)
        )
    }

    private fun menusOf(akrCode: String): List<Map<*, *>> = (menus[akrCode] as? List<*>).orEmpty().map { it as Map<*, *> }

    private fun menuJson(m: Map<*, *>): Map<String, Any?> = mapOf(
        "menuName" to m["menuName"], "menuId" to m["menuId"], "menuDispNo" to m["menuDispNo"],
        "categoryId" to m["categoryId"], "categoryDispNo" to m["categoryDispNo"], "isTempStop" to m["isTempStop"]
    )

    /** Register cash of a day: starting cash and cash sales of the checks, plus the day's cash flows in and out. */
    private fun cashDetail(akrCode: String, date: String, checks: List<Map<String, Any?>>): Map<String, Any?> {
        val flows = cashFlows.filter { it["akrCode"] == akrCode && it["date"] == date }
        fun moves(list: List<Map<String, Any?>>) = list.map {
            mapOf("amount" to Math.abs(num(it, "amount")), "comment" to it["comment"], "processedDateTime" to it["registered"])
        }
        val deposits = flows.filter { num(it, "amount") > 0 }
        val withdrawals = flows.filter { num(it, "amount") < 0 }
        return mapOf(
            "changeWithoutCashPayment" to 0, "deposits" to moves(deposits), "startRegiCash" to checks.sumOf { num(it, "start") },
            "taxIncludedCashSales" to checks.sumOf { num(it, "cashSales") }, "todayRetainedAdjustment" to null,
            "totalDeposit" to deposits.sumOf { num(it, "amount") }, "totalWithdrawal" to -withdrawals.sumOf { num(it, "amount") },
            "withdrawals" to moves(withdrawals)
        )
    }

    private fun expectedCash(d: Map<String, Any?>): Long =
        num(d, "startRegiCash") + num(d, "taxIncludedCashSales") + num(d, "totalDeposit") - num(d, "totalWithdrawal")

    /** Shifts of the latest business day: one group, each staff member with the planned shift. */
    private fun realtimeShifts(akrCode: String): Map<String, Any?> {
        val date = latestDate().toString()
        val st = store(akrCode)
        val day = shifts.filter { it["akrCode"] == akrCode && it["date"] == date }
        val started = day.filter { (it["actual"] as List<*>)[0] != null }
        return mapOf(
            "akrCode" to akrCode, "businessDate" to date, "isShiftActive" to (st["isShiftUse"] == true),
            "shiftApiStatus" to apiStatus(st, "isShiftUse"),
            "shiftGroups" to if (day.isEmpty()) emptyList<Any?>() else listOf(mapOf("shiftGroupName" to null, "staffs" to day.mapIndexed { i, it ->
                val planned = it["planned"] as List<*>
                val minutes = java.time.Duration.between(LocalDateTime.parse(planned[0].toString()), LocalDateTime.parse(planned[1].toString())).toMinutes()
                mapOf("staffName" to it["staffName"], "staffSqId" to "sq-$i", "shiftDetails" to listOf(mapOf(
                    "breakTime" to 0, "isOverlapping" to false, "laborCost" to null, "lateNightPay" to null, "overTimePay" to null,
                    "shiftEndTime" to planned[1], "shiftStartTime" to planned[0], "workingTime" to minutes
                )))
            })),
            "shiftStartHour" to day.minOfOrNull { LocalDateTime.parse((it["planned"] as List<*>)[0].toString()).hour },
            "staffNum" to day.size, "attendanceStaffNum" to started.size, "breakStaffNum" to 0, "responseDateTime" to now()
        )
    }

    /** Transfers of the stores in the request's storeList (all stores when it is empty). */
    private fun transfersOf(c: Call): List<Map<String, Any?>> {
        val codes = (c.b()["storeList"] as? List<*>).orEmpty().map { it.toString() }
        return transfers.filter { codes.isEmpty() || it["akrCode"] in codes }
    }

    private fun transferPrice(t: Map<String, Any?>): Long = num(t, "sales") - num(t, "commission")

    /** One transfer of the product, found by its management id (and store), with its payments. */
    private fun transferDetail(c: Call, product: String): Reply {
        val id = c.q("productManagementId") ?: return error(400, "productManagementId")
        val t = transfers.firstOrNull { it["id"] == id && it["product"] == product && (c.q("akrCode") == null || it["akrCode"] == c.q("akrCode")) }
            ?: return error(404, "no transfer $id")
        val rows = payments.filter { it["transferId"] == id }.sortedBy { it["date"].toString() }.map { r ->
            linkedMapOf<String, Any?>("paymentDate" to r["date"], "serviceCode" to r["serviceCode"], "serviceName" to r["serviceName"],
                "serviceImageUrl" to null, "sales" to num(r, "sales")).apply {
                if (product == "apy") { put("isApplePayUse", r["applePay"] == true); put("isNfcUse", r["nfc"] == true) }
                if (product == "gop") put("paymentRoute", r["route"].toString())
            }
        }
        val totalSales = rows.sumOf { it["sales"] as Long }
        val detail = linkedMapOf<String, Any?>(
            "transferDate" to t["transferDate"], "termStartDate" to t["termStart"], "termEndDate" to t["termEnd"], "akrCode" to t["akrCode"],
            "transferPrice" to totalSales - num(t, "commission"), "totalSales" to totalSales, "totalCommission" to num(t, "commission"),
            "transferStatus" to (t["status"] as Number).toInt(), "paymentInfoList" to rows
        )
        if (product == "mpa") detail["totalAdjustment"] = null
        return ok(mapOf("transferDetail" to detail))
    }

    private fun notificationsIn(categories: List<String>) =
        notifications.filter { categories.isEmpty() || it["category"] in categories }

    private val groupKeys = mapOf(
        "monthly_report" to "monthlyReport", "weekly_report" to "weeklyReport", "announce" to "announce",
        "daily_note_report_action" to "dailyNoteReportAction", "feedback_prompt" to "feedbackPrompt",
        "focus_menu_report" to "talraDorReport", "transfer" to "transfer", "yearly_report" to "yearlyReport"
    )

    private fun groupedNotifications(categories: List<String>): Map<String, Any?> =
        notificationsIn(categories).groupBy { groupKeys[it["category"]] ?: "announce" }
            .mapValues { (_, list) ->
                list.sortedByDescending { it["timestamp"].toString() }
                    .map { it + ("clientUserId" to user["clientUserId"]) + weeklySchedule(it) }
            }

    /** A weekly report notice is scheduled for the Monday after its week. */
    private fun weeklySchedule(n: Map<String, Any?>): Map<String, Any?> {
        val payload = n["payload"] as? Map<String, Any?> ?: return emptyMap()
        val start = payload["weekStartDate"]?.toString() ?: return emptyMap()
        return mapOf("payload" to payload + ("scheduledDate" to LocalDate.parse(start).plusDays(7).toString()))
    }

    /** One report per finished week (Monday to Sunday) that has sales of the store. */
    private fun weeklyReports(akrCode: String): Map<String, Any?> {
        val latest = latestDate()
        val weeks = sales.filter { it["akrCode"] == akrCode }
            .map { LocalDate.parse(it["date"].toString()).let { d -> d.minusDays((d.dayOfWeek.value - 1).toLong()) } }
            .distinct().filter { !it.plusDays(6).isAfter(latest) }.sortedDescending()
        return mapOf("akrCode" to akrCode, "weeklyReports" to weeks.map {
            mapOf(
                "category" to "weekly_report", "scheduledDate" to it.plusDays(7).toString(),
                "thisWeekStartDate" to it.toString(), "thisWeekEndDate" to it.plusDays(6).toString()
            )
        })
    }

    // nav part
    /** Test-only seed switch: the user's account has no stores (the app's no-store start screen). */
    @Volatile
    var withoutStores = false

    // periodic part
    /** The day's serving figures of a store's handy orders: late-served share of the visitors and first-serve times against their targets. */
    private fun handyQsc(row: Map<String, Any?>?): Map<String, Any?>? {
        val r = row ?: return null
        val q = r["qsc"] as? Map<String, Any?> ?: return null
        val visitors = num(r, "visitors")
        val food = num(q, "firstFoodServeSeconds")
        val drink = num(q, "firstDrinkServeSeconds")
        return mapOf(
            "lateServeVisitorNum" to num(q, "lateServeVisitors"),
            "lateServeRate" to java.math.BigDecimal(num(q, "lateServeVisitors") * 100).divide(java.math.BigDecimal(visitors), 1, java.math.RoundingMode.HALF_UP).toPlainString(),
            "firstFoodAverageServingTime" to food, "firstFoodAverageServingTimeTargetDiff" to food - num(q, "firstFoodTargetSeconds"),
            "firstDrinkAverageServingTime" to drink, "firstDrinkAverageServingTimeTargetDiff" to drink - num(q, "firstDrinkTargetSeconds")
        )
    }

    companion object {
        private const val SEED = "standin/seed_data.json"

        /** Starts a stand-in on 127.0.0.1:[port] (0 = any free port) with the seed data on the class path. */
        @JvmStatic
        fun start(port: Int): ValnoRiaStandIn {
            val text = ValnoRiaStandIn::class.java.classLoader!!.getResourceAsStream(SEED)?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: File("src/test/resources/$SEED").readText()
            return start(port, text)
        }

        @JvmStatic
        fun start(port: Int, seedJson: String): ValnoRiaStandIn {
            val adapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            )
            return ValnoRiaStandIn(adapter.fromJson(seedJson)!!).listen(port)
        }

        @Suppress("UNCHECKED_CAST")
        private fun Map<String, Any?>.obj(key: String): Map<String, Any?> = this[key] as? Map<String, Any?> ?: emptyMap()
        private fun Map<String, Any?>.list(key: String): List<Any?> = this[key] as? List<Any?> ?: emptyList()

        /** Standalone: `java ... standin.ValnoRiaStandIn [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = start(args.firstOrNull()?.toIntOrNull() ?: 8089)
            println("[standin] listening on ${s.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
