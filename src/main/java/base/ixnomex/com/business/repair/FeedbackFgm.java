/*
 * Form for filing a repair feedback. The user picks a contract, then picks a facility from a tree
 * built for that contract, fills in the position and content, adds photos, and confirms in a
 * dialog before the save presenter runs. The contract list loads silently once the view is built;
 * the facility tree is fetched only on a tap, and only after a contract id is set. The pickers and
 * trySubmit share selectContractId, selectFacilityId and the two cached lists, and choosing a
 * different contract clears the facility tree and selection. A successful save finishes the
 * fragment with RESULT_OK.
 */
package base.ixnomex.com.business.repair;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import base.ixnomex.com.business.databinding.RepairViewQuestionFeedbackBinding;
import base.ixnomex.com.business.repair.api.ListContractPresenter;
import base.ixnomex.com.business.repair.api.ListFacilityPresenter;
import base.ixnomex.com.business.repair.api.SaveRepairQuestionPresenter;
import base.ixnomex.com.business.repair.model.FireFacility;
import base.ixnomex.com.business.repair.model.FireSysClass;
import base.ixnomex.com.business.repair.model.FireSystem;
import base.ixnomex.com.business.repair.model.RepairContract;
import base.ixnomex.com.common.activity.life.ILifeOwner;
import base.ixnomex.com.common.activity2.fragment.BaseTitleFgm;
import base.ixnomex.com.common.adapter.expand.ExpandTree;
import base.ixnomex.com.common.adapter.expand.ExpandTreeAdapter;
import base.ixnomex.com.common.cusviews.SelectListDialog;
import base.ixnomex.com.common.presenter.OnGetDataSuccessListener;
import base.ixnomex.com.common.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFgm extends BaseTitleFgm<RepairViewQuestionFeedbackBinding> {


    private ListContractPresenter mListContractPresenter;
    private ListFacilityPresenter mListFacilityPresenter;
    /**
     * Cached contracts. While the list is empty, a tap on tvProject fetches them instead of
     * opening the picker.
     */
    private List<RepairContract> mContractList = new ArrayList<>();
    /**
     * Facility tree for the current contract only. It is emptied on every contract change, so the
     * next tvType tap refetches it for the new id.
     */
    private List<ExpandTree> mFacilityList = new ArrayList<>();

    private SaveRepairQuestionPresenter mSaveRepairQuestionPresenter;
    /**
     * Zero means nothing is chosen yet. trySubmit stops while either id is zero, and tvType
     * ignores taps until the contract id is positive.
     */
    private long selectContractId;
    private long selectFacilityId;
    /**
     * True when a tap started the load, so the success handler opens the matching picker. It is
     * false for the silent contract load made from onCreateViewFinish.
     */
    private boolean selectFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListContractPresenter = new ListContractPresenter(this, this);
        mListContractPresenter.setGetDataListener(new OnGetDataSuccessListener<List<RepairContract>>() {
            @Override
            public void onSuccess(String msg, List<RepairContract> data) {
                mContractList.clear();
                mContractList.addAll(data);
                // The list is cached before this check, so a response that arrives after the view
                // is gone still fills mContractList.
                if (mViewBinding == null) {
                    return;
                }
                // A tap-triggered load opens the picker. A silent load that returns exactly one
                // contract preselects its id and shows its project name in tvProject.
                if (selectFlag) {
                    selectProject();
                } else if (data != null && data.size() == 1) {
                    RepairContract contract = data.get(0);
                    mViewBinding.tvProject.setText(contract.getProjectName());
                    // Only a real change of contract resets the facility state. Reselecting the
                    // same contract keeps the loaded tree and the chosen facility.
                    if (selectContractId != contract.getContractId()) {
                        selectContractId = contract.getContractId();
                        mFacilityList.clear();
                        selectFacilityId = 0;
                        mViewBinding.tvType.setText("");
                    }
                }
            }
        });

        mListFacilityPresenter = new ListFacilityPresenter(this, this);
        mListFacilityPresenter.setGetDataListener(new OnGetDataSuccessListener<List<FireSystem>>() {
            @Override
            public void onSuccess(String msg, List<FireSystem> data) {
                // The tree is rebuilt before the binding check, so the cache always holds the
                // latest response.
                dealFacilityData(data);
                if (mViewBinding == null) {
                    return;
                }
                if (selectFlag) {
                    selectFacility();
                }
            }
        });
    }

    @Override
    protected void onInitViewBinding(RepairViewQuestionFeedbackBinding viewBinding, ILifeOwner lifeOwner) {
        mViewBinding.tvProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContractList.isEmpty()) {
                    selectFlag = true;
                    mListContractPresenter.startTask();
                } else {
                    selectProject();
                }
            }
        });
        mViewBinding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFacilityList.isEmpty()) {
                    // Without a selected contract there is nothing to query, so the tap does
                    // nothing.
                    if (selectContractId > 0) {
                        selectFlag = true;
                        // The id is set before startTask so the load targets the currently
                        // selected contract.
                        mListFacilityPresenter.setContractId(selectContractId);
                        mListFacilityPresenter.startTask();
                    }
                } else {
                    selectFacility();
                }
            }
        });
        mViewBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trySubmit();
            }
        });
        ViewUtil.setNecessary(mViewBinding.tvProjectDesc);
        ViewUtil.setNecessary(mViewBinding.tvTypeDesc);
        ViewUtil.setNecessary(mViewBinding.tvPositionDesc);
        ViewUtil.setNecessary(mViewBinding.tvContentDes);
        ViewUtil.setNecessary(mViewBinding.tvPhotoDes);
        // trySubmit later reads the picked images back from photoLoft and stops if there are none.
        mViewBinding.photoLoft.setMaxSize(8);
        mViewBinding.photoLoft.setCellCount(4);
        mViewBinding.photoLoft.init(this, 2);
    }

    @Override
    protected void onCreateViewFinish(Bundle savedInstanceState) {
        selectFlag = false;
        // With selectFlag false, the handler opens no picker. Exactly one returned contract fills
        // tvProject and selectContractId without a tap; two or more wait for the user.
        mListContractPresenter.startTask();
    }

    private void selectProject() {

        // The tvProjectDesc label, with every ':' and '*' removed, becomes the dialog title; a
        // label reading "Project*:" gives "Project".
        SelectListDialog.show(this, mViewBinding.tvProjectDesc.getText().toString().replaceAll("[:*]", ""), mContractList, new SelectListDialog.SingleSelectListener() {
            @Override
            public void onSelect(Object data) {
                // A pick that arrives after the view is destroyed is dropped, and no id changes.
                if (mViewBinding == null) {
                    return;
                }
                RepairContract contract = (RepairContract) data;
                mViewBinding.tvProject.setText(contract.getProjectName());
                if (selectContractId != contract.getContractId()) {
                    selectContractId = contract.getContractId();
                    mFacilityList.clear();
                    selectFacilityId = 0;
                    mViewBinding.tvType.setText("");
                }
            }
        });

    }

    /**
     * Turns the system, class and facility lists into a three-level ExpandTree: systems at level
     * 1, classes at 2, facilities at 3, each child's level computed as its parent's plus one. The
     * previous tree is discarded first. For example, one system holding one class with two
     * facilities yields one root whose single child has two leaf children.
     */
    private void dealFacilityData(List<FireSystem> data) {
        mFacilityList.clear();
        for (FireSystem system : data) {
            ExpandTree tree = new ExpandTree();
            tree.setNodeId(system.getSystemId());
            tree.setTitle(system.getSystemName());
            tree.setLevel(1);
            tree.setFlag(ExpandTreeAdapter.FLAG_EXPAND);
            dealdealFacilityData2(system.getClassList(), tree);
            mFacilityList.add(tree);

        }
    }

    /**
     * Builds the class nodes under one system. Each class recurses into its facilities before it
     * is added, and the whole list is attached as the system's children.
     */
    private void dealdealFacilityData2(List<FireSysClass> classList, ExpandTree parent) {
        List<ExpandTree> list = new ArrayList<>();
        for (FireSysClass fsc : classList) {
            ExpandTree tree = new ExpandTree();
            tree.setNodeId(fsc.getClassId());
            tree.setTitle(fsc.getClassName());
            tree.setLevel(parent.getLevel() + 1);
            tree.setFlag(ExpandTreeAdapter.FLAG_EXPAND);
            dealdealFacilityData3(fsc.getFacilityList(), tree);
            list.add(tree);
        }
        parent.setChilds(list);
        parent.setFeed(true);
    }

    /**
     * Builds the leaf nodes. Their node ids are facility ids, which selectFacility later stores as
     * selectFacilityId.
     */
    private void dealdealFacilityData3(List<FireFacility> facilityList, ExpandTree parent) {
        List<ExpandTree> list = new ArrayList<>();
        for (FireFacility facility : facilityList) {
            ExpandTree tree = new ExpandTree();
            tree.setNodeId(facility.getFacilityId());
            tree.setTitle(facility.getFacilityName());
            tree.setLevel(parent.getLevel() + 1);
            // Only facility leaves get flag 2 (select). Systems and classes only expand.
            tree.setFlag(2);
            tree.setFeed(true);
            list.add(tree);
        }
        parent.setChilds(list);
        parent.setFeed(true);
    }

    private void selectFacility() {
        SelectFacilityFgm fgm = new SelectFacilityFgm();
        // The picker receives the cached tree itself, not a rebuilt copy.
        fgm.setDataTree(mFacilityList);
        fgm.setOnFacilityClickListener(new SelectFacilityFgm.OnFacilityClickListener() {
            @Override
            public void onFacilityClick(ExpandTree facility) {
                // Both the id used for submission and the title shown come from the tapped leaf.
                selectFacilityId = facility.getNodeId();
                mViewBinding.tvType.setText(facility.getTitle());
            }
        });
        startFragment(fgm, false, true);
    }

    /**
     * Checks the required inputs in order (contract, facility, position, content, at least one
     * photo) and returns false at the first gap without sending anything. Only when every check
     * passes does it fill the save presenter and show a confirmation dialog. The request itself
     * waits for onDialogPositive.
     */
    private boolean trySubmit() {


        if (selectContractId == 0) {
            return false;
        }
        if (selectFacilityId == 0) {
            return false;
        }

        String s = mViewBinding.tvPosition.getText().toString();
        if (TextUtils.isEmpty(s)) {
            return false;
        }

        String s1 = mViewBinding.tvContent.getText().toString();
        if (TextUtils.isEmpty(s1)) {
            return false;
        }

        List<String> images = mViewBinding.photoLoft.getImages();
        if (images == null || images.isEmpty()) {
            return false;
        }
        // The presenter and its success listener are created once and reused, so later attempts
        // only overwrite its fields.
        if (mSaveRepairQuestionPresenter == null) {
            mSaveRepairQuestionPresenter = new SaveRepairQuestionPresenter(this, this);
            mSaveRepairQuestionPresenter.setGetDataListener(new OnGetDataSuccessListener() {
                @Override
                public void onSuccess(String msg, Object data) {
                    // The opener receives RESULT_OK through its result callback.
                    finish(Activity.RESULT_OK);
                }
            });
        }
        mSaveRepairQuestionPresenter.setContractId(selectContractId);
        mSaveRepairQuestionPresenter.setFacilityId(selectFacilityId);
        mSaveRepairQuestionPresenter.setPosition(s);
        mSaveRepairQuestionPresenter.setFeekbackDesc(s1);
        mSaveRepairQuestionPresenter.setPhotos(images);
        // Nothing is sent yet; the confirmation dialog is shown with the submit button's text.
        showDialog(mViewBinding.tvSubmit.getText().toString(), null);
        return true;
    }

    @Override
    public boolean onDialogPositive(DialogFragment dialogFgm, int requestCode) {
        // The save runs only on confirmation. It relies on trySubmit having created and filled the
        // presenter, and trySubmit makes the only showDialog call in this class.
        submit();
        return true;
    }

    private void submit() {

        mSaveRepairQuestionPresenter.startTask();
    }
}
