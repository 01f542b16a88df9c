/*
 * Builds a home tab element that lists the users of the session's agency under a toolbar header,
 * inside a GuideListPager. A ListUserPresenter feeds a ListUserAdapter. The presenter has search
 * off, takes its agency id from SessionProxy and uses search type 5. Tapping a row opens
 * EditUserAty for that user's id, and the toolbar's add icon opens it with no id. The list is
 * loaded when onFirstAppear refreshes the adapter.
 */
package base.ixnomex.com.business.cooperative.region;

import android.content.Intent;
import android.view.View;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.login.SessionProxy;
import base.ixnomex.com.business.login.User;
import base.ixnomex.com.business.user.EditUserAty;
import base.ixnomex.com.business.user.ListUserAdapter;
import base.ixnomex.com.business.user.ListUserPresenter;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.SliceListStyle;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;

public class HomeUser extends BaseTabAty.HomeElementBase {


    private ListUserAdapter mUserAdapter;

    public HomeUser(ILifeOwner lifeOwner, OnLoadDataListener onLoadDataListener) {
        super(lifeOwner, onLoadDataListener);

        ListUserPresenter presenter = new ListUserPresenter(lifeOwner, onLoadDataListener);
        presenter.setEnableSearch(false);
        // The agency id is read from the session at the moment the element is constructed.
        presenter.setAgencyId(SessionProxy.getAgencyId());
        presenter.setSearchType(5);

        mUserAdapter = new ListUserAdapter(lifeOwner, onLoadDataListener);
        mUserAdapter.setListPresenter(presenter);
        mUserAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<User>() {
            @Override
            public void onItemClick(BaseListAdapter<User> adapter, BaseViewHolder<User> viewHolder, User data) {
                // The user id travels under the key INTENT_KEY_EDIT_ID, and the first flag is
                // false here. The toolbar's add button instead passes true and no Intent.
                EditUserAty.start(mLifeOwner.getContext(), false, null, true, new Intent().putExtra("INTENT_KEY_EDIT_ID", data.getUserId()), EditUserAty.class);
            }
        });

        View toolbar = ResourceUtil.inflate(lifeOwner.getContext(), R.layout.cooper_view_toolbar);
        // initToolbar binds the search bar to mUserAdapter, so it must run only after the adapter
        // is built.
        initToolbar(toolbar);

        GuideListPager guideListPager = new GuideListPager(lifeOwner.getContext());
        guideListPager.addHeaderView(toolbar);
        guideListPager.setLoadDataFirstApper(false);
        guideListPager.setAdapter(mUserAdapter);

        setRootView(guideListPager);
    }

    @Override
    protected void onFirstAppear(int position) {
        mUserAdapter.refresh();
    }

    private void initToolbar(View toolBar) {

        View img_back = toolBar.findViewById(R.id.img_back);
        // The back icon is hidden, and the toolbar gets edge_root_view as its first padding
        // argument, with zero for the other three.
        img_back.setVisibility(View.GONE);

        ResourceUtil.setPadding(toolBar, R.dimen.edge_root_view, 0, 0, 0);

        toolBar.findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditUserAty.start(mLifeOwner.getContext(), true, null, true, null, EditUserAty.class);
            }
        });
        SliceListStyle.initSearchBar(toolBar, mUserAdapter, true);
    }
}
