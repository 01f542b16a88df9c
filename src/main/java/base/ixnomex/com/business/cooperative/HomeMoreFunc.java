/*
 * Builds a two-column grid of three shortcut tiles, each an icon with a label, and sets it as this
 * element's root view. Each tile is an Ident whose id is its drawable resource. That id is both
 * the image shown and the key that onItemClick uses to decide where to go. The electricity tile
 * opens ElectricHome2Aty directly. The two duty tiles open ElementHomeAty with a builder class and
 * the tile name. Changing a tile's icon therefore also means changing the comparisons in
 * onItemClick.
 */
package base.ixnomex.com.business.cooperative;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.cooperative.region.HomeAgencyBuilder;
import base.ixnomex.com.business.cooperative.region.HomeUserBuilder;
import base.ixnomex.com.business.microsys.electric.ElectricHome2Aty;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.ElementHomeAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.RecyclerWrapAdapter;
import base.ixnomex.com.common.model.base.Ident;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 更多功能界面
 */
public class HomeMoreFunc extends BaseTabAty.HomeElementBase {

    public HomeMoreFunc(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
        // Tile order here is the display order. Id holds a drawable resource and name holds a
        // localized string.
        List<Ident> datas = new ArrayList<>();
        Ident ident;
        ident = new Ident();
        ident.setId(R.drawable.icon_duty7);
        ident.setName(ResourceUtil.getString(R.string.inspect_major_duty_position7));
        datas.add(ident);
        ident = new Ident();
        ident.setId(R.drawable.icon_duty8);
        ident.setName(ResourceUtil.getString(R.string.inspect_major_duty_position8));
        datas.add(ident);

        ident = new Ident();
        ident.setId(R.drawable.icon_htabex1); // 用电企业
        ident.setName(ResourceUtil.getString(R.string.electric));
        datas.add(ident);

        // The adapter is filled before the view exists. The list is fixed for the element's
        // lifetime.
        SliceAdapter sliceAdapter = new SliceAdapter(lifeOwner, loadDataListener);
        sliceAdapter.addData(datas);

        RecyclerView recyclerView = new RecyclerView(lifeOwner.getContext());
        // The span count of 2 is passed on to the decoration below. CROSS mode divides by
        // spanCount, so leaving it unset at 0 would throw an ArithmeticException.
        GridLayoutManager manager = new GridLayoutManager(lifeOwner.getContext(), 2);
        recyclerView.setLayoutManager(manager);
        // The same dimension is used for the outer padding and the gap between tiles, so edges and
        // gaps match.
        ResourceUtil.setPadding(recyclerView, R.dimen.edge_distance_middle);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(
                ResourceUtil.getDimen(R.dimen.edge_distance_middle), SpaceItemDecoration.CROSS);
        itemDecoration.setSpanCount(manager.getSpanCount());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(new RecyclerWrapAdapter(sliceAdapter));

        setRootView(recyclerView);
    }

    /**
     * Creates a SliceHolder from the same layout for every view type and position.
     */
    private class SliceAdapter extends BaseListAdapter<Ident> {

        protected SliceAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener, int... args) {
            super(lifeOwner, loadDataListener, args);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
            return new SliceHolder(ResourceUtil.inflate(context, R.layout.item_htab_more_func));
        }
    }

    /**
     * Binds a tile: the name goes to the text view and the id, read as a drawable, goes to the
     * image.
     */
    private class SliceHolder extends BaseViewHolder<Ident> {
        private TextView tv;
        private ImageView iv;

        public SliceHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv = (TextView) findViewById(R.id.tv_more_func);
            iv = (ImageView) findViewById(R.id.iv_more_func);
        }

        /**
         * Uses the views looked up in initView, so it relies on initView having run first.
         */
        @Override
        protected void update(Ident data) {
            tv.setText(data.getName());
            iv.setImageResource(data.getId());
        }

        @Override
        public void onItemClick(View view, Ident ident) {
            if (ident.getId() == R.drawable.icon_htabex1) { // 用电企业
                BaseAty.startActivity(mLifeOwner.getContext(), ElectricHome2Aty.class);
            } else {
                // Stays null for any id other than the two duty icons, and the click then does
                // nothing.
                Class<? extends ElementHomeAty.HomeEleBuilder> h = null;
                if (ident.getId() == R.drawable.icon_duty7) {
                    h = HomeAgencyBuilder.class;
                } else if (ident.getId() == R.drawable.icon_duty8) {
                    h = HomeUserBuilder.class;
                }
                if (h != null) {
                    // The tile name is passed as the screen title, and null is passed as the last
                    // argument.
                    ElementHomeAty.start(mLifeOwner.getContext(), ident.getName(), h, null);
                }
            }
        }
    }
}
