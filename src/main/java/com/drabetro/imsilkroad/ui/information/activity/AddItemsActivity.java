/*
 * Lets the user reorder, remove and pick channels from the list passed in the intent, and returns
 * the edited list with the picked position. The selection is kept as the item object, not its
 * index, so it survives moves and removals. After each change its index is looked up again with
 * indexOf and handed to ItemsAdapter. Taps reach onItemClick through listeners set on each child
 * as it attaches. Drags go through ItemTouchHelper and MyItemTouchCallback, whose clear listener
 * refreshes the highlight. Back, the left icon and a pick all leave through close.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.ui.information.adapter.ItemsAdapter;
import com.drabetro.imsilkroad.ui.information.adapter.MyItemTouchCallback;
import com.drabetro.imsilkroad.ui.information.bean.ItemsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道编辑：拖动排序，编辑时点击删除，点击频道切换；返回 0x2005 与 "list"、"pos"
 */
public class AddItemsActivity extends BaseActivity {
    private ArrayList<ItemsBean> items;
    private ItemsBean selected;
    private ItemsAdapter adapter;
    private RecyclerView recyclerView;
    private TextView txtEdit;
    private boolean editing;

    @Override
    @SuppressWarnings("unchecked")
    protected void initParams(Bundle bundle) {
        setContentView(R.layout.activity_add_items);
        // Copying the list into a new ArrayList means edits apply to this screen's own list, which
        // goes back to the caller only in close.
        items = new ArrayList<>((List<ItemsBean>) getIntent().getSerializableExtra("list"));
        int pos = getIntent().getIntExtra("pos", 0);
        // A pos past the end leaves no selection, so indexOf(null) gives -1 to the adapter.
        selected = pos < items.size() ? items.get(pos) : null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.txt_title)).setText("频道管理");
        txtEdit = findViewById(R.id.txt_right);
        txtEdit.setOnClickListener(this);
        findViewById(R.id.iv_left).setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new ItemsAdapter(activity, items, items.indexOf(selected), false);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The position is read at click time, not at attach time, so it stays right after
                // drags. It is -1 for a view being removed, and onItemClick ignores that.
                view.setOnClickListener(v -> onItemClick(recyclerView.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new MyItemTouchCallback(adapter).setClearListener(this::showSelection)).attachToRecyclerView(recyclerView);
    }

    private void onItemClick(int position) {
        if (position < 0) {
            return;
        }
        // Outside edit mode a tap picks the channel and closes the screen. In edit mode a tap
        // removes the item unless isUnDel marks it as kept.
        if (!editing) {
            selected = items.get(position);
            close();
        } else if (!items.get(position).isUnDel()) {
            adapter.onItemRemoved(position);
            // If the removed item was the selected one, indexOf now gives -1 and no cell is
            // highlighted.
            showSelection();
        }
    }

    private void showSelection() {
        adapter.setSelectedIndex(items.indexOf(selected));
        adapter.notifyDataSetChanged();
    }

    private void close() {
        // Math.max turns a selection that is gone (-1) into position 0, for example after the
        // picked channel was deleted.
        setResult(0x2005, new Intent().putExtra("list", items).putExtra("pos", Math.max(0, items.indexOf(selected))));
        finish();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_right) {
            editing = !editing;
            txtEdit.setText(editing ? "完成" : "编辑");
            adapter.setEditable(editing);
            adapter.notifyDataSetChanged();
        } else {
            close();
        }
    }
}
