package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of layout/activity_service_list.
 */
public final class ActivityServiceListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View freeLine;
    public final ViewPager2 viewPage2;
    public final View vipLine;

    public ActivityServiceListBinding(LinearLayout rootView, View freeLine, ViewPager2 viewPage2, View vipLine) {
        this.rootView = rootView;
        this.freeLine = freeLine;
        this.viewPage2 = viewPage2;
        this.vipLine = vipLine;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
