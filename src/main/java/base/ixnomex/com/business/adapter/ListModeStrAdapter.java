/*
 * Fallback adapter that always shows a single row with a fixed error message, drawn in a plain
 * TextView created in code.
 */
package base.ixnomex.com.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

public class ListModeStrAdapter extends BaseListAdapter<String> {

    /**
     * Layouts are passed on unchanged; the error builder passes none.
     */
    protected ListModeStrAdapter(ILifeOwner owner, OnLoadDataListener listener, int... layouts) {
        super(owner, listener, layouts);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int position) {
        // The root view is a TextView, which update relies on when it casts mRootView.
        return new DefViewHolder(new TextView(context));
    }

    @Override
    public int getCount() {
        // Fixed at one row, and getItem ignores position, so the message appears once.
        return 1;
    }

    @Override
    public String getItem(int position) {
        return "ListAdapterFactoryImpl create error, return ListModeStrAdapter";
    }

    private class DefViewHolder extends BaseViewHolder<String> {

        public DefViewHolder(View view) {
            super(view);
        }

        @Override
        protected void update(String data) {
            ((TextView)mRootView).setText(data);
        }

        @Override
        public void initView() {

        }
    }
}
