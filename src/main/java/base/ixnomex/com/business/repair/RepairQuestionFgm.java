/*
 * Shows one repair feedback in detail: a header summarizing the question, a list of repair records
 * and, for one feedback status, a footer where the user rates the repair. onCreate builds the
 * record adapter inside a header/footer wrapper. onCreateContentView then builds the RecyclerView
 * and both holders. onCreateViewFinish loads the question by id, and updateInfo fills the header,
 * footer and list from it. A rating goes from the footer button through trySubmitAppraise to a
 * confirmation dialog. Its positive answer sends the rating, and success locks the footer.
 */
package base.ixnomex.com.business.repair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import base.ixnomex.com.business.R;
import base.ixnomex.com.business.databinding.RepairViewQuestionDetailFooterBinding;
import base.ixnomex.com.business.databinding.RepairViewQuestionDetailHeaderBinding;
import base.ixnomex.com.business.repair.adapter.RepairQuestionDetailAdapter;
import base.ixnomex.com.business.repair.api.QuestionAppraisePresenter;
import base.ixnomex.com.business.repair.api.RepairQuestionPresenter;
import base.ixnomex.com.business.repair.model.RepairQuestion;
import base.ixnomex.com.business.repair.model.RepairStep;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseTitleFgm;
import base.ixnomex.com.common.adapter.list.BaseViewBindHolder;
import base.ixnomex.com.common.adapter.list.HeaderWrapAdapter;
import base.ixnomex.com.common.adapter.list.SpaceDecoration;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.ResourceUtil;
import base.ixnomex.com.common.utils.StringUtil;

import java.util.List;

//维修详情
public class RepairQuestionFgm extends BaseTitleFgm {
    /**
     * Id of the feedback to load and to rate; setId must run before the view finishes creating,
     * because onCreateViewFinish reads it once to start the load.
     */
    private long id;
    private HeaderHolder mHeaderHolder;
    private FooterHolder mFooterHolder;
    private HeaderWrapAdapter mWrapAdapter;
    private RepairQuestionDetailAdapter mDataAdapter;
    /**
     * Created lazily on the first valid rating submission and reused afterwards, so the feedback
     * id is set once and only the rate and text change per submission.
     */
    private QuestionAppraisePresenter mQuestionAppraisePresenter;
    public void setId(long id) {
        this.id=id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adapters are built here so the wrapper already exists when onCreateContentView attaches
        // it to the RecyclerView.
        mDataAdapter = new RepairQuestionDetailAdapter(this,this);
        mWrapAdapter=new HeaderWrapAdapter(mDataAdapter);
    }
    @Override
    protected void onInitViewBinding(ViewBinding viewBinding, ILifeOwner lifeOwner) {}
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ILifeOwner lifeOwner) {
        RecyclerView recyclerView = new RecyclerView(lifeOwner.getContext());
        SpaceDecoration.setUpLinearDivide(recyclerView);
        mHeaderHolder = new HeaderHolder(RepairViewQuestionDetailHeaderBinding.inflate(LayoutInflater.from(lifeOwner.getContext())));
        mHeaderHolder.initView();
        mFooterHolder=new FooterHolder(RepairViewQuestionDetailFooterBinding.inflate(LayoutInflater.from(lifeOwner.getContext())));
        mFooterHolder.initView();
        // Only the header is attached now; the footer is attached or removed in updateInfo once
        // the loaded status is known.
        mWrapAdapter.setHeader(mHeaderHolder);
        recyclerView.setAdapter(mWrapAdapter);
        return recyclerView;
    }
    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        // A new presenter per view creation; its success callback routes the loaded question into
        // updateInfo.
        RepairQuestionPresenter repairQuestionPresenter = new RepairQuestionPresenter(this, this);
        repairQuestionPresenter.setSearchId(id);
        repairQuestionPresenter.setGetDataListener(new OnGetDataSuccessListener<RepairQuestion>() {
            @Override
            public void onSuccess(String desc, RepairQuestion data) {
                updateInfo(data);
            }
        });
        repairQuestionPresenter.startTask();
    }

    /**
     * Refreshes all three parts from one loaded question: the header always, the footer only for
     * one status, then the record list.
     */
    private void updateInfo(RepairQuestion question){
        mHeaderHolder.setData(0,question);
        // The rating footer is shown only when the status id equals 1521; any other status passes
        // null, which removes a footer attached by an earlier load.
        if(question.getFeedbackStatusId()==1521){
            mFooterHolder.setData(0,question);
            mWrapAdapter.setFooter(mFooterHolder);

        }else{
            mWrapAdapter.setFooter(null);
        }
        mDataAdapter.setData(question.getRecordList());
    }
    /**
     * Returns false without any request when no rating option is chosen (rateId 0); otherwise
     * stores rate and text on the presenter and only asks for confirmation, and the request is
     * sent later from onDialogPositive.
     */
    private boolean trySubmitAppraise(int rateId,String desc){
        if(rateId==0){
            return false;
        }
        if(mQuestionAppraisePresenter==null) {
            mQuestionAppraisePresenter = new QuestionAppraisePresenter(this, this);
            mQuestionAppraisePresenter.setGetDataListener(new OnGetDataSuccessListener() {
                @Override
                public void onSuccess(String desc, Object data) {
                    // Locks the footer after a successful submission; with false the button stays
                    // visible and only its enabled state follows the submitted rating.
                    mFooterHolder.checkEditEnable(false);
                }
            });
            mQuestionAppraisePresenter.setFeedbackId(id);
        }
        mQuestionAppraisePresenter.setRateId(rateId);
        mQuestionAppraisePresenter.setDesc(desc);
        showDialog(ResourceUtil.getString(R.string.submit),null);
        return true;
    }

    /**************************************************对话框*****************************************************/
    @Override
    public boolean onDialogPositive(DialogFragment dialogFgm, int requestCode) {
        // Starts the appraise task for any positive dialog answer without checking requestCode;
        // the presenter is non-null here because trySubmitAppraise creates it before showing the
        // dialog.
        mQuestionAppraisePresenter.startTask(true);
        return true;
    }

    private class HeaderHolder extends BaseViewBindHolder<RepairQuestion, RepairViewQuestionDetailHeaderBinding>{//头部
        public HeaderHolder(RepairViewQuestionDetailHeaderBinding viewBinding) {
            super(viewBinding);
        }
        @Override
        public void initView() {
            // Puts the photo strip into read mode, with 5.2f passed as given.
            mViewBinding.photoLoft.initReadMode(RepairQuestionFgm.this,5.2f);
        }
        @Override
        protected void update(RepairQuestion data) {
            mViewBinding.tvProject.setText(data.getProjectName());
            mViewBinding.tvTime.setText(data.getFeedbackDate());
            mViewBinding.tvPosition.setText(data.getPosition());
            // Facility name in corner brackets before the description, e.g. facility "Pump" and
            // description "leak" give "【Pump】leak".
            mViewBinding.tvContent.setText("【"+data.getFacilityName()+"】"+data.getFeedbackDesc());
            mViewBinding.tvStatus.setText(data.getFeedbackStatus());
            mViewBinding.photoLoft.setImages(StringUtil.toStringList(data.getPhotos()));
            List<RepairStep> list=data.getRecordList();
            // The second stamp label is hidden when there are no repair records, whether the list
            // is null or empty.
            if(list==null||list.isEmpty()){
                mViewBinding.tvStamp2.setVisibility(View.GONE);
            }else{
                mViewBinding.tvStamp2.setVisibility(View.VISIBLE);
            }
        }
    }
    private class FooterHolder extends BaseViewBindHolder<RepairQuestion, RepairViewQuestionDetailFooterBinding>{//评价
        /**
         * Rating 0 to 3 taken from the server in update or from the radio buttons on click, with 0
         * meaning none chosen; checkEditEnable reads it to decide whether editing stays open.
         */
        private int showRateId;
        public FooterHolder(RepairViewQuestionDetailFooterBinding viewBinding) {
            super(viewBinding);
        }
        @Override
        public void initView() {
            mViewBinding.btnAppraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset on each click so that no checked radio button yields 0, which
                    // trySubmitAppraise rejects.
                    showRateId=0;
                    if(mViewBinding.rbResult1.isChecked()){
                        showRateId=1;
                    }else if(mViewBinding.rbResult2.isChecked()){
                        showRateId=2;
                    }else if(mViewBinding.rbResult3.isChecked()){
                        showRateId=3;
                    }
                    String desc=mViewBinding.edtDescribe.getText().toString();
                    trySubmitAppraise(showRateId,desc);
                }
            });
        }
        @Override
        protected void update(RepairQuestion data) {
            mViewBinding.edtDescribe.setText(data.getRateDesc());
            // The stored rate id drives the radio selection; any value outside 1 to 3 clears the
            // group.
            showRateId=data.getRateId();
            switch (showRateId){
                case 1:mViewBinding.rgResult.check(mViewBinding.rbResult1.getId()); break;
                case 2:mViewBinding.rgResult.check(mViewBinding.rbResult2.getId()); break;
                case 3:mViewBinding.rgResult.check(mViewBinding.rbResult3.getId()); break;
                default:mViewBinding.rgResult.clearCheck(); break;
            }
            checkEditEnable(true);
        }
        /**
         * Editing stays open unless showRateId is 3, e.g. stored rate 2 leaves the controls
         * enabled and the button visible, while rate 3 disables them and either hides the button
         * (hideButton true) or disables it (false).
         */
        public void checkEditEnable(boolean hideButton){
            boolean enable=showRateId!=3;
            if(hideButton) {
                mViewBinding.btnAppraise.setVisibility(enable ? View.VISIBLE : View.GONE);
            }else{
                mViewBinding.btnAppraise.setEnabled(enable);
            }
            mViewBinding.rbResult1.setEnabled(enable);
            mViewBinding.rbResult2.setEnabled(enable);
            mViewBinding.rbResult3.setEnabled(enable);
            mViewBinding.edtDescribe.setEnabled(enable);
        }
    }
}
