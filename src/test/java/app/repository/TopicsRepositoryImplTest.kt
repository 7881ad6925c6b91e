/*
 * Tests TopicsRepositoryImpl paging against a ValnoRiaStandIn server started per test on a free
 * port, with an ExpiringCache the test holds. The first page is asked for with cursor -1, and the
 * second with the cursor the first page returned. The cache entry for S0001 must then hold both
 * pages' topics in order, together with the second page's cursor.
 */
package app.repository

import android.app.Application
import app.cache.ExpiringCache
import app.model.Topics
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.ValnoRiaStandIn

/** Topic pages of a store are read three at a time and added to the cached list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopicsRepositoryImplTest {

    private lateinit var server: ValnoRiaStandIn

    @Before
    fun setUp() {
        server = ValnoRiaStandIn.start(0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun nextPageIsAppendedToTheCachedTopics() {
        val cache = ExpiringCache<String, Topics>(1)
        val repository = TopicsRepositoryImpl(ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server)), cache)

        // -1 is passed as the cursor for the first page.
        val first = repository.loadTopics("S0001", "-1").blockingGet()
        assertEquals(3, first.topics.size)
        val second = repository.loadTopics("S0001", first.nextCursor).blockingGet()

        // !! fails the test if nothing was cached for S0001.
        val cached = cache.get("S0001", null)!!
        // The second page is appended after the first, not put in its place.
        assertEquals(first.topics + second.topics, cached.topics)
        assertEquals(second.nextCursor, cached.nextCursor)
    }
}
