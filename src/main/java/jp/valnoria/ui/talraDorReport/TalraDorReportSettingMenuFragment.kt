/*
 * Hosts the menu list for one category, whose id comes from the categoryId extra and may be null.
 * It shares the activity-scoped report view model with the category screen and loads menus through
 * discardHandler. It rebuilds the list whenever either discardHandler's state or the config flow
 * emits. Tapping a row asks discardHandler to toggle that menu, and a failing toggle is logged and
 * answered with a confirm dialog. A missing config sends the user back before anything is fetched.
 */
package jp.valnoria.ui.talraDorReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.collections.collectInFragment
import app.databinding.RecyclerViewBinding
import app.dialog.ConfirmDialogFragment
import app.talrador.TalraDorReportViewModel
import app.logging.Logger.logger
import app.ui.BaseFragment
import app.ui.util.addFragmentByTag
import app.bundle.extra
import talrador.report.TalraDorReportMenu
import javax.inject.Inject
import kotlinx.coroutines.flow.merge

class TalraDorReportSettingMenuFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get<TalraDorReportViewModel>()
    }

    /**
     * The value is cached on first access and throws if configFlow holds null, so it must only be
     * read after the config check in onViewCreated.
     */
    private val akrCode by lazy {
        viewModel.configFlow
            .value
            ?.akrCode
            ?: error("missing selectedTalraDorReportMenuList.akrCode")
    }

    /**
     * This value is passed as is to fetchMenuList, including when it is null.
     */
    private val categoryId: String? by extra()

    private var binding: RecyclerViewBinding? = null

    private val controller by lazy {
        TalraDorReportSettingMenuController(
            context = requireContext(),
            onClickItem = { menu ->
                toggleMenu(clickedMenu = menu)
            },
            onErrorRetry = {
                reloadMenus()
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return RecyclerViewBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        logMenuListPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handler is registered before the binding and config checks, so back handling is set
        // up even when the view returns early.
        TalraDorReportSettingActivity.registerBackHandler(this)

        val viewDataBinding = binding ?: return

        viewDataBinding.setLifecycleOwner(viewLifecycleOwner)
        viewDataBinding.recyclerView.adapter = controller.adapter

        // Returning here skips both the fetch and the collection, so akrCode is never read without
        // a config.
        if (viewModel.configFlow.value == null) {
            logger().w("selectedTalraDorReportMenuList is null.")
            (activity as? TalraDorReportSettingActivity)?.handleBackPress()
            return
        }

        // There is no separate first-load mode here: the first load and a retry both go through
        // reloadMenus.
        reloadMenus()

        // Rebuild whenever either the menu list state or the selection changes
        collectInFragment(merge(viewModel.discardHandler.state, viewModel.configFlow)) {
            // Both sources' current values are read on each emission, and nothing is built until
            // both are non-null.
            val menus = viewModel.discardHandler.state.value ?: return@collectInFragment
            val selectedMenuList = viewModel.configFlow.value?.menuList ?: return@collectInFragment
            controller.setData(menus, selectedMenuList)
        }
    }

    private fun reloadMenus() {
        viewModel.discardHandler.fetchMenuList(
            akrCode = akrCode,
            categoryId = categoryId,
        )
    }

    /**
     * The toggle itself is done by discardHandler, and the list redraws only when one of the
     * collected flows emits.
     */
    private fun toggleMenu(clickedMenu: TalraDorReportMenu) {
        try {
            viewModel.discardHandler.toggleSelection(clickedMenu)
        } catch (e: Throwable) {
            // Any Throwable from the toggle is caught and logged as a warning. A confirm dialog is
            // then added by tag to the parent fragment manager, so the error does not propagate
            // out of the click.
            logger().w(e, "toggleMenu failed.")
            ConfirmDialogFragment.newInstance()
                .addFragmentByTag(parentFragmentManager, ConfirmDialogFragment.getTag())
        }
    }
}
