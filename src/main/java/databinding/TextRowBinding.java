/*
 * Inflates one text row and exposes its text view. Inflation never attaches directly; the row is
 * added to the parent afterwards only when requested, and the text view is found once in the new
 * row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.valnoria.R;

/** Binding of sales_disassemble_text_row, a row of the sales split threshold detail: its text view. */
public final class TextRowBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final android.widget.TextView text;

    private TextRowBinding(@NonNull View rootView, @NonNull android.widget.TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params shape the row; false keeps the returned
        // view the row itself rather than the parent.
        View root = inflater.inflate(R.layout.sales_disassemble_text_row, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return new TextRowBinding(root, root.findViewById(R.id.text));
    }
}
