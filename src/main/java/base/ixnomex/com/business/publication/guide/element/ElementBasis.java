/*
 * Shows a Guide's basis entries as a ListView. The constructor creates the list and its adapter
 * and makes the list this element's root view. setData replaces the adapter contents with
 * guide.getGuideBasis(). Each row shows a 1-based sequence number, the labelled name and the
 * labelled description. When an entry has a URL, its name also carries a download icon. Tapping
 * the name hands that URL to DeviceUtil.shareUrl, and a toast is shown when the call returns
 * false.
 */
package base.ixnomex.com.business.publication.guide.element;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.publication.guide.model.Guide;
import base.ixnomex.com.business.publication.guide.model.GuideBasis;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DeviceUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;
import base.ixnomex.com.common.utils.ToastUtil;

public class ElementBasis extends BaseElementGuide {
    private BasisAdapter mBasisAdapter;

    public ElementBasis(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
        ListView listView = new ListView(lifeOwner.getContext());
        mBasisAdapter = new BasisAdapter(lifeOwner, onLoadDataListener);
        listView.setAdapter(mBasisAdapter);
        setRootView(listView);
    }

    @Override
    public void setData(Guide guide) {
        // Clearing before adding makes repeated setData calls replace the rows instead of
        // appending to them.
        mBasisAdapter.clean(false);
        mBasisAdapter.addData(guide.getGuideBasis());
    }

    private class BasisAdapter extends BaseListAdapter<GuideBasis> {

        /**
         * The constructor above passes no viewTypes, so the adapter gets an empty varargs array.
         */
        protected BasisAdapter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener,
                               int... viewTypes) {
            super(lifeOwner, onLoadDataListener, viewTypes);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
            // Every position gets the same basis item layout, whatever the viewType.
            return new BasisHolder(View.inflate(context, R.layout.pub_service_guide_item_basis, null));
        }
    }

    private class BasisHolder extends BaseViewHolder<GuideBasis> {

        private TextView tv_sequence,
                tv_name,
                tv_desc;

        public BasisHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            tv_sequence = findViewById(R.id.tv_sequence);
            tv_name = findViewById(R.id.tv_name);
            tv_desc = findViewById(R.id.tv_desc);
            // The listener is attached once per holder and reads mData only when clicked, so it
            // acts on whatever entry the holder shows at that moment.
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty URL ends the click silently; the error toast appears only when
                    // shareUrl returns false.
                    if (TextUtils.isEmpty(mData.getUrl()) ||
                            DeviceUtil.shareUrl(mLifeOwner.getContext(), mData.getUrl()))
                        return;

                    ToastUtil.show(R.string.err_open_url);
                }
            });
        }

        @Override
        protected void update(GuideBasis data) {
            // mPosition counts from 0, so the first row shows "1".
            tv_sequence.setText("" + (mPosition + 1));
            SpanUtil spanUtil = new SpanUtil();
            // Labels use the title colours and background shared from ElementInfo, scaled by 1.1f,
            // so basis labels match the info section.
            spanUtil.append(ResourceUtil.getString(R.string.public_guide_basis_name), ElementInfo.TITLE_COLOR,
                    ElementInfo.TITLE_COLOR_BG, 1.1f);
            spanUtil.append("  " + data.getBasisName());
            tv_name.setText(spanUtil.build());
            // This runs for every row, with or without a URL, so a recycled row always has its
            // right drawable set again: 0 when there is no URL, the download icon otherwise.
            ResourceUtil.setViewDrawableRight(tv_name,
                    TextUtils.isEmpty(data.getUrl()) ?
                            0 : R.drawable.icon_download);

            // The same builder is reset and reused for the description text.
            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.public_guide_basis_desc), ElementInfo.TITLE_COLOR,
                    ElementInfo.TITLE_COLOR_BG, 1.1f);
            spanUtil.append("  " + data.getBasisDesc());
            tv_desc.setText(spanUtil.build());
        }
    }
}
