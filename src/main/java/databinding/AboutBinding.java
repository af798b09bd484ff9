package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/activity_about.
 */
public final class AboutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView appVersion;

    public AboutBinding(ConstraintLayout rootView, TextView appVersion) {
        this.rootView = rootView;
        this.appVersion = appVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
