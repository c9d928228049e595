/*
 * Stand-in for the provider's servers (a small working replacement in stubs/, not the real service).
 * Tests and the start command run it in-process on 127.0.0.1 and point the JVM's http.proxyHost/
 * http.proxyPort at it, so every hostname in the app stays as written: the media host's get_server,
 * the update file, TvServerService, StbServerService, MediaServerService (protobuf, the project's own
 * classes), the JSON code-auth transactions and the movie links (redirects to the stream address).
 * Each answer is computed from the request, provider-data.json and the state kept here.
 */
package com.ua.obvalin.tv_server;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.ua.obvalin.tv_client.proto.Auth;
import com.ua.obvalin.tv_client.proto.ChannelProto;
import com.ua.obvalin.tv_client.proto.DevicesProto;
import com.ua.obvalin.tv_client.proto.MediaServerProto;
import com.ua.obvalin.tv_client.proto.MediaServerProto.MediaMovie;
import com.ua.obvalin.tv_client.proto.MediaServerProto.MovieWatchInfo;
import com.ua.obvalin.tv_client.proto.StreamOperations;
import com.ua.obvalin.tv_client.proto.Time;
import com.ua.obvalin.tv_client.proto.UserChannels;
import com.ua.obvalin.tv_client.proto.UserInfoProto;
import com.ua.obvalin.tv_client.proto.VoucherProto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProviderServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final JSONObject data;
    private final Random random = new Random();
    private final List<String> requests = new ArrayList<>();

    private String location;
    private String requiredVersion;
    private String authType;
    private boolean noChannels;

    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();       // token -> account
    private final Map<String, String> devices = new HashMap<>();                  // "uuid:..", "mac:.." -> token
    private final Map<Integer, Transaction> transactions = new HashMap<>();
    private final Map<String, Integer> smsCodes = new HashMap<>();                // phone -> last code sent
    private final Map<Integer, String> streams = new HashMap<>();                 // open stream id -> token
    private final Map<String, DynamicMessage> userLists = new HashMap<>();        // token -> UserChannelData
    private final Map<String, List<DynamicMessage>> vouchers = new HashMap<>();   // token -> Voucher list
    private final Map<String, JSONObject> freeVouchers = new HashMap<>();
    private final Map<String, List<Integer>> favourites = new HashMap<>();
    private final Map<String, Map<String, MovieWatchInfo>> watchInfo = new HashMap<>();
    private final Map<String, List<Integer>> lastWatched = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();                // method -> status answered instead
    private int epgLimit;                                                         // GetChannels' records per channel, 0: all
    private int nextTransaction = 1;
    private int nextStream = 1;

    private static class Transaction {
        int id;
        String mac;
        String uuid;
        String type;
        int code;
        Integer smsCode;
        String phone;
        long expires;
    }

    private ProviderServer() throws IOException {
        try (InputStream in = ProviderServer.class.getResourceAsStream("/provider-data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            location = data.getString("location");
            requiredVersion = data.getJSONObject("versions").getString("minimum_required");
            authType = data.getString("auth_type");
            long now = nowSeconds();
            for (JSONObject account : list(data.getJSONArray("accounts"))) {
                String token = account.getString("token");
                accounts.put(token, account);
                for (JSONObject device : list(account.getJSONArray("devices")))
                    linkDevice(device.optString("uuid"), device.optString("mac"), token);
                if (account.has("user_channels"))
                    userLists.put(token, userChannelData(ints(account.getJSONArray("user_channels")), true));
                List<DynamicMessage> own = new ArrayList<>();
                for (JSONObject v : list(account.optJSONArray("vouchers"))) {
                    long activated = now - v.getLong("activated_days_ago") * 86400;
                    own.add(voucher(v, activated));
                }
                vouchers.put(token, own);
            }
            for (JSONObject v : list(data.getJSONArray("vouchers")))
                freeVouchers.put(v.getString("code"), v);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "provider-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
    }

    /** Starts a server with fresh state on 127.0.0.1 (a free port) and points the JVM's HTTP proxy at it. */
    public static ProviderServer start() throws IOException {
        ProviderServer server = new ProviderServer();
        server.http.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.http.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
        return server;
    }

    /** Stops it; the proxy keeps pointing at the closed port, so requests fail as with an unreachable server. */
    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    /** The person confirms the partner code on the provider's site as the account with this token. */
    public synchronized boolean confirmCode(int authCode, String token) {
        for (Transaction t : liveTransactions())
            if ("Code".equals(t.type) && t.code == authCode && accounts.containsKey(token)) {
                linkDevice(t.uuid, t.mac, token);
                return true;
            }
        return false;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        Integer code = smsCodes.get(phone);
        return code == null ? null : String.valueOf(code);
    }

    /** "Code" or "SMS": the kind of sign-in for transactions started from now on. */
    public synchronized void setAuthType(String type) {
        authType = type;
    }

    public synchronized void setRequiredVersion(String version) {
        requiredVersion = version;
    }

    /** GetChannels answers an empty list from now on. */
    public synchronized void clearChannels() {
        noChannels = true;
    }

    /** The base URL that get_server answers. */
    public synchronized void setLocation(String baseUrl) {
        location = baseUrl;
    }

    /** Forgets the open streams, as a restarted streamer would: UpdateStream then answers ReopenStream. */
    public synchronized void dropStreams() {
        streams.clear();
    }

    /** Requests for this method (the path's last part) answer this HTTP status with no body from now on; 0 ends that. */
    public synchronized void fail(String method, int status) {
        if (status == 0) failures.remove(method);
        else failures.put(method, status);
    }

    /** Forgets the code-auth transactions, as if each had expired: their updates answer TransactionIdInvalid. */
    public synchronized void dropTransactions() {
        transactions.clear();
    }

    /** GetChannels answers at most this many EPG records of each channel from now on; 0 ends that. */
    public synchronized void trimEpg(int records) {
        epgLimit = records;
    }

    /** The paths received so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        int code = 200;
        String type = "application/x-protobuf";
        byte[] answer;
        try {
            synchronized (this) {
                requests.add(path);
                String method = path.substring(path.lastIndexOf('/') + 1);
                if (failures.containsKey(method)) {
                    code = failures.get(method);
                    answer = new byte[0];
                } else if (path.equals("/get_server")) {
                    type = "text/plain";
                    answer = location.getBytes(StandardCharsets.UTF_8);
                } else if (path.endsWith("/trinityplayer2/androidtv_old_version.txt")) {
                    type = "text/plain";
                    answer = ("current=" + data.getJSONObject("versions").getString("current")
                            + "\nminimum_required=" + requiredVersion).getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/link/")) {
                    String target = movieLinkTarget(path, exchange.getRequestURI().getQuery());
                    if (target != null) {
                        exchange.getResponseHeaders().set("Location", target);
                        code = 302;
                    } else {
                        code = 404;
                    }
                    answer = new byte[0];
                } else if (path.contains("/server/TvServerService/CodeAuthTransaction") && method.endsWith(".json")) {
                    type = "application/json";
                    JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
                    answer = codeAuth(method.substring("CodeAuthTransaction".length(), method.length() - 5), request)
                            .toString().getBytes(StandardCharsets.UTF_8);
                } else if (path.contains("/server/")) {
                    answer = proto(method, body);
                    if (answer == null) {
                        code = 404;
                        answer = new byte[0];
                    }
                } else {
                    code = 404;
                    answer = new byte[0];
                }
            }
        } catch (SecurityException e) {
            code = 403;
            answer = new byte[0];
        } catch (JSONException | IOException | RuntimeException e) {
            code = 400;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
        if (answer.length > 0)
            exchange.getResponseBody().write(answer);
        exchange.close();
    }

    // ---- protobuf services -------------------------------------------------------------------

    private byte[] proto(String method, byte[] body) throws IOException, JSONException {
        Message answer;
        switch (method) {
            case "Auth":
                answer = auth(Auth.AuthRequest.parseFrom(body).getDevice());
                break;
            case "GetUserInfo": {
                JSONObject account = accounts.get(UserInfoProto.GetUserInfoRequest.parseFrom(body).getAuth());
                answer = account == null ? noAuth(UserInfoProto.GetUserInfoResponse.newBuilder())
                        : UserInfoProto.GetUserInfoResponse.newBuilder()
                        .setStatus(UserInfoProto.GetUserInfoResponse.Result.OK)
                        .setInfo(UserInfoProto.UserInfo.newBuilder()
                                .setIsBlocked(account.getBoolean("blocked"))
                                .setIsVod(account.getBoolean("vod"))
                                .setAccountId(account.getInt("account_id")))
                        .build();
                break;
            }
            case "GetTime":
                token(Time.TimeRequest.parseFrom(body).getAuth());
                answer = Time.TimeResponse.newBuilder().setTime(nowSeconds()).build();
                break;
            case "GetChannels":
                answer = channels(ChannelProto.ChannelListRequest.parseFrom(body));
                break;
            case "OpenStream":
                answer = openStream(StreamOperations.OpenStreamRequest.parseFrom(body));
                break;
            case "UpdateStream": {
                StreamOperations.UpdateStreamRequest request = StreamOperations.UpdateStreamRequest.parseFrom(body);
                boolean open = token(request.getAuth()).equals(streams.get(request.getStreamId()));
                answer = StreamOperations.UpdateStreamResponse.newBuilder().setResult(open
                        ? StreamOperations.UpdateStreamResponse.Result.OK
                        : StreamOperations.UpdateStreamResponse.Result.ReopenStream).build();
                break;
            }
            case "CloseStream": {
                StreamOperations.CloseStreamRequest request = StreamOperations.CloseStreamRequest.parseFrom(body);
                if (token(request.getAuth()).equals(streams.get(request.getStreamId())))
                    streams.remove(request.getStreamId());
                answer = StreamOperations.CloseStreamResponse.getDefaultInstance();
                break;
            }
            case "GetMyVouchers":
            case "UseVoucher":
                answer = vouchers(method, body);
                break;
            case "GetUserChannel":
            case "SetUserChannel":
                answer = userChannels(method, body);
                break;
            default:
                answer = media(method, body);
        }
        return answer == null ? null : answer.toByteArray();
    }

    private Message auth(DevicesProto.DeviceInfo device) {
        String token = device.hasUuid() ? devices.get("uuid:" + device.getUuid()) : null;
        if (token == null && device.hasMac())
            token = devices.get("mac:" + device.getMac().toLowerCase(Locale.ROOT));
        if (token == null)
            return Auth.AuthResponse.newBuilder().setStatus(Auth.AuthResponse.Result.WrongUser).build();
        return Auth.AuthResponse.newBuilder()
                .setStatus(Auth.AuthResponse.Result.OK)
                .setAuthToken(token)
                .setCompanyId(data.optInt("company_id"))
                .setTtl(data.optInt("auth_ttl"))
                .build();
    }

    private Message channels(ChannelProto.ChannelListRequest request) throws JSONException {
        token(request.getAuth());
        long now = nowSeconds();
        Map<Integer, JSONObject> byId = new LinkedHashMap<>();
        if (!noChannels)
            for (JSONObject channel : list(data.getJSONArray("channels")))
                byId.put(channel.getInt("id"), channel);
        List<Integer> ids = request.getAllChannels() ? new ArrayList<>(byId.keySet()) : request.getChannelIdList();
        ChannelProto.ChannelListResponse.Builder response = ChannelProto.ChannelListResponse.newBuilder();
        for (int id : ids) {
            JSONObject channel = byId.get(id);
            if (channel == null)
                continue;
            ChannelProto.Channel.Builder item = ChannelProto.Channel.newBuilder()
                    .setId(id)
                    .setName(channel.getString("name"))
                    .setAvailable(channel.getBoolean("available"))
                    .setHasTimeShift(channel.getInt("archive_minutes") > 0);
            if (request.getWithIcons())
                item.setIcon(ByteString.copyFrom(png(channel.getString("icon"), 32, 32)));
            if (request.getWithEpg()) {
                List<ChannelProto.EpgRecord> epg = epg(channel, now);
                if (request.getLimitEpg())
                    epg = limitEpg(epg, request.hasEpgTime() ? request.getEpgTime() : now, request.getEpgPeriod(),
                            request.getEpgBefore(), request.getEpgAfter());
                item.addAllEpg(epgLimit > 0 ? epg.subList(0, Math.min(epg.size(), epgLimit)) : epg);
            }
            response.addList(item);
        }
        return response.build();
    }

    /** The channel's titles repeated from UTC midnight two days back to two days ahead, anchored at the epoch. */
    private static List<ChannelProto.EpgRecord> epg(JSONObject channel, long now) throws JSONException {
        JSONArray cycle = channel.getJSONArray("epg");
        long cycleLength = 0;
        for (int i = 0; i < cycle.length(); i++)
            cycleLength += cycle.getJSONArray(i).getLong(1) * 60;
        long from = now / 86400 * 86400 - 2 * 86400;
        long to = from + 4 * 86400;
        List<ChannelProto.EpgRecord> list = new ArrayList<>();
        for (long start = from - from % cycleLength; start < to; ) {
            for (int i = 0; i < cycle.length(); i++) {
                long stop = start + cycle.getJSONArray(i).getLong(1) * 60;
                if (stop > from && start < to)
                    list.add(ChannelProto.EpgRecord.newBuilder().setTimeStart(start).setTimeStop(stop)
                            .setText(cycle.getJSONArray(i).getString(0)).build());
                start = stop;
            }
        }
        return list;
    }

    /** As channel.proto says: before records before the one holding time, after records after it, widened by period. */
    private static List<ChannelProto.EpgRecord> limitEpg(List<ChannelProto.EpgRecord> epg, long time, int period,
                                                         int before, int after) {
        long low = Math.min(time, time + period);
        long high = Math.max(time, time + period);
        int first = indexAt(epg, low) - before;
        int last = indexAt(epg, high) + 1 + after;
        return epg.subList(Math.max(0, first), Math.max(Math.max(0, first), Math.min(epg.size(), last)));
    }

    private static int indexAt(List<ChannelProto.EpgRecord> epg, long time) {
        for (int i = 0; i < epg.size(); i++)
            if (epg.get(i).getTimeStop() > time)
                return i;
        return epg.size();
    }

    private Message openStream(StreamOperations.OpenStreamRequest request) throws JSONException {
        String token = token(request.getAuth());
        JSONObject channel = null;
        for (JSONObject c : list(data.getJSONArray("channels")))
            if (c.getInt("id") == request.getChannelId() && !noChannels)
                channel = c;
        int shiftMinutes = request.getArchiveTime() > 1
                ? (request.getArchiveTime() - 1) * data.getInt("time_shift_step_minutes") : 0;
        StreamOperations.OpenStreamResponse.Builder response = StreamOperations.OpenStreamResponse.newBuilder();
        if (channel == null || !channel.getBoolean("available") || shiftMinutes > channel.getInt("archive_minutes"))
            return response.setResult(StreamOperations.OpenStreamResponse.Result.NotFound).build();
        StreamOperations.StreamProtocol scheme = StreamOperations.StreamProtocol.valueOf(channel.getString("scheme"));
        if (!request.getProtocolList().contains(scheme) && request.getProtocolCount() > 0)
            scheme = request.getProtocol(0);
        int id = nextStream++;
        streams.put(id, token);
        return response.setResult(StreamOperations.OpenStreamResponse.Result.OK)
                .setStreamId(id)
                .setScheme(scheme)
                .setUrl("http://stream.provider.example/" + (scheme == StreamOperations.StreamProtocol.HTTP_HLS
                        ? "live/" + request.getChannelId() + "/index.m3u8" : "udp/" + request.getChannelId())
                        + "?stream=" + id + (shiftMinutes > 0 ? "&shift=" + shiftMinutes : ""))
                .build();
    }

    // ---- the hand-written messages (VoucherProto, UserChannels), read and written through their descriptors

    private Message vouchers(String method, byte[] body) throws IOException, JSONException {
        boolean use = method.equals("UseVoucher");
        Descriptors.Descriptor responseType = use ? VoucherProto.UseVoucherResponse.getDescriptor()
                : VoucherProto.GetMyVouchersResponse.getDescriptor();
        DynamicMessage request = parse(use ? VoucherProto.UseVoucherRequest.getDescriptor()
                : VoucherProto.GetMyVouchersRequest.getDescriptor(), body);
        String token = (String) field(request, "auth");
        if (!accounts.containsKey(token))
            return noAuth(DynamicMessage.newBuilder(responseType));
        List<DynamicMessage> own = vouchers.get(token);
        if (!use)
            return message(responseType, "status", own.isEmpty() ? "NoVouchersFound" : "OK", "vouchers", own);
        String code = (String) field((DynamicMessage) field(request, "voucher"), "code");
        boolean used = false;
        for (List<DynamicMessage> list : vouchers.values())
            for (DynamicMessage v : list)
                used |= code.equals(field(v, "code"));
        if (used)
            return message(responseType, "status", "AlreadyActivated");
        if (!freeVouchers.containsKey(code))
            return message(responseType, "status", "NoSuchVoucher");
        DynamicMessage voucher = voucher(freeVouchers.get(code), nowSeconds());
        own.add(voucher);
        return message(responseType, "status", "OK", "voucher", voucher);
    }

    private static DynamicMessage voucher(JSONObject v, long activated) throws JSONException {
        return message(VoucherProto.Voucher.getDescriptor(), "code", v.getString("code"),
                "activation_date", activated, "expiration_date", activated + v.getLong("days") * 86400,
                "package_id", v.getInt("package_id"));
    }

    private Message userChannels(String method, byte[] body) throws IOException {
        boolean set = method.equals("SetUserChannel");
        Descriptors.Descriptor responseType = set ? UserChannels.SetUserChannelResponse.getDescriptor()
                : UserChannels.UserChannelResponse.getDescriptor();
        DynamicMessage request = parse(set ? UserChannels.SetUserChannelRequest.getDescriptor()
                : UserChannels.UserChannelRequest.getDescriptor(), body);
        String token = (String) field(request, "auth");
        if (!accounts.containsKey(token))
            return noAuth(DynamicMessage.newBuilder(responseType));
        if (set) {
            userLists.put(token, (DynamicMessage) field(request, "data"));
            return message(responseType, "result", "OK");
        }
        DynamicMessage list = userLists.get(token);
        return list == null ? message(responseType, "result", "OK")
                : message(responseType, "result", "OK", "data", list);
    }

    private static DynamicMessage userChannelData(List<Integer> ids, boolean enabled) {
        return message(UserChannels.UserChannelData.getDescriptor(), "channel_id", ids, "enabled", enabled);
    }

    // ---- MediaServerService ------------------------------------------------------------------

    private Message media(String method, byte[] body) throws IOException, JSONException {
        switch (method) {
            case "GetGenres": {
                if (!accounts.containsKey(MediaServerProto.GetGenresRequest.parseFrom(body).getAuth()))
                    return noAuth(MediaServerProto.GetGenresResponse.newBuilder());
                MediaServerProto.GetGenresResponse.Builder response = MediaServerProto.GetGenresResponse.newBuilder()
                        .setStatus(MediaServerProto.GetGenresResponse.Result.OK);
                for (JSONObject genre : list(data.getJSONArray("genres")))
                    response.addGenres(MediaServerProto.MediaGenre.newBuilder()
                            .setId(genre.getInt("id")).setTitle(genre.getString("title")));
                return response.build();
            }
            case "GetGenreMovies": {
                MediaServerProto.GetGenreMoviesRequest request = MediaServerProto.GetGenreMoviesRequest.parseFrom(body);
                String token = request.getAuth();
                if (!accounts.containsKey(token))
                    return noAuth(MediaServerProto.GetGenreMoviesResponse.newBuilder());
                List<JSONObject> found = new ArrayList<>();
                int genre = request.getGenreId();
                for (JSONObject movie : list(data.getJSONArray("movies"))) {
                    int id = movie.getInt("id");
                    if (genre == 1001 || (genre == 1002 && favourites(token).contains(id))
                            || (genre == 1003 && lastWatched(token).contains(id))
                            || ints(movie.getJSONArray("genres")).contains(genre))
                        found.add(movie);
                }
                return MediaServerProto.GetGenreMoviesResponse.newBuilder()
                        .setStatus(MediaServerProto.GetGenreMoviesResponse.Result.OK)
                        .addAllMovies(sorted(found, request.getSortMode())).build();
            }
            case "SearchMovies": {
                MediaServerProto.SearchMoviesRequest request = MediaServerProto.SearchMoviesRequest.parseFrom(body);
                if (!accounts.containsKey(request.getAuth()))
                    return noAuth(MediaServerProto.SearchMoviesResponse.newBuilder());
                String text = request.getSearchName().toLowerCase(Locale.ROOT);
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject movie : list(data.getJSONArray("movies")))
                    if (movie.getString("title").toLowerCase(Locale.ROOT).contains(text)
                            || movie.getString("title_en").toLowerCase(Locale.ROOT).contains(text))
                        found.add(movie);
                return MediaServerProto.SearchMoviesResponse.newBuilder()
                        .setStatus(MediaServerProto.SearchMoviesResponse.Result.OK)
                        .addAllMovies(sorted(found, request.getSortMode())).build();
            }
            case "GetMovieInfo": {
                MediaServerProto.GetMovieInfoRequest request = MediaServerProto.GetMovieInfoRequest.parseFrom(body);
                if (!accounts.containsKey(request.getAuth()))
                    return noAuth(MediaServerProto.GetMovieInfoResponse.newBuilder());
                MediaServerProto.GetMovieInfoResponse.Builder response = MediaServerProto.GetMovieInfoResponse.newBuilder()
                        .setStatus(MediaServerProto.GetMovieInfoResponse.Result.OK);
                for (int id : request.getMoviesList()) {
                    JSONObject movie = movie(id);
                    if (movie != null)
                        response.addMovies(mediaMovie(movie));
                }
                return response.build();
            }
            case "GetMoviePoster": {
                MediaServerProto.GetMoviePosterRequest request = MediaServerProto.GetMoviePosterRequest.parseFrom(body);
                token(request.getAuth());
                JSONObject movie = movie(request.getMovieId());
                if (movie == null || movie.isNull("poster"))
                    return null;  // no such poster: 404
                return MediaServerProto.GetMoviePosterResponse.newBuilder()
                        .setPoster(ByteString.copyFrom(png(movie.getString("poster"), 60, 90))).build();
            }
            case "GetFavoriteMovie": {
                String token = MediaServerProto.GetFavoriteMovieRequest.parseFrom(body).getAuth();
                if (!accounts.containsKey(token))
                    return noAuth(MediaServerProto.GetFavoriteMovieResponse.newBuilder());
                return MediaServerProto.GetFavoriteMovieResponse.newBuilder()
                        .setStatus(MediaServerProto.GetFavoriteMovieResponse.Result.OK)
                        .addAllMovies(favourites(token)).build();
            }
            case "SetFavoriteMovie": {
                MediaServerProto.SetFavoriteMovieRequest request = MediaServerProto.SetFavoriteMovieRequest.parseFrom(body);
                if (!accounts.containsKey(request.getAuth()))
                    return noAuth(MediaServerProto.SetFavoriteMovieResponse.newBuilder());
                favourites.put(request.getAuth(), new ArrayList<>(request.getMoviesList()));
                return MediaServerProto.SetFavoriteMovieResponse.newBuilder()
                        .setStatus(MediaServerProto.SetFavoriteMovieResponse.Result.OK).build();
            }
            case "GetLastWatchList": {
                MediaServerProto.GetLastWatchListRequest request = MediaServerProto.GetLastWatchListRequest.parseFrom(body);
                if (!accounts.containsKey(request.getAuth()))
                    return noAuth(MediaServerProto.GetLastWatchListResponse.newBuilder());
                List<Integer> ids = lastWatched(request.getAuth());
                if (request.hasLimit())
                    ids = ids.subList(0, Math.min(ids.size(), request.getLimit()));
                return MediaServerProto.GetLastWatchListResponse.newBuilder()
                        .setStatus(MediaServerProto.GetLastWatchListResponse.Result.OK)
                        .addAllMovies(ids).build();
            }
            case "GetMovieWatchInfo": {
                MediaServerProto.GetMovieWatchInfoRequest request = MediaServerProto.GetMovieWatchInfoRequest.parseFrom(body);
                if (!accounts.containsKey(request.getAuth()))
                    return noAuth(MediaServerProto.GetMovieWatchInfoResponse.newBuilder());
                MediaServerProto.GetMovieWatchInfoResponse.Builder response = MediaServerProto.GetMovieWatchInfoResponse
                        .newBuilder().setStatus(MediaServerProto.GetMovieWatchInfoResponse.Result.OK);
                for (MovieWatchInfo info : watchInfo.computeIfAbsent(request.getAuth(), k -> new LinkedHashMap<>()).values())
                    if ((request.getMovieId() == 0 || request.getMovieId() == info.getMovieId())
                            && (request.getReleaseId() == 0 || request.getReleaseId() == info.getReleaseId())
                            && (request.getLinkId() == 0 || request.getLinkId() == info.getLinkId()))
                        response.addInfo(info);
                return response.build();
            }
            case "UpdateMovieWatchInfo": {
                MediaServerProto.UpdateMovieWatchInfoRequest request = MediaServerProto.UpdateMovieWatchInfoRequest.parseFrom(body);
                if (!accounts.containsKey(request.getAuth()))
                    return noAuth(MediaServerProto.UpdateMovieWatchInfoResponse.newBuilder());
                for (MovieWatchInfo info : request.getInfoList()) {
                    watchInfo.computeIfAbsent(request.getAuth(), k -> new LinkedHashMap<>())
                            .put(info.getMovieId() + "/" + info.getReleaseId() + "/" + info.getLinkId(), info);
                    List<Integer> last = lastWatched(request.getAuth());
                    last.remove(Integer.valueOf(info.getMovieId()));
                    last.add(0, info.getMovieId());
                }
                return MediaServerProto.UpdateMovieWatchInfoResponse.newBuilder()
                        .setStatus(MediaServerProto.UpdateMovieWatchInfoResponse.Result.OK).build();
            }
            case "GetMovieLink": {
                MediaServerProto.GetMovieLinkRequest request = MediaServerProto.GetMovieLinkRequest.parseFrom(body);
                if (!accounts.containsKey(request.getAuth()))
                    return noAuth(MediaServerProto.GetMovieLinkResponse.newBuilder());
                MediaServerProto.GetMovieLinkResponse.Builder response = MediaServerProto.GetMovieLinkResponse.newBuilder()
                        .setStatus(MediaServerProto.GetMovieLinkResponse.Result.OK);
                String path = "/link/" + request.getMovieId() + "/" + request.getReleaseId() + "/" + request.getLinkId();
                if (movieLinkTarget(path, "auth=" + request.getAuth()) != null)
                    response.setUrl("http://vod.provider.example" + path + "?auth=" + request.getAuth());
                return response.build();
            }
            default:
                return null;
        }
    }

    /** The stream address a movie link redirects to, or null for an unknown link or token. */
    private String movieLinkTarget(String path, String query) throws JSONException {
        String[] ids = path.substring("/link/".length()).split("/");
        if (ids.length != 3 || query == null || !accounts.containsKey(query.replaceFirst("^auth=", "")))
            return null;
        JSONObject movie = movie(Integer.parseInt(ids[0]));
        if (movie != null)
            for (JSONObject release : list(movie.getJSONArray("releases")))
                if (String.valueOf(release.getInt("id")).equals(ids[1]))
                    for (JSONObject link : list(release.getJSONArray("links")))
                        if (String.valueOf(link.getInt("id")).equals(ids[2]))
                            return "http://cdn.provider.example/vod/" + ids[0] + "/" + ids[1] + "/" + ids[2] + ".mp4";
        return null;
    }

    private JSONObject movie(int id) throws JSONException {
        for (JSONObject movie : list(data.getJSONArray("movies")))
            if (movie.getInt("id") == id)
                return movie;
        return null;
    }

    private MediaMovie mediaMovie(JSONObject movie) throws JSONException {
        MediaMovie.Builder builder = MediaMovie.newBuilder()
                .setId(movie.getInt("id"))
                .setTitle(movie.getString("title"))
                .setTitleEn(movie.getString("title_en"))
                .setYear(movie.getInt("year"))
                .setRuntime(movie.getString("runtime"))
                .setDirector(MediaServerProto.MediaPerson.newBuilder().setName(movie.getString("director")))
                .setAbout(movie.getString("about"))
                .setRating((float) movie.getDouble("rating"));
        JSONArray countries = movie.getJSONArray("countries");
        for (int i = 0; i < countries.length(); i++)
            builder.addCountries(MediaServerProto.MediaCountry.newBuilder().setName(countries.getString(i)));
        JSONArray actors = movie.getJSONArray("actors");
        for (int i = 0; i < actors.length(); i++)
            builder.addActors(MediaServerProto.MediaPerson.newBuilder().setName(actors.getString(i)));
        for (int genre : ints(movie.getJSONArray("genres")))
            for (JSONObject g : list(data.getJSONArray("genres")))
                if (g.getInt("id") == genre)
                    builder.addGenres(MediaServerProto.MediaGenre.newBuilder().setId(genre).setTitle(g.getString("title")));
        for (JSONObject release : list(movie.getJSONArray("releases"))) {
            MediaMovie.Release.Builder r = MediaMovie.Release.newBuilder().setId(release.getInt("id"));
            for (JSONObject link : list(release.getJSONArray("links")))
                r.addLinks(MediaMovie.Release.Link.newBuilder().setId(link.getInt("id")).setText(link.getString("text")));
            builder.addReleases(r);
        }
        return builder.build();
    }

    /** NAME: title ascending; ADD: newest added first; RATING: lowest first; YEAR: newest first. */
    private static List<Integer> sorted(List<JSONObject> movies, MediaServerProto.SortMode mode) throws JSONException {
        Collator collator = Collator.getInstance(new Locale("ru"));
        List<Object[]> order = new ArrayList<>();
        for (JSONObject m : movies)
            order.add(new Object[]{m, mode == MediaServerProto.SortMode.SORT_BY_NAME ? m.getString("title")
                    : mode == MediaServerProto.SortMode.SORT_BY_ADD ? m.getDouble("added_days_ago")
                    : mode == MediaServerProto.SortMode.SORT_BY_RATING ? m.getDouble("rating")
                    : -m.getDouble("year")});
        order.sort((a, b) -> a[1] instanceof String ? collator.compare(a[1], b[1])
                : Double.compare((Double) a[1], (Double) b[1]));
        List<Integer> ids = new ArrayList<>();
        for (Object[] m : order)
            ids.add(((JSONObject) m[0]).getInt("id"));
        return ids;
    }

    private List<Integer> favourites(String token) {
        return favourites.computeIfAbsent(token, k -> new ArrayList<>());
    }

    private List<Integer> lastWatched(String token) {
        return lastWatched.computeIfAbsent(token, k -> new ArrayList<>());
    }

    // ---- code-auth transactions (JSON) ---------------------------------------------------------

    private JSONObject codeAuth(String step, JSONObject request) throws JSONException {
        JSONObject response = new JSONObject();
        int ttl = data.getInt("transaction_ttl");
        if (step.equals("Start")) {
            JSONObject device = request.getJSONObject("device");
            Transaction t = new Transaction();
            t.id = nextTransaction++;
            t.mac = device.optString("mac");
            t.uuid = device.optString("uuid");
            t.type = authType;
            t.expires = System.currentTimeMillis() + ttl * 1000L;
            response.put("status", "OK").put("transaction_id", t.id).put("auth_type", t.type).put("ttl", ttl);
            if (t.type.equals("Code")) {
                t.code = newCode();
                response.put("auth_code", t.code);
            }
            transactions.put(t.id, t);
            return response;
        }
        Transaction t = null;
        for (Transaction live : liveTransactions())
            if (live.id == request.optInt("transaction_id", -1))
                t = live;
        if (t == null)
            return response.put("status", "TransactionIdInvalid");
        switch (step) {
            case "Update":
                t.expires = System.currentTimeMillis() + ttl * 1000L;
                return response.put("status", "OK").put("ttl", ttl);
            case "SetPhone": {
                String phone = request.optString("phone");
                if (accountByPhone(phone) == null)
                    return response.put("status", "PhoneInvalid");
                t.phone = phone;
                t.smsCode = 1000 + random.nextInt(9000);
                smsCodes.put(phone, t.smsCode);
                return response.put("status", "OK");
            }
            case "SetCode": {
                if (t.smsCode == null || t.smsCode != request.optInt("auth_code", -1))
                    return response.put("status", "CodeInvalid");
                String token = accountByPhone(t.phone);
                linkDevice(t.uuid, t.mac, token);
                return response.put("status", "OK").put("auth_token", token);
            }
            default:
                throw new IllegalArgumentException("no such step " + step);
        }
    }

    private List<Transaction> liveTransactions() {
        transactions.values().removeIf(t -> t.expires < System.currentTimeMillis());
        return new ArrayList<>(transactions.values());
    }

    private int newCode() {
        List<Integer> taken = new ArrayList<>();
        for (Transaction t : liveTransactions())
            taken.add(t.code);
        int code;
        do {
            code = 1000 + random.nextInt(9000);
        } while (taken.contains(code));
        return code;
    }

    private String accountByPhone(String phone) {
        for (JSONObject account : accounts.values())
            if (phone != null && !phone.isEmpty() && phone.equals(account.optString("phone")))
                return account.optString("token");
        return null;
    }

    private void linkDevice(String uuid, String mac, String token) {
        if (uuid != null && !uuid.isEmpty())
            devices.put("uuid:" + uuid, token);
        if (mac != null && mac.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}"))
            devices.put("mac:" + mac.toLowerCase(Locale.ROOT), token);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The token if it names an account; otherwise the request is refused (HTTP 403). */
    private String token(String token) {
        if (!accounts.containsKey(token))
            throw new SecurityException("unknown token");
        return token;
    }

    /** The response with its status (or result) NoAuth; one without such a field is refused (HTTP 403). */
    private static Message noAuth(Message.Builder builder) {
        Descriptors.FieldDescriptor status = builder.getDescriptorForType().findFieldByName("status");
        if (status == null)
            status = builder.getDescriptorForType().findFieldByName("result");
        if (status == null)
            throw new SecurityException("unknown token");
        return builder.setField(status, status.getEnumType().findValueByName("NoAuth")).build();
    }

    private static DynamicMessage parse(Descriptors.Descriptor type, byte[] body) throws IOException {
        return DynamicMessage.newBuilder(type).mergeFrom(body).buildPartial();
    }

    private static Object field(DynamicMessage message, String name) {
        return message.getField(message.getDescriptorForType().findFieldByName(name));
    }

    /** A message of the type from name/value pairs; an enum value is given by its name, a repeated field as a list. */
    private static DynamicMessage message(Descriptors.Descriptor type, Object... fields) {
        DynamicMessage.Builder builder = DynamicMessage.newBuilder(type);
        for (int i = 0; i < fields.length; i += 2) {
            Descriptors.FieldDescriptor field = type.findFieldByName((String) fields[i]);
            Object value = fields[i + 1];
            if (field.getJavaType() == Descriptors.FieldDescriptor.JavaType.ENUM)
                value = field.getEnumType().findValueByName((String) value);
            if (field.getJavaType() == Descriptors.FieldDescriptor.JavaType.LONG)
                value = ((Number) value).longValue();
            if (field.isRepeated())
                for (Object item : (List<?>) value)
                    builder.addRepeatedField(field, item);
            else
                builder.setField(field, value);
        }
        return builder.build();
    }

    private static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++)
            list.add(array.getJSONObject(i));
        return list;
    }

    private static List<Integer> ints(JSONArray array) throws JSONException {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
            list.add(array.getInt(i));
        return list;
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** A small solid PNG of the colour RRGGBB. */
    private static byte[] png(String rgb, int width, int height) {
        int colour = Integer.parseInt(rgb, 16);
        byte[] rows = new byte[height * (1 + 3 * width)];
        for (int y = 0, p = 0; y < height; y++) {
            rows[p++] = 0;
            for (int x = 0; x < width; x++) {
                rows[p++] = (byte) (colour >> 16);
                rows[p++] = (byte) (colour >> 8);
                rows[p++] = (byte) colour;
            }
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            deflater.write(rows);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] content) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(content);
        png.writeBytes(ByteBuffer.allocate(4).putInt(content.length).array());
        png.writeBytes(name);
        png.writeBytes(content);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
