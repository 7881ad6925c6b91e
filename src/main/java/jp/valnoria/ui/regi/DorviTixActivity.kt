/*
 * Shows one DorviTixFragment under a toolbar with a back arrow. start() puts a code and a store
 * name into the Intent under private keys, the delegated properties read them back by the same
 * keys, and onCreate passes them to the fragment.
 */
package jp.valnoria.ui.regi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.BaseActivity
import app.databinding.ToolbarContainerBinding2
import app.bundle.intentExtra
import jp.valnoria.R
import app.ui.util.lazyBinding as dataBinding

/**
 * レジチェックを確認するためのActivity
 */
class DorviTixActivity : BaseActivity() {

  private val binding: ToolbarContainerBinding2 by dataBinding(R.layout.activity_regi_check)

  /**
   * Both extras are read with the keys that start() writes, and are handed unchanged to
   * DorviTixFragment.
   */
  private val akrCode by intentExtra<String>(EXTRA_AKR_CODE)
  private val storeName by intentExtra<String>(EXTRA_STORE_NAME)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSupportActionBar(binding.mToolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setTitle(getString(R.string.dorvitix_title))
      setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
    }
    // Sends the toolbar arrow through the back dispatcher so any registered back callbacks still
    // run.
    binding.mToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

    // Adds the fragment only on first creation, because after recreation the FragmentManager
    // restores it and replacing it again would throw away its state.
    if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
      replace(
        R.id.fragment_container,
        DorviTixFragment.newInstance(akrCode, storeName),
        DorviTixFragment::class.java.simpleName
      )
    }.commit()
  }

  companion object {
    private const val EXTRA_AKR_CODE = "EXTRA_AKR_CODE"
    private const val EXTRA_STORE_NAME = "EXTRA_STORE_NAME"

    /**
     * The extra keys are private, so callers must launch through this method.
     */
    fun start(context: Context, akrCode: String, storeName: String) {
      val intent = Intent(context, DorviTixActivity::class.java)
      intent.putExtra(EXTRA_AKR_CODE, akrCode)
      intent.putExtra(EXTRA_STORE_NAME, storeName)
      context.startActivity(intent)
    }
  }
}
