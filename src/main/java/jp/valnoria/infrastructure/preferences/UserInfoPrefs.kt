package jp.valnoria.infrastructure.preferences

import app.batch.UserInfo2
import app.boxing.fromEpochMillis
import app.boxing.toEpochMillis
import app.boxing.utcZone
import jp.valnoria.logging.MateLogger
import t3.d
import u3.a
import java.time.LocalDate

object UserInfoPrefs : d() {

    override fun m() = "valnoria_user_info_prefs"

    val isRegistrationCompleted: Boolean
        get() = _hasStores != "REGISTRATION"

    val storeCode: String
        get() = currentStoreCode

    val dalleTiaCustomPeriodEndDate: LocalDate?
        get() = if (_dalleTiaCustomPeriodEnd == 0L) {
            null
        } else {
            // Read and write both use UTC, so the stored day does not shift with the device time
            // zone.
            fromEpochMillis(_dalleTiaCustomPeriodEnd, utcZone)
        }

    val dalleTiaCustomPeriodStartDate: LocalDate?
        get() = if (_dalleTiaCustomPeriodStart == 0L) {
            null
        } else {
            fromEpochMillis(_dalleTiaCustomPeriodStart, utcZone)
        }

    var clientUserId: String by y()
    var representName: String by y()
    var groupId: String by y()
    var plfGrant: PlfGrant by a(PlfGrant::class, PlfGrant.STORE_MANAGER, "plf_grant_enum", h())
    private var _userInfoFetchedDateTime: Long by u()

    // Holds "yes" once stores exist, "REGISTRATION" otherwise
    private var _hasStores: String by y("", "currentModeV3")
    var altaRoSetupRequired: Boolean by d(false, "altaRoSetupRequired")
    private var currentStoreCode: String by y()
    private var currentStoreName: String by y()
    private var _dalleTiaCustomPeriodStart: Long by u()
    private var _dalleTiaCustomPeriodEnd: Long by u()
    var transferPageType: String by y("")
    var itemAnalysisPeriodType: String by y("")
    var itemAnalysisPeriodCustomStart: String by y("")
    var itemAnalysisPeriodCustomEnd: String by y("")
    var itemAnalysisSearchParams: String by y("")
    var itemAnalysisCategoriesShown: String by y()
    var itemAnalysisCategoriesUnshown: String by y()
    var dayOfWeekJalbeTixPeriodType: String by y("")
    var dayOfWeekJalbeTixPeriodCustomStart: String by y("")
    var dayOfWeekJalbeTixPeriodCustomEnd: String by y("")
    var dayOfWeekJalbeTixSelectType: String by y("")
    var dayOfWeekJalbeTixSelectData: String by y("")

    fun saveUserInfo(model: UserInfo2) {
        // Written as one bulk edit, cancelled if anything fails
        b()
        try {
            _userInfoFetchedDateTime = System.currentTimeMillis()
            clientUserId = model.clientUserId
            representName = model.representName
            groupId = model.groupId
            // A grant code with no match, such as "03", falls back to STORE_MANAGER.
            plfGrant = PlfGrant.entries.find { it.code == model.plfGrant }
                ?: PlfGrant.STORE_MANAGER
            // An empty store list stores "REGISTRATION", so isRegistrationCompleted becomes false.
            setRegistrationCompleted(model.stores.isNotEmpty())
        } catch (exception: Exception) {
            e()
            // Rethrown so the caller sees the failure; g() is skipped.
            throw exception
        }
        g()
    }

    fun saveStoreInfo(akrCode: String, storeName: String, mateLogger: MateLogger) {
        currentStoreCode = akrCode
        currentStoreName = storeName
        // The logger gets the same code, so its entries match the selected store.
        mateLogger.setAkrCode(akrCode)
    }

    fun setRegistrationCompleted(bool: Boolean) {
        _hasStores = if (bool) "yes" else "REGISTRATION"
    }

    fun setDalleTiaCustomPeriodEnd(date: LocalDate?) {
        // A null date leaves the previous end date in place, so these setters cannot clear it.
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
        val editor = q().edit()
        for (key in arrayOf("roleType", "currentModeV2")) {
            editor.remove(key)
        }
        editor.apply()
    }

    enum class PlfGrant(
        val code: String
    ) {
        COO("01"),
        STORE_MANAGER("02");

        val isCoo: Boolean
            get() = this == COO
    }
}
