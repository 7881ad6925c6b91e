/*
 * Turns a Result2 of store summaries into list rows: an error row with a reload button on Failure,
 * a progress row on Empty, and on Success a header followed by one row per store, keyed by
 * akrCode. Each tap passes the store, its position and the list size to onClickStore.
 */
package jp.valnoria.ui.selectablestoresummarylist

import android.content.Context
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.TypedEpoxyController
import app.collections.Result2
import jp.valnoria.R
import app.ui.models.ErrorBindingModel
import app.ui.models.InitialProgressBindingModel
import models.SelectableStoreSummaryItemBindingModel
import app.ui.models.SelectableDalleTiaHeaderModel
import app.batch.SummaryWithStore

class SelectableDalleTiaController(
    private val context: Context,
    private val onClickStore: (SummaryWithStore, Int, Int) -> Unit,
    private val onClickReload: () -> Unit
) : TypedEpoxyController<Result2<List<SummaryWithStore>>>() {

    /**
     * Epoxy creates these auto models before buildModels, and addIf adds each one at most once per
     * build.
     */
    @AutoModel
    lateinit var header: SelectableDalleTiaHeaderModel

    @AutoModel
    lateinit var progress: InitialProgressBindingModel

    @AutoModel
    lateinit var error: ErrorBindingModel

    override fun buildModels(state: Result2<List<SummaryWithStore>>) {
        // Configured on every build but added only for Failure.
        error
            .setTitle(context.getString(R.string.error_occurred))
            .setListener {
                onClickReload()
            }
            .addIf(state is Result2.Failure, this)

        progress
            .addIf(state is Result2.Empty, this)

        header.addIf(state is Result2.Success, this)

        (state as? Result2.Success)?.data?.let { stores ->
            stores.forEachIndexed { index, store ->
                add(
                    SelectableStoreSummaryItemBindingModel()
                        .idSequence(store.akrCode)
                        .store(store)
                        .clickListener {
                            // Position is zero-based and the size covers the whole Success list,
                            // so the third of five rows reports index 2 and size 5.
                            onClickStore(store, index, stores.size)
                        }
                )
            }
        }
    }
}
