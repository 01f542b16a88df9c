/*
 * Lists the parameters of a control command and picks one of three row layouts from each
 * parameter's type: text input, a choice among up to four actions with editable names, or a
 * control point picked elsewhere. Each holder writes user edits straight back into the CmdParam it
 * is bound to, so the list items themselves hold the entered values. A type-3 row asks
 * OnRequestPointListener to pick a point. The caller then hands the point to setControlPoint,
 * which fills the rows, remembers the point for that param and redraws. getControlPoint later
 * returns the remembered point.
 */
package base.ixnomex.com.business.device.control;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import base.ixnomex.com.business.databinding.DeviceItemCmdParam1Binding;
import base.ixnomex.com.business.databinding.DeviceItemCmdParam2Binding;
import base.ixnomex.com.business.databinding.DeviceItemCmdParam3Binding;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseListAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.simple.SimpleTextWatcher;
import base.ixnomex.com.common.utils.ViewUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 关于设备的指令参数适配器-Adapter
 **/
public class CmdParamAdapter extends BaseListAdapter<ControlCmdInfo.CmdParam> {
    private OnRequestPointListener mOnRequestPointListener;//请求选择控制点监听事件
    /**
     * Keyed by the CmdParam object itself, so lookup depends on CmdParam's equals/hashCode.
     * Entries are only added, in setControlPoint, and are never removed.
     */
    private final HashMap<ControlCmdInfo.CmdParam,ControlPoint> mSelectPoints=new HashMap<>();

    public void setOnRequestPointListener(OnRequestPointListener onRequestPointListener) {
        mOnRequestPointListener = onRequestPointListener;
    }

    /**
     * 设置控制点
     */
    public void setControlPoint(int position,ControlPoint controlPoint){
        LogUtil.logd("setControlPoint "+position+", controlPoint="+controlPoint);
        // A null point is ignored. So is a point whose params map is null or empty: no row changes
        // and nothing is redrawn.
        if(controlPoint!=null){
            HashMap<String, String> params = controlPoint.getParams();
            if(params==null||params.isEmpty())return;
            int count = getCount();
            for(int i=0;i<count;i++){
                ControlCmdInfo.CmdParam item = getItem(i);
                // Example: with three params and position 1, item 1 gets the point's description
                // and is remembered, while items 0 and 2 get params.get(their paramValue). That is
                // null when the key is absent, overwriting whatever they held.
                if(i==position){
                    item.setParamContent(controlPoint.getPointDesc());
                    mSelectPoints.put(item,controlPoint);
                }else{
                    item.setParamContent(params.get(item.getParamValue()));
                }
            }
            // Rebinds the visible rows so they show the new contents.
            notifyDataSetChanged();
        }
    }

    /**
     * 获取参数绑定的控制点
     */
    public ControlPoint getControlPoint(ControlCmdInfo.CmdParam cmdParam){
        // Only type-3 params can have a bound point. Other types return null even if an entry
        // exists, and a type-3 param with no selection also gets null.
        if(cmdParam==null||cmdParam.getParamType()!=3){
            return null;
        }
        return mSelectPoints.get(cmdParam);
    }

    protected CmdParamAdapter(ILifeOwner mLifeOwner, OnLoadDataListener mOnLoadDataListener, int... viewIds) {
        super(mLifeOwner, mOnLoadDataListener, viewIds);
    }

    @Override
    public int getItemViewType(int position) {
        // The param type is used directly as the view type, so the values 2 and 3 choose their own
        // holders.
        return getItem(position).getParamType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int itemType, int position) {
        switch (itemType){
            //选择状态
            case 2:
                return new ParamHolder2(DeviceItemCmdParam2Binding.inflate(getLayoutInflater()));
            //选择控制点
            case 3:
                return new ParamHolder3(DeviceItemCmdParam3Binding.inflate(getLayoutInflater()));
            //输入参数
            case 1:
            // Any type other than 2 or 3, including 1, gets the text-input row.
            default:
                return new ParamHolder1(DeviceItemCmdParam1Binding.inflate(getLayoutInflater()));
        }
    }

    /**
     * Text-input row: the label shows the param name, and the field shows the hint and current
     * content.
     */
    private static class ParamHolder1 extends BaseViewBindHolder<ControlCmdInfo.CmdParam, DeviceItemCmdParam1Binding> {

        public ParamHolder1(DeviceItemCmdParam1Binding mViewBinding) {
            super(mViewBinding);
        }

        @Override
        public void initView() {
            // The watcher reads mData when the text changes, so it writes into whichever param is
            // bound at that moment. The setText in update also fires it, storing the content back
            // trimmed.
            mViewBinding.edtParam.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void afterTextChanged(Editable editable) {
                    mData.setParamContent(mViewBinding.edtParam.getText().toString().trim());
                }
            });
        }

        @Override
        protected void update(ControlCmdInfo.CmdParam data) {
            mViewBinding.tvParamDesc.setText(data.getParamName());
            if(data.getOptional()==0)ViewUtil.setNecessary(mViewBinding.tvParamDesc);
            mViewBinding.edtParam.setHint(data.getParamHint());
            mViewBinding.edtParam.setText(data.getParamContent());
        }
    }

    /**
     * Action-choice row with four fixed slots, each holding a checkbox that selects the action and
     * an edit box for its custom name.
     */
    private static class ParamHolder2 extends BaseViewBindHolder<ControlCmdInfo.CmdParam, DeviceItemCmdParam2Binding>{
        private View[] mStateViews;//状态列表
        private CheckBox[] mSelectViews;//选中标志
        private EditText[] mEditViews;//状态名称编辑
        /**
         * Stays false while the code itself changes checkboxes, so the listener reacts only to
         * user taps and not to rebinding.
         */
        private boolean userCheck=false;//用户点击
        public ParamHolder2(DeviceItemCmdParam2Binding mViewBinding) {
            super(mViewBinding);
        }

        @Override
        public void initView() {
            mStateViews = new View[]{mViewBinding.llyState1,mViewBinding.llyState2,
                    mViewBinding.llyState3,mViewBinding.llyState4};
            mSelectViews=new CheckBox[]{mViewBinding.cbState1,mViewBinding.cbState2,
                    mViewBinding.cbState3,mViewBinding.cbState4};
            mEditViews=new EditText[]{mViewBinding.edtState1,mViewBinding.edtState2,
                    mViewBinding.edtState3,mViewBinding.edtState4};
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if(userCheck){
                        // Maps the tapped checkbox to slot 0 to 3 by comparing it with the four
                        // bound boxes.
                        int index=-1;
                        if(isChecked){
                            if(compoundButton.equals(mViewBinding.cbState1)){
                                index=0;
                            }else if(compoundButton.equals(mViewBinding.cbState2)){
                                index=1;
                            }else if(compoundButton.equals(mViewBinding.cbState3)){
                                index=2;
                            }else if(compoundButton.equals(mViewBinding.cbState4)){
                                index=3;
                            }
                            if(index>=0){
                                // Example: slot 0 was selected and the user checks slot 2.
                                // paramAction becomes slot 2's action, then updateSelectState
                                // unchecks slot 0 with userCheck off, so the unchecking does not
                                // reach the -1 branch. This keeps the choice single.
                                mData.setParamAction(mData.getActionList().get(index).getAction());
                                updateSelectState(mData.getActionList());
                                LogUtil.logd("ParamHolder2 onCheckedChanged true, setParamState "+mData.getParamAction());
                            }
                        }else{
                            // Only a user uncheck lands here, and it clears the selection to -1.
                            mData.setParamAction(-1);
                            LogUtil.logd("ParamHolder2 onCheckedChanged false, setParamState -1");
                        }
                    }
                }
            };
            for(CheckBox checkBox:mSelectViews){
                checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
            }
            for(int i=0,count=mEditViews.length;i<count;i++){
                final int index=i;
                // Each edit box stores its trimmed text as the custom name of the action at the
                // same index. The index is copied per iteration for the listener.
                mEditViews[i].addTextChangedListener(new SimpleTextWatcher(){
                    @Override
                    public void afterTextChanged(Editable editable) {
                        mData.getActionList().get(index).setCustomName(mEditViews[index].getText().toString().trim());
                    }
                });
            }
        }

        @Override
        protected void update(ControlCmdInfo.CmdParam data) {
            userCheck=false;
            //更新状态列表
            List<ControlCmdInfo.CmdAction> stateList = data.getActionList();
            // A null action list counts as empty, which hides all four slots.
            int count=stateList==null?0:stateList.size();
            int i=0;
            while(i<count){
                // Checks the box whose action equals the param's current action. Since userCheck
                // is false, this does not alter the param.
                mSelectViews[i].setChecked(data.getParamAction()==stateList.get(i).getAction());
                mSelectViews[i].setText(String.format("【%s】",stateList.get(i).getName()));
                mEditViews[i].setText(stateList.get(i).getCustomName());
                mStateViews[i].setVisibility(View.VISIBLE);
                i++;
            }
            // Hides the unused slots; with 2 actions, slots 2 and 3 become GONE.
            while(i<4){
                mStateViews[i++].setVisibility(View.GONE);
            }
            userCheck=true;
        }

        /**
         * 更新状态选中
         */
        protected void updateSelectState(List<ControlCmdInfo.CmdAction> cmdStates){
            // Also called right after a user selection, so it turns userCheck off to keep its own
            // setChecked calls from being handled as taps.
            userCheck=false;
            for(int i=0,count=cmdStates.size();i<count;i++){
                mSelectViews[i].setChecked(mData.getParamAction()==cmdStates.get(i).getAction());
            }
            userCheck=true;
        }
    }

    /**
     * Non-static so it can reach the adapter's listener and pass the adapter itself along.
     */
    private class ParamHolder3 extends BaseViewBindHolder<ControlCmdInfo.CmdParam, DeviceItemCmdParam3Binding>{

        public ParamHolder3(DeviceItemCmdParam3Binding mViewBinding) {
            super(mViewBinding);
        }

        @Override
        public void initView() {
            mViewBinding.tvParam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound param and its position. setControlPoint takes that same
                    // position to fill this row with the chosen point.
                    if(mOnRequestPointListener!=null)
                        mOnRequestPointListener.onRequestPoint(CmdParamAdapter.this,mData,mPosition);
                }
            });
        }

        @Override
        protected void update(ControlCmdInfo.CmdParam data) {
            mViewBinding.tvParamDesc.setText(data.getParamName());
            if(data.getOptional()==0)ViewUtil.setNecessary(mViewBinding.tvParamDesc);
            mViewBinding.tvParam.setHint(data.getParamHint());
            // Shows the content, which setControlPoint sets to the chosen point's description.
            mViewBinding.tvParam.setText(data.getParamContent());
        }
    }

    /**
     * 请求选择控制点
     */
    public interface OnRequestPointListener{
        /**
         * position identifies the row, to be given back to setControlPoint along with the chosen
         * point.
         */
        void onRequestPoint(CmdParamAdapter pAdapter, ControlCmdInfo.CmdParam cmdParam, int position);
    }
}
