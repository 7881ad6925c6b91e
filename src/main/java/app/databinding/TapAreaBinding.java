/*
 * Abstract binding for a layout with a single InvisibleTapAreaView that declares ten bound
 * variables: an icon resource, a Kotlin Pair, title, subtitle and note strings, Spanned text, a
 * Function1 from View to Unit, a count, and visible and enabled flags. Each variable has an
 * abstract setter that subclasses must implement, and the constructor stores only the tap area
 * view.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.valnoria.ui.common.InvisibleTapAreaView;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public abstract class TapAreaBinding extends ViewDataBinding {
    public final InvisibleTapAreaView tapArea;
    protected Integer iconRes;
    protected Pair user;
    protected String title;
    protected String subtitle;
    protected Spanned spanned;
    protected Function1<android.view.View, kotlin.Unit> banner;
    protected String note;
    protected Integer count;
    protected Boolean visible;
    protected Boolean enabled;

    protected TapAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, InvisibleTapAreaView tapArea) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tapArea = tapArea;
    }

    public abstract void setSpanned(Spanned spanned);

    public abstract void setIconRes(Integer iconRes);

    public abstract void setTitle(String title);

    public abstract void setNote(String note);

    public abstract void setSubtitle(String subtitle);

    public abstract void setUser(Pair user);

    public abstract void setCount(Integer count);

    public abstract void setBanner(Function1<android.view.View, kotlin.Unit> banner);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setVisible(Boolean visible);
}
