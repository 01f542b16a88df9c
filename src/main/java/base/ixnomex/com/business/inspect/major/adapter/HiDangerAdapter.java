/*
 * Adapts a list of inspection groups, each with candidate hazard children, into an expandable list
 * where a user marks each group qualified or unqualified and records hazards against its children.
 * Per-group results and two sets of per-group hazard lists are kept in sparse maps keyed by group
 * id, not by list position. setResults seeds these maps, the view holders and addUserResult change
 * them, and getResult, checkResult and fixResult read them back. Child rows are filtered in
 * preferChildList through the overridable onHideChildItem hook. Hazard edits go out through the
 * Workflow given to setWorkFlow, whose result listener feeds back into addUserResult.
 */
package base.ixnomex.com.business.inspect.major.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.Workflow;
import base.ixnomex.com.business.inspect.major.model.CheckPointDanger;
import base.ixnomex.com.business.inspect.major.model.CheckPointDanger.CheckPointResult;
import base.ixnomex.com.business.inspect.major.model.CheckPointDanger.Danger;
import base.ixnomex.com.common.activity.BaseAty;
import base.ixnomex.com.common.adapter.list.BaseExpAdapter;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.presenter.OnLoadDataListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HiDangerAdapter extends BaseExpAdapter<CheckPointDanger, Danger>{

    /**
     * <p>
     * {@link #addUserResult(int, String, List, Intent)}
     */
    public static final String
            INTENT_KEY_DANGER_DES = "INTENT_KEY_DANGER_DES";

    /**
     * Extra keys written into the Intents sent to the workflow; addUserResult reads the group and
     * hazard ids back with the same keys.
     */
    private static final String
            INTENT_KEY_GROUP_ID = "INTENT_KEY_GROUP_ID",
            INTENT_KEY_DANGER_ID = "INTENT_KEY_DANGER_ID";

    /**
     * RESULT_UNDO is 0, so SparseIntArray.get, which returns 0 for an absent key, reads a group
     * that was never set as undone.
     */
    public static final int RESULT_QUALIFIED = 1, RESULT_UNQUALIFIED = 2, RESULT_UNDO = 0;

    private OnContentChangeListener mOnContentChangeListener;
    private Workflow mWorkFlow;

    /**
     * Result code per group id.
     */
    private SparseIntArray mGroupResult = new SparseIntArray();
    /**
     * Hazards recorded against unqualified groups, per group id; filled by setResults and
     * addUserResult.
     */
    private SparseArray<List<Danger>> mChildDangers = new SparseArray<>();
    /**
     * Item lists loaded for qualified groups in setResults, plus hazards moved here by the rectify
     * branch of addUserResult.
     */
    private SparseArray<List<Danger>> mRectifyDangers = new SparseArray<>();


    /**
     * Result that preferChildList stores for a group still undone when its children are built;
     * leaving it at RESULT_UNDO turns that off.
     */
    protected int resultIfNotFind = RESULT_UNDO;
    /**
     * Set to true only by setResults and passed to onHideChildItem, where it decides whether
     * undone groups obey isResultUndoVisable.
     */
    protected boolean resultSet = false;

    /**
     * Child visibility per group result, applied in onHideChildItem.
     */
    protected boolean
            isResultUndoVisable = true,
            isResultQaVisable = true,
            isResultUnQaVisable = true;
    /**
     * Read when view holders are initialised and on clicks; child editing also changes the
     * unqualified filter in onHideChildItem.
     */
    protected boolean
            isChildModifyEnable = true,
            isGroupModifyEnable = true;

    public HiDangerAdapter(BaseAty mContext, OnLoadDataListener mOnLoadDataListener) {
        super(mContext, mOnLoadDataListener);
    }

    public void setResultIfNotFind(int resultIfNotFind) {
        this.resultIfNotFind = resultIfNotFind;
    }

    public void setResultUndoVisable(boolean resultUndoVisable) {
        isResultUndoVisable = resultUndoVisable;
    }

    public void setResultQaVisable(boolean resultQaVisable) {
        isResultQaVisable = resultQaVisable;
    }

    public void setResultUnQaVisable(boolean resultUnQaVisable) {
        isResultUnQaVisable = resultUnQaVisable;
    }

    public void setChildModifyEnable(boolean yes) {
        isChildModifyEnable = yes;
    }

    public void setGroupModifyEnable(boolean groupModifyEnable) {
        isGroupModifyEnable = groupModifyEnable;
    }

    /**
     * <b>不允许修改</b>
     */
    public void setWorkFlow(final Workflow workflow) {
        // Only the first workflow is kept; its result listener routes every write back into
        // addUserResult, which takes the target ids from the Intent it receives.
        if (mWorkFlow == null) {
            mWorkFlow = workflow;
            mWorkFlow.setResultListener(new Workflow.OnResultWriteListenr() {
                @Override
                public void onWrite(int data, String msg, List<String> urls, Intent intent) {
                    addUserResult(data, msg, urls, intent);
                }
            });
        } else {
            LogUtil.loge("Not support setWorkFlow twice !!!");
        }
    }

    public Workflow getWorkFlow() {
        return mWorkFlow;
    }

    @Override
    public void setListView(ExpandableListView listview, boolean alwaysExpand) {
        super.setListView(listview, alwaysExpand);
        // After the base class stores the list view, its indicator and dividers are cleared so the
        // group layouts draw their own.
        mListView.setGroupIndicator(null);
        mListView.setDivider(null);
        mListView.setChildDivider(null);
    }

    public interface OnContentChangeListener {
        void onContentChanged(HiDangerAdapter adapter);
    }

    public void setOnContentChangeListener(OnContentChangeListener onContentChangeListener) {
        this.mOnContentChangeListener = onContentChangeListener;
    }

    @Override
    public void onSuccess(String msg, List<CheckPointDanger> data) {
        LogUtil.logd("setGroupData");
        // Replaces rather than appends: existing groups are dropped before the new data is added.
        mListData.clear();
        super.addGroupData(data);
    }

    @Override
    public boolean onFailed(String msg, int code, List<CheckPointDanger> data) {
        // A failed load is reported as not handled and the method changes nothing.
        return false;
    }


    /**
     * <p>对gstart到gend（不包括）之间的group数据，设置指定的结果，gstart不能大于gend</p>
     *
     * @param gstart [gstart, gend)
     */
    public void setResult(int gstart, int gend, int result) {
        // Clamping to the group count keeps getGroup in range; with 5 groups, setResult(3, 10,
        // RESULT_QUALIFIED) marks positions 3 and 4 only.
        gend = Math.min(gend, getGroupCount());
        while (gstart < gend) {
            mGroupResult.put(getGroup(gstart).getId(), result);
            gstart++;
        }
        // Only true when gstart started no greater than the clamped gend; otherwise the loop never
        // runs and no refresh or listener call happens.
        if (gstart == gend) {
            notifyDataSetChanged();
            if (mOnContentChangeListener != null) {
                mOnContentChangeListener.onContentChanged(this);
            }
        }
    }

    /**
     * <b>每次调用都需要更新适配器数据</b>
     *
     * @return true 表示数据发生了变动。
     */
    public boolean setResult(int groupId, int result) {
        // An absent id reads as 0, so setting RESULT_UNDO on an unknown group returns false and
        // stores nothing.
        if (mGroupResult.get(groupId) != result) {
            mGroupResult.put(groupId, result);
            return true;
        }
        return false;
    }

    public void setResults(List<CheckPointResult> groups) {
        LogUtil.logd("setResult");
        // A null or empty list keeps the previous maps, yet still marks results as set and resets
        // the data.
        if (groups != null && !groups.isEmpty()) {
            mGroupResult.clear();
            mChildDangers.clear();
            mRectifyDangers.clear();
            for (CheckPointResult result : groups) {
                mGroupResult.put(result.getId(), result.getResult());
                // Item lists are stored as given, qualified ones in the rectify map and
                // unqualified ones in the child map; any other result keeps no items.
                if (result.getResult() == RESULT_QUALIFIED) {
                    mRectifyDangers.put(result.getId(), result.getItem());
                } else if (result.getResult() == RESULT_UNQUALIFIED) {
                    mChildDangers.put(result.getId(), result.getItem());
                }
            }
        }
        resultSet = true;
        // resultSet is raised before resetData, so onHideChildItem sees it from here on.
        resetData();
    }

    /**
     * <b>子类重写{@link #onHideChildItem(int, boolean, Danger, List) onHideChildItem}决定以怎么隐藏数据</b>
     */
    @Override
    public List<Danger> preferChildList(CheckPointDanger group) {
        // A missing id yields 0, so a new group starts undone and, when resultIfNotFind is set,
        // that default is stored into mGroupResult here as a side effect.
        int result = mGroupResult.get(group.getId());
        if (result == RESULT_UNDO && resultIfNotFind != RESULT_UNDO) {
            mGroupResult.put(group.getId(), result = resultIfNotFind);
        }

        // 进行数据过滤
        List<Danger> models = group.getItem();
        // Hidden children are removed from the group's own item list through the iterator, so they
        // are gone from that group object itself.
        if (models != null && !models.isEmpty()) {
            Iterator<Danger> iterator = models.iterator();
            // Fetched once before the loop; this also stores an empty list for the group if none
            // existed.
            List<Danger> childDangers = getChildDangers(group.getId());
            while (iterator.hasNext()) {
                if (onHideChildItem(result, resultSet, iterator.next(), childDangers)) {
                    iterator.remove();
                }
            }
        }
        return models;
    }


    /**
     * <p>是否隐藏节点【{@link #preferChildList(CheckPointDanger)}】用到</p>
     * <ul>
     * <li>true 表示隐藏，不展示该节点数据</li>
     * <li>false 表示不隐藏，展示该节点数据</li>
     * </ul>
     *
     * @param groupResult 节点所在分组的结果
     */
    protected boolean onHideChildItem(int groupResult, boolean result, Danger child, List<Danger> childList) {
        // Result codes other than the three known ones leave isShow true.
        boolean isShow = true;
        // Children of undone groups are always shown until setResults has run.
        if (groupResult == RESULT_UNDO) {
            if (result) {
                isShow = isResultUndoVisable;
            }
        } else if (groupResult == RESULT_QUALIFIED) {
            isShow = isResultQaVisable;
        } else if (groupResult == RESULT_UNQUALIFIED) {
            // With editing on, every candidate hazard appears so the user can pick; read-only
            // shows only those already recorded, matched by List.contains. Example: read-only,
            // isResultUnQaVisable true, child not in childList gives isShow false, so it returns
            // true and the child is hidden.
            if (isChildModifyEnable) {
                isShow = isResultUnQaVisable;
            } else if (isResultUnQaVisable && childList.contains(child)) {
                isShow = true;
            } else {
                isShow = false;
            }
        }
        return !isShow;
    }

    /**
     * <b>获取当前结果，并组装到数据集合中</b>
     */
    public List<CheckPointResult> getResult() {
        List<CheckPointResult> checkPointResults = new ArrayList<>();
        // SparseIntArray keeps keys sorted, so results come out in ascending group id order,
        // independent of list position.
        for (int i = 0; i < mGroupResult.size(); ++i) {
            int id = mGroupResult.keyAt(i);
            int result = mGroupResult.get(id);
            CheckPointResult checkPointResult = new CheckPointResult();
            checkPointResult.setId(id);
            checkPointResult.setResult(result);
            // The item list is copied into a new ArrayList, though the Danger objects in it are
            // shared; a group with no stored list gets no items.
            if (result == RESULT_UNQUALIFIED) {
                List<Danger> rep = mChildDangers.get(id);
                if (rep != null) {
                    checkPointResult.setItem(new ArrayList<Danger>(rep));
                }
            } else if (result == RESULT_QUALIFIED) {
                List<Danger> rep = mRectifyDangers.get(id);
                if (rep != null) {
                    checkPointResult.setItem(new ArrayList<Danger>(rep));
                }
            }
            checkPointResults.add(checkPointResult);
        }
        return checkPointResults;
    }

    /**
     * <p>点击保存按钮调用本方法检测结果：</p>
     * 1、是否所有单位均已检查
     * 2、选择不合格的单位是否都有对应的隐患
     * <p>
     * 0表示正常，
     * -1表示存在未检查的单位，
     * -2表示存在不合格单位却无隐患
     *
     * @return 0,-1,-2
     */
    public int checkResult() {
        int result = 0, uncheck = 0, dangerNoWhyNo = 0;
        // Walks groups in display order, so only groups currently in the list are checked, not
        // every id in mGroupResult.
        for (int position = 0; position < getGroupCount(); ++ position) {
            int id = getGroup(position).getId();
            result = mGroupResult.get(id);
            // 0 and 2 are RESULT_UNDO and RESULT_UNQUALIFIED; the first undone group stops the
            // scan, so unqualified groups after it are not inspected.
            if (result == 0) {
                uncheck = 1;
                LogUtil.logd("checkResult result == 0 on position " + position);
                scroolToPosition(position);
                break;
            } else if (result == 2) {
                List<Danger> models = mChildDangers.get(id);
                // Each unqualified group without hazards scrolls the list to itself, so the list
                // ends at the last such position.
                if (models == null || models.isEmpty()) {
                    ++dangerNoWhyNo;
                    LogUtil.logd("checkResult result == 2 but no danger on position " + position);
                    scroolToPosition(position);
                }
            }
        }
        int check = 0;
        // An undone group wins: one unqualified group without hazards followed by an undone one
        // returns -1.
        if (uncheck == 1) {
            check = -1;
        } else if (dangerNoWhyNo > 0) {
            check = -2;
        }
        return check;
    }

    /**
     * <p>修复不合格但却无隐患的单位</p>
     *
     * @return 修复的数量
     */
    public int fixResult() {
        int fix = 0, result = 0;
        for (int position = 0; position < getGroupCount(); ++ position) {
            int id = getGroup(position).getId();
            result = mGroupResult.get(id);
            // Unqualified groups with no recorded hazards are switched to RESULT_QUALIFIED (1);
            // any empty stored list is left in place.
            if (result == 2) {
                List<Danger> models = mChildDangers.get(id);
                if (models == null || models.isEmpty()) {
                    ++fix;
                    LogUtil.logd("fixResult result == 2 but no danger on position " + position);
                    mGroupResult.put(id, 1);
                    // Collapses like the qualified click in HDGroupHolder, unless children are
                    // always expanded.
                    if (!isAlwaysExpandChildren) {
                        mListView.collapseGroup(position);
                    }
                }
            }
        }
        // One refresh covers every change; with none, nothing is redrawn.
        if (fix > 0) {
            notifyDataSetChanged();
        }
        return fix;
    }


    // region ********** 数据处理 **********

    public void addUserResult(int result, String describe, List<String> urls, Intent intent) {
        // Ids come from the extras that tryRemoveDanger or writeWorkflow put in their Intents; a
        // missing extra reads as 0.
        int dangerId = intent.getIntExtra(INTENT_KEY_DANGER_ID, 0);
        int groupId = intent.getIntExtra(INTENT_KEY_GROUP_ID, 0);
        addUserResult(groupId, dangerId, result, describe, urls, intent);
    }

    private void addUserResult(int groupId, int dangerId, int result, String describe, List<String> urls, Intent intent) {
        boolean isEdit = false;
        // True on the normal path; the rectify branch clears it so the increase and update hooks
        // are skipped.
        boolean isRectifyDanger = true;
        List<Danger> userDangers;
        // 该结果值表示整改：从子隐患中移除，记入整改隐患
        if (result == -5498516) {
            // The hazard first leaves the group's unqualified list, then is looked up or added in
            // the rectify list of the same group.
            removeDanger(groupId, dangerId);
            userDangers = getRectifyDangers(groupId);
            isRectifyDanger = false;
        } else {
            userDangers = getChildDangers(groupId);
        }
        // Matching by id updates the first existing record in place.
        for (Danger danger : userDangers) {
            if (dangerId != danger.getId()) {
                continue;
            }
            // Negative results are clamped to RESULT_UNDO, so the negative value checked above is
            // stored as 0.
            danger.setResult(Math.max(RESULT_UNDO, result));
            danger.setDescribe(describe);
            danger.setPhotos(urls);
            isEdit = true;
            if (isRectifyDanger) {// 重复隐患不提供地方修改
                onDangerUpdate(groupId, dangerId, danger);
            }
            break;
        }
        // An edit changes a record in place without a refresh; only a new record triggers
        // notifyDataSetChanged.
        if (!isEdit) {
            Danger danger = new Danger();
            danger.setId(dangerId);
            danger.setResult(Math.max(RESULT_UNDO, result));
            danger.setDescribe(describe);
            danger.setPhotos(urls);
            // Task id falls back to 0 when the extra is absent; readWorkflow and HDChildHolder
            // treat only ids above 0 as having a task.
            if (intent != null) {
                danger.setTaskId(intent.getLongExtra("INTENT_KEY_TASK_ID", 0L));
            }
            userDangers.add(danger);
            if (isRectifyDanger) {// 重复隐患不提供地方修改
                onDangerIncrease(groupId, dangerId, danger);
            }
            notifyDataSetChanged();
        }
        // The listener fires for edits and additions alike.
        if (mOnContentChangeListener != null) {
            mOnContentChangeListener.onContentChanged(this);
        }
    }

    /**
     * 删除某个隐患
     */
    protected boolean removeDanger(int groupId, int dangerId) {
        // Returning right after the remove ends the iteration over the changed list; only the
        // first match is removed.
        List<Danger> dangers = getChildDangers(groupId);
        for (Danger danger : dangers) {
            if (danger.getId() == dangerId) {
                return dangers.remove(danger);
            }
        }
        return false;
    }

    protected boolean tryRemoveDanger(int gposition, int cposition) {
        boolean remove = false;
        // Resolves the positional child to its id, since stored hazards live in a separate list
        // matched by id.
        Danger danger = getChild(gposition, cposition);
        if (danger != null) {
            int groupId = getGroup(gposition).getId();
            List<Danger> dangers = getChildDangers(groupId);
            for (Danger d : dangers) {
                if (d.getId() == danger.getId()) {
                    if (d.isRepeat()) {// 重复隐患，能走到这里的double保证丢去整改
                        // A repeat hazard is not removed: it goes to the workflow's rectify step
                        // with group id, hazard id and description, and remove stays false.
                        mWorkFlow.rectify(d.getTaskId(),
                                new Intent()
                                        .putExtra(INTENT_KEY_GROUP_ID, groupId)
                                        .putExtra(INTENT_KEY_DANGER_ID, d.getId())
                                        .putExtra(INTENT_KEY_DANGER_DES, d.getDescribe())
                        );
                    } else {
                        remove = dangers.remove(d);
                    }
                    break;
                }
            }
            // Only a real removal notifies the listener; there is no adapter refresh, so the
            // calling holder updates its own row.
            if (remove && mOnContentChangeListener != null) {
                mOnContentChangeListener.onContentChanged(this);
            }
        }
        return remove;
    }

    /**
     * 获取子隐患
     */
    public Danger getChildDanger(int groupId, int dangerId) {
        List<Danger> dangers = getChildDangers(groupId);
        for (Danger danger : dangers) {
            if (danger.getId() == dangerId) {
                // The copy carries result, description, photos, task id and repeat flag but no id;
                // callers here read only those fields.
                Danger d = new Danger();
                d.setResult(danger.getResult());
                d.setDescribe(danger.getDescribe());
                d.setPhotos(danger.getPhotos());
                d.setTaskId(danger.getTaskId());
                d.setRepeat(danger.isRepeat());
                return d;
            }
        }
        // null means nothing is recorded for that child, which HDChildHolder shows as unchecked.
        return null;
    }

    /**
     * 获取当前分组的子隐患，默认从{@link #mChildDangers}获取，对于几个地方用到{@link #mRectifyDangers}
     */
    private List<Danger> getChildDangers(int groupId) {
        // Creates and stores an empty list on first use, so callers can add to it directly; a mere
        // lookup leaves an empty entry in mChildDangers.
        List<Danger> dangers = mChildDangers.get(groupId);
        if (dangers == null) {
            dangers = new ArrayList<>();
            mChildDangers.put(groupId, dangers);
        }
        return dangers;
    }

    /**
     * 获取当前分组的整改隐患
     */
    private List<Danger> getRectifyDangers(int groupId) {
        // Same lazy creation for the rectify map, used by the rectify branch of addUserResult.
        List<Danger> dangers = mRectifyDangers.get(groupId);
        if (dangers == null) {
            dangers = new ArrayList<>();
            mRectifyDangers.put(groupId, dangers);
        }
        return dangers;
    }

    protected void readWorkflow(int gposition, int cposition) {
        Danger danger = getChild(gposition, cposition);
        if (danger != null) {
            int groupId = getGroup(gposition).getId();
            List<Danger> models = getChildDangers(groupId);
            for (Danger model : models) {
                if (model.getId() == danger.getId()) {
                    // Only a recorded hazard with a positive task id opens the workflow; otherwise
                    // the click does nothing.
                    if (model.getTaskId() > 0) {
                        mWorkFlow.read(model.getTaskId());
                    }
                    break;
                }
            }
        }
    }

    protected void writeWorkflow(int gposition, int cposition, Danger danger) {
        int groupId = getGroup(gposition).getId();
        if (mWorkFlow != null) {
            // Pre-fills the workflow with the last recorded description and photos, or with the
            // hazard name and no photos for a first entry.
            Danger lastDanger = getChildDanger(groupId, danger.getId());
            if (lastDanger != null) {
                mWorkFlow.setDescribe(lastDanger.getDescribe());
                mWorkFlow.setPhotos(lastDanger.getPhotos());
            } else {
                mWorkFlow.setDescribe(danger.getName());
                mWorkFlow.setPhotos(null);
            }
            // Task id 0 with the group and hazard ids under the keys addUserResult reads.
            mWorkFlow.write(0L, new Intent()
                    .putExtra(INTENT_KEY_GROUP_ID, groupId)
                    .putExtra(INTENT_KEY_DANGER_ID, danger.getId())
                    .putExtra("INTENT_KEY_ONLY_TAKE_PHOTO", true)
            );
        }
    }


    /**
     * 添加隐患后回调
     */
    protected void onDangerIncrease(int groupId, int dangerId, Danger danger) {}


    /**
     * 修改隐患后回调
     */
    protected void onDangerUpdate(int groupId, int dangerId, Danger danger) {}

    // endregion


    @Override
    protected BaseViewHolder onCreateGroupViewHolder(Context context, int groupPosition) {
        // Group rows hold the name and the qualified and unqualified radio buttons bound in
        // HDGroupHolder.
        return new HDGroupHolder(View.inflate(context, R.layout.ismajor_item_patrol_result, null));
    }

    @Override
    protected BaseExpChildViewHolder onCreateChildViewHolder(Context context, int gposition, int cposition) {
        return new HDChildHolder(View.inflate(context, R.layout.ismajor_item_patrol_danger, null));
    }

    private class HDGroupHolder extends BaseViewHolder<CheckPointDanger> {
        private TextView tv_type_name;
        private RadioGroup rg_result;
        private RadioButton
                rb_qualified, rb_unqualified;

        public HDGroupHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            tv_type_name = mRootView.findViewById(R.id.tv_type_name);
            rg_result = mRootView.findViewById(R.id.rg_result);
            rb_qualified = mRootView.findViewById(R.id.rb_qualified);
            rb_unqualified = mRootView.findViewById(R.id.rb_unqualified);
            // The enable flags are read once here, so changing them later affects only holders
            // initialised afterwards.
            rb_qualified.setEnabled(isGroupModifyEnable);
            rb_unqualified.setEnabled(isGroupModifyEnable);
            if (isGroupModifyEnable || isChildModifyEnable) {
                rb_qualified.setButtonDrawable(R.drawable.selector_check2);
                rb_unqualified.setButtonDrawable(R.drawable.selector_check2);
            }
            if (isGroupModifyEnable) {
                rb_qualified.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks write mGroupResult directly with no adapter refresh or listener
                        // call; the radio group shows the choice itself.
                        mGroupResult.put(mData.getId(), RESULT_QUALIFIED);
                        if (!isAlwaysExpandChildren) {
                            mListView.collapseGroup(mPosition);
                        }
                    }
                });
                rb_unqualified.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mGroupResult.put(mData.getId(), RESULT_UNQUALIFIED);
                        if (!isAlwaysExpandChildren) {
                            // Opens the group so its hazard children can be picked, unless
                            // children are always expanded.
                            mListView.expandGroup(mPosition, true);
                            collapse(mPosition, true);
                        }
                    }
                });
            }
            // The row toggles expansion; with children always expanded it does nothing.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isAlwaysExpandChildren) {
                        if (mListView.isGroupExpanded(mPosition)) {
                            mListView.collapseGroup(mPosition);
                        } else {
                            mListView.expandGroup(mPosition, true);
                        }
                    }
                }
            });
        }

        @Override
        protected void update(CheckPointDanger data) {
            // Integer addition runs before string concatenation, so position 0 gives the label
            // "1." followed by the name.
            tv_type_name.setText(mPosition + 1 + ".");
            tv_type_name.append(data.getName());
            setResult(mGroupResult.get(mData.getId()));
        }

        private void setResult(int result) {
            // Any value other than the two result codes clears the selection.
            switch (result) {
                case RESULT_QUALIFIED: rg_result.check(rb_qualified.getId()); break;
                case RESULT_UNQUALIFIED: rg_result.check(rb_unqualified.getId()); break;
                case RESULT_UNDO:
                default: rg_result.clearCheck(); break;
            }
        }
    }

    private class HDChildHolder extends BaseExpChildViewHolder<Danger> {
        private CheckBox cb_danger;
        private TextView tv_detail;

        /**
         * Set by updateRepeatStatus from the stored hazard for this child before each render.
         */
        private boolean hasDanger;
        private boolean isRepeatDanger;
        private boolean hasTask;

        public HDChildHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            cb_danger = mRootView.findViewById(R.id.cb_danger);
            tv_detail = mRootView.findViewById(R.id.tv_detail);
            // The checkbox only shows state; clicks go to the row and detail handlers below.
            cb_danger.setClickable(false);
            cb_danger.setEnabled(isChildModifyEnable);
            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isChildModifyEnable) {
                        // For a repeat hazard tryRemoveDanger sends it to rectify and returns
                        // false, so the row is not cleared here.
                        if (isRepeatDanger) {
                            if (tryRemoveDanger(mGroupPosition, mPosition)) {
                                onRemoveDanger(mData);
                            }
                        } else {
                            writeWorkflow(mGroupPosition, mPosition, mData);
                        }
                    } else {
                        readWorkflow(mGroupPosition, mPosition);
                    }
                }
            });
            if (isChildModifyEnable) {
                // Checked means a hazard is recorded, so a click removes it; unchecked opens the
                // workflow to record one.
                mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is read again at click time, not only when the handler is set.
                        if (isChildModifyEnable) {
                            if (cb_danger.isChecked()) {
                                if (tryRemoveDanger(mGroupPosition, mPosition)) {
                                    onRemoveDanger(mData);
                                }
                            } else {
                                writeWorkflow(mGroupPosition, mPosition, mData);
                            }
                        } else {
                            readWorkflow(mGroupPosition, mPosition);
                        }
                    }
                });
            }
        }

        @Override
        protected void update(Danger data) {
            // Status is refreshed first because setDangerType reads the flags it sets.
            updateRepeatStatus(getGroup(mGroupPosition).getId(), data.getId(), data);
            cb_danger.setText(data.getName());
            setDangerType(data);
        }

        private void updateRepeatStatus(int groupId, int childId, Danger danger) {
            Danger child = getChildDanger(groupId, childId);
            if (child != null) {
                hasDanger = true;
                isRepeatDanger = child.isRepeat();
                hasTask = child.getTaskId() > 0;
            } else {
                hasDanger = false;
                isRepeatDanger = false;
                hasTask = false;
            }
        }

        private void setDangerType(Danger danger) {
            int buttonRes = isRepeatDanger ? R.drawable.selector_check_multi_alarm : R.drawable.selector_check_multi;
            int textRes = isRepeatDanger ?  R.drawable.selector_button_oval_alarm : R.drawable.selector_button_oval;
            cb_danger.setChecked(hasDanger);
            cb_danger.setButtonDrawable(buttonRes);
            // && binds tighter than ||, so the detail button shows when a task exists, or when
            // editing is on and a hazard is recorded.
            tv_detail.setVisibility(hasTask || isChildModifyEnable && hasDanger ? View.VISIBLE : View.INVISIBLE);
            tv_detail.setBackgroundResource(textRes);
        }

        private void onRemoveDanger(Danger data) {
            // Updates this row directly, since tryRemoveDanger does not refresh the adapter.
            hasDanger = false;
            isRepeatDanger = false;
            cb_danger.setChecked(false);
            tv_detail.setVisibility(hasDanger ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
