package jp.valnoria

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertTrue

/**
 * Test helper: what a user can't read or tap on a rendered screen. Test classes that use it run at the phone size
 * the program is looked at (`@Config(qualifiers = "w360dp-h740dp")`) with native graphics
 * (`@GraphicsMode(GraphicsMode.Mode.NATIVE)`), so texts measure as they are drawn. Found: texts drawn over each
 * other, text in a colour too close to the colour drawn behind it, resource names shown as words, bars over each other and content under a bar (a toolbar or the bottom navigation), controls with no size
 * to tap or that a touch at their centre doesn't reach, shown labels, buttons and icons with nothing in them, content covered by an opaque
 * foreground, and ConstraintLayout children with no constraint one way (they sit at the layout's top-left).
 */
object ScreenCheck {

    /** The smallest side, in dp, a control can be tapped by. */
    private const val MIN_TAP_DP = 16

    /** The least contrast (WCAG ratio) a text's colour keeps with the colour drawn behind it. */
    private const val MIN_CONTRAST = 3.0

    /** Checks the window of [activity] and the dialogs and popups shown over it, and draws each into
     *  target/screens/[name](-N).png to be looked at; fails with every problem found. */
    fun assertReadable(activity: Activity, name: String, ignore: (View) -> Boolean = { false }) {
        ProgramStart.settle(300)
        val roots = ProgramStart.windows().dropWhile { it !== activity.window.decorView }.ifEmpty { listOf(activity.window.decorView) }
        val problems = roots.flatMapIndexed { index, root ->
            draw(root, if (index == 0) name else "$name-$index")
            problems(root, ignore)
        }
        assertTrue("$name:\n" + problems.joinToString("\n"), problems.isEmpty())
    }

    fun problems(root: View, ignore: (View) -> Boolean = { false }): List<String> {
        val minTap = MIN_TAP_DP * root.resources.displayMetrics.density
        val shown = mutableListOf<View>().also { collect(root, it) }.filterNot(ignore)
        val problems = mutableListOf<String>()

        val texts = shown.filterIsInstance<TextView>().mapNotNull { view -> textRect(view)?.let { view to it } }
        for ((view, _) in texts) {
            val name = view.text.toString()
            if (Regex("[A-Za-z_][A-Za-z0-9_]*").matches(name) && root.resources.getIdentifier(name, "string", root.context.packageName) != 0) {
                problems += "a resource name where words belong: ${describe(view)}"
            }
        }
        val screen = drawn(root)
        // A control turned off (a button, or a cell of a list or grid) may be faint: WCAG asks no contrast of inactive
        // controls. A text turned off still reads.
        for ((view, rect) in texts.filterNot { (view, _) -> !view.isEnabled && (view.isClickable || view.parent is AdapterView<*>) }) {
            val ratio = screen?.let { contrast(view, rect, it) } ?: continue
            if (ratio < MIN_CONTRAST) problems += "text the colour of what is behind it (contrast ${"%.1f".format(ratio)}:1): ${describe(view)}"
        }
        for (i in texts.indices) for (j in i + 1 until texts.size) {
            if (overlaps(texts[i].second, texts[j].second)) problems += "texts over each other: ${describe(texts[i].first)} and ${describe(texts[j].first)}"
        }
        composeTexts(root).let { nodes ->
            for (i in nodes.indices) for (j in i + 1 until nodes.size) {
                if (overlaps(nodes[i].second, nodes[j].second)) problems += "texts over each other: \"${nodes[i].first}\" and \"${nodes[j].first}\""
            }
        }

        val bars = shown.filter { it is Toolbar || it is BottomNavigationView }.mapNotNull { bar -> visibleRect(bar)?.let { bar to it } }
        for (i in bars.indices) for (j in i + 1 until bars.size) {
            if (overlaps(bars[i].second, bars[j].second)) problems += "bars over each other: ${describe(bars[i].first)} and ${describe(bars[j].first)}"
        }
        val content = texts.map { it.first } + shown.filter(::isControl)
        for ((bar, barRect) in bars) for (view in content.distinct()) {
            if (isWithin(view, bar) || isWithin(bar, view)) continue
            val rect = visibleRect(view) ?: continue
            // A view the layout puts over the bar (a title or a slot of the bar) lies wholly inside it.
            if (overlaps(rect, barRect) && !branchInside(view, bar, barRect)) problems += "under ${describe(bar)}: ${describe(view)}"
        }

        for (view in shown.filter(::isControl)) {
            val rect = visibleRect(view)
            when {
                view.width < minTap || view.height < minTap -> problems += "too small to tap (${view.width}x${view.height}px): ${describe(view)}"
                isEmpty(view) -> problems += "control with no words or image: ${describe(view)}"
                rect == null -> if (!scrolls(view)) problems += "off the screen: ${describe(view)}"
                rect.contains(centre(view).first, centre(view).second) -> {
                    val hit = touchTarget(root, centre(view).first, centre(view).second)
                    if (hit == null || !isWithin(hit, view)) problems += "a touch at the centre of ${describe(view)} reaches ${hit?.let(::describe)}"
                }
            }
        }
        for (view in shown) {
            if (!isControl(view) && isEmpty(view) && view.width > 0 && view.height > 0) problems += "empty label or icon: ${describe(view)}"
            if (view.foreground?.let(::isOpaque) == true && hasContent(view, shown)) problems += "content covered by an opaque foreground: ${describe(view)}"
            if (!isConstrained(view)) problems += "no constraint one way in a ConstraintLayout (drawn at its top-left): ${describe(view)} in ${describe(view.parent as View)}"
        }
        return problems
    }

    private fun collect(view: View, into: MutableList<View>) {
        if (view.visibility != View.VISIBLE || view.alpha == 0f) return
        into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun isControl(view: View) = view.isClickable && view.hasOnClickListeners() && view.isEnabled

    private fun isEmpty(view: View) = when (view) {
        is EditText -> false
        is TextView -> view.text.isNullOrEmpty() && view.hint.isNullOrEmpty() && view.compoundDrawables.all { it == null } && view.background == null
        is ImageView -> view.drawable == null && view.background == null
        else -> false
    }

    /** Whether [drawable], as it shows in its current state, hides what is under it: opaque, or a shape of an opaque colour. */
    private fun isOpaque(drawable: Drawable): Boolean = drawable.current.let { now ->
        now.opacity == PixelFormat.OPAQUE || (now as? GradientDrawable)?.color?.let { Color.alpha(it.getColorForState(now.state, it.defaultColor)) == 255 } == true
    }

    private fun hasContent(view: View, shown: List<View>) = (view as? TextView)?.text.isNullOrEmpty().not() || (view as? ImageView)?.drawable != null ||
        shown.any { it !== view && isWithin(it, view) && (it is TextView || it is ImageView) }

    /** A shown child of a ConstraintLayout has a constraint or match_parent each way, or is the only child shown (its top-left
     *  covers nothing), unless it draws nothing or a helper of the layout places it. */
    private fun isConstrained(view: View): Boolean {
        val parent = view.parent as? ConstraintLayout ?: return true
        val lp = view.layoutParams as? ConstraintLayout.LayoutParams ?: return true
        if (view.width == 0 || view.height == 0 || view is ConstraintHelper) return true
        if ((0 until parent.childCount).count { parent.getChildAt(it).visibility != View.GONE } == 1) return true
        if ((0 until parent.childCount).any { (parent.getChildAt(it) as? ConstraintHelper)?.referencedIds?.contains(view.id) == true }) return true
        val across = lp.width == ViewGroup.LayoutParams.MATCH_PARENT ||
            lp.circleConstraint != -1 || listOf(
            lp.leftToLeft, lp.leftToRight, lp.rightToLeft, lp.rightToRight, lp.startToStart, lp.startToEnd, lp.endToStart, lp.endToEnd
        ).any { it != -1 }
        val down = lp.height == ViewGroup.LayoutParams.MATCH_PARENT ||
            lp.circleConstraint != -1 || listOf(
            lp.topToTop, lp.topToBottom, lp.bottomToTop, lp.bottomToBottom, lp.baselineToBaseline, lp.baselineToTop, lp.baselineToBottom
        ).any { it != -1 }
        return across && down
    }

    /** Where the text of [view] is drawn, in window coordinates, as far as it shows. */
    private fun textRect(view: TextView): Rect? {
        val layout = view.layout ?: return null
        if (view.text.isNullOrEmpty() || layout.lineCount == 0) return null
        val visible = visibleRect(view) ?: return null
        val at = IntArray(2).also(view::getLocationInWindow)
        val lines = 0 until layout.lineCount
        val x = at[0] + view.totalPaddingLeft - view.scrollX
        val y = at[1] + view.totalPaddingTop - view.scrollY
        val rect = Rect(
            x + lines.minOf { layout.getLineLeft(it) }.toInt(), y + layout.getLineTop(0),
            x + lines.maxOf { layout.getLineRight(it) }.toInt(), y + layout.getLineBottom(layout.lineCount - 1)
        )
        return rect.takeIf { it.intersect(visible) }
    }

    /** The least WCAG contrast ratio of [view]'s text colours (its own and its spans') with the colour most drawn in
     *  [rect] of [screen] other than the text's (1 when only the text's colour is drawn there). */
    private fun contrast(view: TextView, rect: Rect, screen: Bitmap): Double? {
        val area = Rect(rect).takeIf { it.intersect(0, 0, screen.width, screen.height) } ?: return null
        val pixels = IntArray(area.width() * area.height())
        screen.getPixels(pixels, 0, area.width(), area.left, area.top, area.width(), area.height())
        val counts = pixels.toList().groupingBy { it or 0xFF000000.toInt() }.eachCount()
        val opacity = generateSequence<View>(view) { it.parent as? View }.fold(1f) { a, v -> a * v.alpha.coerceIn(0f, 1f) }
        val colours = (listOf(view.currentTextColor) + ((view.text as? Spanned)?.let { text ->
            text.getSpans(0, text.length, CharacterStyle::class.java).map { span -> TextPaint().also { it.color = view.currentTextColor; it.linkColor = view.linkTextColors?.defaultColor ?: view.currentTextColor; span.updateDrawState(it) }.color }
        } ?: emptyList())).distinct().map { Color.argb((Color.alpha(it) * opacity).toInt(), Color.red(it), Color.green(it), Color.blue(it)) }
        val behind = counts.maxBy { it.value }.key
        val drawn = colours.map { over(it, behind) }
        val other = counts.filterKeys { it !in drawn }.maxByOrNull { it.value }?.key ?: behind
        return colours.minOf { ratio(over(it, other), other) }
    }

    /** [color] drawn over the opaque colour [under]. */
    private fun over(color: Int, under: Int): Int {
        val a = Color.alpha(color) / 255f
        fun mix(c: Int, u: Int) = (c * a + u * (1 - a)).toInt()
        return Color.rgb(mix(Color.red(color), Color.red(under)), mix(Color.green(color), Color.green(under)), mix(Color.blue(color), Color.blue(under)))
    }

    private fun ratio(a: Int, b: Int): Double {
        fun luminance(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
        val (l1, l2) = luminance(a) to luminance(b)
        return (maxOf(l1, l2) + 0.05) / (minOf(l1, l2) + 0.05)
    }

    private fun composeTexts(view: View): List<Pair<String, Rect>> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).mapNotNull { node ->
            val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            val at = IntArray(2).also(view::getLocationInWindow)
            node.boundsInWindow.let { Rect(it.left.toInt() + at[0], it.top.toInt() + at[1], it.right.toInt() + at[0], it.bottom.toInt() + at[1]) }
                .takeIf { it.width() > 0 && it.height() > 0 }?.let { text to it }
        }
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun visibleRect(view: View): Rect? = Rect().takeIf { view.getGlobalVisibleRect(it) && !it.isEmpty }

    /** Two boxes overlap when they share more than a pixel each way (lines that touch are not over each other). */
    private fun overlaps(a: Rect, b: Rect): Boolean {
        val shared = Rect()
        return shared.setIntersect(a, b) && shared.width() > 1 && shared.height() > 1
    }

    private fun isWithin(view: View, ancestor: View): Boolean {
        var at: View? = view
        while (at != null) {
            if (at === ancestor) return true
            at = at.parent as? View
        }
        return false
    }

    /** Whether the branch that holds [view], below the nearest container it shares with [bar], lies within the bar. */
    private fun branchInside(view: View, bar: View, barRect: Rect): Boolean {
        var branch = view
        while ((branch.parent as? View)?.let { !isWithin(bar, it) } == true) branch = branch.parent as View
        val rect = visibleRect(branch) ?: return true
        return barRect.contains(rect)
    }

    private fun scrolls(view: View): Boolean {
        var at = view.parent as? View
        while (at != null) {
            if (at.canScrollVertically(1) || at.canScrollVertically(-1) || at.canScrollHorizontally(1) || at.canScrollHorizontally(-1)) return true
            at = at.parent as? View
        }
        return false
    }

    private fun centre(view: View): Pair<Int, Int> {
        val at = IntArray(2).also(view::getLocationInWindow)
        return at[0] + view.width / 2 to at[1] + view.height / 2
    }

    /** The view a touch at (x, y) goes to, as the window hands it down: the top child under the point first. */
    private fun touchTarget(view: View, x: Int, y: Int): View? {
        if (view.visibility != View.VISIBLE) return null
        val at = IntArray(2).also(view::getLocationInWindow)
        if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        if (view is ViewGroup) {
            val children = (0 until view.childCount).map(view::getChildAt).withIndex().sortedWith(compareBy({ it.value.z }, { it.index }))
            for (child in children.reversed()) touchTarget(child.value, x, y)?.let { return it }
        }
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    private fun describe(view: View): String {
        val id = runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"${it.toString().take(30)}\"" } ?: ""
        return "${view.javaClass.simpleName}${id?.let { "#$it" } ?: ""}$text"
    }

    private fun drawn(root: View): Bitmap? {
        if (root.width == 0 || root.height == 0) return null
        return Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }

    private fun draw(root: View, name: String) {
        val bitmap = drawn(root) ?: return
        File("target/screens").mkdirs()
        FileOutputStream("target/screens/$name.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
