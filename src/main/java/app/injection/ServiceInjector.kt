package app.injection

import android.app.Service
import dagger.android.AndroidInjection

/** Fills a service's @Inject fields from the app's Dagger graph (the service must be bound in AppComponent). */
object ServiceInjector {
    fun inject(service: Service) {
        AndroidInjection.inject(service)
    }
}
