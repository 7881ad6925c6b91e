/*
 * Holds the toolbar and its submit text of the focus menu report setting layout, looked up once
 * when the binding is built. Callers either inflate the layout fresh, which then goes through
 * bind, or pass an already inflated view to bind. The lifecycle owner field is a plain slot: it is
 * set and read back, and nothing else in this class uses it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import jp.valnoria.R;

/** Views of activity_focus_menu_report_setting: the toolbar with its submit action over the page host. */
public final class FocusMenuReportSettingActivityBinding implements androidx.viewbinding.ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView toolbarSubmit;
    @Nullable private LifecycleOwner lifecycleOwner;

    private FocusMenuReportSettingActivityBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        // toolbarSubmit is cast to TextView by the assignment, so the view under that id must be a
        // TextView or a subclass of it.
        this.toolbarSubmit = rootView.findViewById(R.id.toolbarSubmit);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    public static FocusMenuReportSettingActivityBinding bind(@NonNull View view) {
        return new FocusMenuReportSettingActivityBinding(view);
    }

    @NonNull
    public static FocusMenuReportSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's own layout params are not resolved against a container
        // at inflate time.
        return bind(inflater.inflate(R.layout.activity_focus_menu_report_setting, null, false));
    }
}
