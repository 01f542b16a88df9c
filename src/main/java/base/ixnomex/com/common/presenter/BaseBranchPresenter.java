/*
 * Keeps a stack of navigation levels on top of a paged list presenter. branch pushes a level and
 * reloads, trunk pops back one level, and getCurrent seeds the stack with the subclass's bottom
 * level when the stack is empty. Each refresh reports the current top level to an optional
 * listener.
 */
package base.ixnomex.com.common.presenter;

import base.ixnomex.com.common.activity.life.ILifeOwner;

import java.util.Stack;

/** BaseBranchPresenter :
 * 链式Presenter  实现业务多层跳转情况  类似由公司->部门->子部门->人员
 * Loader 操作需同时回退栈顶  注意public访问权限的操作
 * 栈底相关业务及条件构造由子类实现
 */
public abstract class BaseBranchPresenter <T> extends BaseListPresenter{

    /** 链式结构栈 **/
    protected Stack<T> mHistory = new Stack<>();
    private OnBranchChangeListener onBranchChangeListener;

    protected BaseBranchPresenter(ILifeOwner iLifeOwner, OnLoadDataListener onLoadDataListener) {
        super(iLifeOwner, onLoadDataListener);
    }

    public void setOnBranchChangeListener(OnBranchChangeListener onBranchChangeListener) {
        this.onBranchChangeListener = onBranchChangeListener;
    }

    public int getSize(){
        // Reports at least 1, so a stack that has not been seeded yet still counts as the bottom
        // level.
        return Math.max(1,mHistory.size());
    }

    public T getCurrent(){
        if(mHistory.isEmpty()){
            mHistory.push(initStackBottom());
        }
        return mHistory.isEmpty()?null:mHistory.peek();
    }

    @Override
    public void refresh() {
        super.refresh();
        if (null!=onBranchChangeListener){
            onBranchChangeListener.onBranch(getCurrent());
        }
    }

    public void branch(T other){
        // Pushes unless the new value equals the current top. A subclass can allow a repeated
        // equal level by returning true from preferBranchDuplicate.
        if (mHistory.isEmpty()||!mHistory.peek().equals(other)||preferBranchDuplicate(other)){
            mHistory.push(other);
            onParamChanged();
            refresh();
        }
    }

    protected boolean preferBranchDuplicate(T other){
        return false;
    }

    public void branchWithClear(T other){
        mHistory.clear();
        branch(other);
    }

    @Override
    public boolean trunk() {
        // Pops only when more than one level exists, so the bottom level is never removed. At the
        // bottom, the base trunk result is returned, which is false in BaseListPresenter.
        if (mHistory.size()>1){
            mHistory.pop();
            if (mHistory.isEmpty()){
                return false;
            }
            onParamChanged();
            refresh();
            return true;
        }
        return super.trunk();
    }

    protected abstract T initStackBottom();

    public interface OnBranchChangeListener <T>{
        void onBranch(T value);
    }

}
