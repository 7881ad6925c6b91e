/*
 * Checks the clicks() Observable on a View. Each click while subscribed emits Unit, and disposing
 * removes the click listener, so later clicks emit nothing.
 */
package app.view.rx

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewClickObservableTest {

    @Test
    fun eachClickIsEmittedUntilDisposedThenTheListenerIsRemoved() {
        val view = View(RuntimeEnvironment.getApplication())
        val observer = view.clicks().test()

        view.performClick()
        view.performClick()
        observer.dispose()
        // This click comes after dispose, so the count must stay at two.
        view.performClick()

        observer.assertValueCount(2)
        assertFalse(view.hasOnClickListeners())
        assertEquals(listOf(Unit, Unit), observer.values())
    }
}
