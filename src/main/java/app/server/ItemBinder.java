/*
 * Fills a free-list row each time the adapter binds it, choosing the branch by the layout id that
 * VpnGroupItemType or VpnListItemType assigned. A group row gets its image through Coil, its name
 * with the row count in brackets, its delay text, a select icon and an expand arrow. A server row
 * gets an image, a name, a delay label ending in ms, a select icon and a background chosen by its
 * place in its group. Footer rows fall through unchanged.
 */
package app.server;

import android.view.View;
import android.widget.ImageView;

import com.drake.brv.BindingAdapter;
import com.valtavo.vpntwelve.bean.VpnGroup;
import com.valtavo.vpntwelve.bean.VpnListBean;
import com.vpnbooster.proxy.R;

import databinding.ItemServerLayout2Binding;
import databinding.ItemServerLayoutBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemBinder extends Lambda implements Function1 {
    public final FreeServerListFragment fragment;

    public ItemBinder(FreeServerListFragment freeServerListFragment) {
        super(1);
        this.fragment = freeServerListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        BindingAdapter.BindingViewHolder bindingViewHolder = (BindingAdapter.BindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "$this$onBind");
        switch (bindingViewHolder.getItemViewType()) {
            case R.layout.item_server_layout:
                // The binding is re-created from itemView on every bind rather than kept in the
                // holder.
                ItemServerLayoutBinding bind = ItemServerLayoutBinding.bind(bindingViewHolder.itemView);
                VpnGroup vpnGroup = (VpnGroup) bindingViewHolder.getModel();
                ImageView imageView = bind.image;
                Intrinsics.checkNotNullExpressionValue(imageView, "serverItem.image");
                String groupImage = vpnGroup.getB04();
                // enqueue returns at once, and Coil sets the image on the view when the load
                // finishes.
                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
                imageRequestBuilder.data(groupImage);
                imageRequestBuilder.target(imageView);
                imageLoader.enqueue(imageRequestBuilder.build());
                // Shows the name with the count in brackets; for example, getB02 Tokyo and
                // getTotalSize 5 give Tokyo(5).
                bind.name.setText(vpnGroup.getB02() + '(' + vpnGroup.getTotalSize() + ')');
                bind.delay.setText(vpnGroup.getDelayTime());
                // Only ivSelect 1 shows the selected icon; 0 or any other value shows the
                // unselected one.
                if (vpnGroup.getIvSelect() == 1) {
                    bind.select.setImageResource(R.mipmap.icon_select);
                } else {
                    bind.select.setImageResource(R.mipmap.icon_unselect);
                }
                // The arrow shows up_iv while the group is expanded and down_iv while it is
                // collapsed.
                if (vpnGroup.getItemExpand()) {
                    bind.expand.setImageResource(R.mipmap.up_iv);
                } else {
                    bind.expand.setImageResource(R.mipmap.down_iv);
                }
                // The child layout is hidden on every bind, whatever itemExpand is.
                bind.childLayout.setVisibility(View.GONE);
                break;
            case R.layout.item_server_layout2:
                // As with group rows, the views are looked up again from itemView on each bind.
                ItemServerLayout2Binding bind2 = ItemServerLayout2Binding.bind(bindingViewHolder.itemView);
                VpnListBean vpnListBean = (VpnListBean) bindingViewHolder.getModel();
                ImageView imageView2 = bind2.image;
                Intrinsics.checkNotNullExpressionValue(imageView2, "serverItem.image");
                String serverImage = vpnListBean.getB04();
                ImageLoader imageLoader2 = Coil.imageLoader(imageView2.getContext());
                ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(imageView2.getContext());
                imageRequestBuilder2.data(serverImage);
                imageRequestBuilder2.target(imageView2);
                imageLoader2.enqueue(imageRequestBuilder2.build());
                bind2.name.setText(vpnListBean.getB03());
                // The label text is followed directly by getB05 and ms with no space added; for
                // example, a value of 120 gives the label then 120ms.
                bind2.delay.setText(this.fragment.getString(R.string.delay_time) + vpnListBean.getB05() + "ms");
                if (vpnListBean.getIvSelect() == 1) {
                    bind2.select.setImageResource(R.mipmap.icon_select);
                } else {
                    bind2.select.setImageResource(R.mipmap.icon_unselect);
                }
                // A group holding a single server gets w_10_2 and skips the isEnd check entirely.
                if (vpnListBean.getTotalSize() == 1) {
                    bind2.background.setBackground(this.fragment.getResources().getDrawable(R.drawable.w_10_2));
                    break;
                } else {
                    // isEnd picks the background: -1 gives w_10_center, 0 gives w_10_top, and any
                    // other value gives w_10_bottom. For example, isEnd 1 selects w_10_bottom.
                    int isEnd = vpnListBean.isEnd();
                    if (isEnd == -1) {
                        bind2.background.setBackground(this.fragment.getResources().getDrawable(R.drawable.w_10_center));
                        break;
                    } else if (isEnd != 0) {
                        bind2.background.setBackground(this.fragment.getResources().getDrawable(R.drawable.w_10_bottom));
                        break;
                    } else {
                        bind2.background.setBackground(this.fragment.getResources().getDrawable(R.drawable.w_10_top));
                        break;
                    }
                }
            // Footer rows and any unlisted layout are left as inflated.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
