/*
 * Shows a list in single- or multi-select mode and reports the choice through a listener; the
 * items come either from a fixed List or from a BaseListPresenter. The static show helpers set the
 * title, mode, source and listener on a new instance before calling show(), because onCreate reads
 * those fields once to build the action bar and the DialogShowerAdapter. In single mode, a
 * selection change delivers the item and closes the dialog. In multi mode, the save button in the
 * action bar delivers the adapter's selected list and closes the dialog. The back button dismisses
 * without calling any listener.
 */
package base.ixnomex.com.common.cusviews;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.activity.BaseListAty;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.style.IListStyle;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionAdapter;
import base.ixnomex.com.common.adapter.list.select.BaseSelectionViewHolder;
import base.ixnomex.com.common.presenter.BaseListPresenter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.pulltorefresh.ListViewExt;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.List;

public class SelectListDialog extends AppCompatDialog {
    private ILifeOwner mLifeOwner;
    private String mTitle;
    private TextView mTitleTextView;
    /**
     * Static items, used only when no presenter is set; as a raw List it accepts any object type,
     * and DialogSelectViewHolder.update renders each one.
     */
    private List mListData;
    private BaseListPresenter mPresenter;
    private DialogShowerAdapter mAdapter;
    private SingleSelectListener mSingleSelectListener;
    private MultiSelectListener mMultiSelectListener;
    /**
     * Read in onCreate to choose the save button and the adapter mode; setting it after the dialog
     * is created changes neither.
     */
    private boolean isMultiSelect;

    /**
     * Single select over a fixed list: the listener receives the tapped item.
     */
    public static SelectListDialog show(ILifeOwner lifeOwner,String title,List data,SingleSelectListener selectListener){
        SelectListDialog dialog = new SelectListDialog(lifeOwner);
        dialog.setTitle(title).setMultiSelect(false).setData(data);
        dialog.setSelectListener(selectListener);
        dialog.show();
        return dialog;
    }

    /**
     * Multi select over a fixed list: the listener receives all checked items when save is
     * pressed.
     */
    public static SelectListDialog show(ILifeOwner lifeOwner,String title,List data,MultiSelectListener selectListener){
        SelectListDialog dialog = new SelectListDialog(lifeOwner);
        dialog.setTitle(title).setMultiSelect(true).setData(data);
        dialog.setSelectListener(selectListener);
        dialog.show();
        return dialog;
    }

    /**
     * The presenter-backed variants load items through the presenter instead of a fixed list; they
     * split into single and multi select the same way as the list variants.
     */
    public static SelectListDialog show(ILifeOwner lifeOwner,String title,BaseListPresenter presenter,SingleSelectListener selectListener){
        SelectListDialog dialog = new SelectListDialog(lifeOwner);
        dialog.setTitle(title).setMultiSelect(false).setListPresenter(presenter);
        dialog.setSelectListener(selectListener);
        dialog.show();
        return dialog;
    }

    public static SelectListDialog show(ILifeOwner lifeOwner,String title,BaseListPresenter presenter,MultiSelectListener selectListener){
        SelectListDialog dialog = new SelectListDialog(lifeOwner);
        dialog.setTitle(title).setMultiSelect(true).setListPresenter(presenter);
        dialog.setSelectListener(selectListener);
        dialog.show();
        return dialog;
    }

    public SelectListDialog(ILifeOwner owner) {
        // The owner supplies the dialog's context and is passed on to the adapter in onCreate.
        super(owner.getContext());
        this.mLifeOwner = owner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View com_actionbar = View.inflate(getContext(),R.layout.com_actionbar,null);
        // The shared action bar layout is reused here; its loading icon is hidden, and its back
        // icon closes the dialog.
        com_actionbar.findViewById(R.id.iv_action_loading).setVisibility(View.GONE);
        com_actionbar.findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTitleTextView = (TextView)com_actionbar.findViewById(R.id.tv_action_title);
        mTitleTextView.setText(mTitle);
        ResourceUtil.setTextSize(mTitleTextView, R.dimen.text_size_middle);
        ImageView iv_action_btn1 = (ImageView)com_actionbar.findViewById(R.id.iv_action_btn1);
        if(isMultiSelect){
            iv_action_btn1.setVisibility(View.VISIBLE);
            iv_action_btn1.setImageResource(R.drawable.barbtn_save);
            iv_action_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mMultiSelectListener!=null){
                        // The selection is read from the adapter when save is pressed; the
                        // listener is optional, and the dialog closes either way.
                        mMultiSelectListener.onSelect(mAdapter.getSelectList());
                    }
                    dismiss();
                }
            });
        }else {
            iv_action_btn1.setVisibility(View.GONE);
        }
        mAdapter = new DialogShowerAdapter(mLifeOwner,null);
        mAdapter.setEnableSelectMode(true);
        mAdapter.setMulitSelect(isMultiSelect);
        // The field initializer runs during construction, so this listener is already non-null
        // when onCreate passes it.
        mAdapter.setSelectChangedListener(mSelectChangedListener);
        // With a presenter the adapter loads items through it; otherwise the static list goes in
        // directly.
        if(mPresenter !=null){
            mPresenter.setRefreshWhenClean(true);
            mAdapter.setListPresenter(mPresenter);
        }else {
            mAdapter.setData(mListData,false);
        }
        IListStyle listStyle = BaseListAty.getListStyleWithAdapter(mAdapter);
        LinearLayout listViewWrapLayout = listStyle.getListViewWrapLayout(getContext());
        ListViewExt targetListView = listStyle.bindAdapterActions(listViewWrapLayout, mAdapter);
        // Limits the list to two thirds of the screen height; on a display 1920 pixels tall that
        // is 1280 pixels.
        targetListView.setMaxHeight(DisplayUtil.getDisplayMetrics().heightPixels*2/3);
        targetListView.setDividerHeight(0);
        BaseListAty.prepareListView(targetListView, mAdapter);
        mAdapter.refresh();
        // Index 0 places the action bar above the list inside the same wrapper.
        listViewWrapLayout.addView(com_actionbar,0);
        setContentView(listViewWrapLayout);
    }

    public SelectListDialog setTitle(String title) {
        this.mTitle = title;
        // Before onCreate the title is only stored; after it, the shown text is updated as well.
        if(mTitleTextView!=null){
            mTitleTextView.setText(title);
        }
        return this;
    }

    public SelectListDialog setData(List listData) {
        this.mListData = listData;
        // After creation, new data or a new presenter is pushed straight into the adapter; before
        // creation, it waits for onCreate.
        if(mAdapter!=null){
            mAdapter.setData(listData);
        }
        return this;
    }

    public SelectListDialog setListPresenter(BaseListPresenter presenter) {
        this.mPresenter = presenter;
        if(mAdapter!=null){
            mAdapter.setListPresenter(presenter);
            mAdapter.refresh();
        }
        return this;
    }

    public void setSelectListener(SingleSelectListener selectListener) {
        this.mSingleSelectListener = selectListener;
    }

    public void setSelectListener(MultiSelectListener selectListener) {
        this.mMultiSelectListener = selectListener;
    }

    public SelectListDialog setMultiSelect(boolean isMultiSelect) {
        this.isMultiSelect = isMultiSelect;
        return this;
    }

    public interface SingleSelectListener{
        void onSelect(Object obj);
    }

    public interface MultiSelectListener{
        void onSelect(List list);
    }

    private class DialogShowerAdapter extends BaseSelectionAdapter {

        /**
         * onCreate passes no load listener and no item view types.
         */
        protected DialogShowerAdapter(ILifeOwner context, OnLoadDataListener loadDataListener, int... itemViewTypes) {
            super(context, loadDataListener, itemViewTypes);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(Context context, int position, int itemViewType) {
            // Each row is a bare TextView that DialogSelectViewHolder sizes and pads in initView.
            return new DialogSelectViewHolder(new TextView(context));
        }

        @Override
        protected boolean hasInternalClickEvent() {
            return false;
        }
    }

    private class DialogSelectViewHolder extends BaseSelectionViewHolder{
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
        protected void update(Object obj) {
            // Items that implement StringUtil.StringReader show getReadString; any other item
            // shows its toString.
            if(obj instanceof StringUtil.StringReader){
                showText.setText(((StringUtil.StringReader)obj).getReadString());
            }else {
                showText.setText(obj.toString());
            }
        }
    }

    private BaseSelectionAdapter.onSelectChangedListener mSelectChangedListener = new BaseSelectionAdapter.onSelectChangedListener() {
        @Override
        public boolean onSelectChanged(boolean isSelected, Object data, int position) {
            // Only single mode reacts to a change by sending the changed item to the listener and
            // closing the dialog; in multi mode, selections build up until save is pressed.
            if(mSingleSelectListener!=null&&!isMultiSelect){
                mSingleSelectListener.onSelect(data);
                dismiss();
            }
            // Returns true for every change in both modes.
            return true;
        }
    };
}
