/*
 * Stand-in for the DiscreteScrollView library, which no registry here serves (see
 * DiscreteScrollView): the picker's scroll direction.
 */
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL);

    final int value;

    DSVOrientation(int value) {
        this.value = value;
    }
}
