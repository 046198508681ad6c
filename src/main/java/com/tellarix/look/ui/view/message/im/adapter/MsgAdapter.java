/*
 * RecyclerView adapter for a string list whose rows can be swiped open to show a delete button.
 * One SlideManager is shared by all rows and decides which rows close when another opens. Binding
 * resets each row's open state, wires the delete action and loads the same circular image into
 * every row. Deleting removes the string from the caller's list in place and tells the adapter
 * which positions moved.
 */
package com.tellarix.look.ui.view.message.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.look.R;
import com.tellarix.look.utils.GlideUtils;
import com.hyphenate.easeui.widget.slidelayout.SlideLayout;
import com.hyphenate.easeui.widget.slidelayout.SlideManager;

import java.util.List;

/**
 * 消息、通知
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MagHolder> {

    private List<String> msgList;
    private Context context;
    /**
     * A single manager for every row; each row's listener forwards its state changes and close-all
     * requests to it.
     */
    private SlideManager manager;

    public MsgAdapter(List<String> msgList, Context context) {
        this.msgList = msgList;
        this.context = context;
        this.manager = new SlideManager();
    }

    @NonNull
    @Override
    public MagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg, parent, false);
        return new MagHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MagHolder holder, int position) {
        // Holders are recycled, so a row bound while still swiped open is closed again without
        // animation.
        holder.slide.setOpen(false, false);
        holder.slide.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onChange(SlideLayout view, boolean open) {
                manager.onChange(view, open);
            }

            @Override
            public boolean closeAll(SlideLayout view) {
                return manager.closeAll(view);
            }
        });
        holder.msgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.slide.close();
                // The list passed to the constructor is changed directly. position is the value
                // captured at bind time; notifyItemRangeChanged rebinds the later rows so their
                // handlers capture the shifted positions. For example, removing index 1 from 4
                // items rebinds the rows that now sit at 1 and 2.
                msgList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, msgList.size());
            }
        });

        // Every row loads the same fixed image URL whatever the list contents; the text views are
        // not filled here.
        GlideUtils.setImageCircle("http://dingyue.nosdn.127.net/o9jdincFN49m3N9tp69=LmdVy8KBIujOKzYG37fGCOj1P1532069132458compressflag.png", holder.photoIv);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows nothing rather than failing.
        if (msgList != null) {
            return msgList.size();
        }
        return 0;
    }

    public class MagHolder extends RecyclerView.ViewHolder {

        ImageView photoIv;
        TextView nameTv;
        TextView timeTv;
        TextView numTv;
        TextView contentTv;
        TextView msgDelete;
        SlideLayout slide;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        public MagHolder(@NonNull View itemView) {
            super(itemView);

            slide = itemView.findViewById(R.id.sl_slide);
            photoIv = itemView.findViewById(R.id.msg_photo_iv);
            numTv = itemView.findViewById(R.id.msg_num_tv);
            nameTv = itemView.findViewById(R.id.msg_name_tv);
            contentTv = itemView.findViewById(R.id.msg_content_tv);
            timeTv = itemView.findViewById(R.id.msg_time_tv);
            msgDelete = itemView.findViewById(R.id.msg_delete);
        }
    }
}
