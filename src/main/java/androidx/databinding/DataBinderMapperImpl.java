package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: it merges the app's mapper, which in
 * turn brings the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.valnoria.DataBinderMapperImpl());
  }
}
