/*
 * Edits a daily report note and sends it back to the calling activity. If a note status arrives as
 * an argument and directNoteData is absent, the note is shown at once; any other combination takes
 * the load path, which needs directNoteData. On that path, the view model's result events drive
 * handleState, which fills the editor and stores the status. submitNote saves a copy carrying the
 * edited text, and a Success on viewModel.state sets result code 104 and finishes the activity.
 */
package jp.valnoria.ui.dailyreport.note

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseFragment
import com.airbnb.lottie.LottieAnimationView
import app.deeplink2.Navigator
import app.deeplink2.SnackbarPresenter
import app.databinding.DailyReportNoteBinding
import app.bundle.nullableArgument
import java.time.LocalDate
import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus
import jp.valnoria.ui.dailyreport.DailyReportEditActivity
import jp.valnoria.ui.dailyreport.DailyReportEventLogger
import jp.valnoria.ui.dailyreport.DirectNoteData
import livedata.observeNonNull
import logging.Logger
import notes.DailyReportNoteViewModel
import app.collections.Result2 as Result
import app.collections.observeEvent
import app.chat.SnackbarMessage
import dailyreport.note.StoreDateSelectViewModel
import app.ui.util.ViewUtils
import javax.inject.Inject

class DailyReportNoteEditFragment : BaseFragment() {

    private lateinit var binding: DailyReportNoteBinding

    /**
     * A var because saveStatus fills it after a load succeeds, and submitNote does nothing while
     * it is null.
     */
    private var dailyReportNoteStatus: DailyReportNoteStatus? by nullableArgument()

    private val directNoteData: DirectNoteData? by nullableArgument()

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var snackbarController: SnackbarPresenter

    private val viewModel: DailyReportNoteViewModel by lazy {
        createViewModel()
    }

    /**
     * Uses the activity as owner, so it is shared with anything else in the same activity that
     * requests this class.
     */
    private val storeViewModel: StoreDateSelectViewModel by lazy {
        createStoreViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DailyReportNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        DailyReportEventLogger.logNoteEditPageView(mateLogger)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DailyReportEditActivity.registerBackHandler(this)

        // Watches the same view model's state; Success ends the screen whatever produced it, and
        // Failure only logs and hides the spinner, leaving the editor usable.
        viewModel.state.observeNonNull(viewLifecycleOwner) {
            when (it) {
                is Result.Empty, is Result.Loading<*> -> {
                    ViewUtils.show(binding.progressBar)
                }
                is Result.Failure<*> -> {
                    Logger.d(it.exception, "failure")
                    ViewUtils.hide(binding.progressBar)
                }
                is Result.Success<*> -> {
                    ViewUtils.hide(binding.progressBar)
                    // 呼び出し元へ結果コードを返して終了
                    requireActivity().setResult(104)
                    requireActivity().finish()
                }
            }
        }

        val status = dailyReportNoteStatus

        // With a ready status there is nothing to load, so progress and the error holder are
        // cleared and the editor gets focus straight away.
        if (directNoteData == null && status != null) {
            binding.noteView.setDailyReportNoteStatus(status)
            binding.noteView.focusMessage()
            playCelebration(status.shouldCelebrate())
            ViewUtils.hide(binding.progressBar)
            ViewUtils.makeInvisible(binding.errorHolder.container)
        } else {
            // Retrying from the binding's click listener repeats the same load with the same store
            // code and date.
            binding.setClickListener {
                requestReload(it)
            }
            val data = directNoteData!!
            // The date string must parse as an ISO date, such as 2024-01-31, or LocalDate.parse
            // throws.
            viewModel.loadNote(data.akrCode, LocalDate.parse(data.date))
            viewModel.result.observeEvent(viewLifecycleOwner) {
                handleState(it)
            }
        }
        viewModel.snackbar.observeEvent(viewLifecycleOwner) {
            showSnackbar(view, it)
        }
    }

    fun submitNote() {
        // Returns early until a status exists, for example while the load path has not yet
        // succeeded.
        if (dailyReportNoteStatus == null) return

        DailyReportEventLogger.logSendNote(mateLogger)

        val status = dailyReportNoteStatus!!
        // The copy keeps every other field of the stored status and replaces only the message with
        // the editor's current text.
        viewModel.saveNote(status.copy(message = binding.noteView.message.toString()))
    }

    private fun requestReload(view: View) {
        val data = directNoteData!!
        viewModel.loadNote(data.akrCode, LocalDate.parse(data.date))
    }

    private fun showSnackbar(view: View, it: SnackbarMessage) {
        snackbarController.showSnackbar(view.parent as ViewGroup, it)
    }

    /**
     * Loading shows the spinner, and Failure swaps it for the error holder so the user can retry.
     * Success fills the editor, stores the status so submitNote can proceed, and passes the store
     * name to the activity-scoped view model.
     */
    private fun handleState(it: Result<*>) {
        when (it) {
            is Result.Empty, is Result.Loading<*> -> {
                ViewUtils.show(binding.progressBar)
                ViewUtils.makeInvisible(binding.errorHolder.container)
            }
            is Result.Failure<*> -> {
                Logger.d(it.exception, "failure")
                ViewUtils.hide(binding.progressBar)
                ViewUtils.show(binding.errorHolder.container)
            }
            is Result.Success<*> -> {
                ViewUtils.hide(binding.progressBar)
                ViewUtils.makeInvisible(binding.errorHolder.container)
                // Assumes the success payload is a DailyReportNoteStatus; any other type makes
                // this cast throw.
                val status = it.data as DailyReportNoteStatus
                playCelebration(status.shouldCelebrate())
                binding.noteView.setDailyReportNoteStatus(status)
                binding.noteView.focusMessage()
                saveStatus(status)

                storeViewModel.setStoreName(status.storeName)
            }
        }
    }

    private fun saveStatus(status: DailyReportNoteStatus) {
        dailyReportNoteStatus = status
    }

    /**
     * The view is made visible first, and playback starts 600 ms later on the main looper. Each
     * call adds one more end listener.
     */
    private fun playCelebration(shouldCelebrate: Boolean) {
        if (!shouldCelebrate) return
        val loadingView = binding.loadingView
        loadingView.apply {
            visibility = View.VISIBLE
            addAnimatorListener(AnimationEndListener(this))
            // 少し遅らせてアニメーションを開始
            Handler(Looper.getMainLooper()).postDelayed({
                playAnimation()
            }, 600)
        }
    }

    private fun createViewModel(): DailyReportNoteViewModel {
        return ViewModelProvider(this, viewModelFactory).get(DailyReportNoteViewModel::class.java)
    }

    private fun createStoreViewModel(): StoreDateSelectViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory).get(StoreDateSelectViewModel::class.java)
    }

    /**
     * Only the end callback matters: it hides the animation view with GONE once playback finishes,
     * and a cancel leaves it visible.
     */
    class AnimationEndListener(private val view: LottieAnimationView) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    }
}
