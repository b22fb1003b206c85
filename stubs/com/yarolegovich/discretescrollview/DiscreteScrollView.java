/*
 * Stand-in for the DiscreteScrollView library, which no registry here serves: a small working
 * picker with only the members the app calls. It is a RecyclerView that snaps one item to its
 * centre, scales the items by their distance from it, and tells its listeners which item is
 * centred, once the first is laid out and whenever it changes.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener {
        void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private ScaleTransformer transformer;
    private int transitionTime;
    private int currentPosition = NO_POSITION;

    private final LinearSnapHelper snapHelper = new LinearSnapHelper() {
        @Override
        protected SmoothScroller createScroller(final LayoutManager manager) {
            return new LinearSmoothScroller(getContext()) {
                @Override
                protected void onTargetFound(View targetView, State state, Action action) {
                    int[] distance = calculateDistanceToFinalSnap(manager, targetView);
                    action.update(distance[0], distance[1], transitionTime, new DecelerateInterpolator());
                }
            };
        }
    };

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.value);
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        listeners.add(listener);
    }

    public void setItemTransitionTimeMillis(int millis) {
        transitionTime = millis;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        // Padding of half the free space lets any item, the first one too, sit in the centre.
        MarginLayoutParams margins = (MarginLayoutParams) child.getLayoutParams();
        int padding = (getWidth() - child.getWidth() - margins.leftMargin - margins.rightMargin) / 2;
        if (getPaddingLeft() != padding) {
            setPadding(padding, 0, padding, 0);
            layoutManager.scrollToPosition(getChildAdapterPosition(child));
            super.onLayout(changed, l, t, r, b);
        }
        onScrolled(0, 0);
        // After the layout pass, so that the views the listeners change are measured again.
        post(this::notifyCurrentItem);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        if (transformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            transformer.transformItem(child, (child.getLeft() + child.getWidth() / 2f - center) / child.getWidth());
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == SCROLL_STATE_IDLE) {
            notifyCurrentItem();
        }
    }

    private void notifyCurrentItem() {
        View centred = snapHelper.findSnapView(layoutManager);
        if (centred == null) {
            return;
        }
        ViewHolder holder = getChildViewHolder(centred);
        if (holder.getAdapterPosition() != currentPosition) {
            currentPosition = holder.getAdapterPosition();
            for (OnItemChangedListener listener : listeners) {
                listener.onCurrentItemChanged(holder, currentPosition);
            }
        }
    }
}
