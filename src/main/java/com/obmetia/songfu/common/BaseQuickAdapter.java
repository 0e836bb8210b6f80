/*
 * Turns a list of items into RecyclerView rows, with an optional header row, an optional footer
 * row and an empty row around the data. getItemCount and getItemViewType derive the row layout
 * from the header, footer and empty counts plus mData.size(). onCreateViewHolder reuses the shared
 * header, footer or empty container as the item view, or inflates a data row and wires click
 * handlers; onBindViewHolder passes data rows to convert. mData is held by reference, so changes
 * made to it from outside need a notify call. Click listeners are checked when a holder is
 * created, and a GridLayoutManager is read when the adapter attaches, so both should be set before
 * that.
 */
package com.obmetia.songfu.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter base: subclasses give a row layout and fill each row in convert.
 * All header views share one header row (adapter position 0) and all footer views one footer
 * row, so data position = adapter position - getHeaderLayoutCount(). convert, the span size
 * lookup and every listener receive data positions. The empty view is shown alone while the
 * data list is empty.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    /**
     * Row types for the fixed rows. Types returned by getDefItemViewType must differ from these
     * three, or a data row would be treated as fixed, skipped by onBindViewHolder and given full
     * span.
     */
    private static final int HEADER_VIEW = 0x00000111;
    private static final int FOOTER_VIEW = 0x00000333;
    private static final int EMPTY_VIEW = 0x00000555;

    /**
     * Set from the parent in onCreateViewHolder, or from the RecyclerView in
     * onAttachedToRecyclerView. It is null until one of these runs, and
     * createBaseViewHolder(parent, layoutResId) inflates with it.
     */
    protected Context mContext;
    /**
     * Data list held by reference. The constructors and setNewData replace null with a new
     * ArrayList, so the count and bind code can call size() and get() on it.
     */
    protected List<T> mData;
    /**
     * Layout used by the default onCreateDefViewHolder for every data row.
     * BaseMultiItemQuickAdapter passes 0 here and picks layouts per type instead.
     */
    private int mLayoutResId;

    /**
     * Created lazily on the first add. One vertical LinearLayout holds every header view, so they
     * all take a single adapter position.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    /**
     * FrameLayout container for the one empty view, created on the first setEmptyView.
     */
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * Consulted only for data rows under a GridLayoutManager; fixed rows always take the full span
     * count.
     */
    private SpanSizeLookup mSpanSizeLookup;

    /**
     * A null list is replaced by a new ArrayList here, as in setNewData.
     */
    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * 绑定数据, position 为数据下标
     */
    protected abstract void convert(K helper, T item, int position);

    //----------------------------------- 数据 -----------------------------------

    @NonNull
    public List<T> getData() {
        // Returns the live list rather than a copy. Edits made through it show on screen only
        // after a notify call.
        return mData;
    }

    /**
     * 直接使用传入的 list (不复制), null 视为空列表
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // A full refresh also re-evaluates whether the empty view or the header and footer rows
        // should show.
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        // A full refresh is needed rather than an insert notification. When the empty view is set
        // and data goes from 0 to 1 item, the item count stays 1 but the row type changes from the
        // empty view to data, which an insert would not express.
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        // An empty collection still triggers a full refresh.
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Kept for getRecyclerView. setAdapter then attaches the adapter, which also sets this
        // field in onAttachedToRecyclerView.
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    //----------------------------------- 头、脚、空布局 -----------------------------------

    public int addHeaderView(View header) {
        // -1 falls outside the range check below, so the header is appended at the end.
        return addHeaderView(header, -1);
    }

    /**
     * @param index 在头布局中的位置, 越界时加到最后
     */
    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = createFixedLayout(header.getContext());
        }
        int childCount = mHeaderLayout.getChildCount();
        // Example: with 2 header views, index 5 or -1 becomes 2 (appended), while index 0 inserts
        // before both.
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mHeaderLayout.addView(header, index);
        // Only the first header adds a row (the header count goes from 0 to 1). Later headers go
        // into the existing LinearLayout, which re-lays itself out without adapter notification.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        // The index returned is inside the header layout, not an adapter position.
        return index;
    }

    /**
     * 替换头布局中第 0 个 View, 没有时添加
     */
    public int setHeaderView(View header) {
        // Delegates when no header row exists yet, so the first-header refresh in addHeaderView
        // still happens.
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return addHeaderView(header, 0);
        }
        // Swapping a child keeps the header row count at one, so no notification is needed.
        mHeaderLayout.removeViewAt(0);
        mHeaderLayout.addView(header, 0);
        return 0;
    }

    public void removeHeaderView(View header) {
        // A count of 0 covers both a null layout and an empty one, so removeView is not reached on
        // null.
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        // Refreshes only when the last header leaves, because the header row disappears and every
        // data row moves up by one.
        if (mHeaderLayout.getChildCount() == 0) {
            notifyDataSetChanged();
        }
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = createFixedLayout(footer.getContext());
        }
        // Footers take no index and are always appended at the end of the footer layout.
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        // Returns the new footer's index inside the footer layout.
        return mFooterLayout.getChildCount() - 1;
    }

    public void removeFooterView(View footer) {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeView(footer);
        if (mFooterLayout.getChildCount() == 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * 数据为空时显示(代替头、脚布局)
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            // The container and its size are fixed from the first empty view. Later empty views
            // are placed inside the same FrameLayout without resizing it. For example, if the
            // first view was MATCH_PARENT, a later WRAP_CONTENT view still gets a full-size
            // container.
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // When the first empty view has no layout params, the container fills the parent in
            // both directions.
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
        }
        // Only one empty view is held at a time; the previous one is removed first.
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        // Returns 0 or 1, not the number of header views: three headers still count as one row.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getEmptyViewCount() {
        // Counts 1 only when an empty view is set and the data list is empty. Once data arrives it
        // counts 0, and the header and footer rows return.
        return mEmptyLayout != null && mEmptyLayout.getChildCount() != 0 && mData.size() == 0 ? 1 : 0;
    }

    private LinearLayout createFixedLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Uses RecyclerView.LayoutParams because the layout becomes an item view directly: full
        // width, height wrapping its children.
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * Fixed types get no convert call and take the full span in grid and staggered layouts.
     */
    private boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW;
    }

    //----------------------------------- RecyclerView.Adapter -----------------------------------

    @Override
    public int getItemCount() {
        // In the empty state the whole list is one row, so headers and footers are hidden.
        // Example: 1 header, 0 items and an empty view set gives a count of 1, showing only the
        // empty view.
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        // Example: headers present, 5 items and a footer give 7 rows: position 0 is the header, 1
        // to 5 are data and 6 is the footer.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount: in the empty state the single row at position 0 is the empty view.
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        // Example: with a header row, adapter position 3 maps to data index 2.
        int adjPosition = position - numHeaders;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        // Any position past the data is the footer row, which exists only when
        // getFooterLayoutCount is 1.
        return FOOTER_VIEW;
    }

    /**
     * 数据行的类型, position 为数据下标
     */
    protected int getDefItemViewType(int position) {
        // By default every data row shares type 0 and so one layout. Subclasses override this to
        // pick layouts per item.
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Refreshed from the parent each time, so inflation uses the RecyclerView's context.
        mContext = parent.getContext();
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // The shared container becomes the holder's item view. A view can have only one
                // parent, and adding it again while attached throws IllegalStateException, so it
                // is first removed from any former parent.
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                // Handlers are attached only to data rows, and only for listeners already set at
                // this moment.
                bindViewClickListener(holder);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every data type inflates the same mLayoutResId unless a subclass overrides this method.
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only so the layout's params are resolved.
        return createBaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    /**
     * 按子类声明的 K 类型创建 holder (需有 (View) 构造), 否则用 BaseViewHolder
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Walks from the runtime class up to, but excluding, BaseQuickAdapter, checking each
        // generic superclass's type arguments. Example: for class A extends BaseQuickAdapter<Foo,
        // MyHolder>, MyHolder is found on A's superclass.
        for (Class<?> z = getClass(); z != BaseQuickAdapter.class; z = z.getSuperclass()) {
            Type type = z.getGenericSuperclass();
            // A raw superclass has no type arguments to inspect, so the walk moves on to the next
            // level.
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // Only concrete classes qualify: a type variable is not a Class and is passed
                // over. BaseViewHolder itself is left to the fallback below, and the first
                // matching argument wins.
                if (arg instanceof Class && arg != BaseViewHolder.class
                        && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // Needs a constructor taking exactly one View. setAccessible lets a
                        // non-public constructor be used.
                        Constructor<?> constructor = ((Class<?>) arg).getDeclaredConstructor(View.class);
                        constructor.setAccessible(true);
                        return (K) constructor.newInstance(view);
                    } catch (Exception e) {
                        // A failure throws instead of falling back. For example, a non-static
                        // inner holder class has no (View) constructor, because its constructor
                        // also takes the outer instance, so getDeclaredConstructor throws.
                        throw new IllegalStateException("cannot create " + arg, e);
                    }
                }
            }
        }
        // When no holder subclass is declared, a plain BaseViewHolder is created through an
        // unchecked cast to K.
        return (K) new BaseViewHolder(view);
    }

    private View detach(View view) {
        // Removes the view from its current parent, for example when a new holder is built for the
        // header while an older holder's view still contains it.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    private void bindViewClickListener(final K holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at creation, because the
                    // holder is recycled for other rows.
                    int position = holder.getAdapterPosition();
                    // NO_POSITION occurs while the row is being removed or the adapter is
                    // refreshed. The listener is re-checked because it may have been cleared after
                    // the handler was set.
                    if (position == RecyclerView.NO_POSITION || mOnItemClickListener == null) {
                        return;
                    }
                    // Subtracts the header row, so the listener receives the data index.
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || mOnItemLongClickListener == null) {
                        // Returns false so an unhandled long press is not consumed.
                        return false;
                    }
                    // The listener's return value decides whether the long press is consumed.
                    return mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Fixed rows have no data item; their content is the attached container.
        if (isFixedViewType(holder.getItemViewType())) {
            return;
        }
        // Example: with a header row, adapter position 1 binds mData.get(0).
        int dataPosition = position - getHeaderLayoutCount();
        convert(holder, mData.get(dataPosition), dataPosition);
    }

    /**
     * 头、脚、空布局在 GridLayoutManager 中占满一行, 数据行的跨度由 SpanSizeLookup 决定(默认 1)
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Overwrites any RecyclerView stored earlier, so it follows the list the adapter is
        // attached to.
        mRecyclerView = recyclerView;
        // Keeps a context already taken from a parent in onCreateViewHolder.
        if (mContext == null) {
            mContext = recyclerView.getContext();
        }
        // The layout manager is read only here, so a GridLayoutManager must be set before the
        // adapter is attached to receive this span lookup.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // Replaces any span lookup already on the manager.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // getItemViewType takes the adapter position, so header, footer and empty rows
                    // are detected before any data index is computed.
                    if (isFixedViewType(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    if (mSpanSizeLookup == null) {
                        // Without a custom lookup, each data row takes one span.
                        return 1;
                    }
                    // The custom lookup receives the data index, not the adapter position.
                    return mSpanSizeLookup.getSpanSize(gridManager, position - getHeaderLayoutCount());
                }
            });
        }
    }

    /**
     * 头、脚、空布局在 StaggeredGridLayoutManager 中占满一行
     */
    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            // StaggeredGridLayoutManager has no span lookup, so each fixed row is marked full span
            // when its view is attached.
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    //----------------------------------- 监听 -----------------------------------

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        // Read on every getSpanSize call, so a new lookup applies at the next layout pass.
        this.mSpanSizeLookup = spanSizeLookup;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // A non-null listener is needed when a holder is created for that holder to get a click
        // handler. Handlers already attached read this field at click time, so replacing one
        // non-null listener with another takes effect at once.
        this.mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        // Follows the same rules as the click listener: checked at holder creation, then read
        // again at each long press.
        this.mOnItemLongClickListener = listener;
    }

    public interface SpanSizeLookup {
        /**
         * position is the data index. The return value is the number of spans the row takes, up to
         * the manager's span count.
         */
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}
