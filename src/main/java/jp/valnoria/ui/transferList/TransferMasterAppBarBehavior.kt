/*
 * Extends the AppBarLayout behavior to block expansion on demand and to report the start of each
 * scroll. canExpand is checked for upward flings and for upward pre-scrolls. onScrollStarted fires
 * once, on the first non-zero pre-scroll, and can fire again only after every tracked nested
 * scroll has stopped. The (target, type) pairs from onStartNestedScroll are kept in activeScrolls,
 * and entries are dropped on stop.
 */
package jp.valnoria.ui.transferList

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.domain.ServiceLocator

class TransferMasterAppBarBehavior(
    context: Context,
    attrs: AttributeSet?,
) : AppBarLayout.Behavior(context, attrs) {
    /**
     * The default always allows expansion; owners swap in their own check.
     */
    var canExpand: () -> Boolean = { true }
    var onScrollStarted: () -> Unit = {}
    /**
     * Latch set on the first moving pre-scroll and cleared only when activeScrolls empties.
     */
    private var scrollStarted = false

    // ([target, type], [target, type], ...)のペアリスト
    private val activeScrolls = ArrayDeque<Pair<View, Int>>()

    override fun onNestedPreFling(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // バーを展開しようとするフリングに反応しない
        if (velocityY < 0 && !canExpand()) {
            // Reporting the fling as handled skips the super behavior, so the bar is not expanded
            // by it.
            return true
        }
        return super.onNestedPreFling(parent, child, target, velocityX, velocityY)
    }

    override fun onNestedPreScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Either direction counts, so the callback fires on the first vertical movement of any
        // kind.
        if (dy != 0 && !scrollStarted) {
            scrollStarted = true
            onScrollStarted()
        }

        // バーを展開しようとするジェスチャーに反応しない
        if (dy < 0 && !canExpand()) {
            // consumed is left untouched, so the target keeps the whole dy.
            return
        }
        // ターゲットがまだ上方向へスクロールできる場合はターゲット側に処理を任せる
        if (dy < 0 && target.canScrollVertically(-1)) {
            return
        }
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type)
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Matching uses identity plus type, so restarting the same pair adds no duplicate.
        if (activeScrolls.none { it.first === target && it.second == type }) {
            activeScrolls.add(target to type)
        }
        ServiceLocator.logcat.i(
            "onStartNestedScroll " +
                "existing=[${activeScrolls.joinToString(", ") { "${it.first.javaClass.simpleName}:${it.second}" }}], " +
                "target=${target.javaClass.simpleName}:$type"
        )
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        // target とその祖先を参照する activeScrolls を除去
        var current: View? = target
        // Entries for the target and for each ancestor up to the root are removed, because a start
        // can be recorded for an enclosing view.
        while (current != null) {
            val v = current

            // 同じインスタンスで type が一致するものを削除
            activeScrolls.removeIf { (t, ty) -> t === v && ty == type }

            // 親に遡る（親を参照する activeScrolls も除去させる）
            current = v.parent as? View
        }
        // If another scroll, for example a fling of a different type, is still listed, the latch
        // stays set and no new start is reported.
        if (activeScrolls.isEmpty()) {
            scrollStarted = false
        }
        ServiceLocator.logcat.i(
            "onStopNestedScroll " +
                "existing=[${activeScrolls.joinToString(", ") { "${it.first.javaClass.simpleName}:${it.second}" }}], " +
                "target=${target.javaClass.simpleName}:$type"
        )
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
    }
}
