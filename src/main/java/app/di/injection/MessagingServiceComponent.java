/*
 * Dagger Android injector for MyFirebaseMessagingService, with a Builder that serves as the
 * factory Dagger uses to create it.
 */
package app.di.injection;

import dagger.android.AndroidInjector;

import jp.valnoria.service.push.MyFirebaseMessagingService;

public interface MessagingServiceComponent extends AndroidInjector<MyFirebaseMessagingService>
{
    public interface Builder extends AndroidInjector.Factory<MyFirebaseMessagingService>
    {
    }
}
