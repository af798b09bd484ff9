/*
 * Binds rows of the VIP server list, choosing by view type. A country header uses
 * item_server_layout with a VpnGroup model, and a server row uses item_server_layout2 with a
 * VpnListBean model. Both load the flag image from b04 with Coil and show a select or unselect
 * icon from ivSelect. Headers add the server count to the name, show the group delay text, and
 * show an up or down arrow. Rows show their own delay and a rounded background chosen from their
 * position in the group.
 */
package app.server;

import android.widget.ImageView;

import com.drake.brv.BindingAdapter;
import com.valtavo.vpntwelve.bean.VpnGroup;
import com.valtavo.vpntwelve.bean.VpnListBean;
import com.vpnbooster.proxy.R;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import databinding.ItemServerLayout2Binding;
import databinding.ItemServerLayoutBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServerViewBinder extends Lambda implements Function1 {
    public final ServerListFragment fragment;

    public ServerViewBinder(ServerListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        BindingAdapter.BindingViewHolder bindingViewHolder = (BindingAdapter.BindingViewHolder) obj;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "$this$onBind");
        switch (bindingViewHolder.getItemViewType()) {
            // The model must be a VpnGroup here, or the cast throws. The type resolvers and the
            // models set on the list must agree on which class uses which layout.
            case R.layout.item_server_layout:
                ItemServerLayoutBinding bind = ItemServerLayoutBinding.bind(bindingViewHolder.itemView);
                VpnGroup vpnGroup = (VpnGroup) bindingViewHolder.getModel();
                ImageView imageView = bind.image;
                Intrinsics.checkNotNullExpressionValue(imageView, "serverItem.image");
                String countryImage = vpnGroup.getB04();
                // enqueue returns at once, and the flag is drawn into the image view when Coil
                // finishes loading.
                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
                request.data(countryImage);
                request.target(imageView);
                imageLoader.enqueue(request.build());
                // A header named X with 3 servers shows "X(3)", using the total size the group
                // consumers store.
                bind.name.setText(vpnGroup.getB02() + "(" + vpnGroup.getTotalSize() + ")");
                // The header shows whatever delay text its consumer stored, initially the
                // time_delay_ms string.
                bind.delay.setText(vpnGroup.getDelayTime());
                if (vpnGroup.getIvSelect() == 1) {
                    bind.select.setImageResource(R.mipmap.icon_select);
                } else {
                    bind.select.setImageResource(R.mipmap.icon_unselect);
                }
                // The up arrow marks an expanded group, the state that ItemClickHandler toggles
                // when a header is clicked.
                if (vpnGroup.getItemExpand()) {
                    bind.expand.setImageResource(R.mipmap.up_iv);
                    break;
                } else {
                    bind.expand.setImageResource(R.mipmap.down_iv);
                    break;
                }
            case R.layout.item_server_layout2:
                ItemServerLayout2Binding bind2 = ItemServerLayout2Binding.bind(bindingViewHolder.itemView);
                // The model must be a VpnListBean for this layout, the same class BeanTypeResolver
                // maps to it.
                VpnListBean bean = (VpnListBean) bindingViewHolder.getModel();
                ImageView imageView2 = bind2.image;
                Intrinsics.checkNotNullExpressionValue(imageView2, "serverItem.image");
                String countryImage2 = bean.getB04();
                ImageLoader imageLoader2 = Coil.imageLoader(imageView2.getContext());
                ImageRequest.Builder request2 = new ImageRequest.Builder(imageView2.getContext());
                request2.data(countryImage2);
                request2.target(imageView2);
                imageLoader2.enqueue(request2.build());
                // Server rows show b03, while headers show the country name from b02.
                bind2.name.setText(bean.getB03());
                // The text is the delay_time string followed by b05 and "ms". A failed ping stored
                // as -1 therefore shows as "-1ms".
                bind2.delay.setText(this.fragment.getString(R.string.delay_time) + bean.getB05() + "ms");
                if (bean.getIvSelect() == 1) {
                    bind2.select.setImageResource(R.mipmap.icon_select);
                } else {
                    bind2.select.setImageResource(R.mipmap.icon_unselect);
                }
                // A group of one uses the w_10_2 background whatever isEnd holds. The end mark of
                // 1 that the consumers leave on its only server is therefore not consulted.
                if (bean.getTotalSize() == 1) {
                    bind2.background.setBackground(this.fragment.getResources().getDrawable(R.drawable.w_10_2));
                    break;
                } else {
                    // -1 marks a middle item, 0 the first and any other value the last of a group
                    switch (bean.isEnd()) {
                        case -1:
                            bind2.background.setBackground(this.fragment.getResources().getDrawable(R.drawable.w_10_center));
                            break;
                        case 0:
                            bind2.background.setBackground(this.fragment.getResources().getDrawable(R.drawable.w_10_top));
                            break;
                        default:
                            bind2.background.setBackground(this.fragment.getResources().getDrawable(R.drawable.w_10_bottom));
                            break;
                    }
                }
        }

        return Unit.INSTANCE;
    }
}
