/*
 * Holds the views of a transfer calendar row and the WeekRow that a generated subclass binds to
 * them through setWeekRow. Seven of the views arrive wrapped in RowBinding objects and six as
 * plain Views, all stored once by the constructor. This class declares no inflate or bind method.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.payment.calendar.TransferPageDtoCalendar;

/**
 * Abstract binding of view_holder_epoxy_transfer_calendar_row: seven rows wrapped in RowBinding
 * (null when the layout lacks that view) and six plain views.
 */
public abstract class BaseRowsBinding extends ViewDataBinding {

    /**
     * Null-check the seven RowBinding fields before reaching into them; the six plain View fields
     * carry no nullability annotation.
     */
    @Nullable
    public final RowBinding formRowsLayout;

    @Nullable
    public final RowBinding formRowsTop;

    @Nullable
    public final RowBinding formRowsAround;

    @Nullable
    public final RowBinding formRowsPerson;

    @Nullable
    public final RowBinding formRowsOther;

    @Nullable
    public final RowBinding formRowsBody;

    @Nullable
    public final RowBinding formRowsInjury;

    public final View formRowsMind;

    public final View formRowsChangeAround;

    public final View formRowsChangeBody;

    public final View formRowsChangeInjury;

    public final View formRowsChangeMind;

    public final View formRowsWish;

    /**
     * Null until assigned; setWeekRow is the only setter declared for it.
     */
    @Nullable
    protected TransferPageDtoCalendar.WeekRow weekRow;

    /**
     * Arguments are positional, so two RowBinding or two View arguments can be swapped without a
     * compile error.
     */
    protected BaseRowsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RowBinding formRowsLayout
        , RowBinding formRowsTop
        , RowBinding formRowsAround
        , RowBinding formRowsPerson
        , RowBinding formRowsOther
        , RowBinding formRowsBody
        , RowBinding formRowsInjury
        , View formRowsMind
        , View formRowsChangeAround
        , View formRowsChangeBody
        , View formRowsChangeInjury
        , View formRowsChangeMind
        , View formRowsWish
    ) {
        // Stores each argument as passed, with no checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.formRowsLayout = formRowsLayout;
        this.formRowsTop = formRowsTop;
        this.formRowsAround = formRowsAround;
        this.formRowsPerson = formRowsPerson;
        this.formRowsOther = formRowsOther;
        this.formRowsBody = formRowsBody;
        this.formRowsInjury = formRowsInjury;
        this.formRowsMind = formRowsMind;
        this.formRowsChangeAround = formRowsChangeAround;
        this.formRowsChangeBody = formRowsChangeBody;
        this.formRowsChangeInjury = formRowsChangeInjury;
        this.formRowsChangeMind = formRowsChangeMind;
        this.formRowsWish = formRowsWish;
    }

    public abstract void setWeekRow(@Nullable TransferPageDtoCalendar.WeekRow weekRow);
}
