/*
 * Packs the settings for a web page screen into an Intent, launches that screen, and reads the
 * settings back in onCreate to set up the toolbar, back handling and first page.
 * Launcher.launchForResult and Launcher.startActivity both build their Intent through buildIntent.
 * The extra keys written there must therefore match the keys read in onCreate and in the lazy
 * readers. The ActivityAnimation travels as a parcelable and drives the in-activity, open and
 * close transitions. The page is opened through webviewService, with the call chosen by the
 * fragmentType extra, and only when no saved state is passed to onCreate.
 */
package jp.valnoria.ui.mebview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import app.ui.BaseActivity
import app.boxing.BlankChecks
import app.boxing.getBooleanExtraOrNull
import app.boxing.getIntExtraOrNull
import app.boxing.getStringExtraOrNull
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import app.deeplink2.Navigator
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import app.bundle.putParcelableExtra
import app.ui.common.WindowUtils

abstract class BaseMebviewActivity : BaseActivity() {

    /**
     * Resolved from Koin on first use, with this activity passed as the injection parameter, so
     * the lookup waits until the activity instance exists.
     */
    val webviewService: Navigator by lazy {
        get<Navigator> { parametersOf(this) }
    }

    enum class FragmentType { Mebview, Alertable, Closable }

    companion object Launcher {

        private fun buildIntent(
            context: Context,
            clazz: Class<*>,
            logViewName: String,
            path: String,
            akrCode: String,
            title: String?,
            errorDataNameId: Int,
            additionalParams: List<Pair<String, String>>?,
            fragmentType: FragmentType,
            hasAlert: Boolean,
            assignedStoresRequest: Boolean?,
            activityAnimation: ActivityAnimation,
            buttonLabelReload: String?,
            buttonLabelClose: String?,
            extrasConfigurator: ((Intent) -> Unit)?
        ): Intent = Intent(context, clazz).apply {
            // Every key written here is read back by name in onCreate or in the lazy readers
            // below, so renaming a key on only one side breaks the round trip.
            putExtra("logViewName", logViewName)
            putExtra("path", path)
            putExtra("akrCode", akrCode)
            putExtra("title", title)
            putExtra("errorDataNameId", errorDataNameId)
            // The enum goes in as a Serializable, which is the form onCreate reads it back with.
            putExtra("fragmentType", fragmentType)
            putExtra("hasAlert", hasAlert)
            putExtra("buttonLabelReload", buttonLabelReload)
            putExtra("buttonLabelClose", buttonLabelClose)
            // The list travels as one string and is read back with
            // MebViewHost.parseQueryParams. It is omitted when null.
            additionalParams?.let { with(MebViewHost) { it.toJsonString() } }
                ?.let { putExtra("additionalParams", it) }
            // Written only when non-null, so the receiving side finds the extra absent rather than
            // set to false.
            assignedStoresRequest?.let { putExtra("assignedStoresRequest", it) }
            putParcelableExtra(this, "activityAnimation", activityAnimation)
            // Runs after all the puts above, so any extra it writes under an existing key replaces
            // that value.
            extrasConfigurator?.invoke(this)
        }

        /**
         * Starts the screen through the given result launcher and then applies the open transition
         * on the calling activity. akrCode defaults to UserInfoPrefs.storeCode, which is evaluated
         * on each call.
         */
        fun Activity.launchForResult(
            launcher: ActivityResultLauncher<Intent>,
            clazz: Class<*>,
            logViewName: String,
            path: String,
            akrCode: String = UserInfoPrefs.storeCode,
            title: String,
            errorDataNameId: Int,
            additionalParams: List<Pair<String, String>>? = null,
            fragmentType: FragmentType = FragmentType.Mebview,
            hasAlert: Boolean = true,
            assignedStoresRequest: Boolean? = null,
            activityAnimation: ActivityAnimation = ActivityAnimation.forward,
            // Here the reload label comes before the close label
            reloadLabel: String? = null,
            closeLabel: String? = null,
            extrasConfigurator: ((Intent) -> Unit)? = null
        ) {
            val intent = buildIntent(
                context = this,
                clazz = clazz,
                logViewName = logViewName,
                path = path,
                akrCode = akrCode,
                title = title,
                errorDataNameId = errorDataNameId,
                additionalParams = additionalParams,
                fragmentType = fragmentType,
                hasAlert = hasAlert,
                assignedStoresRequest = assignedStoresRequest,
                activityAnimation = activityAnimation,
                buttonLabelClose = closeLabel,
                buttonLabelReload = reloadLabel,
                extrasConfigurator = extrasConfigurator
            )
            launcher.launch(intent)
            activityAnimation.applyOpenTransition(this)
        }

        /**
         * Works like launchForResult but starts the screen without a result launcher. Both
         * functions pass the labels to buildIntent by name, so the different parameter order of
         * the two signatures does not swap them.
         */
        fun Activity.startActivity(
            clazz: Class<*>,
            logViewName: String,
            path: String,
            akrCode: String = UserInfoPrefs.storeCode,
            title: String,
            errorDataNameId: Int,
            additionalParams: List<Pair<String, String>>? = null,
            fragmentType: FragmentType = FragmentType.Mebview,
            hasAlert: Boolean = true,
            assignedStoresRequest: Boolean? = null,
            activityAnimation: ActivityAnimation = ActivityAnimation.forward,
            closeLabel: String? = null,
            reloadLabel: String? = null,
            extrasConfigurator: ((Intent) -> Unit)? = null
        ) {
            val intent = buildIntent(
                context = this,
                clazz = clazz,
                logViewName = logViewName,
                path = path,
                akrCode = akrCode,
                title = title,
                errorDataNameId = errorDataNameId,
                additionalParams = additionalParams,
                fragmentType = fragmentType,
                hasAlert = hasAlert,
                assignedStoresRequest = assignedStoresRequest,
                activityAnimation = activityAnimation,
                buttonLabelClose = closeLabel,
                buttonLabelReload = reloadLabel,
                extrasConfigurator = extrasConfigurator
            )
            startActivity(intent)
            activityAnimation.applyOpenTransition(this)
        }
    }

    /**
     * Read from the Intent on first access. A missing extra throws at that point, so a launch that
     * bypasses buildIntent must still set this key.
     */
    val logViewName: String by lazy { readLogViewName(this) }

    val akrCode: String by lazy { readAkrCode(this) }

    /**
     * Read once from the Intent and used in onCreate, in the up-icon choice and in finish. A
     * missing extra makes the first access throw.
     */
    private val activityAnimation: ActivityAnimation by lazy { readActivityAnimation(this) }

    abstract fun getToolbar(): Toolbar?
    abstract fun getContentView(): View?

    private fun onNavigationClick(view: View) {
        // The toolbar's up button goes through the back dispatcher, so it runs the same callback
        // as the system back key.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Consulted on every back press. Returning true keeps the activity from finishing.
     */
    abstract fun canGoBack(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityAnimation.applyActivityTransition(this)
        // A back press finishes the activity only when canGoBack returns false.
        addBackCallback { finishIfNotHandled(this) }
        // When a subclass returns null, no content view is set here.
        getContentView()?.let { WindowUtils.setContentViewWithInsets(this, it) }
        getToolbar()?.let {
            setSupportActionBar(it)
            it.setNavigationOnClickListener { v -> onNavigationClick(v) }
        }
        supportActionBar?.apply {
            val titleText = intent?.getStringExtraOrNull("title")
            // The up icon follows the animation direction: a backward animation selects the first
            // resource, and any other value selects the second.
            val iconRes = if (activityAnimation == ActivityAnimation.backward) 2131165728 else 2131165734
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(iconRes)
            // The title area is shown only for a non-blank title. For a null or blank title,
            // setTitle is not called.
            setDisplayShowTitleEnabled(!titleText.isNullOrBlank())
            BlankChecks.nullIfBlank(titleText)?.let(this::setTitle)
        }
        // When the activity is recreated with saved state, the page setup below is skipped.
        if (savedInstanceState == null) {
            // path and errorDataNameId are required, and a missing extra throws here.
            val path = intent?.getStringExtraOrNull("path")!!
            val errorNameId = intent?.getIntExtraOrNull("errorDataNameId")!!
            // API 33 and later use the typed getSerializable. Older versions cast instead, which
            // yields null for a value that is not a FragmentType.
            val fragmentType = intent?.extras?.let {
                    if (Build.VERSION.SDK_INT >= 33) it.getSerializable("fragmentType", FragmentType::class.java)
                    else it.getSerializable("fragmentType") as? FragmentType
            }
            // Decoded from the single string that buildIntent wrote; stays null when that extra is
            // absent.
            val additionalParams = intent?.getStringExtraOrNull("additionalParams")
                ?.let { with(MebViewHost) { it.parseQueryParams() } }
            // Example: a launch with fragmentType = Closable goes to openMebPage with both button
            // labels. A missing or unreadable type falls through to showMebPage, which gets only
            // the reload label.
            when (fragmentType) {
                FragmentType.Closable -> webviewService.openMebPage(
                    path = path,
                    akrCode = akrCode,
                    type = errorNameId,
                    additionalParams = additionalParams,
                    buttonLabelClose = intent.getStringExtra("buttonLabelClose"),
                    buttonLabelReload = intent.getStringExtra("buttonLabelReload")
                )
                // hasAlert is required in this case and throws when absent. assignedStoresRequest
                // stays null when the launcher omitted it.
                FragmentType.Alertable -> webviewService.showMebFragment(
                    path = path,
                    akrCode = akrCode,
                    type = errorNameId,
                    additionalParams = additionalParams,
                    hasAlert = intent?.getBooleanExtraOrNull("hasAlert")!!,
                    assignedStoresRequest = intent?.getBooleanExtraOrNull("assignedStoresRequest"),
                    buttonLabelReload = intent.getStringExtra("buttonLabelReload")
                )
                FragmentType.Mebview, null -> webviewService.showMebPage(
                    path = path,
                    akrCode = akrCode,
                    type = errorNameId,
                    additionalParams = additionalParams,
                    buttonLabelReload = intent.getStringExtra("buttonLabelReload")
                )
            }
        }
    }

    override fun finish() {
        // Any call to finish, including the one from the back callback, applies the close
        // transition after super.finish.
        super.finish()
        activityAnimation.applyCloseTransition(this)
    }

    private fun finishIfNotHandled(activity: BaseMebviewActivity) {
        if (!activity.canGoBack()) activity.finish()
    }

    private fun readLogViewName(activity: BaseMebviewActivity): String {
        return activity.intent?.getStringExtraOrNull("logViewName")!!
    }

    private fun readAkrCode(activity: BaseMebviewActivity): String {
        return activity.intent?.getStringExtraOrNull("akrCode")!!
    }

    private fun readActivityAnimation(activity: BaseMebviewActivity): ActivityAnimation {
        // Uses the typed getParcelable on API 33 and later and the deprecated form before that.
        // The !! turns a missing extra into an exception on first access.
        return activity.intent?.extras?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("activityAnimation",
                    ActivityAnimation::class.java
                )
                else @Suppress("DEPRECATION") bundle.getParcelable<ActivityAnimation>("activityAnimation")
        }!!
    }
}
