/*
 * Fetches channel lists, programme guides (EPG) and per-user channel selections from the TV server
 * as protobuf POSTs over Retrofit. Each public method builds a request carrying the session id and
 * executes it synchronously on a client rebuilt from ServerConfig. It starts a background TCP
 * probe when the status is not 200, sets ConnectionChecker.serverReachable and hands back the
 * body. A transport failure shows the connection dialog, goes to ACRA and is rethrown. The three
 * fetchEpg overloads differ only in the EPG window they request, and each returns only the first
 * channel's records.
 */
package com.renvirel.MediaPlayer;

import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.ChannelProto;
import com.ua.obvalin.tv_client.proto.UserChannels;

import java.io.IOException;
import java.util.List;

import org.acra.ACRA;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

class TvServerApi {
    /**
     * Static overload that asks for a window given by utcStart and period. Unlike the overload
     * that takes only utcStart, it sets no records before that time.
     */
    public static List<ChannelProto.EpgRecord> fetchEpg(String sessionId, int channelId, long utcStart, int period) throws IOException {
        ChannelProto.ChannelListResponse response;
        try {
            ChannelProto.ChannelListRequest request = buildEpgRequest(sessionId, channelId, utcStart, period);
            Response<ChannelProto.ChannelListResponse> channelListResponse = channelService().getChannels(request).execute();
            if (channelListResponse.code() != 200){
                ConnectionChecker.checkConnection(ServerConfig.getHost());
            }
            ConnectionChecker.serverReachable = true;
            response = channelListResponse.body();
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorDialogFragment.showErrorDialog(R.string.internet_connection_error_title, R.string.internet_connection_error_message);
            ACRA.getErrorReporter().handleException(ex);
            throw ex;
        }

        // The body is checked after the try block, so its failure path differs from a transport
        // failure.
        return firstChannelEpg(response);
    }

    /** The first channel's EPG in a GetChannels answer; an answer without a body fails as the fetch does. */
    private static List<ChannelProto.EpgRecord> firstChannelEpg(ChannelProto.ChannelListResponse response) throws IOException {
        // This throw is outside the callers' try blocks, so it shows no dialog and sends no ACRA
        // report.
        if (response == null) {
            throw new IOException("GetChannels answered without a body");
        }
        // An answer with an empty channel list makes getList(0) throw IndexOutOfBoundsException
        // rather than return an empty list.
        return response.getList(0).getEpgList();
    }

    /**
     * Asks for one channel without icons. The EPG starts at utcStart, spans period, has two
     * entries after it and is limited.
     */
    private static ChannelProto.ChannelListRequest buildEpgRequest(String sessionId, int channelId, long utcStart, int period) {
        return ChannelProto.ChannelListRequest.newBuilder()
                .setAuth(sessionId)
                .setAllChannels(false)
                .setWithEpg(true)
                .addChannelId(channelId)
                .setEpgTime(utcStart)
                .setEpgPeriod(period)
                .setEpgAfter(2)
                .setWithIcons(false)
                .setLimitEpg(true)
                .build();
    }

    /**
     * Instance overload, unlike the other two. It needs a TvServerApi object but reads no instance
     * state.
     */
    public List<ChannelProto.EpgRecord> fetchEpg(String sessionId, int channelId, long utcStart) throws IOException{
        com.ua.obvalin.tv_client.proto.ChannelProto.ChannelListResponse response;
        try {
            ChannelProto.ChannelListRequest request = buildEpgRequest(sessionId, channelId, utcStart);
            Response<ChannelProto.ChannelListResponse> channelListResponse = channelService().getChannels(request).execute();
            if (channelListResponse.code() != 200){
                ConnectionChecker.checkConnection(ServerConfig.getHost());
            }
            ConnectionChecker.serverReachable = true;
            response = channelListResponse.body();
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorDialogFragment.showErrorDialog(R.string.internet_connection_error_title, R.string.internet_connection_error_message);
            ACRA.getErrorReporter().handleException(ex);
            throw ex;
        }

        return firstChannelEpg(response);
    }

    /**
     * One record before utcStart and two after, limited, for a single channel.
     */
    private ChannelProto.ChannelListRequest buildEpgRequest(String sessionId, int channelId, long utcStart) {
        return ChannelProto.ChannelListRequest.newBuilder()
                .setAuth(sessionId)
                .setAllChannels(false)
                .setWithEpg(true)
                .addChannelId(channelId)
                .setEpgTime(utcStart)
                .setEpgBefore(1)
                .setEpgAfter(2)
                .setWithIcons(false)
                .setLimitEpg(true)
                .build();
    }

    /**
     * Static overload with no time window. Its request leaves EPG time, period, before, after and
     * limit unset.
     */
    public static List<ChannelProto.EpgRecord> fetchEpg(String sessionId, int channelId) throws IOException{
        com.ua.obvalin.tv_client.proto.ChannelProto.ChannelListResponse response;
        try {
            com.ua.obvalin.tv_client.proto.ChannelProto.ChannelListRequest request = buildEpgRequest(sessionId, channelId);
            Response<ChannelProto.ChannelListResponse> channelListResponse = channelService().getChannels(request).execute();
            if (channelListResponse.code() != 200){
                ConnectionChecker.checkConnection(ServerConfig.getHost());
            }
            ConnectionChecker.serverReachable = true;
            response = channelListResponse.body();
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorDialogFragment.showErrorDialog(R.string.internet_connection_error_title, R.string.internet_connection_error_message);
            ACRA.getErrorReporter().handleException(ex);
            throw ex;
        }

        return firstChannelEpg(response);
    }

    /**
     * Only channel id, EPG and no icons are set here.
     */
    private static ChannelProto.ChannelListRequest buildEpgRequest(String sessionId, int channelId) {
        return ChannelProto.ChannelListRequest.newBuilder()
                .setAuth(sessionId)
                .setAllChannels(false)
                .addChannelId(channelId)
                .setWithEpg(true)
                .setWithIcons(false)
                .build();
    }

    /**
     * Requests the whole channel list with icons and a limited EPG of one entry before and two
     * after. It returns the full response, null on a non-2xx status, not one channel's records.
     */
    public ChannelProto.ChannelListResponse fetchChannelList(String sessionId) throws IOException {
        ChannelProto.ChannelListResponse ret;
        try {
            ChannelProto.ChannelListRequest channelListRequest = buildChannelListRequest(sessionId);
            Response<ChannelProto.ChannelListResponse> response = channelService()
                    .getChannels(channelListRequest).execute();
            System.out.println("response code "+ response.code());
            if (response.code() != 200){
                ConnectionChecker.checkConnection(ServerConfig.getHost());
            }
            ConnectionChecker.serverReachable = true;
            ret = response.body();
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorDialogFragment.showErrorDialog(R.string.internet_connection_error_title, R.string.internet_connection_error_message);
            ACRA.getErrorReporter().handleException(ex);
            throw ex;
        }
        return ret;
    }

    private ChannelProto.ChannelListRequest buildChannelListRequest(String sessionId) {
        return ChannelProto.ChannelListRequest.newBuilder()
                .setAuth(sessionId)
                .setAllChannels(true)
                .setWithEpg(true)
                .setEpgBefore(1)
                .setEpgAfter(2)
                .setWithIcons(true)
                .setLimitEpg(true)
                .build();
    }

    /**
     * GetChannels serves both the full list and every EPG fetch; only the request fields differ.
     */
    public interface ChannelListService {
        @POST("TvServerService/GetChannels")
        Call<ChannelProto.ChannelListResponse> getChannels(@Body ChannelProto.ChannelListRequest channelListRequest);
    }

    private static ChannelListService channelService() {
        return createClient().create(ChannelListService.class);
    }

    /**
     * Rebuilt on every call, so each request reads its base URL from ServerConfig at that moment.
     */
    private static Retrofit createClient() {
        return new Retrofit.Builder().baseUrl(new ServerConfig().createHttpUrl()).addConverterFactory(ProtoConverterFactory.create()).build();
    }

    /**
     * Reads the user's channel selection from the StbServerService path rather than
     * TvServerService. useShared goes straight into the request.
     */
    public static UserChannels.UserChannelResponse fetchUserChannels(String sessionId, boolean useShared) throws IOException {
        UserChannels.UserChannelResponse ret;
        try {
            UserChannels.UserChannelRequest userChannelRequest = buildUserChannelRequest(sessionId, useShared);
            Response<UserChannels.UserChannelResponse> response = userChannelService().getUserChannel(userChannelRequest)
                    .execute();

            if (response.code() != 200){
                ConnectionChecker.checkConnection(ServerConfig.getHost());
            }
            ConnectionChecker.serverReachable = true;
            ret = response.body();

        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorDialogFragment.showErrorDialog(R.string.internet_connection_error_title,R.string.internet_connection_error_message);
            ACRA.getErrorReporter().handleException(ex);
            throw ex;
        }
        return ret;
    }

    private static UserChannels.UserChannelRequest buildUserChannelRequest(String sessionId, boolean useShared) {
        return UserChannels.UserChannelRequest.newBuilder()
                .setAuth(sessionId)
                .setUseShared(useShared)
                .build();
    }

    public interface UserChannelService {
        @POST("StbServerService/GetUserChannel")
        Call<UserChannels.UserChannelResponse> getUserChannel(@Body UserChannels.UserChannelRequest userChannelRequest);
    }

    private static UserChannelService userChannelService() {
        return createClient().create(UserChannelService.class);
    }

    /**
     * Sends the whole id list as one UserChannelData entry, then returns the server's reply, or
     * null for a non-2xx status.
     */
    public static UserChannels.SetUserChannelResponse setUserChannels(String sessionId, List<Integer> accountChannels, boolean useShared) throws IOException {
        UserChannels.SetUserChannelResponse ret;
        try {
            UserChannels.UserChannelData userChannelData = buildUserChannelData(accountChannels);
            UserChannels.SetUserChannelRequest setUserChannelRequest = buildSetUserChannelRequest(sessionId, userChannelData, useShared);
            Response<UserChannels.SetUserChannelResponse> response = setUserChannelService().setUserChannel(setUserChannelRequest)
                    .execute();
            if (response.code() != 200){
                ConnectionChecker.checkConnection(ServerConfig.getHost());
            }
            ConnectionChecker.serverReachable = true;
            ret = response.body();

        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorDialogFragment.showErrorDialog(R.string.internet_connection_error_title,R.string.internet_connection_error_message);
            ACRA.getErrorReporter().handleException(ex);
            throw ex;
        }
        return ret;
    }

    /**
     * Every id in the list shares one enabled=true flag, and an empty list sends an entry with no
     * channel ids.
     */
    private static UserChannels.UserChannelData buildUserChannelData(List<Integer> accountChannels) {
        return UserChannels.UserChannelData.newBuilder()
                .addAllChannelId(accountChannels)
                .setEnabled(true)
                .build();
    }

    /**
     * useShared is sent the same way as in fetchUserChannels.
     */
    private static UserChannels.SetUserChannelRequest buildSetUserChannelRequest(String sessionId, UserChannels.UserChannelData userChannelData, boolean useShared) {
        return UserChannels.SetUserChannelRequest.newBuilder()
                .setAuth(sessionId)
                .setData(userChannelData)
                .setUseShared(useShared)
                .build();
    }

    public interface SetUserChannelService {
        @POST("StbServerService/SetUserChannel")
        Call<UserChannels.SetUserChannelResponse> setUserChannel(@Body UserChannels.SetUserChannelRequest setUserChannelRequest);
    }

    private static SetUserChannelService setUserChannelService() {
        return createClient().create(SetUserChannelService.class);
    }

}
