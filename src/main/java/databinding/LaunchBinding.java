package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/activity_launch.
 */
public final class LaunchBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar progress;
    public final FrameLayout viewGroup;

    public LaunchBinding(ConstraintLayout rootView, ProgressBar progress, FrameLayout viewGroup) {
        this.rootView = rootView;
        this.progress = progress;
        this.viewGroup = viewGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
