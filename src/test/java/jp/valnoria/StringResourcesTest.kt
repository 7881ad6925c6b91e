package jp.valnoria

import jp.valnoria.ui.appinformation.AppInformationActivity
import jp.valnoria.ui.dailyreport.DailyReportListActivity
import jp.valnoria.ui.itemAnalysis.ItemAnalysisActivity
import jp.valnoria.ui.itemAnalysis.ItemAnalysisCategoryActivity
import jp.valnoria.ui.mainnavigation.NotificationListActivity
import jp.valnoria.ui.monthly.MonthlyReportStoreListActivity
import jp.valnoria.ui.preparation.PreparationActivity
import jp.valnoria.ui.record.RecordActivity
import jp.valnoria.ui.reportlist.ReportListActivity
import jp.valnoria.ui.selectablestoresummarylist.SelectableDalleTiaActivity
import jp.valnoria.ui.setting.AssignedStoreSettingActivity
import jp.valnoria.ui.storesummarydetail.StoreSummaryDetailActivity
import jp.valnoria.ui.weekly.WeeklyReportStoreListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StringResourcesTest {

    /** No string shows its own name (the two URI schemes and a preference key excepted). */
    @Test
    fun namedStringsHoldWordsNotTheirNames() {
        val res = RuntimeEnvironment.getApplication().resources
        val keys = setOf("SCHEME", "adjScheme", "r_e_s_o_u_r_c_e__i_d")
        val named = R.string::class.java.fields.filter { it.name !in keys }
        assertEquals(emptyList<String>(), named.filter { res.getString(it.getInt(null)) == it.name }.map { it.name })
    }

    /** The strings the project wrote are in the app's language: none is English words (the brand name and URI schemes excepted). */
    @Test
    fun projectStringsAreNotEnglishWords() {
        val kept = setOf("app_name", "app_name_2", "logo_description", "recruit_copyright", "recruit_logo", "SCHEME", "adjScheme")
        val string = Regex("<string name=\"([^\"]+)\"(?![^>]*translatable=\"false\")[^>]*>([^<]*)</string>")
        val english = java.io.File("src/main/res/values").listFiles { f -> f.name.startsWith("strings") }!!.flatMap { file ->
            string.findAll(file.readText()).map { it.groupValues[1] to it.groupValues[2] }.toList()
        }.filter { (name, value) -> name !in kept && Regex("[A-Za-z]{3,}") in value && Regex("[\\u3040-\\u30ff\\u4e00-\\u9fff]") !in value }
        assertEquals(emptyList<Pair<String, String>>(), english)
    }

    /** The screens that set their toolbar as the action bar and no title of their own show the manifest's
     *  label as their title: each has one of its own, not the app's name. */
    @Test
    fun screensTitledByTheManifestAreNotNamedForTheApp() {
        val app = RuntimeEnvironment.getApplication().getString(R.string.app_name)
        val screens = listOf(
            NotificationListActivity::class.java, AssignedStoreSettingActivity::class.java, AppInformationActivity::class.java,
            DailyReportListActivity::class.java, ReportListActivity::class.java, WeeklyReportStoreListActivity::class.java,
            MonthlyReportStoreListActivity::class.java, RecordActivity::class.java, PreparationActivity::class.java, ItemAnalysisActivity::class.java,
            ItemAnalysisCategoryActivity::class.java, StoreSummaryDetailActivity::class.java, SelectableDalleTiaActivity::class.java,
        )
        // The activity is attached as the system attaches it (its title from the manifest), not created.
        assertEquals(emptyList<String>(), screens.filter { Robolectric.buildActivity(it).get().title == app }.map { it.simpleName })
    }
}
