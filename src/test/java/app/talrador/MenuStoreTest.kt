/*
 * Builds TalraDorReportViewModel with a repository that throws on every call and a batch-date
 * delegate that does nothing, so only the in-memory selection logic runs. Each test seeds
 * configFlow with a menu list for store A001 and calls discardHandler.toggleSelection. It then
 * reads configFlow back to see which menus were added, removed or left as they were.
 */
package app.talrador

import androidx.lifecycle.MutableLiveData
import app.batch.BatchDate
import app.chat.BatchDateDelegate
import app.collections.Result2
import app.repository.TalraDorReportRepository2
import dailyreport.note.SnackBarMessenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talrador.report.TalraDorReportCategoryList
import talrador.report.TalraDorReportConfig2
import talrador.report.TalraDorReportMenu
import talrador.report.TalraDorReportMenuList
import talrador.report.TalraDorReportStatusList

/**
 * A tap on a menu row in the focus-menu settings selects it or, when already selected,
 * drops it; a 31st selection is refused (the menu fragment then shows its dialog).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuStoreTest {
    /**
     * Every repository call throws UnsupportedOperationException, so a toggle that reached the
     * repository would fail the test.
     */
    private object NoRepository : TalraDorReportRepository2 {
        override suspend fun getCategoryList(akrCode: String): TalraDorReportCategoryList = throw UnsupportedOperationException()
        override suspend fun getConfig(akrCode: String): TalraDorReportConfig2 = throw UnsupportedOperationException()
        override suspend fun postConfig(config: TalraDorReportConfig2) = throw UnsupportedOperationException()
        override suspend fun getMenuList(akrCode: String, categoryCode: String?): TalraDorReportMenuList = throw UnsupportedOperationException()
        override suspend fun getConfigList(): TalraDorReportStatusList = throw UnsupportedOperationException()
    }

    private object NoBatchDate : BatchDateDelegate {
        override fun getResultData() = MutableLiveData<Result2<BatchDate>>()
        override fun refresh() = Unit
        override suspend fun fetchBatchDate(): BatchDate = throw UnsupportedOperationException()
    }

    /**
     * The asserts compare menus made by separate calls, so they rely on two menus with the same
     * fields being equal; the id feeds the first three arguments, and the rest are the same for
     * all menus.
     */
    private fun menu(id: Int) = TalraDorReportMenu("menu$id", "m$id", id.toLong(), "c1", 1L, false)

    private fun viewModel(selected: List<TalraDorReportMenu>) =
        TalraDorReportViewModel(NoRepository, SnackBarMessenger(), NoBatchDate).apply {
            configFlow.value = TalraDorReportMenuList("A001", selected)
        }

    @Test
    fun tapSelectsThenDropsMenu() {
        val vm = viewModel(listOf(menu(1)))

        vm.discardHandler.toggleSelection(menu(2))
        // A new menu is appended after those already selected, not sorted in.
        assertEquals(listOf(menu(1), menu(2)), vm.configFlow.value?.menuList)

        vm.discardHandler.toggleSelection(menu(1))
        assertEquals(listOf(menu(2)), vm.configFlow.value?.menuList)
    }

    @Test
    fun thirtyFirstSelectionIsRefusedButRemovalStillWorks() {
        val full = (1..30).map(::menu)
        val vm = viewModel(full)

        // With 30 menus selected, one more throws IllegalStateException and leaves the list
        // exactly as it was, so a refused add changes nothing.
        assertThrows(IllegalStateException::class.java) { vm.discardHandler.toggleSelection(menu(31)) }
        assertEquals(full, vm.configFlow.value?.menuList)

        // Removal still works at the limit: 30 menus become 29.
        vm.discardHandler.toggleSelection(menu(30))
        assertEquals(29, vm.configFlow.value?.menuList?.size)
    }
}
