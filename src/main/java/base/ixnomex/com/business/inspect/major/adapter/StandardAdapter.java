/*
 * Shows a grouped inspection form as an expandable list in which each group row shows its name and
 * each child row renders one question through a FormItemView, plus a photo strip. Answers from the
 * question widget and from the photo strip both go through onAnswerChange into one shared
 * AnswerHelper, which rebinding rows read back from. SubItemAdaption holds rules of the form
 * "picking answer X on item Y shows or hides item Z". getChildrenCount and getChild skip items
 * that are currently hidden. When a picked answer flips a rule, the adapter calls
 * notifyDataSetChanged, so rows appear or vanish.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.model.from.StandardFormAnswer;
import base.ixnomex.com.business.inspect.major.model.from.StandardFormGroup;
import base.ixnomex.com.business.inspect.major.model.from.StandardFormItem;
import base.ixnomex.com.business.repair.adapter.ExeTestTaskAdapter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.adapter.list.BaseExpAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.FormItemView;
import base.ixnomex.com.common.cusviews.LazyImageView;
import base.ixnomex.com.common.cusviews.SelectPhotoView;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StandardAdapter extends BaseExpAdapter<StandardFormGroup, StandardFormItem> {

    /**
     * Created lazily by getAnswerHelper, or replaced by retrieveLocalCacheAnswer; answers are
     * looked up in it by form id through getAnswerOnPosition().
     */
    private FormItemView.AnswerHelper answerHelper;
    /**
     * Read only when a child holder runs initView, where it enables the question widget and shows
     * the camera button.
     */
    private boolean isModifiable;
    private SubItemAdaption subItemAdaption = new SubItemAdaption();

    public StandardAdapter(ILifeOwner lifeOwner, OnLoadDataListener loadDataListener) {
        super(lifeOwner, loadDataListener);
    }

    public void setModifiable(boolean isModifiable) {
        this.isModifiable = isModifiable;
    }

    public boolean isModifiable() {
        return isModifiable;
    }

    public SubItemAdaption getSubItemAdaption() {
        return subItemAdaption;
    }

    /**
     * Replaces any existing helper with a new one bound to modelId and code, so answers put into
     * the old helper are no longer seen by this adapter; returns whether findLocalAnswer found a
     * stored answer.
     */
    public boolean retrieveLocalCacheAnswer(String modelId, long code) {
        answerHelper = new FormItemView.AnswerHelper().setDurable(modelId, code, true);
        return answerHelper.findLocalAnswer();
    }

    @Override
    public List<StandardFormItem> preferChildList(StandardFormGroup group) {
        return group.getStandardFormList();
    }

    /**
     * Synchronized so two callers cannot each create a separate helper and lose answers put into
     * the other.
     */
    public synchronized FormItemView.AnswerHelper getAnswerHelper() {
        if (answerHelper == null) {
            answerHelper = new FormItemView.AnswerHelper();
        }
        return answerHelper;
    }

    /**
     * The position argument is only logged, and both callers pass 0. The answer is time-stamped,
     * stored, and then only its first picked option is offered to the sub-item rules.
     */
    private void onAnswerChange(FormItemView.Answer answer, int position) {
        LogUtil.logd("onAnswerChanged " + position + "-" + answer);
        answer.setStamp(System.currentTimeMillis());

        getAnswerHelper().putAnswer(answer);

        List<FormItemView.FormOption> optionList = answer.getPickOptions();
        if (optionList != null && !optionList.isEmpty()) {
            // updateState returns true only when some related item actually changed visibility, so
            // the whole list is refreshed only in that case.
            if (subItemAdaption.updateState(answer.getId(), optionList.get(0).getAnswerId())) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Counts only enabled items. For example, items A, B and C where B is a related item that no
     * rule has enabled give a count of 2.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        List<StandardFormItem> standardFormItemList = getGroup(groupPosition).getStandardFormList();

        int count = 0;
        for (StandardFormItem formItem : standardFormItemList) {
            if (subItemAdaption.checkEnable(formItem.getId())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Maps a visible position to the underlying item by counting only enabled items. With A, B
     * (hidden) and C, childPosition 1 skips B and returns C.
     */
    @Override
    public StandardFormItem getChild(int groupPosition, int childPosition) {
        List<StandardFormItem> standardFormItemList = getGroup(groupPosition).getStandardFormList();

        int count = 0;
        for (StandardFormItem formItem : standardFormItemList) {
            if (subItemAdaption.checkEnable(formItem.getId())) {
                if (count == childPosition) {
                    return formItem;
                } else {
                    count++;
                }
            }
        }

        // Reached only when childPosition is past the last enabled item.
        return super.getChild(groupPosition, childPosition);
    }

    @Override
    protected BaseViewHolder onCreateGroupViewHolder(Context context, int position) {
        return new GroupHolder(View.inflate(context, R.layout.ismajor_item_sdform_group, null));
    }

    @Override
    protected BaseExpChildViewHolder onCreateChildViewHolder(Context context, int gposition, int cposition) {
        return new ChildHolder(ResourceUtil.inflate(context, R.layout.ismajor_item_sdform_child));
    }

    protected class GroupHolder extends BaseViewHolder<StandardFormGroup> {

        private TextView tv_group;

        public GroupHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_group = findViewById(R.id.tv_group);
        }

        @Override
        protected void update(StandardFormGroup data) {
            tv_group.setText(data.getName());
        }
    }

    protected class ChildHolder extends BaseExpAdapter<StandardFormGroup, StandardFormItem>.BaseExpChildViewHolder<StandardFormItem> {

        private FormItemView fiv_mesh;
        private SelectPhotoView spv_photo;
        private ImageView iv_camera;
        /**
         * True while update rebinds the row, so photo-change callbacks fired by setPhotos are not
         * written back as new answers.
         */
        private boolean isInternalChanged;

        private FormItemView.OnAnswerChangeListener holderAnswerChangeListener = new FormItemView.OnAnswerChangeListener() {
            @Override
            public void onAnswerChanged(FormItemView.Answer answer) {
                StandardAdapter.this.onAnswerChange(answer, 0);
            }
        };

        private SelectPhotoView.OnPhotoShowChangeListener photoShowChangeListener = new SelectPhotoView.OnPhotoShowChangeListener() {
            @Override
            public void onPhotoChangeFinishLoad(LazyImageView liv, boolean isShow) {
            }

            @Override
            public void onPhotoChange(int count, String lastName) {
                if (!isInternalChanged) {
                    // 当不是内部修改答案的情况下，需要建立一个答案并同步一下
                    FormItemView.Answer answer = new FormItemView.Answer();
                    // Photos are stored as a separate answer whose key is derived from the item id
                    // and -599, which is the same key setPhotos reads back. This keeps them apart
                    // from the question's own answer, which is keyed by the form id.
                    answer.setId(ExeTestTaskAdapter.getMaskId((int) mData.getId(), -599));
                    answer.setType(-599);
                    answer.setPhotos(spv_photo.getPhotos());
                    StandardAdapter.this.onAnswerChange(answer, 0);
                }
            }
        };

        public ChildHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            fiv_mesh = findViewById(R.id.fiv_mesh);
            spv_photo = findViewById(R.id.spv_photo);
            iv_camera = findViewById(R.id.iv_camera);

            fiv_mesh.setOrientation(LinearLayout.VERTICAL);
            fiv_mesh.setOnAnswerChangeListener(holderAnswerChangeListener);
            // Enabled state is fixed when the holder is created, so a later setModifiable call
            // affects only holders created after it.
            fiv_mesh.setEnabled(isModifiable);

            // Add mode is off, so new photos arrive only through the camera button below.
            spv_photo.setAddModeEnable(false);
            spv_photo.setPhotoChangeListener(photoShowChangeListener);

            iv_camera.setVisibility(!isModifiable ? View.GONE : View.VISIBLE);
            iv_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // takePhoto returns false when no photo may be added, and the toast then shows
                    // the maximum count.
                    if (!spv_photo.takePhoto()) {
                        ToastUtil.show(ResourceUtil.getString(R.string.add_photo_limit, spv_photo.getMaxCount()));
                    }
                }
            });
        }

        @Override
        protected void update(StandardFormItem data) {
            // Set before setPhotos so that the photo listener ignores the changes made while
            // restoring photos.
            isInternalChanged = true;

            setPhotos();

            // A fresh FormItem is built on every bind from the current StandardFormItem, with its
            // answer options converted one by one.
            FormItemView.FormItem item = new FormItemView.FormItem();
            item.setFormId((int) data.getId());
            item.setType(data.getType());
            item.setFormName(data.getName());

            List<StandardFormAnswer> standardFormAnswerList = data.getStandardFormAnswerList();
            if (standardFormAnswerList != null && !standardFormAnswerList.isEmpty()) {
                List<FormItemView.FormOption> optionList = new ArrayList<>();
                for (StandardFormAnswer answer : standardFormAnswerList) {
                    FormItemView.FormOption option = new FormItemView.FormOption();
                    option.setAnswerId((int) answer.getId());
                    option.setAnswerName(answer.getName());
                    // Each option's danger level is mapped to an icon resource; see
                    // getDangerIconId.
                    option.setIconId(getDangerIconId((int) answer.getLatentDangerDlevel()));
                    // Any nonzero isDef value marks the option as supply.
                    option.setSupply(answer.getIsDef() != 0);
                    optionList.add(option);
                }

                item.setAnswerList(optionList);
            }

            // Clears the views of the previously bound item first, because holders are reused for
            // other rows.
            fiv_mesh.removeAllViews();
            fiv_mesh.addFormItem(item, mPosition);
            // Restores the stored answer for this form id; a null answer is passed to setAnswer as
            // is.
            FormItemView.Answer answer = getAnswerHelper().getAnswerOnPosition().get(item.getFormId());
            fiv_mesh.setAnswer(answer);

            if (answer != null) {
                List<FormItemView.FormOption> optionList = answer.getPickOptions();
                if (optionList != null && !optionList.isEmpty()) {
                    // A restored answer can enable or hide related items too. The refresh is
                    // posted rather than called directly, so it runs after this bind has finished.
                    if (subItemAdaption.updateState(answer.getId(), optionList.get(0).getAnswerId())) {
                        fiv_mesh.post(new Runnable() {
                            @Override
                            public void run() {
                                StandardAdapter.this.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }

            // Cleared only after both the photos and the answer have been restored.
            isInternalChanged = false;
        }

        /**
         * Level 0 means no icon (0). Levels 1 and 2 have their own icons, and every other value,
         * negatives included, falls through to the level 3 icon.
         */
        private int getDangerIconId(int level) {
            switch (level) {
                case 0:
                    return 0;
                case 1:
                    return R.drawable.icon_danger_lv1;
                case 2:
                    return R.drawable.icon_danger_lv2;
                default:
                    return R.drawable.icon_danger_lv3;
            }
        }

        private void setPhotos() {
            // Clears the photos of the previous row before loading the ones stored for this item,
            // if any.
            spv_photo.recycle();
            FormItemView.Answer answer = getAnswerHelper().getAnswerOnPosition().get(ExeTestTaskAdapter.getMaskId((int) mData.getId(), -599));
            if (answer != null) {
                spv_photo.addLocalPhoto(answer.getPhotos());
            }
        }
    }

    public class SubItemAdaption {

        /**
         * One entry per rule, keyed by the triple of item id, picked answer id and related item
         * id.
         */
        private List<RelateItemInfo> subItemInfoList;
        /**
         * Current visibility of related items. A related item that has no entry here counts as
         * hidden.
         */
        private HashMap<Long, Boolean> itemEnableMap;
        /**
         * Item and answer pair of the last updateState call that changed something; such a pair is
         * skipped when it is repeated.
         */
        private long lastItemId;
        private long lastAnswerId;

        public SubItemAdaption() {
            this.subItemInfoList = new ArrayList<>();
            this.itemEnableMap = new HashMap<>();
        }

        /**
         * Upserts a rule. If an entry with the same triple exists, only its flag is replaced;
         * otherwise the rule is appended. The flag takes effect on visibility only when
         * updateState is later called with that item and answer.
         */
        public void put(long itemId, long answerId, long relateId, boolean relateIdEnable) {
            for (RelateItemInfo info : subItemInfoList) {
                if (info.itemId == itemId && info.answerId == answerId && info.relateId == relateId) {
                    info.relateIdEnable = relateIdEnable;
                    return;
                }
            }

            RelateItemInfo info = new StandardAdapter.RelateItemInfo(itemId, answerId, relateId, relateIdEnable);
            subItemInfoList.add(info);
        }

        /**
         * Items never named as a related item are always shown. Related items are shown only after
         * updateState has stored true for them.
         */
        public boolean checkEnable(long itemId) {
            if (isSubItem(itemId)) {
                Boolean isEnable = itemEnableMap.get(itemId);
                return isEnable != null && isEnable;
            } else {
                return true;
            }
        }

        /**
         * Linear scan over all rules, and it runs for every item each time getChildrenCount or
         * getChild is called.
         */
        public boolean isSubItem(long itemId) {
            if (subItemInfoList != null) {
                for (RelateItemInfo info : subItemInfoList) {
                    if (info.relateId == itemId) {
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * Applies every rule matching the item and answer whose target differs from the current
         * visibility. Example: the rule (item 5, answer 9, related 12, enable) with 12 hidden
         * makes updateState(5, 9) store true and return true, and it remembers (5, 9). Calling
         * updateState(5, 9) again returns false at once. updateState(5, 10) with no rule returns
         * false, and (5, 9) stays remembered.
         */
        public boolean updateState(long itemId, long answerId) {
            boolean isUpdate = false;
            if (subItemInfoList != null && (itemId != lastItemId || answerId != lastAnswerId)) {
                for (RelateItemInfo info : subItemInfoList) {
                    if (info.itemId == itemId && info.answerId == answerId && checkEnable(info.relateId) != info.relateIdEnable) {
                        itemEnableMap.put(info.relateId, info.relateIdEnable);
                        isUpdate = true;
                    }
                }
            }

            if (isUpdate) {
                lastItemId = itemId;
                lastAnswerId = answerId;
            }
            return isUpdate;
        }
    }

    /**
     * One visibility rule: picking answerId on itemId sets the visibility of relateId to
     * relateIdEnable.
     */
    private class RelateItemInfo {

        private long itemId;
        private long answerId;
        private long relateId;
        private boolean relateIdEnable;

        public RelateItemInfo(long itemId, long answerId, long relateId, boolean relateIdEnable) {
            this.itemId = itemId;
            this.answerId = answerId;
            this.relateId = relateId;
            this.relateIdEnable = relateIdEnable;
        }
    }
}
