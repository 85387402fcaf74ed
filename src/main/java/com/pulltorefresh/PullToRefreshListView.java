/*
 * Turns a downward drag that starts while the list's top row is on screen into a pull on a header
 * row inflated at construction. onTouchEvent measures the drag and passes it to showPull, which
 * grows the header and moves mState between the pull and release states. Lifting the finger in the
 * release state calls setRefreshing, which notifies the listener. The header then stays in the
 * refreshing state, with drags ignored, until the caller invokes onRefreshComplete to reset it.
 * Every touch event still reaches the ListView's own handling.
 */
package com.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with a header row that the user pulls down to ask for a refresh. The header row is
 * a list row, so the click listener is handed positions without it, as the adapter counts them.
 */
public class PullToRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * The three values of mState; showPull switches between the first two by distance, and only
     * setRefreshing sets the third.
     */
    private static final int PULL_TO_REFRESH = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;

    private View mHeader = null;
    private ImageView mImage = null;
    private ProgressBar mSpinner = null;
    private TextView mText = null;

    private OnRefreshListener mOnRefreshListener = null;
    private int mState = PULL_TO_REFRESH;
    /**
     * -1 means no pull is being tracked; any value of 0 or more is the press's y coordinate.
     */
    private float mDownY = -1;
    private int mThreshold = 0;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflating against the list without attaching gives the header the list's layout params;
        // addHeaderView adds it below.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.ptr_header, this, false);
        mHeader = header.findViewById(R.id.ptr_id_header);
        mImage = (ImageView) header.findViewById(R.id.ptr_id_image);
        mSpinner = (ProgressBar) header.findViewById(R.id.ptr_id_spinner);
        mText = (TextView) header.findViewById(R.id.ptr_id_text);
        // 60 density-independent pixels: at density 2.0 a header padding above 120 px arms the
        // refresh.
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        addHeaderView(header, null, false);
        resetHeader();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    public void onRefreshComplete() {
        resetHeader();
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With one header, a tap on the first adapter item arrives as position 1 and is
                // passed on as 0.
                listener.onItemClick(parent, view, position - getHeaderViewsCount(), id);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While refreshing, drags are ignored, so a second refresh cannot start before
        // onRefreshComplete.
        if (mState != REFRESHING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only a press while row 0, the header, is visible starts a pull; otherwise -1
                    // switches tracking off until the next press.
                    mDownY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mDownY >= 0) {
                        // Half the finger's travel: a 300 px drag gives 150 px of header padding,
                        // above the 120 px threshold at density 2.0.
                        int distance = (int) ((event.getY() - mDownY) / 2);
                        if (distance > 0) {
                            showPull(distance);
                        } else {
                            resetHeader();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mDownY = -1;
                    // A cancel resets the header even when the refresh was armed; only a real lift
                    // starts it.
                    if (mState == RELEASE_TO_REFRESH && event.getAction() == MotionEvent.ACTION_UP) {
                        setRefreshing();
                    } else {
                        resetHeader();
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    private void showPull(int distance) {
        mHeader.setVisibility(View.VISIBLE);
        // Top padding pushes the header's content down by the pull distance, so the header grows
        // with the drag.
        mHeader.setPadding(0, distance, 0, 0);
        mSpinner.setVisibility(View.GONE);
        mImage.setVisibility(View.VISIBLE);
        if (distance > mThreshold) {
            mState = RELEASE_TO_REFRESH;
            mImage.setRotation(180);
            mText.setText(R.string.ptr_release_to_refresh);
        } else {
            mState = PULL_TO_REFRESH;
            mImage.setRotation(0);
            mText.setText(R.string.ptr_pull_to_refresh);
        }
    }

    private void setRefreshing() {
        mState = REFRESHING;
        mHeader.setVisibility(View.VISIBLE);
        mHeader.setPadding(0, 0, 0, 0);
        mImage.setVisibility(View.GONE);
        mSpinner.setVisibility(View.VISIBLE);
        mText.setText(R.string.ptr_refreshing);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    private void resetHeader() {
        mState = PULL_TO_REFRESH;
        mHeader.setPadding(0, 0, 0, 0);
        // GONE takes the idle header out of layout entirely, so it uses no space.
        mHeader.setVisibility(View.GONE);
        mImage.setRotation(0);
        mText.setText(R.string.ptr_pull_to_refresh);
    }
}
