/*
 * Inflates activity_tax_display_setting with no parent and looks up each of its views by id in the
 * constructor. The included retry layout goes through RetryBinding.bind, and the loading cover is
 * wrapped in Loading. inflate is the only factory, and the binding's fields do not change once it
 * is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.valnoria.R;

/**
 * Binding of activity_tax_display_setting: toolbar, the description texts, the tax-included and
 * tax-excluded radio rows, the retry panel and the loading cover.
 */
public final class TaxDisplaySettingBinding implements androidx.viewbinding.ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final ScrollView scrollView;
    @NonNull public final TextView tvFirstDescription;
    @NonNull public final TextView tvSecondDescription;
    @NonNull public final TextView tvThirdDescription;
    @NonNull public final ConstraintLayout clTaxIncluded;
    @NonNull public final ConstraintLayout clTaxExcluded;
    @NonNull public final ImageView ivRadioTaxIncluded;
    @NonNull public final ImageView ivRadioTaxExcluded;
    @NonNull public final RetryBinding retry;
    /**
     * A small holder rather than a full binding: it keeps only the cover's FrameLayout root,
     * reachable as the field or through getRoot.
     */
    @NonNull public final Loading loading;

    /** The loading cover, read only through its root. */
    public static final class Loading {
        @NonNull public final FrameLayout root;

        Loading(@NonNull FrameLayout root) {
            this.root = root;
        }

        @NonNull
        public FrameLayout getRoot() {
            return root;
        }
    }

    private TaxDisplaySettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById results are stored unchecked, so a missing id leaves the field null rather
        // than failing here.
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.tvFirstDescription = rootView.findViewById(R.id.tvFirstDescription);
        this.tvSecondDescription = rootView.findViewById(R.id.tvSecondDescription);
        this.tvThirdDescription = rootView.findViewById(R.id.tvThirdDescription);
        this.clTaxIncluded = rootView.findViewById(R.id.clTaxIncluded);
        this.clTaxExcluded = rootView.findViewById(R.id.clTaxExcluded);
        this.ivRadioTaxIncluded = rootView.findViewById(R.id.ivRadioTaxIncluded);
        this.ivRadioTaxExcluded = rootView.findViewById(R.id.ivRadioTaxExcluded);
        // The included retry layout's root, found by its include id, is what RetryBinding.bind
        // receives.
        this.retry = RetryBinding.bind(rootView.findViewById(R.id.retry));
        this.loading = new Loading(rootView.findViewById(R.id.loading));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxDisplaySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params, so whoever attaches it
        // supplies them. The cast requires the layout's root to be a LinearLayout.
        View root = inflater.inflate(R.layout.activity_tax_display_setting, null, false);
        return new TaxDisplaySettingBinding((LinearLayout) root);
    }
}
