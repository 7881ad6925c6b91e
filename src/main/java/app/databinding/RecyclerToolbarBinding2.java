/*
 * Looks up the three required children of an inflated LinearLayout and keeps them as public
 * fields: a centered text view, a RecyclerView and a Toolbar. bind does the lookups in that fixed
 * order and fails on the first missing view. The inflate overloads inflate the layout, attach it
 * only when asked, and then hand it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.valnoria.view.JpCenterVerticalTextView;

public final class RecyclerToolbarBinding2 implements androidx.viewbinding.ViewBinding {

    private final LinearLayout rootView;
    public final JpCenterVerticalTextView centerText;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    private RecyclerToolbarBinding2(LinearLayout linearLayout, JpCenterVerticalTextView jpCenterVerticalTextView, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = linearLayout;
        this.centerText = jpCenterVerticalTextView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static RecyclerToolbarBinding2 bind(View view) {
        // Starts as the first looked-up id so that a missing first child is reported; each later
        // failure overwrites it with the id that was not found.
        int i10 = 2131296460;
        JpCenterVerticalTextView jpCenterVerticalTextView = (JpCenterVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296460);
        if (jpCenterVerticalTextView != null) {
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297842);
            if (recyclerView != null) {
                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131298123);
                if (toolbar != null) {
                    // The root is cast without a check, so a root that is not a LinearLayout
                    // throws ClassCastException.
                    return new RecyclerToolbarBinding2((LinearLayout) view, jpCenterVerticalTextView, recyclerView, toolbar);
                }
                i10 = 2131298123;
            } else {
                i10 = 2131297842;
            }
        }
        // The message carries the resource name of the first missing id only, not of every missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    public static RecyclerToolbarBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RecyclerToolbarBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        // Inflating with attachToRoot false still takes layout params from a non-null parent.
        // Attaching separately means bind always gets the inflated view itself. Passing true with
        // a null parent throws on addView.
        View inflate = layoutInflater.inflate(2131493203, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
