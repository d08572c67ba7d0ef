/* Stand-in for the original build's XRecyclerView module (not served by the registry): a RecyclerView that calls onRefresh when pulled down at the top and onLoadMore when scrolled to the end. */
package com.example.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class XRecyclerView extends RecyclerView {
    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mNoMore;
    private float mDownY = -1f;
    private float mPull;
    private final Paint mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHintPaint.setColor(Color.GRAY);
        mHintPaint.setTextAlign(Paint.Align.CENTER);
        mHintPaint.setTextSize(dp(13));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private Adapter mInner;

    /** the list shows the caller's adapter behind a refresh header row at position 0, as the module does */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(Adapter adapter) {
        mInner = adapter;
        super.setAdapter(adapter == null ? null : new HeaderAdapter(adapter));
    }

    /** the caller's own adapter */
    @Override
    public Adapter getAdapter() {
        return mInner;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class HeaderAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_HEADER = -10001;
        private final Adapter inner;

        HeaderAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + 1, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                android.view.View v = new android.view.View(parent.getContext());
                // This stub's header row is a blank view one pixel high, where the XRecyclerView
                // module puts its refresh header with arrow and hint text.
                v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
                return new ViewHolder(v) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position > 0) {
                inner.bindViewHolder(holder, position - 1);
            }
        }

        @Override
        public int getItemCount() {
            // Only the header row is added here; this stub has no loading-more footer row after
            // the items, unlike the module.
            return inner.getItemCount() + 1;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() != TYPE_HEADER) {
                inner.onViewAttachedToWindow(holder);
            }
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    public void setNoMore(boolean noMore) {
        mLoadingMore = false;
        mNoMore = noMore;
    }

    public void refreshComplete() {
        mRefreshing = false;
        mPull = 0f;
        invalidate();
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    /** Starts a refresh as if the list had been pulled down. */
    public void refresh() {
        if (mPullRefreshEnabled && mLoadingListener != null && !mRefreshing) {
            mRefreshing = true;
            mNoMore = false;
            invalidate();
            mLoadingListener.onRefresh();
        }
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    private int lastVisiblePosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return -1;
    }

    private void checkLoadMore() {
        Adapter<?> adapter = getAdapter();
        if (mLoadingListener == null || !mLoadingMoreEnabled || mLoadingMore || mNoMore || mRefreshing
                || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        if (lastVisiblePosition() >= adapter.getItemCount() - 1) {
            mLoadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mPullRefreshEnabled && !mRefreshing && mLoadingListener != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mDownY < 0) {
                        mDownY = e.getY();
                    }
                    mPull = !canScrollVertically(-1) ? Math.max(0f, e.getY() - mDownY) : 0f;
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean pulled = mPull > dp(70);
                    mDownY = -1f;
                    mPull = 0f;
                    invalidate();
                    if (pulled && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        refresh();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        if (mRefreshing || mPull > 0f) {
            // This stub paints the pull state as plain text at the top of the list, where the
            // module shows it in its header view.
            String hint = mRefreshing ? "正在刷新..." : mPull > dp(70) ? "释放立即刷新" : "下拉刷新";
            c.drawText(hint, getWidth() / 2f, dp(24), mHintPaint);
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
