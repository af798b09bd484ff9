package databinding;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.drake.brv.PageRefreshLayout;

/**
 * View binding of layout/fragment_free.
 */
public final class FragmentFreeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView freeRecyclerView;
    public final PageRefreshLayout refresh;

    public FragmentFreeBinding(FrameLayout rootView, RecyclerView freeRecyclerView, PageRefreshLayout refresh) {
        this.rootView = rootView;
        this.freeRecyclerView = freeRecyclerView;
        this.refresh = refresh;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
