package jp.valnoria.logging

import org.junit.Assert.assertEquals
import org.junit.Test

class MatePlaneEventTest {

    /** Empty "{}" description/parameters are left out of the analytics bundle. */
    @Test
    fun emptyMapsLeftOutOfBundle() {
        val put = mutableMapOf<String, String?>()
        MatePlaneEvent(event = "e", description = " { } ", parameters = "{\"a\":1}").bundleExtra { k, v -> put[k] = v }
        assertEquals(mapOf("alab_parameters" to "{\"a\":1}"), put)
    }
}
