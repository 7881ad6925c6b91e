/*
 * Provider that builds a UrlProvider through AppModule.instance.provideContextHelper from an
 * Android Context. get() takes the Context from the injected provider and calls the module again
 * on every call.
 */
package app.di2;

import android.content.Context;
import api.client.UrlProvider;

public final class ContextResolverProvider implements z8.c_2 {
  private final z8.f_2 contextProvider;

  public ContextResolverProvider(z8.f_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextResolverProvider create(z8.f_2 contextProvider) {
    return new ContextResolverProvider(contextProvider);
  }

  public static UrlProvider provideResolver(Context context) {
    return z8.e_2.e(AppModule.instance.provideContextHelper(context));
  }

  @Override
  public UrlProvider get() {
    // The cast assumes contextProvider yields a Context; any other type fails with
    // ClassCastException.
    return provideResolver((Context) contextProvider.get());
  }
}
