/*
 * Opens, keeps alive and closes media streams on the TV server through three protobuf POST
 * endpoints. Each public method builds a request from the session id and runs it synchronously on
 * a client rebuilt from ServerConfig. It starts a TCP probe when the status is not 200, sets
 * ConnectionChecker.serverReachable and returns the body, which Retrofit leaves null for non-2xx
 * replies. Transport failures show the connection dialog, go to ACRA and are rethrown.
 * updateStream closes and reopens a stream when the server asks for it.
 */
package com.renvirel.MediaPlayer;

import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.StreamOperations;

import java.io.IOException;

import org.acra.ACRA;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

class StreamApi {
    /**
     * The archive variant matches the live request below plus archiveTime. Both offer HLS and then
     * UDP as protocols, in that order.
     */
    private static StreamOperations.OpenStreamRequest buildOpenStreamRequest(String sessionId, int channelId, int archiveTime) {
        return StreamOperations.OpenStreamRequest.newBuilder()
                .setAuth(sessionId)
                .setChannelId(channelId)
                .setArchiveTime(archiveTime)
                .addProtocol(StreamOperations.StreamProtocol.HTTP_HLS)
                .addProtocol(StreamOperations.StreamProtocol.HTTP_UDP)
                .build();
    }

    /**
     * The live variant, used for plain playback and when updateStream reopens a stream.
     */
    private static StreamOperations.OpenStreamRequest buildOpenStreamRequest(String sessionId, int channelId) {
        return StreamOperations.OpenStreamRequest.newBuilder()
                .setAuth(sessionId)
                .setChannelId(channelId)
                .addProtocol(StreamOperations.StreamProtocol.HTTP_HLS)
                .addProtocol(StreamOperations.StreamProtocol.HTTP_UDP)
                .build();
    }

    /**
     * Names the stream by the id that the server gave when it was opened.
     */
    private static StreamOperations.UpdateStreamRequest buildUpdateStreamRequest(String sessionId, int streamId) {
        return StreamOperations.UpdateStreamRequest.newBuilder()
                .setAuth(sessionId)
                .setStreamId(streamId)
                .build();
    }

    private static StreamOperations.CloseStreamRequest buildCloseStreamRequest(String sessionId, int streamId) {
        return StreamOperations.CloseStreamRequest.newBuilder()
                .setAuth(sessionId)
                .setStreamId(streamId)
                .build();
    }

    private static OpenStreamService openStreamService() {
        return createClient().create(OpenStreamService.class);
    }

    private static UpdateStreamService updateStreamService() {
        return createClient().create(UpdateStreamService.class);
    }


    private static CloseStreamService closeStreamService() {
        return createClient().create(CloseStreamService.class);
    }

    /**
     * A new client is built per call, so the base URL is read from ServerConfig at the moment of
     * each request.
     */
    private static Retrofit createClient() {
        return new Retrofit.Builder().baseUrl(new ServerConfig().createHttpUrl()).addConverterFactory(ProtoConverterFactory.create()).build();
    }

    public interface OpenStreamService {
        @POST("TvServerService/OpenStream")
        Call<StreamOperations.OpenStreamResponse> openStream(@Body StreamOperations.OpenStreamRequest openStreamRequest);
    }

    public interface UpdateStreamService {
        @POST("TvServerService/UpdateStream")
        Call<StreamOperations.UpdateStreamResponse> updateStream(@Body StreamOperations.UpdateStreamRequest updateStreamRequest);
    }

    public interface CloseStreamService {
        @POST("TvServerService/CloseStream")
        Call<StreamOperations.CloseStreamResponse> closeStream(@Body StreamOperations.CloseStreamRequest closeStreamRequest);
    }

    /**
     * execute() blocks until the reply arrives, so callers must not run this on Android's main
     * thread.
     */
    public static StreamOperations.OpenStreamResponse openStream(String sessionId, int channelId, int archiveTime) throws IOException {
        StreamOperations.OpenStreamResponse ret;
        try {
            StreamOperations.OpenStreamRequest streamRequest = buildOpenStreamRequest(sessionId, channelId, archiveTime);
            Response<StreamOperations.OpenStreamResponse> response = openStreamService()
                    .openStream(streamRequest)
                    .execute();
            if (response.code() != 200){
                ConnectionChecker.checkConnection(ServerConfig.getHost());
            }

            System.out.println("Stream opened");
            // Set even after a non-200 status. A true flag lets the probe thread's failure dialog
            // appear if its connect fails.
            ConnectionChecker.serverReachable = true;
            ret = response.body();

        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorDialogFragment.showErrorDialog(R.string.internet_connection_error_title, R.string.internet_connection_error_message);
            ACRA.getErrorReporter().handleException(ex);
            // Rethrown after the dialog and the report, so the caller still sees the failure.
            throw ex;
        }

        return ret;
    }

    /**
     * Same steps as the archive overload, but it sends the live request.
     */
    public static StreamOperations.OpenStreamResponse openStream(String sessionId, int channelId) throws IOException {
        StreamOperations.OpenStreamResponse ret;
        try {
            StreamOperations.OpenStreamRequest streamRequest = buildOpenStreamRequest(sessionId, channelId);
            Response<StreamOperations.OpenStreamResponse> response = openStreamService()
                    .openStream(streamRequest)
                    .execute();
            if (response.code() != 200){
                ConnectionChecker.checkConnection(ServerConfig.getHost());
            }

            System.out.println("Stream opened");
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

    /**
     * channelId is used only when the server answers ReopenStream, to open a fresh live stream.
     */
    public static void updateStream(String sessionId, int streamId, int channelId) throws IOException{
        try {
            StreamOperations.UpdateStreamRequest updateRequest = buildUpdateStreamRequest(sessionId, streamId);
            Response<StreamOperations.UpdateStreamResponse> response = updateStreamService()
                    .updateStream(updateRequest)
                    .execute();
            if (response.code() != 200){
                ConnectionChecker.checkConnection(ServerConfig.getHost());
            }
            ConnectionChecker.serverReachable = true;
            StreamOperations.UpdateStreamResponse body = response.body();
            // On ReopenStream the old stream is closed, and a new live stream without archive time
            // is opened and stored in VideoActivity.streamResponse. If a nested call fails, it
            // shows the dialog and clears the flag first. This catch then reports the same
            // exception to ACRA again but shows no second dialog.
            if (body != null && body.getResult() != null && "ReopenStream".equals(body.getResult().toString())){
                closeStream(sessionId,streamId);
                VideoActivity.streamResponse = openStream(sessionId,channelId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorDialogFragment.showErrorDialog(R.string.internet_connection_error_title,R.string.internet_connection_error_message);
            ACRA.getErrorReporter().handleException(ex);
            throw ex;
        }
    }

    /**
     * Returns the server's reply body, or null for a non-2xx status.
     */
    public static StreamOperations.CloseStreamResponse closeStream(String sessionId, int streamId) throws IOException {
        StreamOperations.CloseStreamResponse ret;
        try {
            StreamOperations.CloseStreamRequest closeRequest = buildCloseStreamRequest(sessionId, streamId);
            Response<StreamOperations.CloseStreamResponse> response = closeStreamService()
                    .closeStream(closeRequest)
                    .execute();
            if (response.code() != 200){
                ConnectionChecker.checkConnection(ServerConfig.getHost());
            }
            ConnectionChecker.serverReachable = true;
            System.out.println("Stream closed");
            ret = response.body();
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorDialogFragment.showErrorDialog(R.string.internet_connection_error_title,R.string.internet_connection_error_message);
            ACRA.getErrorReporter().handleException(ex);
            throw ex;
        }
        return ret;
    }
}
