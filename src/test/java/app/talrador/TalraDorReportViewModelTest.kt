/*
 * Drives TalraDorReportViewModel through its menuController against an in-memory Repository that
 * keeps one config per store code and records each posted config. loaded creates the view model,
 * reads canSaveFlow once, calls loadReport and polls until reportFlow is Success; from then on the
 * form flows hold the stored values. The tests then change a form flow, wait for canSaveFlow, save
 * and compare the posted configs. Others check the discard question, the budget parser and the
 * 30-menu limit.
 */
package app.talrador

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.batch.BatchDate
import app.chat.BatchDateDelegate
import app.collections.Result2
import app.repository.TalraDorReportRepository2
import dailyreport.note.SnackBarMessenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talrador.report.TalraDorReportCategoryList
import talrador.report.TalraDorReportConfig
import talrador.report.TalraDorReportMenu
import talrador.report.TalraDorReportMenuList
import talrador.report.TalraDorReportStatusList

/**
 * One store's focus-menu setting: the form is seeded from the stored config, Save is
 * possible only after a change, the 30-menu limit, the discard question and what is saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TalraDorReportViewModelTest {
    /**
     * The menus are stored as karaage, beer, mackerel. The summary assert expects mackerel,
     * karaage, beer, which is the order given by sorting on the fifth argument (1, 1, 2) and then
     * on the third (1, 2, 1).
     */
    private val mackerel = TalraDorReportMenu("Mackerel set", "m-1", 1, "c-1", 1, false)
    private val karaage = TalraDorReportMenu("Karaage set", "m-2", 2, "c-1", 1, false)
    private val beer = TalraDorReportMenu("Draft beer", "m-3", 1, "c-2", 2, false)

    /** Keeps one stored config per store, as the server does. */
    private class Repository(vararg configs: TalraDorReportConfig) : TalraDorReportRepository2 {
        // getConfig uses getValue, so an unknown store code throws NoSuchElementException.
        // postConfig replaces the entry, so a later load sees the saved config.
        val stored = configs.associateBy { it.akrCode }.toMutableMap()
        val posted = mutableListOf<TalraDorReportConfig>()
        override suspend fun getCategoryList(akrCode: String) = TalraDorReportCategoryList(akrCode, emptyList())
        override suspend fun getConfig(akrCode: String) = stored.getValue(akrCode)
        override suspend fun postConfig(config: TalraDorReportConfig) {
            posted += config
            stored[config.akrCode] = config
        }
        override suspend fun getMenuList(akrCode: String, categoryCode: String?) = TalraDorReportMenuList(akrCode, emptyList())
        override suspend fun getConfigList() = TalraDorReportStatusList(emptyList())
    }

    private class NoBatchDate : BatchDateDelegate {
        override fun getResultData() = MutableLiveData<Result2<BatchDate>>()
        override fun refresh() {}
        override suspend fun fetchBatchDate(): BatchDate = throw UnsupportedOperationException()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Unlike the helpers in other tests, this one idles the looper once more after the loop, so
     * work posted by the last change runs even when the condition held at the first check.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun loaded(repository: Repository, akrCode: String) =
        TalraDorReportViewModel(repository, SnackBarMessenger(), NoBatchDate()).also { vm ->
            vm.canSaveFlow.value // starts the combined flow
            vm.menuController.loadReport(context, akrCode)
            settle { vm.reportFlow.value is Result2.Success }
        }

    @Test
    fun storedConfigFillsTheFormAndAChangedNameIsSaved() {
        val repository = Repository(TalraDorReportConfig("S1", true, "Lunch sets", 30, listOf(karaage, beer, mackerel)))
        val vm = loaded(repository, "S1")
        assertTrue(vm.batchEnabledFlow.value)
        assertEquals("Lunch sets", vm.groupNameFlow.value)
        assertEquals("30%", vm.budgetFlow.value)
        assertEquals(context.getString(jp.valnoria.R.string.focus_menu_report_menu_count, "3"), vm.titleFlow.value)
        // category order first, then menu order
        assertEquals("Mackerel set、Karaage set、Draft beer", vm.summaryFlow.value)
        // One more idle lets canSaveFlow catch up with the loaded form before the test checks that
        // an unchanged form cannot be saved.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.canSaveFlow.value)

        vm.groupNameFlow.value = "Dinner sets"
        settle { vm.canSaveFlow.value }
        assertTrue(vm.canSaveFlow.value)
        // With a group name stored and the form changed, leaving asks Confirm1; once the save
        // brings the form back in line with the stored config, the answer is null.
        assertEquals(TalraDorReportController.DiscardConfirmation.Confirm1, vm.menuController.resolveDiscardConfirm())

        vm.menuController.saveReport()
        settle { vm.saveStateFlow.value is Result2.Success }
        // Only the group name differs from the stored config, and the menus are posted in stored
        // order, not summary order.
        assertEquals(listOf(TalraDorReportConfig("S1", true, "Dinner sets", 30, listOf(karaage, beer, mackerel))), repository.posted)
        settle { !vm.canSaveFlow.value }
        assertFalse(vm.canSaveFlow.value)
        assertNull(vm.menuController.resolveDiscardConfirm())
    }

    @Test
    fun turningTheReportOffSavesTheStoredConfigAsInvalid() {
        val repository = Repository(TalraDorReportConfig("S1", true, "Lunch sets", 30, listOf(mackerel)))
        val vm = loaded(repository, "S1")
        vm.batchEnabledFlow.value = false
        settle { vm.canSaveFlow.value }
        assertTrue(vm.canSaveFlow.value)
        vm.menuController.saveReport()
        settle { vm.saveStateFlow.value is Result2.Success }
        assertEquals(listOf(TalraDorReportConfig("S1", false, "Lunch sets", 30, listOf(mackerel))), repository.posted)
    }

    @Test
    fun aStoreWithoutAGroupNameAsksTheSecondDiscardQuestion() {
        // A config with no group name and budget 0 shows the report switched on, a blank budget
        // and the no-menu text, even though its stored second field is false.
        val vm = loaded(Repository(TalraDorReportConfig("S2", false, null, 0, emptyList())), "S2")
        // no group name yet: the report starts switched on, the budget blank
        assertTrue(vm.batchEnabledFlow.value)
        assertEquals("", vm.budgetFlow.value)
        assertEquals(context.getString(jp.valnoria.R.string.focus_menu_report_no_menu), vm.summaryFlow.value)
        assertEquals(TalraDorReportController.DiscardConfirmation.Confirm2, vm.menuController.resolveDiscardConfirm())
        // The two asserts pin the parser's results: text that is not a number, abc, gives 0, and
        // 15% gives 15.
        assertEquals(0L, TalraDorReportController.BudgetPercent.parsePercent("abc"))
        assertEquals(15L, TalraDorReportController.BudgetPercent.parsePercent("15%"))
    }

    @Test
    fun menusToggleInAndOutUpToThirty() {
        val vm = loaded(Repository(TalraDorReportConfig("S1", true, "Lunch sets", 30, listOf(mackerel))), "S1")
        vm.discardHandler.toggleSelection(beer)
        vm.discardHandler.toggleSelection(mackerel)
        assertEquals(listOf(beer), vm.configFlow.value?.menuList)

        (1..29).forEach { vm.discardHandler.toggleSelection(beer.copy(menuId = "x-$it")) }
        assertEquals(30, vm.configFlow.value?.menuList?.size)
        val refused = runCatching { vm.discardHandler.toggleSelection(karaage) }
        assertTrue(refused.exceptionOrNull() is IllegalStateException)
        // Toggling beer at the limit still removes it, leaving 29.
        vm.discardHandler.toggleSelection(beer)
        assertEquals(29, vm.configFlow.value?.menuList?.size)
    }
}
