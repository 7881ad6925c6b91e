/*
 * Hosts the category picker screen on the activity-scoped report view model. It starts the
 * category fetch and hands the controller new data whenever either the category state or the
 * config flow emits. Tapping a category navigates to the menu list with that category's id and
 * name, and the error row's retry fetches the list again. When the view model holds no config, the
 * screen backs out early, because both akrCode and the selected menus come from that config.
 */
package jp.valnoria.ui.talraDorReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.navigation.fragment.findNavController
import app.collections.collectInFragment
import app.databinding.RecyclerOnlyBinding
import app.talrador.TalraDorReportViewModel
import app.logging.Logger.logger
import app.ui.BaseFragment
import app.ui.util.performIfMatches
import javax.inject.Inject
import jp.valnoria.R
import kotlinx.coroutines.flow.merge

class TalraDorReportSettingCategoryFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the activity, so this screen and the menu screen share the same
     * view model instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get<TalraDorReportViewModel>()
    }

    /**
     * The value is read on first access and then cached. Reading it while configFlow holds null
     * throws, which is why onViewCreated checks for null before the first fetch.
     */
    private val akrCode by lazy {
        viewModel.configFlow
            .value
            ?.akrCode
            ?: error("selectedTalraDorReportMenuList.akrCode is null")
    }

    /**
     * The binding is set only between onCreateView and onDestroyView, so the fragment holds no
     * view reference after its view is destroyed.
     */
    private var binding: RecyclerOnlyBinding? = null

    private val controller by lazy {
        TalraDorReportSettingCategoryController(
            context = requireContext(),
            onClickCategory = { categoryId, categoryName ->
                navigateToMenuList(categoryId = categoryId, categoryName = categoryName)
            },
            onErrorRetry = {
                reloadCategories()
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return RecyclerOnlyBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        logCategoryListView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handler is registered before the binding and config checks, so it is in place even
        // when a return below is taken.
        TalraDorReportSettingActivity.registerBackHandler(this)

        val viewDataBinding = binding ?: return

        viewDataBinding.setLifecycleOwner(viewLifecycleOwner)
        viewDataBinding.recyclerView.adapter = controller.adapter

        // Without a config there is no akrCode and no selection, so the screen asks the activity
        // to go back instead of loading.
        if (viewModel.configFlow.value == null) {
            logger().w("selectedTalraDorReportMenuList is null.")
            (activity as? TalraDorReportSettingActivity)?.handleBackPress()
            return
        }

        // The first load passes releaseMode = true, while a retry from the error row passes false.
        viewModel.menuCallbacks.fetchCategoryList(akrCode = akrCode, releaseMode = true)

        // Rebuild whenever either the category list state or the selection changes
        collectInFragment(merge(viewModel.menuCallbacks.state, viewModel.configFlow)) {
            // The current values of both flows are read here, not the emitted item, because merge
            // delivers one flow's value at a time. A null from either source skips the rebuild
            // until both are present.
            val categories = viewModel.menuCallbacks.state.value ?: return@collectInFragment
            val menuList = viewModel.configFlow.value?.menuList ?: return@collectInFragment
            controller.setData(categories, menuList)
        }
    }

    private fun reloadCategories() {
        viewModel.menuCallbacks.fetchCategoryList(akrCode = akrCode, releaseMode = false)
    }

    private fun navigateToMenuList(
        categoryId: String?,
        categoryName: String?,
    ) {
        // Navigation goes through performIfMatches with the category destination id. It passes the
        // clicked id and name, both null for the uncategorized row, into the generated directions.
        findNavController().performIfMatches(
            R.id.category,
            CategoryToMenuDirections.categoryToMenu(categoryId, categoryName),
        )
    }
}
