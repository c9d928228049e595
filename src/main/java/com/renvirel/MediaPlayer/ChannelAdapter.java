/*
 * Binds the player's channel panel. Each row shows a 1-based number, the name, the decoded icon, a
 * time-shift marker and the current programme, read from the shared ChannelManager maps. Two marks
 * decide a row's background. One is the playing channel, kept by SelectionManager as a 0-based
 * position. The other is the position the activity reports through getChannelNumber, which counts
 * only while channelPanelActive. A tap plays that row's channel and moves the playing mark there,
 * and every change to the mark redraws the whole list.
 */
package com.renvirel.MediaPlayer;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.ChannelProto;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's channel panel. The playing channel is the selected one; the channel the keys have
 * moved to is highlighted while the panel has focus. A tap on a row plays that channel.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {

    /**
     * Replaced by setChannels without a redraw, so rows change on the next refresh() or selection
     * change.
     */
    private List<ChannelProto.Channel> channels;
    private final VideoActivity activity;
    /**
     * Initialised before the constructor body runs, so the constructor can already mark the saved
     * channel.
     */
    final SelectionManager selectionManager = new SelectionManager();

    public ChannelAdapter(List<ChannelProto.Channel> channels, VideoActivity activity, String token) {
        this.channels = channels;
        this.activity = activity;
        // savedChannelNumber is 1-based and positions are 0-based, so a saved channel 3 marks
        // position 2 as playing.
        selectionManager.setSelected(VideoActivity.savedChannelNumber - 1, true);
    }

    public void refresh() {
        // Rebinds every row, which re-reads the time-shift and EPG maps and the activity's current
        // key position.
        notifyDataSetChanged();
    }

    public void setChannels(List<ChannelProto.Channel> channels) {
        this.channels = channels;
    }

    /** True for the channel the keys or a typed number have moved to. */
    public boolean isChannelSelected(int position) {
        // Channel numbers are 1-based, so channel 5 highlights position 4.
        return position == activity.getChannelNumber() - 1;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        ChannelProto.Channel channel = channels.get(position);
        // The icon is decoded on every bind. Bytes that are not a decodable image give a null
        // bitmap, which leaves the view empty.
        byte[] icon = channel.getIcon().toByteArray();

        // The shown number is position + 1, the same 1-based key the ChannelManager maps use.
        holder.numberText.setText(String.valueOf(position + 1));
        holder.nameText.setText(channel.getName());
        holder.iconView.setImageBitmap(BitmapFactory.decodeByteArray(icon, 0, icon.length));
        // Resource 0 clears the image, so a recycled row drops a marker left from its earlier
        // channel.
        holder.timeShiftIcon.setImageResource(ChannelManager.timeShiftOffsets.containsKey(position + 1) ? R.drawable.new_timeshift_icon : 0);

        // The programme shown is the current one, at the shifted time on a shifted channel.
        String program = "";
        // Offset 1 means live, so only an offset above 1 reads channelEpg, and index 1 is the
        // current record of its previous/current/next list. For example, channel 4 with offset 3
        // and three records shows channelEpg.get(4).get(1). With offset 1 it falls back to the
        // channel's own EPG entry 1.
        if (ChannelManager.timeShiftOffsets.containsKey(position + 1) && ChannelManager.timeShiftOffsets.get(position + 1) > 1
                && ChannelManager.channelEpg.get(position + 1) != null && ChannelManager.channelEpg.get(position + 1).size() > 1) {
            program = ChannelManager.channelEpg.get(position + 1).get(1).getText();
        } else if (channel.getEpgCount() > 1) {
            // Entry 1 of the channel's own EPG is taken as current. With fewer than two entries
            // the text stays empty.
            program = channel.getEpg(1).getText();
        }
        holder.programText.setText(program);

        // The list holds at most one position, so this is true only for the playing row.
        boolean playing = selectionManager.getSelectedPositions().contains(position);
        // The focus highlight applies only while the panel is active. The _no_alpha variants mark
        // the playing row in both branches, so four backgrounds cover the two marks.
        if (activity.channelPanelActive && isChannelSelected(position)) {
            holder.itemView.setBackgroundResource(playing ? R.drawable.small_epg_selector_no_alpha : R.drawable.small_epg_selector);
        } else {
            holder.itemView.setBackgroundResource(playing ? R.drawable.normal_channel_row_no_alpha : R.drawable.normal_channel_row);
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Looks up the row's views once per inflated row and wires the tap handler. It is an inner
     * class so the handler can reach activity and selectionManager.
     */
    class ChannelViewHolder extends RecyclerView.ViewHolder {
        TextView numberText;
        TextView nameText;
        TextView programText;
        ImageView iconView;
        ImageView timeShiftIcon;

        ChannelViewHolder(View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.channel_row_number);
            nameText = (TextView) itemView.findViewById(R.id.channel_row_name);
            programText = (TextView) itemView.findViewById(R.id.channel_row_program);
            iconView = (ImageView) itemView.findViewById(R.id.channel_row_icon);
            timeShiftIcon = (ImageView) itemView.findViewById(R.id.channel_row_timeshift);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A tap while the row has no adapter position, during removal or a pending
                    // data change, is dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The activity takes the 1-based number, while the adapter's own mark takes
                    // the 0-based position. setSelected then redraws all rows.
                    activity.selectChannel(position + 1);
                    selectionManager.setSelected(position, true);
                    activity.resetHideTimer();
                }
            });
        }
    }

    /** Holds the playing channel's position; selecting one position clears the others. */
    class SelectionManager {
        /**
         * Order is never used, because setSelected leaves at most one entry.
         */
        private final List<Integer> selectedPositions = new ArrayList<>();

        /**
         * With selected false, only that position is removed. With true, the list becomes exactly
         * [position]. Both branches redraw every row through the outer adapter.
         */
        void setSelected(int position, boolean selected) {
            selectedPositions.remove(Integer.valueOf(position));
            if (selected) {
                selectedPositions.clear();
                selectedPositions.add(position);
            }
            notifyDataSetChanged();
        }

        List<Integer> getSelectedPositions() {
            // Returns the live list rather than a copy. In this file it is only read.
            return selectedPositions;
        }
    }
}
