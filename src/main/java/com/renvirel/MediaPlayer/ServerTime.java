/*
 * Helpers for the server clock and for programme timing, all in Unix seconds. fetchServerTime
 * posts a protobuf TimeRequest on a Retrofit client built from ServerConfig for each call. It
 * updates the shared reachability flag the same way the other request classes do, and uses the
 * device clock when the reply has no time.
 */
package com.renvirel.MediaPlayer;

import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.Time;

import java.io.IOException;
import java.util.GregorianCalendar;

import org.acra.ACRA;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

class ServerTime {
    static boolean isWithinWindow(long utcCurrentTime, long time) {
        // True when the two times differ by strictly less than step × (max − 1) × 60. With a step
        // of 2 and a max of 4 the limit is 360, so a gap of 359 passes and 360 does not.
        return Math.abs(utcCurrentTime - time) < VideoActivity.getTimeShiftStep() * (VideoActivity.getMaxTimeShift() - 1) * 60;
    }

    static int percentProgress(long now, long start, long stop) {
        // Gives the share of the start-to-stop span already elapsed, truncated toward zero and not
        // clamped. Start 1000, stop 2000 and now 1250 give 25; now 900 gives -10.
        return (int) ((now - start) * 100. / (stop - start));
    }

    static String formatTime(long time) {
        GregorianCalendar calendar = new GregorianCalendar();
        // The input is in seconds, and the result uses the device's default time zone in 24-hour
        // form.
        calendar.setTimeInMillis(time * 1000L);
        return new java.text.SimpleDateFormat("HH:mm").format(calendar.getTime());
    }

    public static long fetchServerTime(String sessionId) throws IOException {
        Time.TimeResponse response;
        try {
            Time.TimeRequest timeRequest = buildTimeRequest(sessionId);
            Response<Time.TimeResponse> timeResponse =
                    timeService().getTime(timeRequest).execute();
            // A non-200 reply starts a background TCP probe, but its body is still used. A thrown
            // failure shows the connection dialog, is reported and is rethrown.
            if (timeResponse.code() != 200){
                ConnectionChecker.checkConnection(ServerConfig.getHost());
            }
            ConnectionChecker.serverReachable = true;
            response = timeResponse.body();
        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorDialogFragment.showErrorDialog(R.string.internet_connection_error_title,R.string.internet_connection_error_message);
            ACRA.getErrorReporter().handleException(ex);
            throw ex;
        }
        return response!=null && response.hasTime() ? response.getTime() : new java.util.Date().getTime() / 1000;
    }

    private static Time.TimeRequest buildTimeRequest(String sessionId) {
        return Time.TimeRequest.newBuilder()
                .setAuth(sessionId)
                .build();
    }

    private static TimeService timeService() {
        return createClient().create(TimeService.class);
    }

    private static Retrofit createClient() {
        return new Retrofit.Builder().baseUrl(new ServerConfig().createHttpUrl()).addConverterFactory(ProtoConverterFactory.create()).build();
    }

    public interface TimeService {
        @POST("TvServerService/GetTime")
        Call<Time.TimeResponse> getTime(@Body Time.TimeRequest timeRequest);
    }
}
