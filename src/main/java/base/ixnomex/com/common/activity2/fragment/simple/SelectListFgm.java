/*
 * Dialog fragment that lists items and lets the user pick one or several. The show overload called
 * decides the mode: with a SingleSelectListener a tap on an item reports it and closes the dialog,
 * and with a MultiSelectListener an OK button appears and reports the adapter's selection list.
 * Title, items and listener are set by show and read when the view is bound, and the items are
 * handed to the adapter once the view is finished. Each item is shown in a plain TextView as its
 * read string or its toString text.
 */
package base.ixnomex.com.common.activity2.fragment.simple;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseFgmAty;
import base.ixnomex.com.common.activity2.fragment.DialogFgm;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.SpaceDecoration;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.databinding.FragmentSelectBinding;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.List;

public class SelectListFgm extends DialogFgm<FragmentSelectBinding> {

    private String title;
    private boolean isMulitSelect;
    private List data;
    private SingleSelectListener singleListener;
    private MultiSelectListener multiListener;
    private DialogShowerAdapter mDialogShowerAdapter;

    public static void show(ILifeOwner fragmentSource,String title,List data,SingleSelectListener singleSelectListener) {
        SelectListFgm listFgm = new SelectListFgm();
        listFgm.title = title;
        listFgm.data = data;
        listFgm.singleListener = singleSelectListener;
        // Adds the dialog through the source's fragment host; the listener given here decides the
        // mode once the view is bound.
        BaseFgmAty.addFragment(fragmentSource,listFgm,false);
    }

    public static void show(ILifeOwner fragmentSource,String title,List data,MultiSelectListener multiSelectListener) {
        SelectListFgm listFgm = new SelectListFgm();
        listFgm.title = title;
        listFgm.data = data;
        listFgm.multiListener = multiSelectListener;
        BaseFgmAty.addFragment(fragmentSource,listFgm,false);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate with this fragment as both its lifecycle owner and its data-load
        // listener; no load view positions are passed.
        mDialogShowerAdapter = new DialogShowerAdapter(this,this);
    }

    @Override
    protected void onInitViewBinding(FragmentSelectBinding bind, ILifeOwner lifeOwner) {
        SpaceDecoration.setUpLinearDivide(bind.recyclerView);
        mDialogShowerAdapter.setView(bind.recyclerView);
        // The mode comes from which listener is set; the selection listener below reads this flag,
        // so it must be set before any selection arrives.
        isMulitSelect = multiListener != null;
        mDialogShowerAdapter.setEnableSelectMode(true);
        mDialogShowerAdapter.setMulitSelect(isMulitSelect);
        mDialogShowerAdapter.setSelectChangedListener(mSelectChangedListener);
        bind.tvTitle.setText(title);
        bind.btnOk.setVisibility(isMulitSelect ? View.VISIBLE : View.GONE);
        bind.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable in multi mode, since the button is hidden otherwise, so
                // multiListener is set here.
                multiListener.onSelect(mDialogShowerAdapter.getSelectList());
                finish();
            }
        });
    }

    private BaseSelectionAdapter.onSelectChangedListener mSelectChangedListener = new BaseSelectionAdapter.onSelectChangedListener() {
        @Override
        public boolean onSelectChanged(boolean isSelect, Object presenter, int position) {
            // In multi mode a change is only logged, and the selection is read from the adapter on
            // OK; in single mode the picked item is reported and the dialog closes, or nothing
            // happens when no single listener is set. True is returned either way.
            if (isMulitSelect) {
                LogUtil.logd("onSelectChanged " + isSelect + "," + presenter);
            } else {
                if (singleListener != null) {
                    singleListener.onSelect(presenter);
                    finish();
                }
            }

            return true;
        }
    };

    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        mDialogShowerAdapter.setData(data);
    }

    private class DialogShowerAdapter extends BaseSelectionAdapter {

        protected DialogShowerAdapter(ILifeOwner fragmentSource, OnLoadDataListener onLoadDataListener, int... loadViewPosition) {
            super(fragmentSource, onLoadDataListener, loadViewPosition);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int viewType, int readType) {
            // A bare TextView per row; the view holder styles it in initView.
            return new DialogSelectViewHolder(new TextView(context));
        }

        @Override
        protected boolean hasInternalClickEvent() {
            return false;
        }
    }

    private class DialogSelectViewHolder extends BaseSelectionViewHolder {

        private TextView showText;

        public DialogSelectViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
            showText = (TextView)mSelectionRootView;
            ResourceUtil.setTextSize(showText,R.dimen.text_size_middle);
            ResourceUtil.setPadding(showText,R.dimen.edge_distance_middle,R.dimen.edge_distance_small);
        }

        @Override
        protected void update(Object o) {
            // Items that are StringUtil.StringReader show their read string; any other item shows
            // its toString text.
            if (o instanceof StringUtil.StringReader) {
                showText.setText(((StringUtil.StringReader)o).getReadString());
            } else {
                showText.setText(o.toString());
            }

        }
    }

    public interface SingleSelectListener {
        void onSelect(Object o);
    }

    public interface MultiSelectListener {
        void onSelect(List os);
    }
}
