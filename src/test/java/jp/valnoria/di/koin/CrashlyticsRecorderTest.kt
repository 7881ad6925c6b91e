/*
 * Checks which errors CrashlyticsRecorder.filterException drops (returns null) and which it keeps
 * (returns the error), covering cancellation, plain IO errors and Retrofit HTTP errors by status
 * code.
 */
package jp.valnoria.di.koin

import java.io.IOException
import java.util.concurrent.CancellationException
import jp.valnoria.di.koin.CrashlyticsRecorder.filterException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class CrashlyticsRecorderTest {

    /**
     * An HttpException with the given status and an empty body with no media type.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody(null)))

    /** Cancellations, plain IO errors and HTTP 401/403/5xx are dropped; 404 and others kept. */
    @Test
    fun filterDropsExpectedErrors() {
        // The object is the receiver here, so its filterException extension can be called on each
        // error.
        with(CrashlyticsRecorder) {
            assertNull(CancellationException().filterException())
            assertNull(IOException("offline").filterException())
            assertNull(http(401).filterException())
            assertNull(http(403).filterException())
            assertNull(http(503).filterException())
            assertNotNull(http(404).filterException())
            assertNotNull(IllegalStateException("bug").filterException())
        }
    }
}
