/*
 * Checks BundleHolderImpl's restore and save round trip. A null restore leaves an empty bundle.
 * Restoring keeps the pikkel:storeId entry but drops android:viewHierarchyState. Saving writes
 * back only the kept entry, and a null target is ignored without error.
 */
package app.bundle

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BundleHolderImplTest {

    @Test
    fun restoreKeepsOnlyDelegateEntriesAndSaveWritesThemBack() {
        val holder = BundleHolderImpl()
        holder.restoreState(null)
        assertTrue(holder.bundle.isEmpty)

        val saved = Bundle().apply {
            putString("pikkel:storeId", "A1")
            putString("android:viewHierarchyState", "system")
        }
        holder.restoreState(saved)
        assertEquals("A1", holder.bundle.getString("pikkel:storeId"))
        assertFalse(holder.bundle.containsKey("android:viewHierarchyState"))

        val out = Bundle()
        holder.saveState(out)
        holder.saveState(null)
        assertEquals("A1", out.getString("pikkel:storeId"))
        // A size of 1 shows that the dropped android:viewHierarchyState key did not come back on
        // save.
        assertEquals(1, out.size())
    }
}
