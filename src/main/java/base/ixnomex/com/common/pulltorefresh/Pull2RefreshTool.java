/*
 * Adds pull-down refresh and pull-up load to any ViewBean. The holder sets itself as the view's
 * touch listener, adds a HeaderView and a FooterView, and turns vertical drags into height changes
 * of one of them. On release it uses a Scroller to animate that view back, stepping by posting
 * itself to a main-looper Handler. When a drag that reached full height ends, it calls the
 * external refresh or load listener. curScrollMotion records which edge owns the current drag, and
 * the owner calls stopRefresh or stopLoad to collapse a header or footer left in state 2.
 */
package base.ixnomex.com.common.pulltorefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.DisplayUtil;

/**
 * Pull2RefreshTool 上下拉工具
 *      A工具   - 外部使用,可为列表添加 相应逻辑
 *      B解耦   - with ViewBean
 */
public class Pull2RefreshTool {
	
	
	/**
	 * Pull2RefreshHolder 
	 */
	public static class Pull2RefreshHolder implements View.OnTouchListener , Runnable{

		private static final int RESUME_DURATION = 200;//get back to org pos consume times(ms)
		
		/**
		 * A finger move of 100 px changes the header or footer height by 70 px.
		 */
		private static final float OFFSET_Y = (float)0.7;//trigger move dis per matin dis
		
		/**
		 * Sentinel for "no last position". A move that finds it uses its own y as the start, so
		 * its first delta is zero.
		 */
		private static final float INVALID_DONW = -9999;

		
		private static final int SCROLL_NONE = 0;
		private static final int SCROLL_HEADER = 1;
		private static final int SCROLL_FOOTER = 2;
	
		
		private HeaderView mHeaderView = null;
		private RelativeLayout mHeaderContent = null;
	    private int iHeaderHeight = 0;

		private FooterView mFooterView = null;
		private RelativeLayout mFooterContent = null;
		private int iFooterHeight = 0;
		
		/**
		 * Which view the running Scroller animation resizes. It stays set after resetHeader or
		 * resetFooter clears curScrollMotion, so the animation and the end callback still know
		 * their target.
		 */
		private int iScrollWhich = SCROLL_NONE;
		
		/**
		 * Once set to an edge, canHeaderPull or canFooterPull stays true for that edge even if the
		 * first or last item scrolls out of view.
		 */
		private int curScrollMotion = SCROLL_NONE;
		
		private boolean isDragValid = false;//drag action is valid enough for action if user's finger up
		
		private Scroller mScroller = null;
		
		/**
		 * Bound to the main looper so every animation step touches the views on the UI thread.
		 */
		private Handler computeHandler;
		
		private float iLastY = INVALID_DONW;//last touch y
		private float iDeltaY = 0;//delta y this time
		/**
		 * Only a fallback; initView replaces it with the system's scaled touch slop.
		 */
		private int mTouchSlop = 15;
		
		private ViewBean mViewBean;
		private boolean mEnableRefresh = false;
		private boolean mEnableLoad = false;
		
		private boolean isInternalLoading = false;
		private boolean isInternalRefresh = false;
		
		private OnLoadingListener mLoadingListener;
		private OnRefreshListener mRefreshListener;
		
		
		public Pull2RefreshHolder(Context context, ViewBean bean) {
			// The bean must be assigned before initView, because initHeaderView and initFooterView
			// call it. Setting the touch listener replaces any listener the view already had.
			mViewBean = bean;
			mViewBean.getView().setOnTouchListener(this);
			computeHandler = new Handler(Looper.getMainLooper());
			initView(context);
		}
		
		public ViewBean getViewBean() {
			return mViewBean;
		}
		
		public void setEnableRefresh(boolean enable) {
			mEnableRefresh = enable;
		}
		
		public void setEnableLoad(boolean enable) {
			mEnableLoad = enable;
		}
		
		public void setLoadingListener(OnLoadingListener listener) {
			mLoadingListener = listener;
		}
		
		public void setRefreshListener(OnRefreshListener listener) {
			mRefreshListener = listener;
		}
		
		private void initView(Context context) {
			
			//初始化scroller以处理上下拉动作后的滑动效果
			mScroller = new Scroller(context,new LinearInterpolator());
			//控制 listener的swipe difference比触发onTouch的数值要大，避免 重响应
			mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
			
			initHeaderView(context);
			initFooterView(context);
		}
		
		private boolean canHeaderPull(){
			return (curScrollMotion == SCROLL_NONE && mViewBean.isFirstItemShown()) || curScrollMotion == SCROLL_HEADER;
		}
		
		private boolean canFooterPull(){
			return (curScrollMotion == SCROLL_NONE && mViewBean.isLastItemShown()) || curScrollMotion == SCROLL_FOOTER;
		}
		
	    //------------------------------  处理下拉头的resume ----------------------// 
	    private void initHeaderView(Context context){
	        mHeaderView = new HeaderView(context);
	        mHeaderContent = (RelativeLayout)mHeaderView.findViewById(R.id.header_content);
	        mViewBean.setHeaderView(mHeaderView);
	        
	        ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
	        // The content's layout height is taken as the full height; 65 dp is used only when it
	        // has no LayoutParams.
	        iHeaderHeight = lp != null ? lp.height : DisplayUtil.dp2px(65);
			LogUtil.logd("iHeaderHeight = " + iHeaderHeight);
	    }
	    
	    //------------------------------  处理上拉头的resume ----------------------//
	    private void initFooterView(Context context){
	    	mFooterView = new FooterView(context);
	    	mFooterContent = (RelativeLayout)mFooterView.findViewById(R.id.footer_content);
	    	mViewBean.setFooterView(mFooterView);
	    	
	    	ViewGroup.LayoutParams lp = mFooterContent.getLayoutParams();
	    	iFooterHeight = lp!= null ? lp.height : DisplayUtil.dp2px(65);
			LogUtil.logd("iFooterHeight = " + iFooterHeight);
			mFooterContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A click triggers loading only with footer option 1 and state 0. If internal
					// loading is set, the footer is put in state 2 instead of notifying the
					// listener.
					if(mFooterView.getFooterViewOptions() == 1
							&& mFooterView.getCurrentState() == 0) {
						if (isInternalLoading){
							mFooterView.setFooterState(2);
						} else {
							notifyExternal(SCROLL_FOOTER);
						}
					}
				}
			});
	    }
	    
	    public void stopRefresh(){
			// Acts only in state 2. Setting state 0 first makes resetHeader choose an end height
			// of 0, so the header collapses fully.
			if(mHeaderView.getCurrentState() == 2) {
				mHeaderView.setHeaderState(0);
				resetHeader();
			}
	    }

		public void setFooterMode(int mode) {
	    	mFooterView.setFooterViewOptions(mode);
		}
	    
	    public void stopLoad(){
			if(mFooterView.getCurrentState() == 2){
				mFooterView.setFooterState(0);
				resetFooter();
			} 
	    }

	    /**
	     * 更新header段
	     */
	    private void updateHeaderState(float dy) {
	    	// With a full height of 100 px, a current height of 80 and dy 49, the new height is
	    	// min(129, 150) = 129. A negative dy shrinks the header.
	    	int newHeight = (int)Math.min(dy + mHeaderView.getHeaderHeight(), iHeaderHeight * 1.5f);
	    	mHeaderView.setHeaderHeight(newHeight);
	    	
	    	// A header in state 2 keeps that state while dragged; only the height follows the
	    	// finger.
	    	if(mHeaderView.getCurrentState() != 2) {
				if(mHeaderView.getHeaderHeight() >= iHeaderHeight) {
					mHeaderView.setHeaderState(1);
				} else {
					mHeaderView.setHeaderState(0);
				}
				if (curScrollMotion == SCROLL_NONE){
					curScrollMotion = SCROLL_HEADER;
				}
	    	}
	    }
	    
	    /**
	     * 更新上拉段
	     */
	    private void updateFooterState(float dy) {
	    	// Only footer option 0 stretches under the finger; the other options ignore the drag.
	    	if(mFooterView.getFooterViewOptions() != 0){
	    		return;
	    	}
			int newHeight = (int) Math.min(dy + mFooterView.getFooterHeight(), iFooterHeight * 1.5);
			mFooterView.setFooterHeight(newHeight);
			if(mFooterView.getCurrentState() != 2){
				if(mFooterView.getFooterHeight() >= iFooterHeight){
					mFooterView.setFooterState(1);
				} else {
					mFooterView.setFooterState(0);
				}
				if (curScrollMotion == SCROLL_NONE){
					curScrollMotion = SCROLL_FOOTER;
				}
			}
	    }
	    
	    /**
	     * 重置header
	     */
	    private void resetHeader() {
	    	//reset parmas
	    	curScrollMotion = SCROLL_NONE;
	    	int startVal = mHeaderView.getHeaderHeight();
			// curScrollMotion is already cleared, so an untouched header still releases drag
			// ownership.
			if(startVal == 0) {
				return;
			}
			int endVal = 0;
			
			// reset back
			if(startVal >= iHeaderHeight && mHeaderView.getCurrentState() == 2) {
				endVal = iHeaderHeight;
			}

			// hide footer when refreshing
			if(mFooterView.getFooterViewOptions() == 1) {
				if(endVal > 0) {
					mFooterView.hide();
				} else {
					mFooterView.show();
				}
			}

	    	iScrollWhich = SCROLL_HEADER;
	        // Validity depends only on how far the header was pulled, not on its state, and
	        // computeScroll reads it once the animation ends.
	        isDragValid = startVal >= iHeaderHeight;
	        mScroller.startScroll(0, startVal, 0, endVal - startVal, RESUME_DURATION);
	        // Starts the loop: run calls computeScroll, which keeps reposting until the Scroller
	        // finishes.
	        computeHandler.post(this);
	    }
	    
	    /**
	     * 重置footer
	     */
	    private void resetFooter(){
	    	//reset parmas
	    	curScrollMotion = SCROLL_NONE;
	    	int startVal = mFooterView.getFooterHeight();
			if(startVal == 0) {
				return;
			}
			// A footer in option 1 never stretches, so it is never animated back.
			if(mFooterView.getFooterViewOptions() == 1) {
				return;
			}
			int endVal = 0;

			// reset back
			if(startVal >= iFooterHeight && mFooterView.getCurrentState() == 2){
				endVal = iFooterHeight;
			}

	    	iScrollWhich = SCROLL_FOOTER;
	    	isDragValid = startVal >= iFooterHeight;
	    	mScroller.startScroll(0, startVal, 0, endVal - startVal, RESUME_DURATION);
			computeHandler.post(this);
	    }
	    
	    private void notifyExternal(int which){
	    	if(which == SCROLL_HEADER) {
				if(mRefreshListener!=null){
					mRefreshListener.onRefreshing();
				}
			} else if(which == SCROLL_FOOTER) {
				if(mLoadingListener!=null){
					mLoadingListener.onLoading();
				}
			}
	    }
		
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			int action = event.getAction();
            switch (action) {
			case MotionEvent.ACTION_DOWN:
				iLastY = event.getY();
				// Every path returns false, so the ListView still handles and scrolls with each
				// event.
				return false;
			case MotionEvent.ACTION_MOVE:
				if(iLastY == INVALID_DONW){
					iLastY = event.getY();
				}
				
				iDeltaY = event.getY() - iLastY;
				
				// Before an edge owns the gesture, small moves are ignored and iLastY is not
				// updated, so the delta builds up from the down point. With a slop of 16, moves of
				// 5 and 10 px are ignored, and the next one at 17 px is accepted.
				if (curScrollMotion == SCROLL_NONE && Math.abs(iDeltaY) < mTouchSlop){
					return false;
				} else {
					iLastY = event.getY();//update last y if scroller motion valid
				}
				
				//Header Logic
				if (mEnableRefresh && canHeaderPull() && (iDeltaY > 0 || mHeaderView.getHeaderHeight() > 0)){
					updateHeaderState(iDeltaY * OFFSET_Y);
					return false;
				} else if (curScrollMotion == SCROLL_HEADER){
					curScrollMotion = SCROLL_NONE;
					return false;
				}
				
				//Footer Logic
				if (mEnableLoad && canFooterPull() && (iDeltaY < 0 || mFooterView.getFooterHeight() > 0)){
					// Upward finger movement gives a negative delta, so it is negated to grow the
					// footer.
					updateFooterState(-iDeltaY * OFFSET_Y);
				}
				return false;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
		    	iLastY = INVALID_DONW;

		    	//Header Logic
		    	if (mEnableRefresh && curScrollMotion == SCROLL_HEADER){
					// The height must be strictly above full height to change state. An exact
					// match keeps state 1, so resetHeader collapses it to 0, though isDragValid is
					// still set.
					if(mHeaderView.getHeaderHeight() > iHeaderHeight) {
						mHeaderView.setHeaderState(isInternalRefresh ? 2 : 0);
					}
					resetHeader();
		    	}
		    	
		    	//Footer Logic
		    	if (mEnableLoad && curScrollMotion == SCROLL_FOOTER){
					if(mFooterView.getFooterHeight() > iFooterHeight) {
						mFooterView.setFooterState(isInternalLoading ? 2 : 0);
					}
					resetFooter();
		    	}
				break;
            }
			return false;
		}
	      
		/**
		 * Each call moves the Scroller one step and applies its current y to the target view,
		 * reposting until it finishes. After it finishes, isDragValid is cleared so the external
		 * listener fires only once for the drag.
		 */
		private void computeScroll() {
			if (mScroller.computeScrollOffset()) {
				// computeFunc
				if (iScrollWhich == SCROLL_HEADER) {
					mHeaderView.setHeaderHeight(mScroller.getCurrY());
				} else if (iScrollWhich == SCROLL_FOOTER) {
					mFooterView.setFooterHeight(mScroller.getCurrY());
				}

				computeHandler.post(this);
			} else if (isDragValid) {
				isDragValid = false;
				// valid logic,call back
				if (iScrollWhich == SCROLL_HEADER && !isInternalRefresh) {
					// Try to Reflesh,call external
					notifyExternal(SCROLL_HEADER);
				} else if (iScrollWhich == SCROLL_FOOTER && !isInternalLoading) {
					notifyExternal(SCROLL_FOOTER);
				}

			}
		}
	      
	      @Override 
	      public void run() 
	      { 
	    	  computeScroll();
	      }
	      
	}
	
	/**
	 * The contract a scrolling view provides: it takes the header and footer views, reports
	 * whether its first and last items are visible, and exposes the view that receives the touch
	 * listener.
	 */
	public interface ViewBean {
		void setHeaderView(View headerView);
		
		void setFooterView(View FooterView);
		
		boolean isFirstItemShown();
		
		boolean isLastItemShown();
		
		View getView();
		
	}

	/**
	  * Factory method for inject pull2refresh
	  * @param context
	  * @param viewBean view to do pull2refresh
	  * @param enableRefresh Whether headRefresh enable
	  * @param enableLoad Whether footLoad enable
	  */
	public static Pull2RefreshHolder inject(Context context, ViewBean viewBean, boolean enableRefresh, boolean enableLoad) {
		// The holder attaches itself and its header and footer inside the constructor; the enable
		// flags are set afterwards, before any touch can arrive.
		Pull2RefreshHolder holder = new Pull2RefreshHolder(context, viewBean);
		holder.setEnableRefresh(enableRefresh);
		holder.setEnableLoad(enableLoad);
		return holder;
	}

	public interface OnLoadingListener {
		void onLoading();
	}

	public interface OnRefreshListener {
		void onRefreshing();
	}
	
}
