/*
 * Writes the opt-in post body and reads the wrapped status through Moshi, and checks that missing
 * or null required fields are rejected instead of defaulted.
 */
package jp.valnoria.feature.altaRo.api

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

/** The mail-permission status read and the opt-in post body, through Moshi's generated adapters. */
class AltaRoJsonAdaptersTest {
    /**
     * No adapters are added, so each class is read and written through its own generated adapter.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun postBodyAndWrappedStatusRoundTrip() {
        assertEquals("""{"subscribe":false}""", moshi.adapter(AltaRoSettingForm::class.java).toJson(AltaRoSettingForm(false)))

        // WrapAltaRoStatus is generic, so its adapter is asked for with the parameterized type,
        // which tells it what altaRoStatus holds.
        val type = Types.newParameterizedType(WrapAltaRoStatus::class.java, AltaRoStatus::class.java)
        val wrapped = moshi.adapter<WrapAltaRoStatus<AltaRoStatus>>(type)
            .fromJson("""{"altaRoStatus":{"clientUserId":"u1","altaRoSettingRequired":false}}""")!!
        assertEquals("u1", wrapped.altaRoStatus.clientUserId)
        assertFalse(wrapped.altaRoStatus.altaRoSettingRequired)
    }

    @Test
    fun statusRejectsMissingOrNullFields() {
        val adapter = moshi.adapter(AltaRoStatus::class.java)
        // altaRoSettingRequired is missing.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"clientUserId":"u1"}""") }
        // clientUserId is present but null.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"clientUserId":null,"altaRoSettingRequired":true}""") }
        // The form's subscribe field is missing.
        assertThrows(JsonDataException::class.java) { moshi.adapter(AltaRoSettingForm::class.java).fromJson("{}") }
    }
}
