package app.server;

import android.widget.ImageView;

import com.valtavo.vpntwelve.bean.VpnGroup;
import com.valtavo.vpntwelve.bean.VpnListBean;
import com.vpnbooster.proxy.R;

import databinding.ItemServerLayout2Binding;
import databinding.ItemServerLayoutBinding;

import app.util.j9_2;

/**
 * Fills a row from its bean. The view type is the layout id returned by VpnGroupItemType or
 * VpnListItemType. AdBean rows fall through to default and stay unbound.
 */
public final class ItemBinder extends qb.i_2 implements pb.l_2 {
    public final FreeServerListFragment fragment;

    public ItemBinder(FreeServerListFragment freeServerListFragment) {
        super(1);
        this.fragment = freeServerListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        x3.d_2.a_2 bindingViewHolder = (x3.d_2.a_2) obj;
        j9_2.i(bindingViewHolder, "$this$onBind");
        switch (bindingViewHolder.getItemViewType()) {
            case R.layout.item_server_layout:
                ItemServerLayoutBinding bind = ItemServerLayoutBinding.bind(bindingViewHolder.itemView);
                VpnGroup vpnGroup = (VpnGroup) bindingViewHolder.e();
                ImageView imageView = bind.image;
                j9_2.h(imageView, "serverItem.image");
                String groupImage = vpnGroup.getB04();
                q2.f_2 imageLoader = bc.m_2.c(imageView.getContext());
                a3.h_2.a_2 imageRequestBuilder = new a3.h_2.a_2(imageView.getContext());
                imageRequestBuilder.c = groupImage;
                imageRequestBuilder.b(imageView);
                imageLoader.a(imageRequestBuilder.a());
                // Example: B02 "Group" with a total size of 5 shows "Group(5)".
                bind.name.setText(vpnGroup.getB02() + '(' + vpnGroup.getTotalSize() + ')');
                bind.delay.setText(vpnGroup.getDelayTime());
                // Only an ivSelect of exactly 1 shows the selected icon. Any other value shows the
                // unselected one.
                if (vpnGroup.getIvSelect() == 1) {
                    bind.select.setImageResource(R.mipmap.icon_select);
                } else {
                    bind.select.setImageResource(R.mipmap.icon_unselect);
                }
                if (vpnGroup.getItemExpand()) {
                    bind.expand.setImageResource(R.mipmap.up_iv);
                } else {
                    bind.expand.setImageResource(R.mipmap.down_iv);
                }
                // 8 is View.GONE, so the child layout is hidden on every bind, whatever itemExpand
                // is.
                bind.childLayout.setVisibility(8);
                break;
            case R.layout.item_server_layout2:
                ItemServerLayout2Binding bind2 = ItemServerLayout2Binding.bind(bindingViewHolder.itemView);
                VpnListBean vpnListBean = (VpnListBean) bindingViewHolder.e();
                ImageView imageView2 = bind2.image;
                j9_2.h(imageView2, "serverItem.image");
                String serverImage = vpnListBean.getB04();
                q2.f_2 imageLoader2 = bc.m_2.c(imageView2.getContext());
                a3.h_2.a_2 imageRequestBuilder2 = new a3.h_2.a_2(imageView2.getContext());
                imageRequestBuilder2.c = serverImage;
                imageRequestBuilder2.b(imageView2);
                imageLoader2.a(imageRequestBuilder2.a());
                bind2.name.setText(vpnListBean.getB03());
                // Example: a B05 of 120 shows the delay_time string followed by "120ms".
                bind2.delay.setText(this.fragment.getString(R.string.delay_time) + vpnListBean.getB05() + "ms");
                if (vpnListBean.getIvSelect() == 1) {
                    bind2.select.setImageResource(R.mipmap.icon_select);
                } else {
                    bind2.select.setImageResource(R.mipmap.icon_unselect);
                }
                // A server alone in its group always gets w_10_2, whatever isEnd says. Otherwise
                // an isEnd of -1 gives the center background, 0 gives the top, and any other value
                // gives the bottom.
                if (vpnListBean.getTotalSize() == 1) {
                    bind2.background.setBackground(this.fragment.getResources().getDrawable(R.drawable.w_10_2));
                    break;
                } else {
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
            default:
                break;
        }
        return fb.m_2.a;
    }
}
