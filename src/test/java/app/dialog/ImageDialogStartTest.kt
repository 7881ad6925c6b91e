/*
 * Opens the linkable-services screen, waits for its web view to load, and calls
 * onClickOpenMenuAnalysisModal on the object registered as "MebViewInterface", as a page script
 * would. The image dialog is looked up by ImageDialogFragment.getTag() in the child fragment
 * manager of the fragment in R.id.content, not in the activity's own manager. The test then checks
 * the dialog's picture and close icon sizes, and that a click on the icon removes the fragment.
 */
package app.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.mebview.LinkableServicesActivity
import jp.valnoria.ui.mebview.MebViewHost
import jp.valnoria.ui.mebview.WebPageSteps
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageDialogStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A page's menu-analysis call shows the image dialog (its picture) over the page; its close icon's clicks dismiss it. */
    @Test
    fun pageCallShowsTheImageDialogAndTheCloseIconDismissesIt() {
        val screen = ProgramStart.open<LinkableServicesActivity>(WebPageSteps.linkableServicesIntent())
        WebPageSteps.bridge<MebViewHost.MebViewInterface>(WebPageSteps.loadedWebView(screen, R.id.webView), "MebViewInterface")
            .onClickOpenMenuAnalysisModal()
        // The dialog fragment belongs to this page fragment, so its child manager is where the tag
        // is searched.
        val page = screen.supportFragmentManager.findFragmentById(R.id.content)!!
        ProgramStart.settle(2_000) { (page.childFragmentManager.findFragmentByTag(ImageDialogFragment.getTag()) as? ImageDialogFragment)?.dialog?.isShowing == true }
        val image = page.childFragmentManager.findFragmentByTag(ImageDialogFragment.getTag()) as ImageDialogFragment
        assertTrue(image.dialog!!.isShowing)

        // The dialog shows its picture and a close icon of a size to tap.
        val content = image.dialog!!.findViewById<ViewGroup>(R.id.container)!!
        // single throws unless the container has exactly one direct ImageView child.
        val picture = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<ImageView>().single()
        // A drawable and a nonzero height mean the picture was set and laid out, not just
        // inflated.
        assertTrue(picture.drawable != null && picture.height > 0)
        val close = image.dialog!!.findViewById<View>(R.id.icon)!!
        // Nonzero width and height show the icon was measured and laid out, so it has an area to
        // tap.
        assertTrue(close.width > 0 && close.height > 0)
        close.performClick()
        ProgramStart.settle(1_000)
        // isAdded false means the fragment was removed, not only its dialog hidden.
        assertFalse(image.isAdded)
    }
}
