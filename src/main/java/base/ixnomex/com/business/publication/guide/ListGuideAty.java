package base.ixnomex.com.business.publication.guide;

import base.ixnomex.com.business.R;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.model.base.Dict;

import java.util.List;

public class ListGuideAty extends BaseListAty {

    @Override
    protected String preferTitle() {
        return getString(R.string.main_home_guide);
    }

    @Override
    protected BaseListAdapter onGetAdapter(Dict dict) {
        ListGuidePresenter mPresenter = new ListGuidePresenter(this, this);
        GuideAdapter mAdpter = new GuideAdapter(this, this);
        mAdpter.setListPresenter(mPresenter);
        return mAdpter;
    }

    @Override
    protected List<Dict> perferTopGuide() {
        return null;
    }
}
