package app.callback;

import android.view.View;

/**
 * Click listener that a binding creates once per clickable view: it forwards each click to the
 * binding with the source id it was created with, so one binding method serves all its views.
 */
public final class Callbacks implements View.OnClickListener {

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    final ClickCallback mListener;
    final int mSourceId;

    public Callbacks(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
    }
}
