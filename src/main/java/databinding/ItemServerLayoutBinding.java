package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vpnbooster.proxy.R;

/**
 * View binding of layout/item_server_layout.
 */
public final class ItemServerLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView image;
    public final TextView name;
    public final TextView delay;
    public final ImageView select;
    public final ImageView expand;
    public final LinearLayout childLayout;

    public ItemServerLayoutBinding(RelativeLayout rootView, ImageView image, TextView name, TextView delay, ImageView select, ImageView expand, LinearLayout childLayout) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.delay = delay;
        this.select = select;
        this.expand = expand;
        this.childLayout = childLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemServerLayoutBinding bind(View rootView) {
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw missing(rootView, id);
        }
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw missing(rootView, id);
        }
        id = R.id.delay;
        TextView delay = ViewBindings.findChildViewById(rootView, id);
        if (delay == null) {
            throw missing(rootView, id);
        }
        id = R.id.select;
        ImageView select = ViewBindings.findChildViewById(rootView, id);
        if (select == null) {
            throw missing(rootView, id);
        }
        id = R.id.expand;
        ImageView expand = ViewBindings.findChildViewById(rootView, id);
        if (expand == null) {
            throw missing(rootView, id);
        }
        id = R.id.childLayout;
        LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
        if (childLayout == null) {
            throw missing(rootView, id);
        }
        return new ItemServerLayoutBinding((RelativeLayout) rootView, image, name, delay, select, expand, childLayout);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
