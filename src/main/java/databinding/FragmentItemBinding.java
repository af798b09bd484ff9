package databinding;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drake.brv.PageRefreshLayout;

/**
 * View binding of layout/fragment_item.
 */
public final class FragmentItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final PageRefreshLayout refresh;

    public FragmentItemBinding(FrameLayout rootView, RecyclerView recyclerView, PageRefreshLayout refresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
