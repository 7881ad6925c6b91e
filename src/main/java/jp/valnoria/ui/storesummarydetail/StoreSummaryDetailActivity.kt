/*
 * Shows one store's summary detail screen in a toolbar layout, for the store code and name that
 * start puts into the intent extras. onCreate sets up the toolbar so its close icon finishes the
 * activity. It then asks the navigator to open the cross-sell content from the remote config, and
 * starts the register-change flow for this one store. It also forwards each deep-link event from
 * the view model to handleDeepLink. A lazily built banner manager is exposed through BannerHost,
 * and onStart logs a page view with the same code and name.
 */
package jp.valnoria.ui.storesummarydetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.banner.AbtBannerManager
import app.banner.BannerHost
import app.ui.BaseActivity
import app.databinding.FragmentToolbarBinding3
import app.deeplink2.handleDeepLink
import app.deeplink2.Navigator
import app.bundle.extra
import app.collections.collectInActivity
import javax.inject.Inject
import jp.valnoria.infrastructure.remoteConfig.crossSell.loadCrossSellConfig
import jp.valnoria.ui.mebview.MebViewHost
import app.dailysales.viewmodel.RegiChangeDialogManager
import remoteconfig.RemoteConfig
import app.sales.topics.StoreSummaryViewModel
import app.ui.util.lazyBinding
import jp.valnoria.R

class StoreSummaryDetailActivity : BaseActivity(),
    StoreSummaryDetailFragment2.Listener,
    BannerHost {

    private val binding: FragmentToolbarBinding3 by lazyBinding(R.layout.activity_store_summary_detail)

    /**
     * Lazy so the injected viewModelFactory is read only on first use, which first happens in
     * onCreate after super.onCreate.
     */
    private val viewModel: StoreSummaryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(StoreSummaryViewModel::class.java)
    }

    private val akrCode: String by extra(EXTRA_AKR_CODE)

    private val storeName: String by extra(EXTRA_STORE_NAME)

    /**
     * Built on the first access of banner or bannerManager. It inflates into binding.frameLayout
     * with match-parent params and reports its screen as "individual_stores_summary". The fourth
     * environment lambda throws IllegalStateException if it is ever invoked.
     */
    private val banner: AbtBannerManager by lazy {
        AbtBannerManager(
            layoutInflater,
            navigationController,
            binding.frameLayout,
            { FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) },
            MebViewHost.MebViewInterfaceEnv(
                { navigationController },
                { supportFragmentManager },
                { this },
                { throw IllegalStateException("AbtBannerEnvはこのラムダ式をオーバライドするので呼び出されないはず") },
                { "individual_stores_summary" }
            )
        )
    }

    override val bannerManager: AbtBannerManager get() = banner

    @Inject
    lateinit var navigationController: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            // Show the Up button in the action bar.
            setDisplayHomeAsUpEnabled(true) // 戻るボタン
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.p_icon_close)
        }

        binding.toolbar.setNavigationOnClickListener { onNavigationClick() }

        // CrossSellバナーを表示
        val config = remoteConfig.loadCrossSellConfig()
        // loadCrossSellConfig may return null, in which case null is passed as the
        // store-summary-detail entry.
        navigationController.openStoreSummaryDetailCrossSell(akrCode, storeName, config?.storeSummaryDetail)

        viewModel.regiChangeManager.launchDorviTix(
            storesSpec = RegiChangeDialogManager.StoresSpec.Specific(akrCode = akrCode),
            logViewName = RegiChangeDialogManager.RegiChangeSource.FromStoreSummary,
            caller = "StoreSummaryDetailActivity/onCreate",
        )

        // A null event gives a null link, which is still passed to handleDeepLink along with the
        // register-change manager.
        collectInActivity(viewModel.deepLinkEvents) {
            val deepLink = it?.contentIfNotHandled
            handleDeepLink(
                deepLink,
                navigationController,
                null,
                viewModel.regiChangeManager
            )
        }
    }

    private fun onNavigationClick() {
        finish()
    }

    /**
     * onStart runs on every return to the foreground, so a page view is logged each time, not once
     * per creation.
     */
    override fun onStart() {
        super.onStart()
        // ページログ
        logPageView(akrCode, storeName)
    }

    /**
     * Required by StoreSummaryDetailFragment2.Listener; both bodies are empty, so these calls have
     * no effect here.
     */
    override fun onReloadRequested() {
    }

    override fun onNoBrowsingAuthority() {
    }

    companion object {
        /**
         * Entry point for callers; both strings are stored under the keys that the akrCode and
         * storeName delegates read back.
         */
        fun start(
            context: Context,
            akrCode: String,
            storeName: String
        ) {
            context.startActivity(createIntent(context, akrCode, storeName))
        }

        private fun createIntent(
            context: Context,
            akrCode: String,
            storeName: String
        ): Intent {
            return Intent(context, StoreSummaryDetailActivity::class.java)
                .apply {
                    putExtra(EXTRA_AKR_CODE, akrCode)
                    putExtra(EXTRA_STORE_NAME, storeName)
                }
        }

        private const val EXTRA_AKR_CODE = "EXTRA_AKR_CODE"

        private const val EXTRA_STORE_NAME = "EXTRA_STORE_NAME"
    }
}
