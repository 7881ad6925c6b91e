/*
 * Abstract binding for a screen with a title, a subtitle, two dividers and an Epoxy recycler view,
 * bound to an id, a show-empty flag and a ReportModel. Static inflate methods create the binding
 * from a fixed layout resource, and the three setters are abstract and left to subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.regi.ReportModel;

public abstract class RecyclerScreenBinding2 extends ViewDataBinding {
    public final View mBottomDivider;
    public final EpoxyRecyclerView mList;
    public final ConstraintLayout mRoot;
    public final TextView mSubtitle;
    public final View mTopDivider;
    public final TextView mTitle;
    /**
     * These are boxed types, so the id and the show-empty flag are null until assigned.
     */
    protected Long mId;
    protected Boolean mShowEmpty;
    protected ReportModel mModel;

    public abstract void setId(Long l);

    public abstract void setModel(ReportModel reportModel);

    public abstract void setShowEmpty(Boolean bool);

    public static RecyclerScreenBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the fixed layout under the given parent, attaching it only when attachToRoot is
        // true, and casts the result to this type.
        return (RecyclerScreenBinding2) ViewDataBinding.inflateInternal(inflater, 2131493173, root, attachToRoot, component);
    }

    protected RecyclerScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, View topDivider, View bottomDivider, EpoxyRecyclerView list, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = root;
        this.mTopDivider = topDivider;
        this.mBottomDivider = bottomDivider;
        this.mList = list;
        this.mTitle = title;
        this.mSubtitle = subtitle;
    }

    /**
     * Overload that passes a null binding component.
     */
    public static RecyclerScreenBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, (Object) null);
    }
}
