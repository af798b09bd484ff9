package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/activity_agreement.
 */
public final class ActivityAgreementBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView button;
    public final ImageView ivSelect;
    public final TextView tv5;

    public ActivityAgreementBinding(ConstraintLayout rootView, TextView button, ImageView ivSelect, TextView tv5) {
        this.rootView = rootView;
        this.button = button;
        this.ivSelect = ivSelect;
        this.tv5 = tv5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
