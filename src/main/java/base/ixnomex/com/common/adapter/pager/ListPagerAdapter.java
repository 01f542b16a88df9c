/*
 * Shows one list per page, each backed by a BaseListAdapter added through addAdapter. The adapter
 * list is the pager's data list, so page i uses the i-th adapter and the page count grows with
 * each addition. Each adapter is refreshed the first time its page becomes current, which
 * FirstAppearUtil tracks by position.
 */
package base.ixnomex.com.common.adapter.pager;

import android.content.Context;
import android.view.LayoutInflater;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.ListViewHolder;
import base.ixnomex.com.common.utils.FirstAppearUtil;

import java.util.ArrayList;

public class ListPagerAdapter extends BasePagerAdapter {

    private ArrayList<BaseListAdapter> mListAdapters = new ArrayList<>();

    private FirstAppearUtil mFirstAppearUtil = new FirstAppearUtil();

    public ListPagerAdapter(ILifeOwner lifeOwner) {
        super(lifeOwner);
        // Passes this same list instance, so adapters added later are seen without calling setData
        // again.
        super.setData(mListAdapters);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        return ListViewHolder.create(LayoutInflater.from(context));
    }

    public void addAdapter(BaseListAdapter adapter) {
        // A null adapter is ignored and does not add a page.
        if (adapter != null) {
            mListAdapters.add(adapter);
        }
    }

    @Override
    protected void onResume(BaseViewHolder viewHolder) {
        // Keyed on mCurrentPosition, so each position's adapter is refreshed at most once.
        if (mFirstAppearUtil.notAppered(mCurrentPosition)) {
            mFirstAppearUtil.setAppered(mCurrentPosition);
            mListAdapters.get(mCurrentPosition).refresh();
        }
    }
}
