/*
 * Shows a Guide's required materials as a ListView. The constructor creates the list and its
 * adapter and makes the list this element's root view. setData replaces the rows with
 * guide.getGuideMaterial(). Each row shows a 1-based sequence number and four labelled fields:
 * name, source, requirement and description. Below these, setAttachs from the base class fills the
 * row's attachment container with download links.
 */
package base.ixnomex.com.business.publication.guide.element;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.publication.guide.model.Guide;
import base.ixnomex.com.business.publication.guide.model.GuideMaterial;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.SpanUtil;

public class ElementMaterial extends BaseElementGuide {
    private MaterialAdapter mMaterialAdapter;

    public ElementMaterial(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);
        ListView listView = new ListView(lifeOwner.getContext());
        mMaterialAdapter = new MaterialAdapter(lifeOwner, onLoadDataListener);
        listView.setAdapter(mMaterialAdapter);
        setRootView(listView);
    }

    @Override
    public void setData(Guide guide) {
        // Clearing before adding makes a second setData replace the rows instead of appending to
        // them.
        mMaterialAdapter.clean(false);
        mMaterialAdapter.addData(guide.getGuideMaterial());
    }

    private class MaterialAdapter extends BaseListAdapter<GuideMaterial> {

        protected MaterialAdapter(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener,
                                  int... viewTypes) {
            super(lifeOwner, onLoadDataListener, viewTypes);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
            // Every position uses the same material item layout, whatever the viewType.
            return new MaterialHolder(View.inflate(context, R.layout.pub_service_guide_item_material, null));
        }
    }

    private class MaterialHolder extends BaseViewHolder<GuideMaterial> {

        private TextView tv_sequence,
                tv_name,
                tv_origin,
                tv_require,
                tv_desc;
        /**
         * Container handed to setAttachs, which adds, reuses or hides its TextView children per
         * row.
         */
        private LinearLayout ly_attach;

        public MaterialHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            tv_sequence = findViewById(R.id.tv_sequence);
            tv_name = findViewById(R.id.tv_name);
            tv_origin = findViewById(R.id.tv_origin);
            tv_require = findViewById(R.id.tv_require);
            tv_desc = findViewById(R.id.tv_desc);
            ly_attach = findViewById(R.id.ly_attach);
        }

        @Override
        protected void update(GuideMaterial data) {
            // mPosition is 0-based, so the first material is shown as "1".
            tv_sequence.setText("" + (mPosition + 1));
            SpanUtil spanUtil = new SpanUtil();
            // Labels reuse ElementInfo's title colours and the 1.1f scale, matching the other
            // guide sections.
            spanUtil.append(ResourceUtil.getString(R.string.public_guide_material_name), ElementInfo.TITLE_COLOR,
                    ElementInfo.TITLE_COLOR_BG, 1.1f);
            // String concatenation turns a null name into the text "null" after the two spaces.
            spanUtil.append("  " + data.getMaterialName());
            tv_name.setText(spanUtil.build());

            // The builder is reset between fields so each TextView gets only its own label and
            // value.
            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.public_guide_material_origin), ElementInfo.TITLE_COLOR,
                    ElementInfo.TITLE_COLOR_BG, 1.1f);
            spanUtil.append("  " + data.getMaterialSource());
            tv_origin.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.public_guide_material_require), ElementInfo.TITLE_COLOR,
                    ElementInfo.TITLE_COLOR_BG, 1.1f);
            spanUtil.append("  " + data.getMaterialRequirement());
            tv_require.setText(spanUtil.build());

            spanUtil.reset();
            spanUtil.append(ResourceUtil.getString(R.string.public_guide_material_des), ElementInfo.TITLE_COLOR,
                    ElementInfo.TITLE_COLOR_BG, 1.1f);
            spanUtil.append("  " + data.getMaterialDesc());
            tv_desc.setText(spanUtil.build());

            // Called on every update, so a recycled row hides attachments left over from a
            // previous material with more of them; a null list hides all.
            setAttachs(ly_attach, data.getAtts());
        }
    }
}
