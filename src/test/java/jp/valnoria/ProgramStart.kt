package jp.valnoria

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.network.ServerUrls
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import java.net.HttpURLConnection
import java.net.URL
import jp.valnoria.infrastructure.preferences.AdjustPrefs
import jp.valnoria.infrastructure.preferences.EventLogThrottlingPrefs
import jp.valnoria.infrastructure.preferences.AppPrefs
import jp.valnoria.infrastructure.preferences.BatchPrefs
import jp.valnoria.infrastructure.preferences.DailyReportPrefs
import jp.valnoria.infrastructure.preferences.NotificationPrefs
import jp.valnoria.infrastructure.preferences.OneTimeEventPrefs
import jp.valnoria.infrastructure.preferences.StoreSummaryPrefs
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.ui.login.LoginActivity
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import jp.valnoria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowInstrumentation
import standin.ValnoRiaStandIn

/**
 * Test helper: runs the program as its start joins it, against the API stand-in (stubs/). The launcher opens,
 * the login page is answered as the WebView's browser would answer it (the host renders no pages), and the
 * screen the program picks after login opens. Jobs go on from there through the screens' own views.
 */
object ProgramStart {

    /** The stand-in of the running test class, started from the seed data by [useStandIn]. */
    lateinit var server: ValnoRiaStandIn
        private set

    /** The App reads the server setting when it is created: call this in the test class's @BeforeClass.
     *  Each test class gets a fresh stand-in, so what one class posts does not reach the next. */
    @JvmStatic
    fun useStandIn(): ValnoRiaStandIn {
        if (::server.isInitialized) server.stop()
        server = ValnoRiaStandIn.start(0)
        return server.also { System.setProperty(ServerUrls.PROPERTY, it.baseUrl) }
    }

    /** Runs the main looper while real time passes (IO dispatchers and OkHttp use real threads) until [until]. */
    fun settle(ms: Long = 5_000, until: (() -> Boolean)? = null) {
        // A wait for a condition gets twice its time on a slow machine; it ends as soon as the condition holds.
        val end = System.currentTimeMillis() + if (until == null) ms else ms * 2
        while (until?.invoke() != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next of the program's own activities started since the last call (system requests such as the
     *  permission dialog are passed over), or null. */
    fun nextStarted(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: return null
            if (intent.component != null) return intent
        }
    }

    /** The screens [open] built under the running App. */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Builds and shows the activity that [intent] names, as the system would. The screens an earlier test left
     *  open are ended first, as the end of its process would end them: their view models and lifecycles stop, so
     *  their loads no longer answer on this test's main looper (with this test's session, from their stand-in). */
    fun <T : Activity> open(intent: Intent): T {
        if (screens.firstOrNull()?.get()?.application !== RuntimeEnvironment.getApplication()) {
            // Their windows went with the earlier test's looper; only their lifecycles are ended.
            screens.filterNot { it.get().isDestroyed }.forEach { ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(it.pause().stop().get()) }
            screens.clear()
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
    }

    /** Taps the bottom bar's account tab of [main] and returns its Epoxy list once rows show. */
    fun accountList(main: Activity): RecyclerView {
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        return main.findViewById(R.id.epoxyRecyclerView)!!
    }

    /** Scrolls the Epoxy [list] to the first row whose model and view [match] and taps it. */
    fun tapRow(list: RecyclerView, match: (model: EpoxyModel<*>, view: View) -> Boolean) {
        fun row() = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            (list.findViewHolderForAdapterPosition(position) as? EpoxyViewHolder)?.takeIf { match(it.model, it.itemView) }
        }
        settle(5_000) { row() != null }
        (row() ?: throw AssertionError("no row matches")).itemView.performClick()
        settle(500)
    }

    /** Scrolls [list] to the first row that shows [text] and taps it, as the user would. */
    fun tapRow(list: RecyclerView, text: String) {
        fun position() = (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { position ->
            list.scrollToPosition(position)
            settle(300) { list.findViewHolderForAdapterPosition(position) != null }
            text in texts(list.findViewHolderForAdapterPosition(position)?.itemView ?: return@firstOrNull false)
        }
        settle(5_000) { position() != null }
        val position = position() ?: throw AssertionError("no row shows \"$text\"")
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(500)
    }

    /** The root views of all windows showing (activities, dialogs, popups). */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { type ->
        (type.getDeclaredField("mViews").apply { isAccessible = true }.get(type.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    private fun composeNodes(view: View, merged: Boolean): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it), merged) }
        else -> emptyList()
    }

    /** The texts Compose shows in all windows. */
    fun composeTexts(): List<String> = windows().flatMap { composeNodes(it, false) }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the Compose element that shows [text] (in any window). */
    fun tapText(text: String) {
        fun node() = windows().flatMap { composeNodes(it, true) }.lastOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }
        }
        settle(5_000) { node() != null }
        val node = node() ?: throw AssertionError("nothing to tap shows \"$text\": ${composeTexts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(500)
    }

    /** Taps the Compose element with no text of its own (an icon button) in the row that shows [text]. */
    fun tapButtonBeside(text: String) {
        fun button(): SemanticsNode? {
            val nodes = windows().flatMap { composeNodes(it, true) }
            val label = nodes.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }?.boundsInRoot
                ?: return null
            return nodes.firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
                    node.boundsInRoot.center.y in label.top..label.bottom + label.height * 2
            }
        }
        settle(10_000) { button() != null }
        val button = button() ?: throw AssertionError("no button beside \"$text\": ${composeTexts()}")
        button.config[SemanticsActions.OnClick].action!!.invoke()
        settle(500)
    }

    /** Launcher -> LoginActivity (no saved session), its login page requested. */
    fun openLogin(): LoginActivity {
        check(System.getProperty(ServerUrls.PROPERTY) == server.baseUrl) { "call ProgramStart.useStandIn() in @BeforeClass" }
        // A fresh install: Kotpref's models outlive a test's App in the test JVM.
        listOf(UserInfoPrefs, EventLogThrottlingPrefs, BatchPrefs, NotificationPrefs, AppPrefs, DailyReportPrefs, OneTimeEventPrefs, StoreSummaryPrefs)
            .forEach { it.clear() }
        AdjustPrefs.clearPrefs()
        open<SplashActivity>(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        settle { nextStarted()?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        val login = open<LoginActivity>(next!!)
        val webView = login.findViewById<WebView>(R.id.view_7e1)
        settle { shadowOf(webView).lastLoadedUrl != null }
        return login
    }

    /** Launcher -> LoginActivity (no saved session) -> the login page signs in (the seed's user, or the one of
     *  [account]) -> the screen after login. [login] is a login screen the program opened itself (after a logout). */
    fun signIn(account: String? = null, login: LoginActivity = openLogin()): Activity {
        val webView = login.findViewById<WebView>(R.id.view_7e1)
        settle { shadowOf(webView).lastLoadedUrl != null }
        val page = shadowOf(webView).lastLoadedUrl.let { url -> account?.let { Uri.parse(url).buildUpon().appendQueryParameter("account", it).toString() } ?: url }
        val redirect = answerPage(page, shadowOf(webView).lastAdditionalHttpHeaders)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, mainFrameRequest(redirect))
        var after: Intent? = null
        settle(10_000) { nextStarted()?.also { after = it } != null }
        return open<Activity>(after ?: throw AssertionError("no screen opened after login")).also { screen ->
            // A fresh install has no store saved: the first tab picks one and reloads every tab 500 ms later
            // (syncSelectedStore); the user sees that settle before going on.
            if (screen is MainNavigationActivity) settle(10_000) { UserInfoPrefs.storeCode.isNotEmpty() }.also { settle(1_000) }
        }
    }

    /** Opens the launcher with [intent] (the icon, a notification's tap, a link) and the screen it routes to. */
    fun relaunch(intent: Intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)): Activity {
        while (nextStarted() != null) Unit
        open<SplashActivity>(intent)
        var next: Intent? = null
        settle { nextStarted()?.also { next = it } != null }
        return open(next ?: throw AssertionError("the launcher opened no screen"))
    }

    /** The texts of the visible TextViews under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of [list] that shows [text], scrolled into view (as the user would scroll to it). */
    fun row(list: RecyclerView, text: String): View {
        fun row() = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { text in texts(it) }
        }
        settle(5_000) { row() != null }
        return row() ?: throw AssertionError("no row shows \"$text\"")
    }

    /** A call to the stand-in under a session of its own, as another device of the same user would make it. */
    fun call(method: String, path: String, body: String? = null): String {
        val login = URL(server.baseUrl + "/auth/app").openConnection() as HttpURLConnection
        login.instanceFollowRedirects = false
        val cookie = login.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten()
            .joinToString("; ") { it.substringBefore(';') }
        val call = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        call.requestMethod = method
        call.setRequestProperty("Cookie", cookie)
        if (body != null) {
            call.doOutput = true
            call.setRequestProperty("Content-Type", "application/json")
            call.outputStream.use { it.write(body.toByteArray()) }
        }
        return call.inputStream.use { String(it.readBytes()) }
    }

    /** Scrolls the lists under [root] until a row shows [text] and taps the clickable view that holds it (as a finger would). */
    fun tapRow(root: View, text: String) {
        fun label() = lists(root).firstNotNullOfOrNull { list ->
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                settle(200)
                findText(list, text)?.let { it to list }
            }
        }
        var found: Pair<View, RecyclerView>? = null
        settle(5_000) { label().also { found = it } != null }
        var (target: View, list) = found ?: throw AssertionError("no row shows \"$text\"")
        while (!target.isClickable && target !== list) target = target.parent as View
        target.performClick()
    }

    /** The data bindings of the views under [root] (under all windows showing when null). */
    fun bindings(root: View? = null): List<ViewDataBinding> = (if (root == null) windows() else listOf(root)).flatMap(::bindingsUnder)

    private fun bindingsUnder(view: View): List<ViewDataBinding> = listOfNotNull(DataBindingUtil.getBinding<ViewDataBinding>(view)) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { bindingsUnder(group.getChildAt(it)) } } ?: emptyList())

    /** Rows the lists under [root] hold (shown or not). */
    fun rowCount(root: View): Int = lists(root).sumOf { it.adapter?.itemCount ?: 0 }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Loads [url] as the browser does: keeps the cookies it sets and returns where it redirects. */
    private fun answerPage(url: String, headers: Map<String, String>): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        connection.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten().forEach { CookieManager.getInstance().setCookie(url, it) }
        return connection.getHeaderField("Location").also { connection.disconnect() }
    }

    /** A top-level navigation to [url], as the WebView hands it to its client. */
    fun mainFrameRequest(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
