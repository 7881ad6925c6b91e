package epoxyext

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import jp.valnoria.R

/**
 * Adds a row that is a plain FrameLayout of the given background colour, filled by [fill] on each
 * bind (its views are removed again on unbind). The row binds again when [data] changes.
 */
fun EpoxyController.epoxyFrame(id: String, data: Any?, backgroundColor: Int, fill: FrameLayout.() -> Unit) {
    FrameModel(data, backgroundColor, fill).id(id).addTo(this)
}

private class FrameModel(
    private val data: Any?,
    private val backgroundColor: Int,
    private val fill: FrameLayout.() -> Unit,
) : EpoxyModel<FrameLayout>() {
    override fun getDefaultLayout(): Int = R.layout.frame

    override fun buildView(parent: ViewGroup): FrameLayout = FrameLayout(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: FrameLayout) {
        view.removeAllViews()
        view.setBackgroundColor(backgroundColor)
        view.fill()
    }

    override fun unbind(view: FrameLayout) = view.removeAllViews()

    override fun equals(other: Any?): Boolean = other is FrameModel && super.equals(other) && data == other.data

    override fun hashCode(): Int = 31 * super.hashCode() + data.hashCode()
}
