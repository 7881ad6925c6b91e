/*
 * A LinearLayout base that holds the state Expandable needs in plain fields. setExpanded records
 * the target state, which is read back through isExpanded, and subclasses supply container and
 * layout.
 */
package app.expand

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

abstract class ExpandableLinearLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr), Expandable {

    /**
     * Stays 0 until the first expand saves a height.
     */
    override var previousHeight: Int = 0

    override var isCollapsing: Boolean = false
        set

    override var isExpanding: Boolean = false
        set

    private var expandedState: Boolean = false

    val isExpanded get(): Boolean =
        expandedState
        
    override fun setExpanded(expanded: Boolean) {
        expandedState = expanded
    }
    abstract override val container: LinearLayout
    abstract override val layout: LinearLayout
}
