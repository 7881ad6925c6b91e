/*
 * Static helper that hands an FcmTokenPoster to a MyFirebaseMessagingService by writing the
 * service's field directly, replacing any earlier value.
 */
package app.di.injection;

import app.notification.viewmodel.FcmTokenPoster;

import jp.valnoria.service.push.MyFirebaseMessagingService;

public abstract class MessagingServiceInjector
{
    public static void injectService(MyFirebaseMessagingService service, FcmTokenPoster fcmTokenPoster) {
        service.fcmTokenPoster = fcmTokenPoster;
    }
}
