/*
 * Fills the three programme lines (previous, current, next) of the video screen from EPG records,
 * and defines two timer jobs for that screen. Both display methods format each line as the
 * record's start time from ServerTime.formatTime, then a colon and two spaces, then the record
 * text. showChannelEpg chooses between the channel's own records and ChannelManager's shared
 * per-channel map, which is keyed by 1-based channel number. EpgRefreshTask refreshes the shared
 * VideoActivity.nowSeconds and then redraws the channel menu on the UI thread. StreamReportTask
 * sends the current stream and channel, read from VideoActivity's static fields, to the server.
 */
package com.renvirel.MediaPlayer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.ChannelProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TimerTask;

public class EpgViewHelper {

    /**
     * A null or empty list blanks all three lines; any other list is read at indexes 0, 1 and 2,
     * so it must hold at least three records.
     */
    static void showEpgList(View videoScreen, ArrayList<ChannelProto.EpgRecord> epgList) {
        if (epgList == null || epgList.size() == 0) {
            ((TextView)videoScreen.findViewById(R.id.program_previous)).setText("");
            ((TextView)videoScreen.findViewById(R.id.program_current)).setText("");
            ((TextView)videoScreen.findViewById(R.id.program_next)).setText("");
        } else {
            ((TextView)videoScreen.findViewById(R.id.program_previous)).setText(ServerTime.formatTime(epgList.get(0).getTimeStart())
                    + ":  " + epgList.get(0).getText());
            ((TextView)videoScreen.findViewById(R.id.program_current)).setText(ServerTime.formatTime(epgList.get(1).getTimeStart())
                    + ":  " + epgList.get(1).getText());
            ((TextView)videoScreen.findViewById(R.id.program_next)).setText(ServerTime.formatTime(epgList.get(2).getTimeStart())
                    + ":  " + epgList.get(2).getText());
        }
    }

    static void showChannelEpg(View videoScreen,
                               ArrayList<ChannelProto.Channel> channels,
                               int currentIndex) {
        String previousProgram = "";
        String currentProgram = "";
        String nextProgram = "";

        // Keep the index within the bounds of the channel list
        if (currentIndex < 0) currentIndex = 0;
        if (currentIndex >= channels.size()) currentIndex = channels.size()-1;

        // If the channel has no records, all three strings stay empty and the lines are cleared
        // below.
        if (channels.get(currentIndex).getEpgList().size() != 0) {
            // Map keys are 1-based, so list index 4 is looked up as channel number 5.
            Integer channelNumber = currentIndex + 1;
            // The per-channel map in ChannelManager is used only when a number is present and not
            // mapped to 1. Otherwise the channel's own EPG list is used; a line it has no record
            // for stays blank.
            if (ChannelManager.timeShiftOffsets.containsKey(channelNumber) && ChannelManager.timeShiftOffsets.get(channelNumber) != 1) {
                // This branch reads entries 0, 1 and 2 of the mapped list, so that list needs
                // three records.
                previousProgram = ServerTime.formatTime(ChannelManager.channelEpg.get(channelNumber).get(0).getTimeStart()) + ":  " + ChannelManager.channelEpg.get(channelNumber).get(0).getText();
                currentProgram = ServerTime.formatTime(ChannelManager.channelEpg.get(channelNumber).get(1).getTimeStart()) + ":  " + ChannelManager.channelEpg.get(channelNumber).get(1).getText();
                nextProgram= ServerTime.formatTime(ChannelManager.channelEpg.get(channelNumber).get(2).getTimeStart()) + ":  " + ChannelManager.channelEpg.get(channelNumber).get(2).getText();
            } else {
                previousProgram = ServerTime.formatTime(channels.get(currentIndex).getEpgList().get(0).getTimeStart()) + ":  " + channels.get(currentIndex).getEpgList().get(0).getText();
                // getEpgCount is the length of the same list, so a channel with two records fills
                // the previous and current lines and leaves the next line blank.
                if (channels.get(currentIndex).getEpgCount() > 1) {
                    currentProgram = ServerTime.formatTime(channels.get(currentIndex).getEpgList().get(1).getTimeStart()) + ":  " + channels.get(currentIndex).getEpgList().get(1).getText();
                }
                if (channels.get(currentIndex).getEpgCount() > 2) {
                    nextProgram= ServerTime.formatTime(channels.get(currentIndex).getEpgList().get(2).getTimeStart()) + ":  " + channels.get(currentIndex).getEpgList().get(2).getText();
                }
            }
        }
        ((TextView) videoScreen.findViewById(R.id.program_previous)).setText(previousProgram);
        ((TextView) videoScreen.findViewById(R.id.program_current)).setText(currentProgram);
        ((TextView) videoScreen.findViewById(R.id.program_next)).setText(nextProgram);
    }

    /**
     * Timer job that refreshes the server clock and then repaints the channel menu.
     */
    static class EpgRefreshTask extends TimerTask {

        String token;
        VideoActivity activity;

        public EpgRefreshTask(String token, VideoActivity activity) {
            super();
            this.token = token;
            this.activity = activity;
        }
        @Override
        public void run() {
            try {
                // A failed fetch only prints the stack trace, so nowSeconds keeps its last value
                // and the menu still repaints; catching here also keeps the exception from ending
                // the Timer thread.
                VideoActivity.nowSeconds = ServerTime.fetchServerTime(token);
            } catch(IOException ex) {
                ex.printStackTrace();
            }
            // run executes on the Timer thread, and views may only be touched on the UI thread, so
            // the adapter refresh is posted there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RecyclerView channelsView = (RecyclerView) activity.findViewById(R.id.channel_menu);
                    channelsView.getAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Reports the current stream with the session token on every timer run. Nothing is sent until
     * VideoActivity has a stream response.
     */
    static class StreamReportTask extends TimerTask {

        String token;

        public StreamReportTask(String token) {
            super();
            this.token = token;
        }

        @Override
        public void run() {
            try {
                // The stream id and channel id are read on each run, so reports follow the latest
                // channel switch.
                if (VideoActivity.streamResponse != null) {
                    StreamApi.updateStream(token, VideoActivity.streamResponse.getStreamId(), VideoActivity.currentChannelId);
                }
            }catch (IOException ex) {
                // The IOException is printed and swallowed, so a failed report does not cancel the
                // Timer and later runs still happen.
                ex.printStackTrace();
            }
        }
    }
}
