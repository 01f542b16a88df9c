/*
 * Extends the hazard checklist adapter so every hazard under every check point must get an
 * explicit result before submission. Those results are kept per hazard id in mChildResult, where 0
 * or absent means unset, 1 a tick and 2 a cross. Each child row holder reads mChildResult and its
 * repeat-hazard flags to choose between tick/cross icons and a detail link, and writes back to
 * mChildResult when the user taps. Ticking a hazard runs autoSetGroupResult, which ticks any point
 * whose hazards are all ticked. checkResult refuses submission and scrolls to the first hazard
 * still unset.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.CheckPointDanger;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.adapter.list.BaseExpAdapter;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.util.List;

public class HiDangerAdapter2 extends HiDangerAdapter {
    /**
     * Result per hazard id. SparseIntArray.get returns 0 for ids never stored, so an untouched
     * hazard reads as unset, the same as one whose tick was cleared.
     */
    private SparseIntArray mChildResult = new SparseIntArray();
    public HiDangerAdapter2(BaseAty context, OnLoadDataListener loadDataListener) {
        super(context,loadDataListener);
    }

    @Override
    protected boolean onHideChildItem(int groupResult, boolean groupHasResult, CheckPointDanger.Danger child, List<CheckPointDanger.Danger> sameCodeData) {
        //进行组件重用的时候，更新数据
        mChildResult.put(child.getId(),resultIfNotFind);
        // The inherited resultIfNotFind is stored for this hazard before the parent decides, so a
        // hidden hazard still has an entry that checkResult and autoSetGroupResult will read.
        return super.onHideChildItem(groupResult, groupHasResult, child, sameCodeData);
    }


    /**
     * 必须每个隐患都打钩或叉才能过
     * @return
     *   -1    未全部完成，解决完再来提交
     *   其余情况由父类判断
     */
    @Override
    public int checkResult() {
        // Groups and children are walked in display order, so the first unset hazard found is the
        // topmost one; e.g. if group 0 is fully set and group 1 child 2 reads 0, the list scrolls
        // to (1,2) and -1 is returned without asking the parent.
        for (int i = 0; i < getGroupCount(); i++) {
            int childCount = getChildrenCount(i);
            for (int j = 0; j < childCount; j++) {
                CheckPointDanger.Danger child = getChild(i,j);
                if(child == null){ //未加载好的
                    continue;
                }
                if(mChildResult.get(child.getId()) == 0){
                    //跳到未设置结果的点
                    scroolToChildPosition(i,j);
                    return -1;
                }
            }
        }
        // Reached only when every loaded hazard reads non-zero; the parent's own rules then decide
        // the result.
        return super.checkResult();
    }

    /**
     * 隐患检查结果自动设置
     * 如果该点位所有隐患都选择对勾，则点位自动打对勾。
     */
    protected void autoSetGroupResult() {
        // Records whether any setResult call reported a change, so the list is refreshed once at
        // the end rather than once per group.
        boolean changed = false;
        for (int i = 0; i < getGroupCount(); i++) {
            int groupId = getGroup(i).getId();
            int childCount = getChildrenCount(i);
            int j = 0;
            // Stops at the first child that is null or not ticked, so j equals childCount only
            // when all children are ticked. A group with zero children also ends with j ==
            // childCount (both 0).
            for (j = 0; j < childCount; j++) {
                CheckPointDanger.Danger child = getChild(i,j);
                if((child != null) && (mChildResult.get(child.getId()) == 1)){
                   continue;
                }else{
                    break;
                }
            }
            // setResult's return value gates the refresh. This method only ever raises a point to
            // 1 and never clears a point result when a tick is removed.
            if(j == childCount && setResult(groupId,1)){
                changed = true;
            }
        }
        if(changed){
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onDangerIncrease(int groupId, int childId, CheckPointDanger.Danger child) {
        // Both the hazard and its point are marked 2, so one crossed hazard marks the whole point,
        // and autoSetGroupResult cannot tick that point while this hazard stays at 2.
        mChildResult.put(childId, 2);
        setResult(groupId,2);
    }

    @Override
    protected BaseExpAdapter.BaseExpChildViewHolder onCreateChildViewHolder(Context context, final int gposition, final int cposition) {
        return new HDChildHolder2(View.inflate(context, R.layout.ismajor_item_patrol_danger2,null));
    }

    /**
     * Row view for one hazard. The three flags are set in update through updateRepeatStatus and
     * cleared by onRemoveDanger; setDangerType turns them, together with mChildResult, into icon
     * and detail visibility.
     */
    private class HDChildHolder2 extends BaseExpAdapter<CheckPointDanger,CheckPointDanger.Danger>.BaseExpChildViewHolder<CheckPointDanger.Danger>{
        private TextView tv_danger;
        private TextView tv_detail;
        private ImageView iv_result_yes;
        private ImageView iv_result_no;
        // 根据这几个标志位，正常显示对勾或叉，或者显示在流程的环节
        private boolean hasDanger;//  true时，显示叉
        private boolean hasTask;//重复的隐患 是否 在工单处理环节
        private boolean isRepeatDanger;//是否重复隐患

        public HDChildHolder2(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_danger = (TextView) mRootView.findViewById(R.id.tv_danger);
            tv_detail = (TextView) mRootView.findViewById(R.id.tv_detail);
            iv_result_yes = (ImageView) mRootView.findViewById(R.id.iv_result_yes);
            iv_result_no = (ImageView) mRootView.findViewById(R.id.iv_result_no);

            // Without edit rights the tick and cross start hidden and no click listeners are
            // attached to them below; the detail text then opens the workflow instead.
            iv_result_yes.setVisibility(isChildModifyEnable?View.VISIBLE:View.GONE);
            iv_result_no.setVisibility(isChildModifyEnable?View.VISIBLE:View.GONE);
            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In edit mode the detail text only acts for a repeated hazard whose removal
                    // tryRemoveDanger accepts; afterwards the row goes back to unset (0) and the
                    // icons are redrawn.
                    if (isChildModifyEnable) {
                        //点击时，判断是否是重复隐患且已经生成工单
                        if(!isRepeatDanger || !tryRemoveDanger(mGroupPosition,mPosition))
                            return;
                        onRemoveDanger(mData); //隐患刷成未检测过的状态
                        mChildResult.put(mData.getId(),0);
                        setDangerType(mData);
                    } else {//跳到流程
                        readWorkflow(mGroupPosition,mPosition);
                    }
                }
            });
            if(isChildModifyEnable) {
                iv_result_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tick toggles. Tapping a selected tick clears the result to 0 without
                        // touching the point result. Tapping an unselected one sets 1, unselects
                        // the cross, drops the existing hazard if tryRemoveDanger allows, then
                        // re-checks whether the point can be auto-ticked.
                        if(iv_result_yes.isSelected()){
                            iv_result_yes.setSelected(false);
                            mChildResult.put(mData.getId(),0);
                        }else{
                            iv_result_yes.setSelected(true);
                            iv_result_no.setSelected(false);
                            mChildResult.put(mData.getId(),1);
                            if(tryRemoveDanger(mGroupPosition,mPosition)) {
                                onRemoveDanger(mData);
                            }
                            autoSetGroupResult();
                        }
                    }
                });
                //对叉有点特殊，得写工单，才能赋值
                iv_result_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens work-order writing for this hazard; neither the cross icon nor
                        // mChildResult is changed by this click.
                        writeWorkflow(mGroupPosition,mPosition,mData);
                    }
                });
            }
        }

        @Override
        protected void update(CheckPointDanger.Danger data) {
            //对于重复的隐患一些变量进行赋值
            updateRepeatStatus(getGroup(mGroupPosition).getId(), data.getId(), data);
            tv_danger.setText(data.getName());
            setDangerType(data);
        }

        private void updateRepeatStatus(int groupId, int childId, CheckPointDanger.Danger data){
            // A non-null entry means this hazard already has a recorded danger: the row is forced
            // to a cross, result 2 is stored for the bound item, and the repeat and task flags
            // come from that entry. Otherwise all three flags are reset, since the holder may have
            // shown another hazard before.
            CheckPointDanger.Danger repeat = getChildDanger(groupId,childId);
            if(repeat != null){
                hasDanger = true;
                isRepeatDanger = repeat.isRepeat();
                hasTask = repeat.getTaskId() > 0;
                mChildResult.put(mData.getId(),2);
            }else{
                hasDanger = false;
                isRepeatDanger = false;
                hasTask = false;
            }
        }

        /**
         * 设置隐患类型
         * 非重复隐患，有隐患叉号，无隐患显示对号
         * 重复隐患且已有工单，显示详情按钮
         *
         * @param data 当前数据对象
         */
        private void setDangerType(CheckPointDanger.Danger data){
            if(isRepeatDanger && hasTask){ //显示在处理
                iv_result_no.setVisibility(View.GONE);
                iv_result_yes.setVisibility(View.GONE);
                tv_detail.setVisibility(View.VISIBLE);
            }else {
                iv_result_no.setVisibility(View.VISIBLE);
                iv_result_yes.setVisibility(View.VISIBLE);
                //隐患：叉 ； 非：对勾
                iv_result_no.setSelected(hasDanger);
                // The tick shows only when there is no danger and the stored result is 1, so a
                // cleared or never-set hazard shows neither icon selected.
                iv_result_yes.setSelected(!hasDanger && (mChildResult.get(data.getId()) == 1));
                tv_detail.setVisibility(View.GONE);
            }
        }

        //将已存在的，未处理的隐患  删掉
        private void onRemoveDanger(CheckPointDanger.Danger data) {
            // Resets only the flags; callers update mChildResult and redraw the icons themselves.
            hasDanger = false;
            isRepeatDanger = false;
            hasTask = false;
        }
    }
}
