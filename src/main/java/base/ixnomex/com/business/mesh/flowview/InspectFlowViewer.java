/*
 * Runs a location-aware flow step in which the user fills in a standard inspection table and
 * submits it. initHolder first fetches the inspection record for the mesh task and hands it to the
 * holder, which restores answers and builds the header. It then builds a table presenter from that
 * record and refreshes, so the holder's update fills the expandable list. Before saving, trySubmit
 * checks required items and preferConfirm counts answers that pick an option with a positive
 * danger level. onSubmit then turns the answers into InspectResult objects and saves them with a
 * location and an optional review date. All of these read the same state: the adapter's answer
 * helper, keyed by form item id.
 */
package base.ixnomex.com.business.mesh.flowview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.inspect.major.adapter.StandardAdapter;
import base.ixnomex.com.business.inspect.major.model.from.InspectResult;
import base.ixnomex.com.business.inspect.major.model.from.StandardFormAnswer;
import base.ixnomex.com.business.inspect.major.model.from.StandardFormItem;
import base.ixnomex.com.business.inspect.major.model.from.StandardTable;
import base.ixnomex.com.business.mesh.api.InspectRecordPresenter;
import base.ixnomex.com.business.mesh.api.InspectTablePresenter;
import base.ixnomex.com.business.mesh.api.SaveInspectResultPresenter;
import base.ixnomex.com.business.repair.adapter.ExeTestTaskAdapter;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity.map.LocationService;
import base.ixnomex.com.common.adapter.list.BaseViewHolder;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.cusviews.FormItemView;
import base.ixnomex.com.common.cusviews.FormItemView.Answer;
import base.ixnomex.com.common.cusviews.FormItemView.FormOption;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.presenter.OnLoadDataListener;
import base.ixnomex.com.common.utils.DateFmtUtil;
import base.ixnomex.com.common.utils.DisplayUtil;
import base.ixnomex.com.common.utils.JsonUtil;
import base.ixnomex.com.common.utils.MultiTaskTool;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.ToastUtil;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InspectFlowViewer extends BaseLocateFlowViewer {

    /**
     * Days added to the current date to form the review time when a first inspection has danger
     * answers; the same number is also shown in the first-inspection not-qualified title.
     */
    private static final int REVIEW_DAY = 5;

    /**
     * Owns both the form items and the answers; every scanning method walks its groups and
     * children in display order.
     */
    private StandardAdapter standardAdapter;
    /**
     * The value 1 selects the first-inspection wording in preferConfirm, and it is the only case
     * in which onSubmit sends a review time.
     */
    private int inspectTime = 1;//第一次检查
    private int recordType = 1;
    /**
     * Read only inside the record callback, so it must be set before the record request started by
     * initHolder completes.
     */
    private boolean isOnlyProblem;

    public InspectFlowViewer(ILifeOwner iLifeOwner, OnLoadDataListener loadDataListener) {
        super(iLifeOwner, loadDataListener);
        standardAdapter = new StandardAdapter(iLifeOwner, loadDataListener);
    }

    /**
     * These setters return this so they can be chained, and they should run before initHolder,
     * which copies inspectTime, recordType and isOnlyProblem into presenters.
     */
    public InspectFlowViewer setModifiable(boolean modifiable) {
        this.standardAdapter.setModifiable(modifiable);
        return this;
    }

    public InspectFlowViewer setInspectTime(int inspectTime) {
        this.inspectTime = inspectTime;
        return this;
    }

    public InspectFlowViewer setRecordType(int inspectType) {
        this.recordType = inspectType;
        return this;
    }

    public InspectFlowViewer setOnlyProblem(boolean isOnlyProblem){
        this.isOnlyProblem = isOnlyProblem;
        return this;
    }

    /**
     * Delegates to the adapter, so the flag given to setModifiable is the only source for this
     * answer.
     */
    @Override
    public boolean isModifialbe() {
        return standardAdapter.isModifiable();
    }

    @Override
    protected void initHolder(BaseViewHolder viewHolder) {
        // Loading has two stages: the record request runs first, and only its success callback
        // creates the table presenter, because that presenter is given the record's answers.
        InspectRecordPresenter presenter = new InspectRecordPresenter(mLifeOwner,
                mOnLoadDataListener);
        presenter.setMeshTaskId(meshTaskId);
        presenter.setInspectTime(inspectTime);
        presenter.setInspectRecordType(recordType);
        presenter.setGetDataListener(new OnGetDataSuccessListener<InspectRecord>() {
            @Override
            public void onSuccess(String msg, InspectRecord inspectRecord) {
                ((InspectHolder) createViewHolder()).setInspectRecord(inspectRecord);

                InspectTablePresenter tablePresenter = new InspectTablePresenter(mLifeOwner,
                        mOnLoadDataListener);
                tablePresenter.setTableId(meshTableId);
                tablePresenter.setTableVersion(meshTableVersion);
                tablePresenter.setSubItemAdaption(standardAdapter.getSubItemAdaption());
                tablePresenter.setInspectResultList(inspectRecord.getAnswers());
                tablePresenter.setOnlyProblem(isOnlyProblem);
                // Swaps in the table presenter and refreshes, so the table is fetched only after
                // the record has arrived.
                setPresenter(tablePresenter);
                refresh();
            }
        });
        presenter.startTask();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, int viewType, int layout) {
        // The holder's root view is a bare ExpandableListView; InspectHolder.initView casts
        // mRootView back to that type, so the two must stay in step.
        return new InspectHolder(new ExpandableListView(context));
    }

    @Override
    public boolean trySubmit() {
        boolean trySubmit = true;
        // Holds {groupIndex, childIndex} of the first required item without a valid answer, or
        // null when every required item is answered.
        int[] unAnswerPosition = getUnAnswer();
        if (unAnswerPosition != null) {
            LogUtil.logi("get un anwser position " + unAnswerPosition[0] + "," + unAnswerPosition[1]);
            trySubmit = false;
            standardAdapter.scroolToChildPosition(unAnswerPosition[0], unAnswerPosition[1]);
            // The number shown is the child index plus one, so the child at j = 1 is reported as
            // item 2; the group index is only used for scrolling.
            ToastUtil.show(ResourceUtil.getString(R.string.mesh_inspect_not_fill, unAnswerPosition[1] + 1));
        } else {
            LogUtil.logi("all necessary item is answered");
        }
        return trySubmit;
    }

    @Override
    public ConfirmMent preferConfirm() {
        ConfirmMent confirm = new ConfirmMent();
        // Keyed by answer id, so its size is the number of distinct danger answers shown in the
        // title.
        SparseArray<FormItemView.Answer> answers = getDangerAnswer();
        if (answers.size() > 0) {
            // A first inspection gets a title with the count and the REVIEW_DAY deadline plus an
            // explanatory message; later inspections get only a title with the count.
            if (inspectTime == 1) {
                confirm.title = ResourceUtil.getString(R.string.mesh_inspect_inspect_not_qualified, answers.size(), REVIEW_DAY);
                confirm.content = ResourceUtil.getString(R.string.mesh_inspect_inspect_not_qualified_msg);
            } else {
                confirm.title = ResourceUtil.getString(R.string.mesh_inspect_reinspect_not_qualified, answers.size());
            }
            // data carries the danger flag to onSubmit, which casts it to Boolean; both branches
            // here set it.
            confirm.data = true;
        } else {
            confirm.title = ResourceUtil.getString(R.string.mesh_inspect_qualified);
            confirm.data = false;
        }
        return confirm;
    }

    /**
     * Created on the first submit and reused afterwards; while it is not idle, later submits are
     * ignored without starting a new save.
     */
    private SaveInspectResultPresenter savePresenter;

    @Override
    public void onSubmit(ConfirmMent confirmMent) {
        // Answers are collected and logged before the idle check, so they are logged even when the
        // save is skipped.
        List<InspectResult> inspectResultList = getAnswer();
        LogUtil.logd("InspectResult = " + JsonUtil.toJson(inspectResultList));

        if (savePresenter == null) {
            savePresenter = new SaveInspectResultPresenter(mLifeOwner, mOnLoadDataListener);
            savePresenter.setGetDataListener(notifyResultListener);
        }
        if (savePresenter.isIdle()) {
            savePresenter.setInspectId(meshTaskId);
            savePresenter.setTableId(meshTableId);
            savePresenter.setInspectTime(inspectTime);
            savePresenter.setResults(inspectResultList);
            boolean hasDangerAnser = (Boolean) confirmMent.data;
            // Only a first inspection with danger answers gets a review time: the current date
            // plus REVIEW_DAY days, so submitting on the 10th of a month gives the 15th. Every
            // other case clears it to null.
            if (inspectTime == 1 && hasDangerAnser) {
                Calendar date = Calendar.getInstance();
                DateFmtUtil.addDay(date, REVIEW_DAY, false);
                savePresenter.setReviewTime(DateFmtUtil.formatSim(date.getTime()));
            } else {
                savePresenter.setReviewTime(null);
            }
            BDLocation bdLocation = LocationService.getInstance().getBDLocation();
            // Real coordinates and address are sent only when locating is enabled and the location
            // service has a fix; otherwise a fixed fallback longitude, latitude and position text
            // is sent, so these fields are never left empty.
            if (isLocate && bdLocation != null) {
                savePresenter.setLng(bdLocation.getLongitude());
                savePresenter.setLat(bdLocation.getLatitude());
                savePresenter.setPostion(bdLocation.getAddrStr());
            } else {
                //默认
                savePresenter.setLng(116.404269);
                savePresenter.setLat(39.915156);
                savePresenter.setPostion("天安门");
            }
            savePresenter.startTask(true);
        }
    }

    @Override
    protected void onSubmitSuccess(String hintMsg, Object responseData) {
        // Once the save succeeds, the cached draft is deleted; otherwise setInspectRecord would
        // later restore the draft ahead of the saved record's answers whenever the table is
        // modifiable.
        standardAdapter.getAnswerHelper().deleteLocalCacheAnswer();
    }

    /**
     * Stops at the first item whose getRequired() is non-zero and whose answer is missing or fails
     * valid(). It returns null for an empty table or when all required items pass; items that are
     * not required are never checked.
     */
    public int[] getUnAnswer() {
        int[] position = null;
        FormItemView.AnswerHelper answerHelper = standardAdapter.getAnswerHelper();
        for (int i = 0; i < standardAdapter.getGroupCount(); i++) {
            for (int j = 0; j < standardAdapter.getChildrenCount(i); j++) {
                StandardFormItem formItem = standardAdapter.getChild(i, j);

                if (formItem.getRequired() == 0)
                    continue;

                // Answers are looked up by the form item id truncated to int, not by list
                // position.
                Answer answer = answerHelper.getAnswerOnPosition().get((int) formItem.getId());
                if (answer == null || !answer.valid()) {
                    position = new int[]{i, j};
                    break;
                }
            }
            if (position != null)
                break;
        }
        return position;
    }

    /**
     * Uses the same test as getDangerAnswer but returns on the first match; items that have no
     * answer are skipped.
     */
    public boolean hasDangerAnswer() {
        FormItemView.AnswerHelper answerHelper = standardAdapter.getAnswerHelper();
        SparseArray<Answer> answerSparseArray = answerHelper.getAnswerOnPosition();
        StandardFormItem item;
        for (int i = 0; i < standardAdapter.getGroupCount(); i++) {
            for (int j = 0; j < standardAdapter.getChildrenCount(i); j++) {
                item = standardAdapter.getChild(i, j);
                Answer answer = answerSparseArray.get((int) item.getId());

                if (answer == null)
                    continue;

                if (isDangerAnswer(item.getStandardFormAnswerList(), answer)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects every danger answer into a new array keyed by each answer's own id; if two answers
     * share an id, the later one replaces the earlier.
     */
    public SparseArray<Answer> getDangerAnswer() {
        FormItemView.AnswerHelper answerHelper = standardAdapter.getAnswerHelper();
        SparseArray<Answer> answerSparseArray = answerHelper.getAnswerOnPosition();
        SparseArray<Answer> dangerAnswer = new SparseArray<>();
        StandardFormItem item;
        for (int i = 0; i < standardAdapter.getGroupCount(); i++) {
            for (int j = 0; j < standardAdapter.getChildrenCount(i); j++) {
                item = standardAdapter.getChild(i, j);
                Answer answer = answerSparseArray.get((int) item.getId());

                if (answer == null)
                    continue;

                if (isDangerAnswer(item.getStandardFormAnswerList(), answer))
                    dangerAnswer.put(answer.getId(), answer);

            }
        }
        return dangerAnswer;
    }

    /**
     * An answer counts as danger when any picked option's answerId equals a standard answer whose
     * latent danger level is above zero. With standard answers {id 3, level 0} and {id 4, level
     * 2}, picking 4 gives true and picking 3 gives false. Answers without picked options, and
     * items without standard answers, never count.
     */
    private boolean isDangerAnswer(List<StandardFormAnswer> answerList, Answer ans) {
        List<FormOption> optionList = ans.getPickOptions();
        if (answerList == null || optionList == null)
            return false;


        for (StandardFormAnswer formAnswer : answerList) {
            for (FormOption option : optionList) {
                if (formAnswer.getId() == option.getAnswerId()
                        && formAnswer.getLatentDangerDlevel() > 0)
                    return true;
            }
        }
        return false;
    }

    /**
     * Builds one InspectResult for each item that has a valid answer, and one for each item with
     * no answer but with photos. Items whose answer is present but invalid are dropped, even when
     * they have photos.
     */
    protected List<InspectResult> getAnswer() {
        List<InspectResult> inspectResultList = new ArrayList<>();

        FormItemView.AnswerHelper answerHelper = standardAdapter.getAnswerHelper();
        for (int i = 0; i < standardAdapter.getGroupCount(); i++) {
            for (int j = 0; j < standardAdapter.getChildrenCount(i); j++) {
                StandardFormItem formItem = standardAdapter.getChild(i, j);
                SparseArray<Answer> answerOnPosition = answerHelper.getAnswerOnPosition();
                Answer answer = answerOnPosition.get((int) formItem.getId());

                // photos of an item are stored under a masked id
                int maskID = ExeTestTaskAdapter.getMaskId((int) formItem.getId(), -599);
                Answer photoAnswer = answerOnPosition.get(maskID);
                if (answer != null && answer.valid()) {
                    InspectResult result = new InspectResult();
                    result.formId = formItem.getId();
                    result.formName = formItem.getName();
                    result.answerList = new ArrayList<>();

                    List<FormOption> formoption = answer.getPickOptions();
                    // With no picked options, the answer's fill-in text is recorded against the
                    // item's first standard answer id. If the item has no standard answers, the
                    // result is still added but with an empty answer list.
                    if (formoption == null || formoption.isEmpty()) {
                        List<StandardFormAnswer> standardFormAnswerList = formItem.getStandardFormAnswerList();
                        if (standardFormAnswerList != null && !standardFormAnswerList.isEmpty()) {
                            InspectResult.AnswerResult answerResult = new InspectResult.AnswerResult();
                            answerResult.answerId = standardFormAnswerList.get(0).getId();
                            answerResult.answerDef = answer.getInfilling();
                            result.answerList.add(answerResult);
                        }
                    } else {
                        // Each picked option becomes its own AnswerResult, carrying its
                        // supplementary text as answerDef.
                        for (FormOption option : formoption) {
                            InspectResult.AnswerResult answerResult = new InspectResult.AnswerResult();
                            answerResult.answerId = option.getAnswerId();
                            answerResult.answerDef = option.getSupply();
                            result.answerList.add(answerResult);
                        }
                    }
                    if (photoAnswer != null) {
                        result.formPhotos = photoAnswer.getPhotos();
                    }

                    inspectResultList.add(result);
                } else if (answer == null && photoAnswer != null) {
                    InspectResult result = new InspectResult();
                    result.formId = formItem.getId();
                    result.formPhotos = photoAnswer.getPhotos();

                    inspectResultList.add(result);
                }
            }
        }
        return inspectResultList;
    }

    /**
     * Binds the loaded table and record to the ExpandableListView that standardAdapter drives;
     * update fills the form, and setInspectRecord fills the answers and the header.
     */
    protected class InspectHolder extends BaseViewHolder<StandardTable> {

        private View headerView;
        private TextView tv_group_title;
        LinearLayout lly_mesh_entinfo;

        private ExpandableListView listView;

        public InspectHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView() {
            listView = (ExpandableListView) mRootView;
            listView.setDivider(null);
            listView.setDividerHeight(DisplayUtil.dip2px(4));
            listView.setId(R.id.tag_key1);
            ResourceUtil.setPadding(listView, R.dimen.edge_distance_middle);

            // Hands the list to the adapter, which from then on supplies its groups and children
            // and handles scrolling to positions.
            standardAdapter.setListView(listView, true);
        }

        @Override
        protected void update(StandardTable data) {
            // Previous groups are cleared first, so a refresh replaces the table instead of
            // appending a second copy.
            standardAdapter.clean(false);
            standardAdapter.addGroupData(data.getStandardForms());
        }

        public void setInspectRecord(final InspectRecord inspectRecord) {
            // Answer restoration is queued on MultiTaskTool rather than run inline, while the
            // header below is built straight away on the calling thread.
            MultiTaskTool.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    boolean localCacheRestored = false;
                    // A cached draft wins when the table is modifiable. The record's answers are
                    // used only when no draft was restored, and an empty answer list leaves the
                    // helper's current answers untouched.
                    if (standardAdapter.isModifiable()) {
                        localCacheRestored = standardAdapter.retrieveLocalCacheAnswer("t_mesh", meshTaskId);
                    }
                    if (!localCacheRestored) {
                        List<Answer> answers = InspectResult.toFormAnswer(inspectRecord.getAnswers());
                        if (!answers.isEmpty()) {
                            standardAdapter.getAnswerHelper().setAnswer(InspectResult.toSparseAnswer(answers));
                        }
                    }
                }
            });

            Map<String, String> enterpriseInfo = inspectRecord.getEnterpriseInfo();
            if (enterpriseInfo != null) {
                // The header is inflated and attached only once; later calls reuse it and just
                // refill the title and rows.
                if (headerView == null) {
                    headerView = ResourceUtil.inflate(mLifeOwner.getContext(), R.layout.mesh_header_inspect_info);
                    tv_group_title = (TextView) headerView.findViewById(R.id.tv_group_title);
                    lly_mesh_entinfo = (LinearLayout) headerView.findViewById(R.id.lly_mesh_entinfo);
                    listView.addHeaderView(headerView);
                }
                tv_group_title.setText(inspectRecord.getGroupName());
                // Old rows are removed so that repeated calls do not stack duplicate entries.
                lly_mesh_entinfo.removeAllViews();
                int index = 0;
                for (String key : enterpriseInfo.keySet()) {
                    String value = enterpriseInfo.get(key);

                    TextView tv_key = new TextView(mLifeOwner.getContext());
                    // Keys are numbered from 1 in the map's iteration order, so the third entry
                    // with key "Area" reads "3.Area".
                    tv_key.setText(String.format(Locale.CHINA, "%d.%s", ++index, key));
                    ResourceUtil.setTextSize(tv_key, R.dimen.text_size_middle);
                    ResourceUtil.setTextColor(tv_key, R.color.text_title);

                    TextView tv_value = new TextView(mLifeOwner.getContext());
                    tv_value.setText(value);
                    tv_value.setBackgroundResource(R.drawable.selector_editor);
                    ResourceUtil.setTextSize(tv_value, R.dimen.text_size_def);
                    ResourceUtil.setTextColor(tv_value, R.color.text_title);

                    int padding = ResourceUtil.getDimen(R.dimen.edge_distance_small);

                    // Every key after the first gets top padding to separate it from the value
                    // above it.
                    if (index > 1)
                        tv_key.setPadding(0, padding, 0, 0);
                    tv_value.setPadding(padding * 2, 0, 0, 0);
                    // Values are at least half the screen width in pixels, e.g. 540 on a
                    // 1080-pixel-wide display.
                    tv_value.setMinWidth(DisplayUtil.getDisplayMetrics().widthPixels / 2);

                    lly_mesh_entinfo.addView(tv_key);

                    // -2 is the WRAP_CONTENT constant, used here for both width and height.
                    lly_mesh_entinfo.addView(tv_value, new FrameLayout.LayoutParams(-2, -2));
                }
            }
        }
    }
}
