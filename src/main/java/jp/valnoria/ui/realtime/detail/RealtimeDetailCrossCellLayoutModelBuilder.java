/*
 * Chainable setters for the cross-sell banner model. Each returns the builder, so calls can be
 * strung together, and setSetupBanner supplies the pair the model requires.
 */
package jp.valnoria.ui.realtime.detail;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Pair;

/**
 * A builder interface implemented by the corresponding EpoxyModel.
 */
public interface RealtimeDetailCrossCellLayoutModelBuilder {
  RealtimeDetailCrossCellLayoutModelBuilder setId(CharSequence key);

  RealtimeDetailCrossCellLayoutModelBuilder setSetupBanner(
      Pair setupBanner);

  RealtimeDetailCrossCellLayoutModelBuilder setOnVisibilityChangedListener(
      OnModelVisibilityStateChangedListener onVisibilityChangedListener);

}
