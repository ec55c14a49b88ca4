/*
 * Caches a grid cell's number TextView so recycled cells skip findViewById.
 */
package com.telberio.tool.drive_test.support;

import android.widget.TextView;

final class ItemHolder {
    TextView label;
    private ResultGridAdapter adapter;

    ItemHolder(final ResultGridAdapter adapter) {
        this.adapter = adapter;
    }
}
