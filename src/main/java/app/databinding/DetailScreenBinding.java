/*
 * Abstract binding for a detail screen that exposes twelve views as public final fields: eight
 * text views, two image views, a ScrollView and a Toolbar. It declares no bound variables or
 * setters; the constructor forwards the component, root and local field count to ViewDataBinding
 * and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class DetailScreenBinding extends ViewDataBinding {
    public final TextView nameView;
    public final TextView phoneView;
    public final TextView emailView;
    public final ImageView avatarView;
    public final TextView statusView;
    public final TextView dateView;
    public final TextView priceView;
    public final TextView countView;
    public final ImageView iconView;
    public final TextView noteView;
    public final ScrollView scrollView;
    public final Toolbar toolbar;

    /**
     * Eight parameters share the TextView type, so a swapped argument still compiles but stores a
     * view under the wrong field.
     */
    protected DetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameView, TextView phoneView, TextView emailView, ImageView avatarView, TextView statusView, TextView dateView, TextView priceView, TextView countView, ImageView iconView, TextView noteView, ScrollView scrollView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.emailView = emailView;
        this.avatarView = avatarView;
        this.statusView = statusView;
        this.dateView = dateView;
        this.priceView = priceView;
        this.countView = countView;
        this.iconView = iconView;
        this.noteView = noteView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
