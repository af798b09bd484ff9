package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.valtavo.ad_model.nativeview.NativeView;

/**
 * View binding of layout/activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final TextView adTime;
    public final ImageView bg;
    public final RelativeLayout changeServer;
    public final DrawerLayout drawerLayout;
    public final ImageView iconBg;
    public final ImageView ivCenter;
    public final ShapeableImageView ivImage;
    public final ImageView meMenu;
    public final NativeView nativeView;
    public final RecyclerView recyclerView;
    public final RelativeLayout rewardAdLayout;
    public final TextView serverName;
    public final RelativeLayout stopLayout;
    public final TextView tvStatus;

    public ActivityMainBinding(DrawerLayout rootView, TextView adTime, ImageView bg, RelativeLayout changeServer, DrawerLayout drawerLayout, ImageView iconBg, ImageView ivCenter, ShapeableImageView ivImage, ImageView meMenu, NativeView nativeView, RecyclerView recyclerView, RelativeLayout rewardAdLayout, TextView serverName, RelativeLayout stopLayout, TextView tvStatus) {
        this.rootView = rootView;
        this.adTime = adTime;
        this.bg = bg;
        this.changeServer = changeServer;
        this.drawerLayout = drawerLayout;
        this.iconBg = iconBg;
        this.ivCenter = ivCenter;
        this.ivImage = ivImage;
        this.meMenu = meMenu;
        this.nativeView = nativeView;
        this.recyclerView = recyclerView;
        this.rewardAdLayout = rewardAdLayout;
        this.serverName = serverName;
        this.stopLayout = stopLayout;
        this.tvStatus = tvStatus;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
