package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;

/** Weekday header row of the transfer calendar. */
public class ViewHolderEpoxyTransferCalendarHeaderRowBinding extends ViewDataBinding {
    @NonNull
    public final Cell iconOne;

    @NonNull
    public final Cell iconTwo;

    @NonNull
    public final Cell iconThree;

    @NonNull
    public final Cell iconFour;

    @NonNull
    public final Cell iconFive;

    @NonNull
    public final Cell iconSix;

    @NonNull
    public final Cell iconSeven;

    public ViewHolderEpoxyTransferCalendarHeaderRowBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.iconOne = new Cell(root.findViewById(R.id.icon_one));
        this.iconTwo = new Cell(root.findViewById(R.id.icon_two));
        this.iconThree = new Cell(root.findViewById(R.id.icon_three));
        this.iconFour = new Cell(root.findViewById(R.id.icon_four));
        this.iconFive = new Cell(root.findViewById(R.id.icon_five));
        this.iconSix = new Cell(root.findViewById(R.id.icon_six));
        this.iconSeven = new Cell(root.findViewById(R.id.icon_seven));
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /** One weekday label. */
    public static final class Cell {
        @NonNull
        public final TextView root;

        Cell(@NonNull TextView root) {
            this.root = root;
        }
    }
}
