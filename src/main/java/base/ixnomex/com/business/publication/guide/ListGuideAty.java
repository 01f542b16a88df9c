/*
 * Lists guides on the shared list screen by supplying a GuideAdapter wired to a
 * ListGuidePresenter.
 */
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
        // The activity serves as both life owner and load listener for the presenter and the
        // adapter, and the dict argument is not used.
        ListGuidePresenter presenter = new ListGuidePresenter(this, this);
        GuideAdapter adapter = new GuideAdapter(this, this);
        adapter.setListPresenter(presenter);
        return adapter;
    }

    @Override
    protected List<Dict> perferTopGuide() {
        // No top guide entries are supplied; the base screen receives null rather than an empty
        // list.
        return null;
    }
}
