package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a stat card: a label plus two panels, each with an icon. It declares no variables.
 */
public abstract class StatCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    protected StatCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
        , LinearLayout firstPanel
        , LinearLayout secondPanel
        , ImageView firstIcon
        , ImageView secondIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    public static StatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and ignored; the four-argument overload is called with
        // null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static StatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the stat card layout; the cast assumes the id resolves to StatCardBinding.
        return (StatCardBinding) ViewDataBinding.inflateInternal(inflater, 2131493303, root, attachToRoot, component);
    }
}
