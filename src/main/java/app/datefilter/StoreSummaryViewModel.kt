/*
 * Keeps the store summary layout in LiveData. It is loaded from StoreSummaryPrefs when the
 * observed owner is created and written back only by saveStoreSummaryPreference. Calling
 * setSummaryType alone updates observers but not the stored preference.
 */
package app.datefilter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.valnoria.infrastructure.preferences.StoreSummaryPrefs

/**
 * 店舗集計の表示形式(店舗×項目 / 項目×店舗)を保持する [ViewModel]
 * @see StoreSummaryType
 */
class StoreSummaryViewModel : ViewModel(), DefaultLifecycleObserver {

    enum class StoreSummaryType {
        STORE_ITEM,

        ITEM_STORE,
    }

    private val summaryType = MutableLiveData<StoreSummaryType>()

    val summaryTypeLiveData: LiveData<StoreSummaryType>
        get() = summaryType

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The stored flag true means ITEM_STORE and false means STORE_ITEM, and the save method
        // below uses the same mapping.
        val summaryType = if (StoreSummaryPrefs.dalleTiaIsTransposed) {
            StoreSummaryType.ITEM_STORE
        } else {
            StoreSummaryType.STORE_ITEM
        }
        setSummaryType(summaryType)
    }

    fun setSummaryType(value: StoreSummaryType) {
        summaryType.value = value
    }

    fun saveStoreSummaryPreference() {
        val type = summaryTypeLiveData.value
        StoreSummaryPrefs.dalleTiaIsTransposed = when (type) {
            StoreSummaryType.STORE_ITEM -> false
            StoreSummaryType.ITEM_STORE -> true
            // If no type has been set yet, false is stored, the same as STORE_ITEM.
            null -> false
        }
    }
}
