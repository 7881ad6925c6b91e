package scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a list while it is scrolled: at the bottom edge it asks for the next page when paging down
 * is possible, at the top edge for the previous page when paging up is. Nothing is asked while a
 * load runs. The lambdas are read on every scroll, so they see the current state.
 */
class ScrollListener(
    private val isLoadRunning: () -> Boolean,
    private val canPagingDown: () -> Boolean,
    private val canPagingUp: () -> Boolean,
    private val dispatchNext: () -> Unit,
    private val dispatchPrev: () -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (isLoadRunning()) return
        if (dy > 0 && !recyclerView.canScrollVertically(1) && canPagingDown()) {
            dispatchNext()
        } else if (dy < 0 && !recyclerView.canScrollVertically(-1) && canPagingUp()) {
            dispatchPrev()
        }
    }
}
