package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.valtavo.ad_model.nativeview.NativeView;

/**
 * View binding of layout/activity_success.
 */
public final class SuccessBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView speed;
    public final TextView countryName;
    public final ShapeableImageView ivCountry;
    public final ImageView ivStatus;
    public final NativeView nativeView;
    public final TextView tvStatus;

    public SuccessBinding(ConstraintLayout rootView, TextView speed, TextView countryName, ShapeableImageView ivCountry, ImageView ivStatus, NativeView nativeView, TextView tvStatus) {
        this.rootView = rootView;
        this.speed = speed;
        this.countryName = countryName;
        this.ivCountry = ivCountry;
        this.ivStatus = ivStatus;
        this.nativeView = nativeView;
        this.tvStatus = tvStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
