/*
 * Shows an editable list of text and image blocks backed by a list of ImageTextBean items,
 * choosing a layout for each row from the item's type value. Text rows write every edit straight
 * back into their bean through a per-row watcher. While their own content can scroll, text rows
 * also stop the parent view from taking over the touch. Each row's delete icon opens a
 * confirmation dialog, and its confirm action removes that item from the list by index.
 */
package com.drabetro.imsilkroad.ui.mine.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.mine.bean.ImageTextBean;
import com.drabetro.imsilkroad.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import stream.customalert.CustomAlertDialogue.Builder;
import stream.customalert.CustomAlertDialogue.m;
import stream.customalert.CustomAlertDialogue.n;
import stream.customalert.CustomAlertDialogue.o;

public class ImageTextAdapter extends RecyclerView.Adapter<ImageTextAdapter.BaseViewHolder> {

    /**
     * The caller's list is kept by reference, so text edits and deletions change that same list.
     */
    private List<ImageTextBean> items;
    Context context;
    /**
     * Holds the builder for the most recent delete dialog; each delete click replaces it.
     */
    Builder dialogBuilder;

    public ImageTextAdapter(Context context, List<ImageTextBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }

    public interface OnItemClickListener {
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater from = LayoutInflater.from(context);
        // viewType comes from getItemViewType, so an item type of 0 inflates the text layout and 1
        // inflates the image layout.
        switch (viewType) {
            case 0:
                View view1 = from.inflate(R.layout.imagetext_item1, parent, false);
                viewHolder = new ViewHolder1(view1);
                break;
            case 1:
                View view2 = from.inflate(R.layout.imagetext_item2, parent, false);
                viewHolder = new ViewHolder2(view2);
                break;
        }
        return (BaseViewHolder) viewHolder;
    }

    /**
     * Compares the text layout's height with the visible area inside the compound paddings. For
     * example, a 500px layout in a 300px view with 20px top and bottom padding gives a range of
     * 500 - 260 = 240.
     */
    private boolean canScrollText(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight()
                - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // A range of zero means the text fills the area exactly, so there is nothing to scroll.
        if (scrollRange == 0) return false;
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // For type 1 the bean's content is passed to loadImage as the image source; for other
        // types it is shown as text.
        if (getItemViewType(position) == 1) {
            StringUtils.loadImage(context, items.get(position).getContent(), ((ViewHolder2) holder).ivImg);
        } else {
            // A recycled holder still carries the watcher from its previous position in its tag.
            // Removing it first stops setText below from writing this item's text into the old
            // bean, and keeps watchers from piling up on one field.
            if (((ViewHolder1) holder).etContent.getTag() instanceof ContentTextWatcher) {
                ((ViewHolder1) holder).etContent.removeTextChangedListener((ContentTextWatcher) ((ViewHolder1) holder).etContent.getTag());
            }
            ((ViewHolder1) holder).etContent.setText(items.get(position).getContent());
            // The new watcher is attached only after setText, so filling the field does not echo
            // back into the bean.
            ContentTextWatcher watcher = new ContentTextWatcher(position);
            ((ViewHolder1) holder).etContent.addTextChangedListener(watcher);
            ((ViewHolder1) holder).etContent.setTag(watcher);
            ((ViewHolder1) holder).etContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // While the field can scroll, the parent is asked not to intercept, and the
                    // request is released on ACTION_UP. Returning false lets the EditText still
                    // handle the touch itself.
                    if (canScrollText(((ViewHolder1) holder).etContent)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    return false;
                }
            });
        }
        // The listener keeps the position this holder was bound at, not a live adapter position.
        holder.ivDel.setOnClickListener(new DeleteClickListener(this, position));
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type decides both the layout in onCreateViewHolder and the branch taken in
        // onBindViewHolder.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An index at or past the end is ignored; otherwise the list entry is removed before the n and
     * l calls.
     */
    public final void removeItem(int index) {
        if (getItemCount() > index) {
            items.remove(index);
            n(index);
            l(0, items.size());
        }
    }

    /**
     * Shared base type, so onBindViewHolder can wire the delete icon the same way for both
     * layouts.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolder1 extends BaseViewHolder {
        @BindView(R.id.et_content)
        EditText etContent;

        public ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolder2 extends BaseViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Copies each edit of one text field into the bean at the position given when the watcher was
     * created.
     */
    class ContentTextWatcher implements TextWatcher {
        private int position;

        public ContentTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A null Editable is stored as an empty string rather than as null.
            if (editable != null) {
                items.get(position).setContent(editable.toString());
            } else {
                items.get(position).setContent("");
            }
        }
    }

    class DeleteClickListener implements View.OnClickListener {
        final ImageTextAdapter adapter;
        final int position;

        DeleteClickListener(ImageTextAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            adapter.dialogBuilder = new Builder(adapter.context);
            // The dialog asks 确定删除该内容？ ("Delete this content?") with confirm and cancel labels.
            // The later cast of the context to Activity, used to reach its decor view, requires
            // that the adapter was created with an Activity.
            adapter.dialogBuilder.Y(o.DIALOGUE)
                    .Z("提示")
                    .M("确定删除该内容？")
                    .V("确定")
                    .O("取消")
                    .K(10)
                    .X(0.85f)
                    .W(16)
                    .U(R.color.text_color_black)
                    .P(16)
                    .N(R.color.text_color_gray)
                    .S(new DeleteConfirmListener(this))
                    .R(new m() {
                        @Override
                        public void a(View dialogView, Dialog dialog) {
                            // Cancelling only dismisses the dialog; the list is left unchanged.
                            dialog.dismiss();
                        }
                    })
                    .L(((Activity) adapter.context).getWindow().getDecorView())
                    .a();

            adapter.dialogBuilder.a0();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Holds the click listener so that confirming can reach both its adapter and its stored
         * position.
         */
        class DeleteConfirmListener implements n {
            final DeleteClickListener deleteClickListener;

            DeleteConfirmListener(DeleteClickListener deleteClickListener) {
                this.deleteClickListener = deleteClickListener;
            }

            @Override
            public void a(View dialogView, Dialog dialog) {
                // The dialog is dismissed before removeItem runs, using the index captured when
                // the row was bound.
                dialog.dismiss();
                deleteClickListener.adapter.removeItem(deleteClickListener.position);
            }
        }
    }
}
