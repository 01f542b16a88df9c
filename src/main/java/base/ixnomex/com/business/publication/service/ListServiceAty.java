/*
 * Shows two swipeable tabs: the pre-declaration list on the left (position 0) and the business
 * query list on the right (position 1). Any message passed in the intent makes the screen open on
 * the right tab and search for that message when the tab first appears. The scan button is visible
 * only on the right tab, and a successful scan starts a search in the business list. Three add
 * buttons on the left tab open the new pre-declaration form for business types 1509, 1510 or 1511.
 */
package base.ixnomex.com.business.publication.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.adapter.pager.SimplePagerAdapter;
import base.ixnomex.com.common.cusviews.GuideViewPager;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.zxing.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：业务列表页
 */

public class ListServiceAty extends BaseAty implements GuideViewPager.onViewChangeListener {

    /**
     * Key of an optional string extra. When present and non-empty, the screen opens on the
     * business tab and searches for it.
     */
    public static final String INTENT_KEY_ENQUIRE_MSG = "INTENT_KEY_ENQUIRE_MSG";
    private int mInitPosition;
    private String mInputEnquireMsg;
    private EnquireAdapter mEnquireAdapter;
    private PreviewAdapter mPreviewAdapter;
    private TextView tv_add1;
    private TextView tv_add2;
    private TextView tv_add3;

    @Override
    protected void preferIntentParams() {
        // Read before onCreate builds the pager, because mInitPosition sets both the first page
        // and whether the scan button is visible.
        mInputEnquireMsg = getIntent().getStringExtra(INTENT_KEY_ENQUIRE_MSG);
        // Gives 0 (pre-declaration tab) for a null or empty message, and 1 (business tab)
        // otherwise.
        mInitPosition = TextUtils.isEmpty(mInputEnquireMsg) ? 0 : 1;
    }

    @Override
    protected String preferTitle() {
        return getString(R.string.main_home_service);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //页面
        GuideViewPager pager = new GuideViewPager(this);
        // Both builders must run here, because they create the two adapters that onViewFirstAppear
        // and the scan callback use later.
        View view0 = initLeftView();
        View view1 = initRightView();
        SimplePagerAdapter adapter = new SimplePagerAdapter();
        adapter.addView(view0);
        adapter.addView(view1);
        //标题
        List<String> titles = new ArrayList<>();
        // Titles are added in the same order as the views, so title 1 labels the left view and
        // title 2 the right one.
        titles.add(getString(R.string.public_servie_tab_title1));
        titles.add(getString(R.string.public_servie_tab_title2));
        adapter.setTabTitles(titles);
        pager.setAdapter(adapter);
        pager.setPosition(mInitPosition);
        pager.setOnViewChangeListener(this);
        setContentView(pager);

        //右按钮
        setRightBtn(1, R.drawable.barbtn_scan, mInitPosition == 1);
    }

    @Override
    protected void onRightBtnClick(int btnId) {
        switch (btnId) {
            case 1:
                // EnquireCodeFilter decides which scans count as valid. On success the scanned
                // text goes to the business adapter's search.
                CaptureActivity.scan(this, 0, new EnquireCodeFilter(), new CaptureActivity.OnScanListener() {
                    @Override
                    public void onScanSuccess(int reqeustCode, String rawResultData) {
                        mEnquireAdapter.search(rawResultData);
                    }

                    @Override
                    public boolean onScanFailed(int reqeustCode, int errorCode, String message, String rawResultData) {
                        return false;
                    }
                });
                break;

            default:
        }
    }

    /**
     * 左视图：预申报列表视图
     */
    private View initLeftView() {
        // The three add buttons share mAddClickListener, which tells them apart by view identity.
        View view = View.inflate(this, R.layout.pub_service_preview, null);
        tv_add1 = (TextView) view.findViewById(R.id.tv_add1);
        tv_add2 = (TextView) view.findViewById(R.id.tv_add2);
        tv_add3 = (TextView) view.findViewById(R.id.tv_add3);
        tv_add1.setOnClickListener(mAddClickListener);
        tv_add2.setOnClickListener(mAddClickListener);
        tv_add3.setOnClickListener(mAddClickListener);

        ListView listview = (ListView) view.findViewById(R.id.com_listview);
        // The activity serves as both life owner and load listener for the presenter and the
        // adapter, and the presenter must be attached before the list can load.
        ListPreviewPresenter presenter = new ListPreviewPresenter(this, this);
        mPreviewAdapter = new PreviewAdapter(this, this);
        mPreviewAdapter.setListPresenter(presenter);
        listview.setAdapter(mPreviewAdapter);
        return view;
    }


    /**
     * 右视图：业务列表视图
     */
    private View initRightView() {
        ListEnquirePresenter presenter = new ListEnquirePresenter(this, this);
        mEnquireAdapter = new EnquireAdapter(this, this);
        mEnquireAdapter.setListPresenter(presenter);
        // Unlike the left view, this one uses the shared sample list page rather than a layout of
        // its own.
        View view = BaseListAty.getSamplePage(this, mEnquireAdapter);
        ListViewExt listViewExt = (ListViewExt) view.findViewById(R.id.com_listview);
        // Removing the divider and then setting a height spaces the rows apart with an empty gap.
        listViewExt.setDivider(null);
        listViewExt.setDividerHeight(ResourceUtil.getDimen(R.dimen.edge_distance_middle));
        return view;
    }

    /**
     * 第一次显示页面
     */
    @Override
    public void onViewFirstAppear(int currentPosition) {
        if (currentPosition == 0) {
            mPreviewAdapter.refresh();
        } else if (currentPosition == 1 && mInitPosition == 1) {
            mEnquireAdapter.search(mInputEnquireMsg);
        }
    }

    @Override
    public void onTopGuideChanged(int oldPosition, int newPosition) {
        //按需要使用二维码
        setRightBtn(1, newPosition == 1);
    }

    /**
     * 新建预申报
     */
    private View.OnClickListener mAddClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Buttons 1 and 2 open Preview2Aty for types 1509 and 1510, and button 3 opens
            // PreviewAty for type 1511. PreviewAdapter uses the same pairing for existing records.
            if (view.equals(tv_add1)) {
                //新建预申报-市政道路
                Intent intent = new Intent().putExtra("INTENT_KEY_PREVIEW_TYPE", 1509);
                Preview2Aty.start(ListServiceAty.this, true, null, true, intent, Preview2Aty.class);
            } else if (view.equals(tv_add2)) {
                //新建预申报-设施类
                Intent intent = new Intent().putExtra("INTENT_KEY_PREVIEW_TYPE", 1510);
                Preview2Aty.start(ListServiceAty.this, true, null, true, intent, Preview2Aty.class);
            } else if (view.equals(tv_add3)) {
                //新建预申报-除市政道路外分类
                Intent intent = new Intent().putExtra("INTENT_KEY_PREVIEW_TYPE", 1511);
                PreviewAty.start(ListServiceAty.this, true, null, true, intent, PreviewAty.class);
            }
        }
    };

}
