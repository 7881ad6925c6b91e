/*
 * Hosts the inquiry web form and decides how the screen closes. The companion extension checks and
 * parses the JSON parameters, fills in the store code when absent, starts this activity for a
 * result, and passes the raw JSON along so the activity can parse it again for logging. The
 * toolbar back, the error-screen back and completeForm all go through handleFormResult, which logs
 * the exit and then either finishes, finishes with result 2, or asks the user to confirm. A
 * non-null viewName marks the form as completed, and it is saved and restored across recreation
 * under the "formCompleted" key.
 */
package jp.valnoria.ui.mebview

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.squareup.moshi.JsonClass
import app.coroutines.resumeSafely
import app.databinding.FragmentHostBinding
import app.boxing.dismissSafely
import app.boxing.getStringExtraOrNull
import app.boxing.getStringOrNull
import jp.valnoria.R
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.logging.CommonLogFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog
import app.moshi.adapter.MoshiProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.domain.ServiceLocator
import app.android.ext.coloredText
import app.ui.util.getColorCompat

class InquiryFormActivity : BaseMebviewActivity(), MebviewErrorFragment.BackHandler {
    companion object {
        /**
         * Throws IllegalStateException when jsonParam is null or cannot be parsed, so a bad
         * payload fails at the caller and the activity is never started.
         */
        fun Activity.launch(launcher: ActivityResultLauncher<Intent>, jsonParam: String?) {
            if (jsonParam == null) {
                throw IllegalStateException("missing jsonParams in intent.")
            }

            val openParams = MoshiProvider.moshi
                .adapter(OpenInquiryFromParams::class.java)
                .fromJson(jsonParam)
                ?: throw IllegalStateException("OpenInquiryFromParams parse failed. src=$jsonParam")
            val viewName = openParams.viewName

            // When the params carry no akrCode, the store code from UserInfoPrefs is used instead.
            val akrCode = openParams.akrCode ?: UserInfoPrefs.storeCode

            with(Launcher) { launchForResult(
                launcher = launcher,
                clazz = InquiryFormActivity::class.java,
                logViewName = viewName,
                path = "/inquiryForm",
                akrCode = akrCode,
                errorDataNameId = R.string.inquiry_form_title,
                fragmentType = FragmentType.Closable,
                activityAnimation = ActivityAnimation.createForward(),
                additionalParams = openParams.buildParamList(),
                title = getString(R.string.top_registration_caution),
            ) {
                // The extra key must match the one read by openParams, or the activity throws on
                // its first log call.
                it.putExtra("jsonParams", jsonParam)
            } }
        }
    }

    @JsonClass(generateAdapter = true)
    data class OpenInquiryFromParams(
        val akrCode: String? = null,
        val viewName: String,
        val serviceType: String,
        val from: String,
        val title: String,
        val osType: String? = null,
        val catalogId: String? = null,
    ) {
        /**
         * The four required pairs always come first, and the optional ones follow only when they
         * are set; for example, osType "android" with catalogId null gives five pairs and no
         * catalog_id.
         */
        fun buildParamList(): List<Pair<String, String>> {
            return buildList<Pair<String, String>> {
                add("view_name" to viewName)
                add("service_type" to serviceType)
                add("from" to from)
                add("title" to title)
                osType?.let {
                    add("os_type" to it)
                }
                catalogId?.let {
                    add("catalog_id" to it)
                }
            }
        }
    }

    /**
     * Set by onViewNameChanged and restored in onCreate; while it is non-null it counts as
     * completion and replaces logViewName in the logs.
     */
    private var viewName: String? = null

    private val binding: FragmentHostBinding by lazy { FragmentHostBinding.inflate(layoutInflater) }

    override fun getToolbar(): Nothing? = null

    override fun getContentView(): View = binding.root

    /**
     * Parsed lazily, so a missing or unparsable extra only throws when logEvent first reads it.
     */
    private val openParams: OpenInquiryFromParams by lazy {
        val json = intent?.let { intent ->
            intent.getStringExtraOrNull("jsonParams")
        }
        json
            ?.let { MoshiProvider.moshi.adapter(OpenInquiryFromParams::class.java).fromJson(it) }
            ?: throw IllegalStateException("missing openParams")
    }

    /**
     * Returns true whether the screen finished at once or a confirm dialog is now open;
     * handleFormResult has already chosen which.
     */
    override fun canGoBack(): Boolean {
        handleFormResult(fromWebContent = false)

        return true
    }

    fun completeForm() {
        handleFormResult(fromWebContent = true)
    }

    /**
     * Any non-null value makes later back presses finish with result 2 and no dialog.
     */
    fun onViewNameChanged(viewName: String?) {
        this.viewName = viewName
        logPageView()
    }

    /**
     * Forces the error branch, so this path always finishes without asking for confirmation.
     */
    override fun handleBackPress(): Boolean {
        handleFormResult(fromWebContent = false, isErrorShown = true)

        return true
    }

    /**
     * The defaults are read at call time: isCompleted comes from viewName, and isErrorShown from
     * hasError on the last BaseWebViewFragment. Error wins over completion, and completion wins
     * over the confirm dialog.
     */
    private fun handleFormResult(
        fromWebContent: Boolean,
        isCompleted: Boolean = viewName != null,
        isErrorShown: Boolean = supportFragmentManager.fragments
            .filterIsInstance<BaseWebViewFragment>()
            .lastOrNull()
            ?.hasError == true,
    ) {
        logFormResultEvent(
            isCompleted = isCompleted,
            isErrorShown = isErrorShown,
            fromWebContent = fromWebContent,
        )

        if (isErrorShown) {
            finish()
        } else if (isCompleted) {
            // Only this branch reports result 2; every other exit keeps the RESULT_CANCELED set in
            // onCreate.
            setResult(2)
            finish()
        } else {
            // present confirm dialog when tapped back button.
            lifecycleScope.launch {
                try {
                    awaitConfirmDialog()
                    logBlockingAlert(CommonLogFunction.Back)
                    finish()
                } catch (cause: CancellationException) {
                    if (isActive) {
                        logBlockingAlert(CommonLogFunction.Continue)
                    } else {
                        throw cause
                    }
                } catch (cause: Throwable) {
                    logBlockingAlert(CommonLogFunction.Continue)
                    ServiceLocator.logcat.e(cause)
                    ServiceLocator.crashRecorder.reportError(cause)
                }
            }
        }
    }

    /**
     * Returns normally only for the positive button. The negative button, a dismiss or an outside
     * touch cancel the continuation, and the caller sees that as CancellationException.
     */
    private suspend fun awaitConfirmDialog() {
        return suspendCancellableCoroutine { continuation ->
            val builder = AlertDialog.Builder(this)
            // The dismiss listener also fires after a button press; the isActive check stops it
            // from cancelling a continuation that was already resumed.
            builder.setOnDismissListener {
                if (continuation.isActive) {
                    continuation.cancel()
                }
            }
            builder.setCancelable(true)
            builder.setTitle(R.string.cancel_form_title)
            builder.setMessage(R.string.cancel_form_message)
            builder.setPositiveButton(getString(R.string.to_home).coloredText(getColorCompat(R.color.app_blue))) { _, _ ->
                if (continuation.isActive) {
                    continuation.resumeSafely(Unit)
                }
            }
            builder.setNegativeButton(getString(R.string.web_error_back).coloredText(getColorCompat(R.color.gray_3))) { _, _ ->
                if (continuation.isActive) {
                    continuation.cancel()
                }
            }
            val dialog = builder.create()
            // Closes the dialog if the coroutine is cancelled from outside, such as when
            // lifecycleScope ends.
            continuation.invokeOnCancellation {
                dialog.dismissSafely()
            }
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key is named "formCompleted" but holds viewName, so a completed form stays completed
        // after recreation.
        savedInstanceState?.getStringOrNull("formCompleted")?.let {
            viewName = it
        }

        // Sets a default result so that any exit without completion reports the form as canceled.
        setResult(RESULT_CANCELED)
    }

    override fun onResume() {
        super.onResume()

        logPageView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("formCompleted", viewName)
    }

    private fun logEvent(
        event: LogEventNames,
        feature: CommonLogFeature? = null,
        function: CommonLogFunction? = null,
    ) {
        // A missing feature or function is logged as an empty string, and catalog_id goes into the
        // description only when it is present.
        mateLog(
            viewName = viewName ?: logViewName,
            feature = feature?.code ?: "",
            function = function?.code ?: "",
            event = event,
            description = openParams.catalogId?.let {
                mapOf("catalog_id" to it)
            },
            parameters = mapOf(
                "type" to listOf(openParams.serviceType),
                "akr_code" to akrCode,
            ),
        )
    }

    private fun logPageView() {
        logEvent(LogEventNames.PageView)
    }

    private fun logBlockingAlert(function: CommonLogFunction) {
        logEvent(
            event = LogEventNames.Tap,
            feature = CommonLogFeature.BlockingAlert,
            function = function,
        )
    }

    private fun logFormResultEvent(
        isCompleted: Boolean,
        isErrorShown: Boolean,
        fromWebContent: Boolean,
    ) {
        when {
            isErrorShown -> {
                // The error branch logs only the error and back codes, without the catalog
                // description or the type and akr_code parameters.
                mateLog(
                    viewName = viewName ?: logViewName,
                    feature = CommonLogFeature.Error.code,
                    function = CommonLogFunction.Back.code,
                    event = LogEventNames.Tap,
                )
            }

            isCompleted -> {
                // An exit through completeForm logs nothing here; only a completed form closed by
                // the user logs Close.
                if (!fromWebContent) {
                    logEvent(
                        event = LogEventNames.Tap,
                        feature = CommonLogFeature.NavigationTop,
                        function = CommonLogFunction.Close,
                    )
                }
            }

            else -> {
                logEvent(
                    event = LogEventNames.Tap,
                    feature = CommonLogFeature.NavigationTop,
                    function = CommonLogFunction.Back,
                )
            }
        }
    }
}
