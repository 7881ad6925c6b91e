/*
 * Binding base for a layout that combines a comment input, a title text, two progress bars, an
 * included app bar binding, an Epoxy recycler view and two icons. It declares three variables
 * (text, click handler, view model), and NoteLayoutBindingImpl implements their setters. The
 * static inflate overloads build it through ViewDataBinding.inflateInternal with a fixed layout
 * resource and attach it to root only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.dailyreport.detail.DailyReportDetailViewModel;
import kotlin.jvm.functions.Function0;
import jp.valnoria.ui.dailyreport.note.CommentEditText;

public abstract class NoteLayoutBinding extends ViewDataBinding {
    protected String mText;

    /**
     * Stored as a Kotlin Function0 so that it can be invoked with no arguments when the action
     * image is clicked.
     */
    protected Function0<kotlin.Unit> mClickHandler;

    public final CommentEditText commentInput;

    protected DailyReportDetailViewModel mViewModel;

    public final View divider;

    public final ProgressBar outerProgressBar;

    public final ProgressBar secondProgress;

    public final ImageView iconImage;

    public final ImageView actionImage;

    public final LinearLayout topLayout;

    public final LinearLayout errorLayout;

    public final LinearLayout bottomLayout;

    public final FrameLayout contentLayout;

    public final TextView titleText;

    /**
     * This is the typed binding of an included layout rather than a plain view, so that layout's
     * own views are reached through it.
     */
    public final AppBarBinding summaryBinding;

    public final EpoxyRecyclerView recyclerView;

    /**
     * Thirteen references arrive by position, and several share a type (three LinearLayouts, two
     * ProgressBars, two ImageViews), so a reordered argument compiles yet points a field at the
     * wrong view.
     */
    protected NoteLayoutBinding(Object bindingComponent, View root, int localFieldCount
                                , LinearLayout topLayout
                                , LinearLayout errorLayout
                                , LinearLayout bottomLayout
                                , FrameLayout contentLayout
                                , ImageView iconImage
                                , CommentEditText commentInput
                                , View divider
                                , TextView titleText
                                , AppBarBinding summaryBinding
                                , ProgressBar outerProgressBar
                                , ProgressBar secondProgress
                                , EpoxyRecyclerView recyclerView
                                , ImageView actionImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.errorLayout = errorLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.commentInput = commentInput;
        this.divider = divider;
        this.titleText = titleText;
        this.summaryBinding = summaryBinding;
        this.outerProgressBar = outerProgressBar;
        this.secondProgress = secondProgress;
        this.recyclerView = recyclerView;
        this.actionImage = actionImage;
    }

    /**
     * In NoteLayoutBindingImpl each of these setters stores the value, sets its dirty bit and
     * requests a rebind, so the views change later in executeBindings rather than at once.
     */
    public abstract void setText(String text);

    public abstract void setClickHandler(Function0<kotlin.Unit> clickHandler);

    public abstract void setViewModel(DailyReportDetailViewModel viewModel);

    public static NoteLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The three-argument overload reaches this one with a null binding component.
     */
    public static NoteLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (NoteLayoutBinding) ViewDataBinding.inflateInternal(inflater, 2131493166, root, attachToRoot, bindingComponent);
    }

}
