/*
 * Dialog form of the hazard step entry; it reports the chosen action, description, photos and
 * caller data to a Workflow.OnResultWriteListenr instead of returning an activity result. Callers
 * set the steps, options, user data and listener before showing it. onCreate builds the layout,
 * and onStart fills in earlier input from the options and turns the steps into a row of buttons
 * led by a cancel entry. A preselected step whose addition is 0 swaps the edit form for a one-line
 * confirmation text. Each button checks its minimum photo count and asks for confirmation when
 * needed, then calls onResult, which notifies the listener and dismisses the dialog.
 */
package base.ixnomex.com.business.inspect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.WorkButton;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐患处理界面,带拍照上传
 */
public class WorkFlowWriteDialog extends AppCompatDialog {
    private View detailInfoView;
    private TextView simpleInfoView;
    private LinearLayout menusLayout;

    /**
     * The dialog's own copy of the caller's list; onStart trims it and inserts the cancel entry,
     * and the caller's list is not changed here.
     */
    private List<WorkButton> workFlowSteps = new ArrayList<>();

    /**
     * Read from userData; a value in range narrows the buttons to that single step.
     */
    private int which = -1;//选中的操作索引,默认-1

    private boolean confirm;//是否需要弹窗选择

    private EditText edt_describe;
    private SelectPhotoView spv_photo;
    private SparseIntArray minPhotoCountSparse;//每个操作有多少最少上传多少张图片的判定

    private Workflow.OnResultWriteListenr resultWriteListenr;
    private Context mContext;
    private Intent options;
    /**
     * Passed back untouched to the listener with every result.
     */
    private Intent userData;

    public WorkFlowWriteDialog(Context context) {
        super(context);
        mContext = context;
    }

    public void setUserData(Intent userData) {
        this.userData = userData;
        if (userData != null) {
            // Only the menu index is taken from userData; passing null resets the selection to -1.
            this.which = userData.getIntExtra(WorkFlowWriteAty.INTENT_KEY_MENUS_INDEX, -1);
        } else {
            this.which = -1;
        }
    }

    public void setWorkFlowSteps(List<WorkButton> workFlowSteps) {
        this.workFlowSteps.clear();
        if (workFlowSteps != null) {
            this.workFlowSteps.addAll(workFlowSteps);
        }
    }

    public void setResultWriteListenr(Workflow.OnResultWriteListenr resultWriteListenr) {
        this.resultWriteListenr = resultWriteListenr;
    }

    /**
     * Read in onStart, so it must be set before show() to take effect.
     */
    public void setOptions(Intent options) {
        this.options = options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailInfoView = View.inflate(mContext, R.layout.ismajor_view_workflow, null);
        edt_describe = (EditText) detailInfoView.findViewById(R.id.edt_describe);
        spv_photo = (SelectPhotoView) detailInfoView.findViewById(R.id.spv_photo);//使用图片上传
        simpleInfoView = (TextView) View.inflate(mContext, R.layout.ismajor_view_workflow_simple, null);
        menusLayout = new LinearLayout(mContext);
        menusLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout rootView = new LinearLayout(mContext);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.addView(detailInfoView);
        rootView.addView(simpleInfoView);
        rootView.addView(menusLayout);
        setContentView(rootView);
        // Created here so it exists before onStart and setMenus fill it.
        minPhotoCountSparse = new SparseIntArray();
    }

    @Override
    protected void onStart() {
        super.onStart();

        boolean hasSimpleInfo = false;
        // Without options, confirm keeps its field default of false, so steps skip the dialog
        // unless they are vital; with options but no confirm extra it becomes true.
        if (options != null) {
            //之前选择的内容
            confirm = options.getBooleanExtra(WorkFlowWriteAty.INTENT_KEY_CONFIRM, true);
            String describe = options.getStringExtra(WorkFlowWriteAty.INTENT_KEY_DESCRIBE);
            LogUtil.logd("WorkFlowWriteDialog input describe:" + describe);
            ArrayList<String> photos = options.getStringArrayListExtra(WorkFlowWriteAty.INTENT_KEY_PHOTOS);
            LogUtil.logd("WorkFlowWriteDialog input photos:" + photos);
            if (edt_describe != null) edt_describe.setText(describe);
            if (spv_photo != null) spv_photo.addLocalPhoto(photos);
        }
        if (workFlowSteps != null && !workFlowSteps.isEmpty()) {
            //流程步骤按钮
            if (which >= 0 && which < workFlowSteps.size()) {
                // Example: steps A, B, C with which 1 leave only B, and the cancel entry is then
                // added in front, giving the buttons Cancel and B; if B's addition is 0, the
                // simple confirmation text replaces the description and photo form.
                WorkButton selectStep = workFlowSteps.get(which);
                workFlowSteps.clear();
                workFlowSteps.add(selectStep);
                hasSimpleInfo = (selectStep.getAddition() == 0);
                if (hasSimpleInfo) {
                    simpleInfoView.setText(ResourceUtil.getString(R.string.inspect_major_workflow_confirm, selectStep.getName()));
                }
                minPhotoCountSparse.put(selectStep.getId(), selectStep.getMinPhotoCount());
            }
            WorkButton cancelStep = new WorkButton();
            cancelStep.setName(ResourceUtil.getString(android.R.string.cancel));
            // The cancel entry goes at index 0, so it is the leftmost button and gets no left
            // margin in setMenus.
            workFlowSteps.add(0, cancelStep);
            setMenus(menusLayout, workFlowSteps);
        } else {
            menusLayout.setVisibility(View.GONE);
        }

        // Exactly one of the two views is visible; without a preselected simple step the full form
        // shows.
        ResourceUtil.setViewVisable(detailInfoView, !hasSimpleInfo);
        ResourceUtil.setViewVisable(simpleInfoView, hasSimpleInfo);
    }

    private void setMenus(LinearLayout menu, List<WorkButton> menuDataList) {
        menu.removeAllViews();
        final int middleDis = base.ixnomex.com.common.R.dimen.divide_distance_middle;
        LinearLayout.LayoutParams layoutParams = null;
        menusLayout.setVisibility(View.VISIBLE);
        ResourceUtil.setPadding(menusLayout, middleDis, 0, middleDis, middleDis);
        for (int i = 0; i < menuDataList.size(); i++) {
            final WorkButton step = menuDataList.get(i);
            ViewGroup item = BaseMenuAty.getNewMenuView(menu.getContext());
            item.setTag(step);
            // Every button's minimum is recorded under its step id, the cancel entry's included.
            minPhotoCountSparse.put(step.getId(), step.getMinPhotoCount());
            // Vital steps get the alarm background and always ask for confirmation on click, even
            // when confirm is false.
            if (step.getVital() == 1) {
                item.setBackgroundResource(R.drawable.selector_button_alarm);
            }
            item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Id 0 takes the cancel path and only dismisses; any other id is
                            // checked against its photo minimum first.
                            if (step.getId() != 0) {
                                final List<String> photos = spv_photo.getPhotos();
                                int minPhotoCount = minPhotoCountSparse.get(step.getId());
                                if (photos.size() < minPhotoCount) {
                                    ToastUtil.show(ResourceUtil.getString(R.string.err_less_photo, minPhotoCount));
                                    return;
                                }
                                if (confirm || step.getVital() == 1) {
                                    //隐患处理必须提示
                                    String confirmNote = null;
                                    if (step.getVital() == 1) {
                                        confirmNote = ResourceUtil.getString(R.string.inspect_major_workflow_confirm2, step.getName());
                                    } else {//必须确认
                                        confirmNote = step.getName();
                                    }
                                    DialogHelper.showDialog(mContext, confirmNote, null, new DialogHelper.DialogSuccessListener() {
                                        @Override
                                        public void onDialogConfirm() {
                                            onResult(step.getId());
                                        }
                                    });
                                } else {
                                    onResult(step.getId());
                                }
                            } else {//cancel
                                dismiss();
                            }
                        }
                    }
            );

            TextView textView = BaseMenuAty.getMenuText(item);
            textView.setText(step.getName());
            // Zero width with weight 1 splits the row evenly among the buttons, and the gap
            // between them uses the same middle distance as the padding.
            layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            if (i != 0)
                layoutParams.setMargins(ResourceUtil.getDimen(middleDis), 0, 0, 0);
            menu.addView(item, layoutParams);
        }
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are changed after super.show(), once the window is set up, to make the
        // dialog full width and centered.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 返回结果
     *
     * @param actId
     */
    private void onResult(int actId) {
        // Without a listener the input is dropped, but the dialog still closes.
        if (resultWriteListenr != null) {
            String describe = edt_describe.getText().toString();
            List<String> photos = spv_photo.getPhotos();
            resultWriteListenr.onWrite(actId, describe, photos, userData);
        }
        dismiss();
    }
}
