/*
 * Binds a search bar, an edit field plus a clear icon found inside the given root view, and passes
 * its key to two kinds of receivers: one OnSearchListener that starts the search and any number of
 * OnSearchObserver instances that mirror the current key. mLastKey holds the last key applied, so
 * repeating the same search from the keyboard only hides it, and observers bound later are told
 * that key at once.
 */
package base.ixnomex.com.common.cusviews;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import base.ixnomex.com.common.R;
import base.ixnomex.com.common.app.LogUtil;
import base.ixnomex.com.common.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchLayoutHolder {
    private View mRootLayout;
    private EditText mEditText;
    private ImageView mIvClean;

    /**
     * Receivers of key changes, filled by bindObserver and notified in the order they were added.
     */
    private List<OnSearchObserver> observerList;
    private String mLastKey;
    private OnSearchListener mSearchListener;

    public static interface OnSearchListener {
        boolean onSearchStart(String key);
    }

    public static interface OnSearchObserver {
        void setSearchKey(String key);
        void onCleanSearchKey();
    }

    /**
     * The root view must contain R.id.iv_searchbar_clean and R.id.edit_search, both cast without
     * checks; user input reaches the holder through the two listeners set here.
     */
    public SearchLayoutHolder(View rootView) {
        mRootLayout = rootView;
        mIvClean = (ImageView)rootView.findViewById(R.id.iv_searchbar_clean);
        mEditText = (EditText)rootView.findViewById(R.id.edit_search);
        observerList = new ArrayList<>();

        mIvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: observers first hear the clean, then setSearchKey(null) empties
                // the field and sends them a null key, and only then is the listener asked to
                // search with null; the keyboard is hidden only when onSearchStart returns true.
                notifySearchKeyClean();
                setSearchKey(null);
                if (mSearchListener != null) {
                    if (mSearchListener.onSearchStart(null)) {
                        KeyboardUtil.hideKeyboard(mRootLayout);
                    }
                }
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtil.logd("onEditorAction " + actionId);
                // Only the keyboard's search action counts. A null mLastKey never equals the text,
                // so the first search always runs; the same text again skips listener and
                // observers and just hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = mEditText.getText().toString();
                    if (!searchKey.equals(mLastKey)) {
                        mLastKey = searchKey;
                        setSearchKeyInternal(searchKey);
                        if (mSearchListener != null) {
                            if (mSearchListener.onSearchStart(searchKey)) {
                                KeyboardUtil.hideKeyboard(mRootLayout);
                            }
                        }
                    } else {
                        KeyboardUtil.hideKeyboard(mRootLayout);
                    }
                }
                // Returning false leaves the action to the editor's default handling as well.
                return false;
            }
        });
    }

    public View getRootView() {
        return mRootLayout;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        mSearchListener = listener;
    }

    /**
     * An observer already in the list is not added twice, but it is still sent the current key
     * straight away, which is null before any key has been set.
     */
    public void bindObserver(OnSearchObserver observer) {
        if (observerList != null && !observerList.contains(observer)) {
            observerList.add(observer);
        }
        observer.setSearchKey(mLastKey);
    }

    // external
    public void setSearchKey(String key) {
        // Updates field, last key and observers together, so a later search action with this same
        // text counts as a repeat; the search listener is not called here.
        mEditText.setText(key);
        mLastKey = key;
        setSearchKeyInternal(key);
    }

    private void setSearchKeyInternal(String key) {
        for (OnSearchObserver observer: observerList) {
            observer.setSearchKey(key);
        }
    }

    private void notifySearchKeyClean() {
        for (OnSearchObserver observer: observerList) {
            observer.onCleanSearchKey();
        }
    }

    /**
     * Copies whatever text the field now holds into mLastKey without telling the observers or the
     * listener.
     */
    public void restoreState() {
        mLastKey = mEditText.getText().toString();
        LogUtil.logd("restoreState " + mLastKey);
    }

    public String getLastKey() {
        return mLastKey;
    }

}
