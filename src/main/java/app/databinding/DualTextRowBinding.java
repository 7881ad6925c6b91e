/*
 * Abstract base for a context menu row with two actions. It holds the delete and edit labels as
 * final fields of the project's JpCenterVerticalTextView. The factories inflate or bind
 * daily_report_note_context_menu with the default component, so the mapper chooses the concrete
 * subclass. No click handling is wired here; callers attach listeners to the two fields.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a comment row's two actions (edit and delete).
 */
public abstract class DualTextRowBinding extends ViewDataBinding {

    public final jp.valnoria.view.JpCenterVerticalTextView delete;

    public final jp.valnoria.view.JpCenterVerticalTextView edit;

    protected DualTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.valnoria.view.JpCenterVerticalTextView delete
        , jp.valnoria.view.JpCenterVerticalTextView edit
    ) {
        // Stores nothing beyond the root and field count; the two labels are assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.edit = edit;
    }

    @NonNull
    public static DualTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.daily_report_note_context_menu, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DualTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach.
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.daily_report_note_context_menu, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DualTextRowBinding bind(@NonNull View view) {
        // The view passed in must be the root of daily_report_note_context_menu for the cast to
        // hold.
        return (DualTextRowBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.valnoria.R.layout.daily_report_note_context_menu);
    }

}
