/*
 * Calls two protobuf-over-HTTP server methods for vouchers: one redeems a code and one lists the
 * user's vouchers, which are then shown in an adapter. Each public call builds a request carrying
 * the auth token, creates a new Retrofit client on ServerConfig's base URL with the protobuf
 * converter, and runs the call synchronously on the calling thread. A 200 reply returns the
 * decoded body; any other status triggers ConnectionChecker on the configured host and returns
 * null, so callers must handle null. VoucherAdapter turns a voucher list into rows showing the
 * masked code, activation date and expiration date, reusing row views through ViewHolder.
 */
package com.renvirel.MediaPlayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.VoucherProto;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class VoucherHelper {

    /**
     * Retrofit interface that posts a GetMyVouchersRequest to TvServerService/GetMyVouchers,
     * relative to the base URL.
     */
    public interface GetMyVouchersService {
        @POST("TvServerService/GetMyVouchers")
        Call<VoucherProto.GetMyVouchersResponse> getMyVouchers(@Body VoucherProto.GetMyVouchersRequest getMyVouchersRequest);
    }

    public interface UseVoucherService {
        @POST("TvServerService/UseVoucher")
        Call<VoucherProto.UseVoucherResponse> useVoucher(@Body VoucherProto.UseVoucherRequest useVoucherRequest);
    }

    /**
     * Redeems one voucher code for the token's account. execute blocks until the reply arrives, so
     * this must not run on the Android main thread. Network failures surface as IOException, and a
     * reply whose status is not 200, including other 2xx codes, gives null.
     */
    public static VoucherProto.UseVoucherResponse useVoucher(String token, String code) throws IOException {
        VoucherProto.UseVoucherRequest useVoucherRequest = buildUseVoucherRequest(token, code);
        VoucherProto.UseVoucherResponse useVoucherResponse;
        UseVoucherService useVoucherService = getUseVoucherService();
        Call<VoucherProto.UseVoucherResponse> useVoucherProtoResponse = useVoucherService.useVoucher(useVoucherRequest);
        Response response = useVoucherProtoResponse.execute();
        System.out.println("Voucher Code - " + response.code());
        if(response.code() == 200)
            useVoucherResponse = (VoucherProto.UseVoucherResponse) response.body();
        else {
            // Checks that the configured host is reachable when the server answers with a non-200
            // status; the call still returns null.
            ConnectionChecker.checkConnection(ServerConfig.getHost());
            useVoucherResponse = null;
        }

        return useVoucherResponse;
    }

    /**
     * The voucher message is nested inside the request and carries only the code.
     */
    private static VoucherProto.UseVoucherRequest buildUseVoucherRequest(String token, String code) {
        return VoucherProto.UseVoucherRequest.newBuilder()
                .setAuth(token)
                .setVoucher(VoucherProto.Voucher.newBuilder()
                        .setCode(code)
                        .build())
                .build();
    }

    private static UseVoucherService getUseVoucherService() {
        Retrofit server = createRetrofit();
        return server.create(UseVoucherService.class);
    }

    /**
     * Builds a new client on every request and reads the base URL from a new ServerConfig each
     * time; the protobuf converter is what lets the request and reply message types be encoded and
     * decoded.
     */
    private static Retrofit createRetrofit() {

        return new Retrofit.Builder()
                .baseUrl(new ServerConfig().createHttpUrl())
                .addConverterFactory(ProtoConverterFactory.create())
                .build();
    }
    /**
     * Lists the vouchers of the token's account, using the same blocking call and the same
     * null-on-non-200 rule as useVoucher.
     */
    public static VoucherProto.GetMyVouchersResponse getMyVouchers(String token) throws IOException {
        VoucherProto.GetMyVouchersRequest getMyVouchersRequest = buildGetMyVouchersRequest(token);
        VoucherProto.GetMyVouchersResponse getMyVouchersResponse;
        GetMyVouchersService myVouchersService = getMyVouchersService();
        Call<VoucherProto.GetMyVouchersResponse> getMyVouchersProtoResponse = myVouchersService.getMyVouchers(getMyVouchersRequest);
        Response response = getMyVouchersProtoResponse.execute();
        System.out.println("Voucher getMyVouchers Code - " + response.code());
        if(response.code() == 200)
            getMyVouchersResponse = (VoucherProto.GetMyVouchersResponse) response.body();
        else {
            ConnectionChecker.checkConnection(ServerConfig.getHost());
            getMyVouchersResponse = null;
        }

        return getMyVouchersResponse;
    }

    private static VoucherProto.GetMyVouchersRequest buildGetMyVouchersRequest(String token) {
        return VoucherProto.GetMyVouchersRequest.newBuilder()
                .setAuth(token)
                .build();
    }

    private static GetMyVouchersService getMyVouchersService() {
        Retrofit server = createRetrofit();
        return server.create(GetMyVouchersService.class);
    }

    /**
     * Non-static inner class, so it is created through a VoucherHelper instance, e.g. new
     * VoucherHelper().new VoucherAdapter(context, list). The list reference is kept as given, so
     * changes to it appear after notifyDataSetChanged.
     */
    public class VoucherAdapter extends BaseAdapter {

        private List<VoucherProto.Voucher> vouchers;

        // Layout Inflater
        private LayoutInflater layoutInflater;

        public VoucherAdapter(Context contextArg, List<VoucherProto.Voucher> list) {
            this.vouchers = list;
            this.layoutInflater = LayoutInflater.from(contextArg);
        }

        @Override
        public int getCount() {
            return vouchers.size();
        }

        @Override
        public Object getItem(int position) {
            return getVoucher(position);
        }

        public VoucherProto.Voucher getVoucher(int position) {
            return this.vouchers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, so ids are not stable across list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            VoucherProto.Voucher voucher = this.getVoucher(position);
            ViewHolder holder;
            // A null convertView means there is no row to recycle, so one is inflated and its
            // three TextViews are cached in a ViewHolder tag; later reuse then skips findViewById.
            if (convertView == null) {

                // Инфлейтим layout из xml файла .
                convertView = layoutInflater.inflate(R.layout.voucher_layout, parent, false);

                holder = new ViewHolder();
                holder.voucherIdView = (TextView) convertView.findViewById(R.id.voucher_id);
                holder.activationDateView = (TextView) convertView.findViewById(R.id.activation_date);
                holder.expirationDateView = (TextView) convertView.findViewById(R.id.expiration_date);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The first three characters of the code are replaced by "***", e.g. code "AB1234567"
            // shows as "Ваучер - ***234567".
            String voucherId = "Ваучер - ***" + voucher.getCode().substring(3);
            holder.voucherIdView.setText(voucherId);

            if (voucher.hasActivationDate()) {
                // Dates are epoch seconds; multiplying by 1000L gives milliseconds in long
                // arithmetic, e.g. 90 seconds becomes 90000 ms.
                String activationDate = "Активирован : "
                        + new SimpleDateFormat("dd-MM-yyyy в HH:mm", Locale.ENGLISH).format(new Date(voucher.getActivationDate() * 1000L));
                holder.activationDateView.setText(activationDate);
            } else {
                // Clearing is needed because a recycled row still holds the previous voucher's
                // text.
                holder.activationDateView.setText("");
            }

            if (voucher.hasExpirationDate()) {
                String expirationDate = "Действителен до : "
                        + new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(new Date(voucher.getExpirationDate() * 1000L));
                holder.expirationDateView.setText(expirationDate);
            } else {
                holder.expirationDateView.setText("");
            }

            return convertView;
        }
    }

    /**
     * Holds one row's three TextViews and is stored as the row view's tag.
     */
    private class ViewHolder {
        TextView voucherIdView;
        TextView activationDateView;
        TextView expirationDateView;
    }
}
