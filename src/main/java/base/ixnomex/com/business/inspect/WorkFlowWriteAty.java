/*
 * Collects a description, photos and one chosen action for a hazard step and returns them to the
 * calling activity as a result. startWorkFlow turns the action buttons into JSON, merges optional
 * extras and starts the screen for a result. onCreate restores earlier input from those extras and
 * builds the menu from either the single preselected button or all of them, recording each
 * action's minimum photo count. onMenuClick enforces that minimum and may ask for confirmation,
 * and writeResult then finishes with RESULT_OK.
 */
package base.ixnomex.com.business.inspect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.WorkButton;
import base.ixnomex.com.common.activity.BaseMenuAty;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.utils.DialogHelper;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐患处理界面,带拍照上传
 */
public class WorkFlowWriteAty extends BaseMenuAty
{
    public static final String INTENT_KEY_MENUS = "INTENT_KEY_MENUS";//弹出菜单的key
    public static final String INTENT_KEY_MENUS_INDEX = "INTENT_KEY_MENUS_INDEX";//默认选中的菜单索引
    public static final String INTENT_KEY_RESULT = "INTENT_KEY_RESULT";//流程处理结果
    public static final String INTENT_KEY_CONFIRM = "INTENT_KEY_CONFIRM";//是否需要弹窗确定
    public static final String INTENT_KEY_ONLY_TAKE_PHOTO = "INTENT_KEY_ONLY_TAKE_PHOTO";//是否只能拍照上传
    public static final String INTENT_KEY_DESCRIBE = "INTENT_KEY_DESCRIBE";//输入的描述
    public static final String INTENT_KEY_PHOTOS = "INTENT_KEY_PHOTOS";//选择的照片列表

    /**
     * 排除确定弹框外,都需要处理简单描述和添加拍照
     *
     * @param aty
     * @param menus
     * @param options
     */
    public static void startWorkFlow(Activity aty, ArrayList<WorkButton> menus, Intent... options)
    {
        Intent intent = new Intent(aty, WorkFlowWriteAty.class);
        intent.putExtra(INTENT_KEY_MENUS, JsonUtil.toJson(menus));
        // Extras from each non-null option are merged in order, so a later option overrides an
        // earlier one with the same key and can also replace the menus JSON.
        if (options != null && options.length > 0)
        {
            for (Intent item : options)
            {
                if (item != null)
                    intent.putExtras(item);
            }
        }
        // The caller's onActivityResult must match this request code to pick up the result.
        aty.startActivityForResult(intent, 50004);
    }

    private int actId;//选中的操作id
    private boolean confirm;//是否需要弹窗选择
    private EditText edt_describe;
    private SelectPhotoView spv_photo;
    /**
     * Keyed by action id; SparseIntArray.get returns 0 for an unknown id, which means no photo is
     * required.
     */
    private SparseIntArray minPhotoCountSparse;//每个操作有多少最少上传多少张图片的判定

    @Override
    protected String preferTitle()
    {
        return getString(R.string.inspect_major_item_danger_fillin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View rootView = View.inflate(this, R.layout.ismajor_view_workflow, null);
        ((TextView) rootView.findViewById(R.id.tv_describe_des)).setText(R.string.inspect_major_item_danger_describe);
        ((TextView) rootView.findViewById(R.id.tv_photo_des)).setText(R.string.inspect_major_item_danger_photo);
        edt_describe = (EditText) rootView.findViewById(R.id.edt_describe);
        spv_photo = (SelectPhotoView) rootView.findViewById(R.id.spv_photo);//使用图片上传
        TextView tv_remind = (TextView) rootView.findViewById(R.id.tv_remind);
        setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setMenuPosition(1, R.id.ly_workflow);

        //之前选择的内容
        confirm = getIntent().getBooleanExtra(INTENT_KEY_CONFIRM, true);
        boolean takePhoto = getIntent().getBooleanExtra(INTENT_KEY_ONLY_TAKE_PHOTO, false);
        String describe = getIntent().getStringExtra(INTENT_KEY_DESCRIBE);
        LogUtil.logd("WorkFlowWriteAty input describe:" + describe);
        ArrayList<String> photos = getIntent().getStringArrayListExtra(INTENT_KEY_PHOTOS);
        LogUtil.logd("WorkFlowWriteAty input photos:" + photos);
        edt_describe.setText(describe);
        spv_photo.addLocalPhoto(photos);
        spv_photo.setOnlyTakePhoto(takePhoto);
        //是否需要提示
        tv_remind.setVisibility(confirm ? View.GONE : View.VISIBLE);

        // An index in range shows only that one button, while -1 (the default) or any out-of-range
        // index shows every button. Example: with three buttons, index 1 gives a one-item menu for
        // the second button and index 5 gives all three.
        int position = getIntent().getIntExtra(INTENT_KEY_MENUS_INDEX, -1);
        String jsonButtons = getIntent().getStringExtra(INTENT_KEY_MENUS);
        LogUtil.logd("jsonButtons=" + jsonButtons);
        List<WorkButton> workFlowButtonList = JsonUtil.getList(jsonButtons, WorkButton.class);
        // With a null or empty list no menu is set, so no action can be chosen.
        if (workFlowButtonList != null && !workFlowButtonList.isEmpty())
        {//流程步骤按钮
            minPhotoCountSparse = new SparseIntArray();
            final List<Menu> menuList = new ArrayList<>();
            if (position >= 0 && position < workFlowButtonList.size())
            {
                WorkButton button = workFlowButtonList.get(position);
                menuList.add(new Menu(button.getId(), button.getName(), 0));
                minPhotoCountSparse.put(button.getId(), button.getMinPhotoCount());
            } else
            {
                for (int i = 0; i < workFlowButtonList.size(); i++)
                {
                    WorkButton button = workFlowButtonList.get(i);
                    menuList.add(new Menu(button.getId(), button.getName(), 0));
                    minPhotoCountSparse.put(button.getId(), button.getMinPhotoCount());
                }
            }
            super.setMenu(menuList);
        }
    }

    @Override
    protected void onMenuClick(int type, final Menu menu, int position)
    {
        super.onMenuClick(type, menu, position);
        //做个数的限制
        int minPhotoCount = minPhotoCountSparse.get(menu.menuId);
        // The minimum is looked up by menu id. Example: a minimum of 2 with one photo shows the
        // shortage toast and returns before actId is set.
        final List<String> photos = spv_photo.getPhotos();
        if (photos.size() < minPhotoCount)
        {
            ToastUtil.show(getString(R.string.err_less_photo, minPhotoCount));
            return;
        }

        actId = menu.menuId;
        // The text is read now, before any dialog opens, so a confirmed result carries the input
        // as it was at click time.
        final String input = edt_describe.getText().toString();
        if (confirm)
        {
            DialogHelper.showDialog(this, menu.title, null, new DialogHelper.DialogSuccessListener()
            {
                @Override
                public void onDialogConfirm()
                {
                    writeResult(input, photos);
                }
            });
        } else
        {
            writeResult(input, photos);
        }
    }

    /**
     * 返回结果
     *
     * @param photos
     */
    private void writeResult(String describe, List<String> photos)
    {
        // Incoming extras are copied after the result id and before the photos and description, so
        // the fresh photos and text overwrite older ones carried in, while keys such as the menus
        // JSON pass back unchanged.
        setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_RESULT, actId).putExtras(getIntent())
                .putStringArrayListExtra(INTENT_KEY_PHOTOS, new ArrayList<>(photos))
                .putExtra(INTENT_KEY_DESCRIBE, describe));
        finish();
    }
}
