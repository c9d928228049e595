package com.renvirel.MediaPlayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.ua.obvalin.tv_client.proto.ChannelProto;
import com.ua.obvalin.tv_client.proto.StreamOperations;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The player's channel list: loads it from the server, applies the user list and keeps the
 * per-channel state the player, the EPG screen and the user list screen share. Channel numbers are
 * 1-based positions in the menu.
 */
class ChannelManager {

    /**
     * Channel number -> time shift offset; 1 is live. Only a channel with time shift has a key.
     */
    static HashMap<Integer, Integer> timeShiftOffsets = new HashMap<>();
    /** Channel id -> time shift offset. */
    static HashMap<Integer, Integer> timeShiftOffsetsByChannelId = new HashMap<>();
    /** Channel number -> EPG around its shifted time (previous, current, next). */
    static HashMap<Integer, ArrayList<ChannelProto.EpgRecord>> channelEpg = new HashMap<>();

    /** Names and icons of all channels in server order, parallel to VideoActivity.channelIds. */
    static ArrayList<String> channelNames = new ArrayList<>();
    static ArrayList<Bitmap> channelIcons = new ArrayList<>();
    /** Position in the user list -> index of that channel among all channels. */
    static HashMap<Integer, Integer> userIndexMap = new HashMap<>();

    static HashMap<Integer, Integer> getTimeShiftOffsets() {
        return timeShiftOffsets;
    }

    /**
     * Every channel with its EPG and icon. A failed request throws; an answer without a body gives
     * an empty list.
     */
    static List<ChannelProto.Channel> fetchChannels(String token) throws IOException {
        ChannelProto.ChannelListResponse response = new TvServerApi().fetchChannelList(token);
        return response == null ? new ArrayList<ChannelProto.Channel>() : response.getListList();
    }

    /**
     * Records the names, icons and ids of all channels, applies the user list when it is on, and
     * gives every channel of the menu that has time shift the live offset.
     */
    static List<ChannelProto.Channel> buildChannelMenu(List<ChannelProto.Channel> allChannels, boolean userListApplied,
                                                       ArrayList<Integer> userChannelList, String token) {
        channelNames.clear();
        channelIcons.clear();
        VideoActivity.channelIds.clear();

        for (ChannelProto.Channel channel : allChannels) {
            byte[] icon = channel.getIcon().toByteArray();
            channelNames.add(channel.getName());
            channelIcons.add(BitmapFactory.decodeByteArray(icon, 0, icon.length));
            VideoActivity.channelIds.add(channel.getId());
        }

        List<ChannelProto.Channel> menu = allChannels;
        if (userListApplied) {
            menu = filterUserChannels(allChannels, userChannelList, token);
        }

        timeShiftOffsets.clear();
        timeShiftOffsetsByChannelId.clear();
        channelEpg.clear();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.get(i).getHasTimeShift()) {
                timeShiftOffsets.put(i + 1, 1);
            }
        }
        return menu;
    }

    /**
     * The channels of the user list (channel ids) in its order; ids no longer on the server are
     * skipped.
     */
    static List<ChannelProto.Channel> filterUserChannels(List<ChannelProto.Channel> channels, ArrayList<Integer> userChannelList,
                                                         String token) {
        List<ChannelProto.Channel> userChannels = new ArrayList<>();
        userIndexMap.clear();

        for (Integer channelId : userChannelList) {
            for (int i = 0; i < channels.size(); i++) {
                if (channels.get(i).getId() == channelId) {
                    userIndexMap.put(userChannels.size(), i);
                    userChannels.add(channels.get(i));
                    break;
                }
            }
        }
        return userChannels;
    }

    /**
     * The previous, current and next programme of a channel at periodStart (UTC seconds).
     */
    static List<ChannelProto.EpgRecord> fetchEpgRecords(String token, int channelId, long periodStart) throws IOException {
        return new TvServerApi().fetchEpg(token, channelId, periodStart);
    }

    /**
     * The address the player opens for a stream the server opened; null while there is none.
     */
    static Uri buildStreamUri(StreamOperations.OpenStreamResponse response) {
        if (response == null || !response.hasUrl()) {
            return null;
        }
        return Uri.parse(response.getUrl());
    }

    /**
     * Hides the player's controls; the next tap shows them again.
     */
    static void hideMenu(View channelMenu, View programPanel, View leftPanel, View timeShiftBar, View mainMenuImage,
                         List<? extends View> menuItems, View currentPanel, View currentMenu, View screenSizeLayout) {
        for (View item : menuItems) {
            item.clearAnimation();
            item.setVisibility(View.GONE);
        }
        channelMenu.setVisibility(View.GONE);
        programPanel.setVisibility(View.GONE);
        leftPanel.setVisibility(View.GONE);
        timeShiftBar.setVisibility(View.GONE);
        mainMenuImage.setVisibility(View.GONE);
        currentPanel.setVisibility(View.GONE);
        currentMenu.setVisibility(View.GONE);
        screenSizeLayout.setVisibility(View.GONE);
        VideoActivity.menuVisible = false;
    }
}
