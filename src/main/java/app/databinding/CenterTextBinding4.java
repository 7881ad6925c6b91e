/*
 * Wraps a layout whose root is itself a JpCenterVerticalTextView and exposes that view through
 * getRoot.
 */
package app.databinding;

import android.view.View;

import jp.valnoria.view.JpCenterVerticalTextView;

public final class CenterTextBinding4 implements androidx.viewbinding.ViewBinding {
    private final JpCenterVerticalTextView mRoot;

    /**
     * A null argument throws a NullPointerException naming rootView; a root of any other view type
     * fails the cast instead.
     */
    public static CenterTextBinding4 bind(View rootView) {
        if (rootView != null) {
            return new CenterTextBinding4((JpCenterVerticalTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    private CenterTextBinding4(JpCenterVerticalTextView rootView) {
        this.mRoot = rootView;
    }

    @Override
    public JpCenterVerticalTextView getRoot() {
        return this.mRoot;
    }
}
