/*
 * Shows the account's data and its vouchers and activates a voucher by code. Each server call
 * holds the UI thread until it ends. The user info comes through UserInfoTask.get(), and the
 * voucher calls run through runNetwork, which starts a thread and joins it at once. Results are
 * stored in fields that the worker writes and the UI thread reads after the join. A successful
 * activation reloads both the account data and the voucher list, and sets the flag that back
 * returns as recreateMenu.
 */
package com.renvirel.MediaPortal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvirel.MediaPlayer.VoucherHelper;
import com.renvirel.MediaPortal.task2.UserInfoTask;
import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.UserInfoProto;
import com.ua.obvalin.tv_client.proto.VoucherProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Account screen: the account's data, its vouchers and voucher activation. Started with extra "token"
 * by the start screens (blocked account) and by VideoActivity, which reads the result: "exit" when the
 * account is still blocked, "recreateMenu" when a voucher was activated (the channel set may change).
 */
public class ActivityUserInfo extends AppCompatActivity implements View.OnClickListener {
    /**
     * Read once from extra "token" and passed unchanged to every server call.
     */
    private String token;
    /**
     * Null until a load succeeds. If a later load throws, it keeps its earlier value, which then
     * decides the "exit" result.
     */
    private UserInfoProto.UserInfo userInfo;
    /**
     * The worker thread in runNetwork writes these two fields. The join makes that write visible
     * to the UI thread's read that follows.
     */
    private VoucherProto.GetMyVouchersResponse vouchersResponse;
    private VoucherProto.UseVoucherResponse useVoucherResponse;
    /**
     * Once set it stays true for the screen's life, even if later codes fail.
     */
    private boolean voucherActivated = false;
    private TextView accountView, statusView, vodView;
    private EditText voucherCodeEdit;
    private ListView voucherList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
        token = getIntent().getStringExtra("token");
        accountView = (TextView) findViewById(R.id.user_account);
        statusView = (TextView) findViewById(R.id.user_status);
        vodView = (TextView) findViewById(R.id.user_vod);
        voucherCodeEdit = (EditText) findViewById(R.id.voucher_code);
        voucherList = (ListView) findViewById(R.id.voucher_list);
        Button activateButton = (Button) findViewById(R.id.voucher_activate);
        activateButton.setOnClickListener(this);
        showUserInfo();
        showVouchers();
    }

    private void showUserInfo() {
        try {
            // AsyncTask.get() blocks this UI-thread call until the task returns its result.
            userInfo = new UserInfoTask().execute(token).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        // With no user info, the three views keep their layout text or the earlier values.
        if (userInfo == null)
            return;
        accountView.setText("Лицевой счёт: " + userInfo.getAccountId());
        statusView.setText(userInfo.getIsBlocked() ? "Аккаунт заблокирован" : "Аккаунт активен");
        vodView.setText(userInfo.getIsVod() ? "Кинозал доступен" : "Кинозал не подключён");
    }

    private void showVouchers() {
        runNetwork(new Runnable() {
            public void run() {
                try {
                    vouchersResponse = VoucherHelper.getMyVouchers(token);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed call clears the response, so the list below is replaced with an
                    // empty one rather than keeping old vouchers.
                    vouchersResponse = null;
                }
            }
        });
        List<VoucherProto.Voucher> vouchers = new ArrayList<>();
        if (vouchersResponse != null)
            vouchers.addAll(vouchersResponse.getVouchersList());
        // VoucherAdapter is an inner class of VoucherHelper, so creating it needs a VoucherHelper
        // instance.
        voucherList.setAdapter(new VoucherHelper().new VoucherAdapter(this, vouchers));
    }

    @Override
    public void onClick(View view) {
        // Surrounding spaces are dropped, so a blank code is rejected before any server call.
        final String code = voucherCodeEdit.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(this, "Введите код ваучера", Toast.LENGTH_SHORT).show();
            return;
        }
        runNetwork(new Runnable() {
            public void run() {
                try {
                    useVoucherResponse = VoucherHelper.useVoucher(token, code);
                } catch (IOException e) {
                    e.printStackTrace();
                    useVoucherResponse = null;
                }
            }
        });
        // A failed call shows no message at all.
        if (useVoucherResponse == null)
            return;
        String message;
        // Only OK changes any state. The other statuses just choose the message text.
        switch (useVoucherResponse.getStatus()) {
            case OK:
                message = "Ваучер активирован";
                voucherActivated = true;
                voucherCodeEdit.setText("");
                // A voucher can change the account's blocked state, so the user info is reloaded
                // and the exit result follows it.
                showUserInfo();
                showVouchers();
                break;
            case NoSuchVoucher:
                message = "Ваучер не найден";
                break;
            case AlreadyActivated:
                message = "Ваучер уже активирован";
                break;
            default:
                message = "Не удалось активировать ваучер";
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    // The server calls are synchronous: run them off the UI thread and wait, as the start screens do.
    private void runNetwork(Runnable call) {
        // join() waits for the call to end, so the caller can read the field the call wrote right
        // after this returns.
        Thread thread = new Thread(call);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        // exit is true only when loaded user info says the account is blocked. With none loaded,
        // the caller is told not to exit.
        result.putExtra("exit", userInfo != null && userInfo.getIsBlocked());
        result.putExtra("recreateMenu", voucherActivated);
        // The result is set before super.onBackPressed() finishes the screen, so the caller
        // receives it.
        setResult(Activity.RESULT_OK, result);
        super.onBackPressed();
    }
}
