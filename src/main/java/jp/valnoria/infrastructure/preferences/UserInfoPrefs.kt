/*
 * Keeps the signed-in user's profile, the selected store and saved analysis-screen settings as
 * key-value preferences through a Kotpref model. saveUserInfo writes the fetched user fields in
 * one bulk edit and derives the registration state from whether any stores exist. saveStoreInfo
 * records the current store and passes its code on to the logger. Custom-period dates are stored
 * as UTC epoch millis, and 0 is read back as null.
 */
package jp.valnoria.infrastructure.preferences

import app.batch.UserInfo2
import app.boxing.fromEpochMillis
import app.boxing.toEpochMillis
import app.boxing.utcZone
import jp.valnoria.logging.MateLogger
import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.enumpref.EnumValuePref
import java.time.LocalDate

object UserInfoPrefs : KotprefModel() {

    override val kotprefName = "valnoria_user_info_prefs"

    /**
     * Any stored value other than "REGISTRATION" counts as complete, including the empty default
     * before anything has been saved.
     */
    val isRegistrationCompleted: Boolean
        get() = _hasStores != "REGISTRATION"

    val storeCode: String
        get() = currentStoreCode

    /**
     * 0 is the longPref default and means no date was set, so the getter returns null instead of
     * the epoch day.
     */
    val dalleTiaCustomPeriodEndDate: LocalDate?
        get() = if (_dalleTiaCustomPeriodEnd == 0L) {
            null
        } else {
            fromEpochMillis(_dalleTiaCustomPeriodEnd, utcZone)
        }

    val dalleTiaCustomPeriodStartDate: LocalDate?
        get() = if (_dalleTiaCustomPeriodStart == 0L) {
            null
        } else {
            fromEpochMillis(_dalleTiaCustomPeriodStart, utcZone)
        }

    var clientUserId: String by stringPref()
    var representName: String by stringPref()
    var groupId: String by stringPref()
    /**
     * Stored under the explicit key "plf_grant_enum" and reads as STORE_MANAGER until something is
     * written.
     */
    var plfGrant: PlfGrant by EnumValuePref(PlfGrant::class, PlfGrant.STORE_MANAGER, "plf_grant_enum", commitAllPropertiesByDefault)
    private var _userInfoFetchedDateTime: Long by longPref()

    // Holds "yes" once stores exist, "REGISTRATION" otherwise
    private var _hasStores: String by stringPref("", "currentModeV3")
    var altaRoSetupRequired: Boolean by booleanPref(false, "altaRoSetupRequired")
    private var currentStoreCode: String by stringPref()
    private var currentStoreName: String by stringPref()
    private var _dalleTiaCustomPeriodStart: Long by longPref()
    private var _dalleTiaCustomPeriodEnd: Long by longPref()
    var transferPageType: String by stringPref("")
    var itemAnalysisPeriodType: String by stringPref("")
    var itemAnalysisPeriodCustomStart: String by stringPref("")
    var itemAnalysisPeriodCustomEnd: String by stringPref("")
    var itemAnalysisSearchParams: String by stringPref("")
    var itemAnalysisCategoriesShown: String by stringPref()
    var itemAnalysisCategoriesUnshown: String by stringPref()
    var dayOfWeekJalbeTixPeriodType: String by stringPref("")
    var dayOfWeekJalbeTixPeriodCustomStart: String by stringPref("")
    var dayOfWeekJalbeTixPeriodCustomEnd: String by stringPref("")
    var dayOfWeekJalbeTixSelectType: String by stringPref("")
    var dayOfWeekJalbeTixSelectData: String by stringPref("")

    fun saveUserInfo(model: UserInfo2) {
        // Written as one bulk edit, cancelled if anything fails
        beginBulkEdit()
        try {
            _userInfoFetchedDateTime = System.currentTimeMillis()
            clientUserId = model.clientUserId
            representName = model.representName
            groupId = model.groupId
            // Codes are matched against PlfGrant.code, so "01" gives COO. An unknown code such as
            // "03" falls back to STORE_MANAGER instead of failing.
            plfGrant = PlfGrant.entries.find { it.code == model.plfGrant }
                ?: PlfGrant.STORE_MANAGER
            // An empty stores list stores "REGISTRATION", which makes isRegistrationCompleted
            // false.
            setRegistrationCompleted(model.stores.isNotEmpty())
        } catch (exception: Exception) {
            cancelBulkEdit()
            // Rethrown so the caller sees the failure; commitBulkEdit() is skipped.
            throw exception
        }
        commitBulkEdit()
    }

    fun saveStoreInfo(akrCode: String, storeName: String, mateLogger: MateLogger) {
        currentStoreCode = akrCode
        currentStoreName = storeName
        // The logger gets the same code, so later log entries carry the current store.
        mateLogger.setAkrCode(akrCode)
    }

    fun setRegistrationCompleted(bool: Boolean) {
        _hasStores = if (bool) "yes" else "REGISTRATION"
    }

    fun setDalleTiaCustomPeriodEnd(date: LocalDate?) {
        // A null date keeps the earlier stored value instead of resetting it to 0.
        if (date != null) {
            _dalleTiaCustomPeriodEnd = toEpochMillis(date, utcZone)
        }
    }

    fun setDalleTiaCustomPeriodStart(date: LocalDate?) {
        if (date != null) {
            _dalleTiaCustomPeriodStart = toEpochMillis(date, utcZone)
        }
    }

    fun clearLegacyPreferenceKeys() {
        // Edits the raw preferences directly, outside the Kotpref properties. apply() writes
        // asynchronously.
        val editor = preferences.edit()
        for (key in arrayOf("roleType", "currentModeV2")) {
            editor.remove(key)
        }
        editor.apply()
    }

    /**
     * The code values are what saveUserInfo compares with UserInfo2.plfGrant.
     */
    enum class PlfGrant(
        val code: String
    ) {
        COO("01"),
        STORE_MANAGER("02");

        val isCoo: Boolean
            get() = this == COO
    }
}
