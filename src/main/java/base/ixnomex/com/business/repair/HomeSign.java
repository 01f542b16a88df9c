/*
 * Builds a home tab that lists sign-in records and offers a row for starting a new sign-in. The
 * constructor wires a GuideListPager to a SigninAdapter that loads through a ListSigninPresenter,
 * then adds a menu row to the pager. Tapping that row opens SigninAty through onClick. The list
 * stays unloaded until the tab first appears, when onFirstAppear asks the adapter to refresh.
 */
package base.ixnomex.com.business.repair;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.repair.adapter.SigninAdapter;
import base.ixnomex.com.business.repair.api.ListSigninPresenter;
import base.ixnomex.com.business.repair.api.SigninPresenter;
import base.ixnomex.com.business.utils.SignDBHelper;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.activity.BaseTabAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.app.LaunchApp;
import base.ixnomex.com.common.cusviews.GuideListPager;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

public class HomeSign extends BaseTabAty.HomeElementBase implements View.OnClickListener{
    /**
     * Kept as a field so onFirstAppear can start the load after construction.
     */
    private SigninAdapter mSigninAdapter;

    public HomeSign(ILifeOwner lifeId, OnLoadDataListener onLoadDataListener) {
        super(lifeId, onLoadDataListener);
        GuideListPager pager = new GuideListPager(lifeId.getContext());

        ListSigninPresenter listSigninPresenter = new ListSigninPresenter(lifeId, onLoadDataListener);
        mSigninAdapter = new SigninAdapter(lifeId, onLoadDataListener);
        mSigninAdapter.setListPresenter(listSigninPresenter);
        pager.setAdapter(mSigninAdapter);

        // The row comes from BaseMenuAty so it matches other menu rows, and its text is set
        // through BaseMenuAty.getMenuText.
        ViewGroup menuView = BaseMenuAty.getNewMenuView(lifeId.getContext());
        menuView.setOnClickListener(this);
        TextView textView = BaseMenuAty.getMenuText(menuView);
        textView.setText(R.string.repair_task_signin);

        LinearLayout.LayoutParams lp1 = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left, right and bottom margins share one dimension and the top margin is zero, so
        // the row is inset on three sides with no top gap.
        int margin = ResourceUtil.getDimen(base.ixnomex.com.common.R.dimen.divide_distance_middle);
        lp1.setMargins(margin, 0, margin, margin);
        pager.addView(menuView, lp1);

        setRootView(pager);

        // Only debug builds get a long-press on the menu row, which wipes every stored sign record
        // in SignDBHelper; returning true consumes the press so no click follows.
        if(LaunchApp.AppInfo.DEBUG) {
            menuView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    SignDBHelper.getInstance().deleteAll();
                    ToastUtil.show("delete all sign");
                    return true;
                }
            });
        }
    }

    /**
     * Refreshing here rather than in the constructor holds back the first load until the tab is
     * actually shown.
     */
    @Override
    protected void onFirstAppear(int position) {
        super.onFirstAppear(position);
        mSigninAdapter.refresh();
    }

    @Override
    public void onClick(View view) {
        scanSign();
    }

    private void scanSign() {
        BaseAty.startActivity(mLifeOwner.getContext(), SigninAty.class);
    }

    private void sign(String uuid) {
        SigninPresenter signPresenter = new SigninPresenter(mLifeOwner, mOnLoadDataListener);
        signPresenter.setUuid(uuid);
        signPresenter.setGetDataListener(new OnGetDataSuccessListener() {
            @Override
            public void onSuccess(String msg, Object data) {
                mSigninAdapter.refresh();
            }
        }).startTask();
    }
}
