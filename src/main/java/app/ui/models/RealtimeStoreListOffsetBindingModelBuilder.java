package app.ui.models;

/**
 * Builder interface of {@link RealtimeStoreListOffsetBindingModel}, for chaining in Epoxy controllers.
 */
public interface RealtimeStoreListOffsetBindingModelBuilder {
  RealtimeStoreListOffsetBindingModelBuilder setKey(CharSequence key);
}
