/*
 * A GridLayoutManager that reports it cannot scroll vertically, so a RecyclerView using it leaves
 * vertical scrolling to an enclosing scroll container.
 */
package com.ellanor.caigou.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在可滚动页面里的网格：自己不滚动，按内容撑开全部行的高度，由外层页面滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
