/*
 * Builds a two-row Epoxy list: a version row with a fixed version string, and a license row whose
 * click calls the openOssLicence callback passed in by the caller.
 */
package jp.valnoria.ui.appinformation

import android.content.Context
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController
import jp.valnoria.R
import app.ui.models.AppInformationBindingModel
import app.ui.models.AppInformationVersionBindingModel

class AppInformationController(
    private val context: Context,
    private val openOssLicence: () -> Unit,
) : EpoxyController() {

    @AutoModel
    lateinit var version: AppInformationVersionBindingModel

    @AutoModel
    lateinit var licences: AppInformationBindingModel

    override fun buildModels() {
        version.setVersion("5.66.0")
        version.addTo(this)
        licences.setName(context.getString(R.string.settings_android_license))
        licences.setListener { openOssLicence() }
        licences.addTo(this)
    }
}
