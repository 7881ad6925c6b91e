/*
 * Shows a cross-sell screen. Its content, transition type and animation arrive as parcelable
 * intent extras: start writes them, and the activity reads them back lazily on first use. onCreate
 * applies the animation and sets up the toolbar with a close or back icon. It then registers a
 * back callback that logs a close tap before finishing, and hands the data to the injected
 * navigator. An inquiry form can be opened from here, and a result code of 2 from it also finishes
 * this screen.
 */
package jp.valnoria.ui.crosssell

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import app.ui.BaseActivity
import app.ui.util.lazyBinding
import app.databinding.ToolbarLayoutBinding
import app.bundle.putParcelableExtra
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.ui.mebview.InquiryFormActivity
import crosssell.CrossSellData2 as CrossSellData
import app.deeplink2.Navigator
import app.crosssell.logging.logNavigationCloseTap
import app.crosssell.logging.logPageView

/**
 * Cross Sell activity
 */
class CrossSellActivity : BaseActivity() {

    companion object {
        private const val KEY_DATA = "data"
        private const val KEY_TRANSITION_TYPE = "transitionType"
        private const val KEY_ACTIVITY_TRANSITION_TYPE = "activityTransitionType"

        /**
         * Writes the three extras under the same keys the read methods use, starts the activity,
         * and then applies the open transition to the calling activity.
         */
        fun start(activity: Activity, data: CrossSellData, transitionType: CrossSellFragment.TransitionType, activityAnimation: ActivityAnimation) {
            Intent(activity, CrossSellActivity::class.java).apply {
                putParcelableExtra(this, KEY_DATA, data)
                putParcelableExtra(this, KEY_TRANSITION_TYPE, transitionType)
                putParcelableExtra(this, KEY_ACTIVITY_TRANSITION_TYPE, activityAnimation)
            }.also {
                activity.startActivity(it)
                activityAnimation.applyOpenTransition(activity)
            }
        }
    }

    @Inject
    lateinit var navigationController: Navigator
    /**
     * Registered as a field initializer, so the launcher exists during construction, before
     * onCreate runs.
     */
    private val inquiryLauncher = registerForResult { result ->
        onInquiryResult(result)
    }
    /**
     * Each extra is read on first access, not at construction; a missing extra makes the !! in its
     * reader throw at that first access.
     */
    private val data: CrossSellData by lazy { readData() }
    private val transitionType: CrossSellFragment.TransitionType by lazy { readTransitionType() }
    private val activityAnimation: ActivityAnimation by lazy { readActivityAnimation() }
    private val binding: ToolbarLayoutBinding by lazyBinding(R.layout.toolbar_layout)

    /**
     * onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityAnimation.applyActivityTransition(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            // Only the backward animation gets the close icon; every other animation gets the back
            // arrow.
            val back = if (activityAnimation == ActivityAnimation.backward) {
                jp.valnoria.common.ui.R.drawable.ic_close_grey
            } else {
                jp.valnoria.common.ui.R.drawable.ic_arrow_back_grey_24
            }
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(back)
            title = data.title
        }
        // The back callback is registered before the navigator call, so a back press logs the
        // close tap and then finishes.
        scheduleFinishWithResult()
        binding.also {
            it.lifecycleOwner = this
            // A toolbar navigation tap goes to onNavigationClicked, not through finishWithResult,
            // so it does not log the close tap.
            it.toolbar.setNavigationOnClickListener { view -> onNavigationClicked(view)
            }
        }
        // navigationController is injected in super.onCreate, before this line.
        navigationController.openCrossSellExternal(data, transitionType)
    }

    /**
     * onStart
     */
    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the inquiry form or from the background logs
        // another page view.
        logPageView(data)
    }

    /**
     * finish
     */
    override fun finish() {
        super.finish()
        // The close transition is applied after super.finish, for every finish path including the
        // inquiry result.
        activityAnimation.applyCloseTransition(this)
    }

    fun openInquiryForm(jsonParams: String?) {
        with(InquiryFormActivity) { launch(inquiryLauncher, jsonParams) }
    }

    /**
     * ナビゲーションアイテムを選択した時に呼び出される
     *
     * @param view クリックされたビュー
     */
    private fun onNavigationClicked(view: View) {
        removeBackCallbacks()
    }

    private fun scheduleFinishWithResult() {
        addBackCallback {
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        // Logs first; the finish call then also plays the close transition through the finish
        // override.
        logNavigationCloseTap(data)
        finish()
    }


    /**
     * 問い合わせフォーム画面から戻ってきた時に呼ばれる
     *
     * @param result 画面の結果
     */
    private fun onInquiryResult(result: ActivityResult) {
        // Only code 2 closes this screen; RESULT_OK (-1), RESULT_CANCELED (0) or any other code
        // leaves it open.
        if (result.resultCode == 2) {
            finish()
        }
    }

    @Suppress("DEPRECATION")
    private fun readData(): CrossSellData {
        val extras = intent.extras
        val parcelable = if (extras != null) {
            // API 33 and above use the typed getParcelable overload; older versions use the
            // deprecated untyped one, hence the suppression.
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(KEY_DATA, CrossSellData::class.java)
            } else {
                extras.getParcelable<CrossSellData>(KEY_DATA)
            }
        } else {
            null
        }
        // Null when the intent has no extras or no value under KEY_DATA, and the !! then throws a
        // NullPointerException.
        return parcelable!!
    }

    @Suppress("DEPRECATION")
    private fun readTransitionType(): CrossSellFragment.TransitionType {
        val extras = intent.extras
        val parcelable = if (extras != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(KEY_TRANSITION_TYPE, CrossSellFragment.TransitionType::class.java)
            } else {
                extras.getParcelable<CrossSellFragment.TransitionType>(KEY_TRANSITION_TYPE)
            }
        } else {
            null
        }
        // Same rule as readData: a missing transition type throws here.
        return parcelable!!
    }

    @Suppress("DEPRECATION")
    private fun readActivityAnimation(): ActivityAnimation {
        val extras = intent.extras
        val parcelable = if (extras != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(KEY_ACTIVITY_TRANSITION_TYPE, ActivityAnimation::class.java)
            } else {
                extras.getParcelable<ActivityAnimation>(KEY_ACTIVITY_TRANSITION_TYPE)
            }
        } else {
            null
        }
        // Same rule again: a missing animation throws, and onCreate reads it first.
        return parcelable!!
    }
}
