/*
 * Checks that StoreChoice.toString() writes the keys akrCode, name and checked in that order. It
 * also checks that fromJson2 parses that text back with the check mark kept.
 */
package jp.valnoria.domain.interActivity

import jp.valnoria.domain.interActivity.StoreChoice.Companion.fromJson2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A store choice travels between activities as the JSON its toString() gives.
 */
class StoreChoiceTest {

    @Test
    fun choiceSurvivesTheTripAsJsonWithItsCheckMark() {
        val json = StoreChoice("S0001", "Kitchen Minato", true).toString()
        assertEquals("""{"akrCode":"S0001","name":"Kitchen Minato","checked":true}""", json)
        // The !! fails the test when fromJson2 returns null for this text.
        val back = json.fromJson2()!!
        assertEquals("S0001", back.akrCode)
        assertTrue(back.checked)
    }
}
