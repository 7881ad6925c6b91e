package thirdparty

import android.app.Application
import com.chibatching.kotpref.Kotpref
import com.google.firebase.FirebaseApp
import jp.valnoria.di.koin.CrashlyticsRecorder

/**
 * Starts the outside libraries App needs before anything reads preferences or logs: Firebase,
 * Kotpref (every *Prefs object) and the crash recorder's custom keys.
 */
object ThirdPartyInitializer {
    fun init(app: Application) {
        FirebaseApp.initializeApp(app)
        Kotpref.init(app)
        CrashlyticsRecorder.setup()
    }
}
