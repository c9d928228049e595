/*
 * Authenticates the device against the media server and sends the user on to playback, an account
 * screen or an update. onCreate gathers the Android ID and a MAC address, checks the network, and
 * refreshes the server location and the version requirements on a worker thread. It then either
 * forces an update or runs AuthTask. A device the server rejects gets a transaction: either a
 * partner code polled every 5 seconds or a two-step phone and SMS-code form, while a second loop
 * refreshes the transaction every 60 seconds. Every success path ends in checkUserAndProceed,
 * which stops both loops before loading the user's info and starting the next activity.
 */
package com.renvirel.MediaPlayer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.renvirel.MediaPortal.ActivityUserInfo;
import com.renvirel.MediaPortal.UpdateChecker;
import com.renvirel.MediaPortal.model.WatchProgress;
import com.renvirel.MediaPortal.task.AuthTask;
import com.renvirel.MediaPortal.task.SetAuthCodeTask;
import com.renvirel.MediaPortal.task.SetPhoneTask;
import com.renvirel.MediaPortal.task.StartTransactionTask;
import com.renvirel.MediaPortal.task.UpdateTransactionTask;
import com.renvirel.MediaPortal.task2.UserInfoTask;
import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.UserInfoProto;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import org.acra.ACRA;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Holds the partner code shown in code mode, and is overwritten with the SMS code the user
     * types in step 2.
     */
    private String codeValue;
    private String token;
    private AuthTask authTask;
    /**
     * The string "wronguser" means the device is not linked yet; onCreate treats any other
     * non-null value as the session token.
     */
    private String authResult;
    private String androidId;
    private String macAddress;
    private UserInfoTask userInfoTask;
    private UserInfoProto.UserInfo userInfo;
    private RelativeLayout codeLayout;
    private LinearLayout phoneLayout;
    private TextView phoneOne;
    private TextView phoneTwo;
    private TextView phoneThree;
    private String dialedPhone;
    private StartTransactionTask codeRequestTask;
    private WatchProgress codeResponse;
    private SetPhoneTask phoneSmsTask;
    private SetAuthCodeTask smsCodeTask;
    private UpdateTransactionTask codeStatusTask;
    private String codeUpdateResult;
    private String phoneNumber;
    private TextView defaultText;
    private TextView smsHeader;
    private ImageButton smsButton;
    private EditText smsEditText;
    private TextView partnerCodeText;
    private Handler codeHandler;
    private Runnable codeRefreshRunnable;
    private Handler authHandler;
    private Runnable authCheckRunnable;
    /**
     * Taken from the response's getDuration(); it is sent with the phone number, the SMS code and
     * every transaction refresh.
     */
    private int transactionId;
    /**
     * Set to 1 for SMS authorisation and 0 for code authorisation when the transaction response is
     * handled.
     */
    private static int authType;
    /**
     * 1 while the form asks for a phone number, 2 while it asks for the SMS code; onClick and
     * onFocusChange branch on it. It is static, so every instance shares it.
     */
    private static int smsStep;
    /**
     * Filled from the package's versionName in onCreate and compared through
     * UpdateChecker.parseVersion against the required and offered versions.
     */
    public static String appVersion;
    /**
     * Kept until the update check returns a result; onCreate asks VersionTask instead when
     * parseVersion of this value gives 0.
     */
    private String requiredVersion = "0.0.0";
    private String updateVersion;
    /**
     * Chooses the in-app download and install path over the store page, both in the forced-update
     * dialog and in the optional update offer. No shown code sets it to true.
     */
    private boolean simpleUpdate = false;
    /**
     * Set just before leaving for another activity; the code-refresh loop stops rescheduling
     * itself once it sees this after an "OK" refresh.
     */
    private boolean navigated = false;
    /**
     * Requested together when install-by-download needs storage access.
     */
    private static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    ProgressBar downloadProgress;
    View downloadHeader;
    TextView downloadText;
    /**
     * Registered in startApkDownload for the download-complete broadcast. It hides the progress
     * views, verifies the downloaded APK's signature against the installed app, then hands the
     * file to the package installer and closes this activity.
     */
    BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering first makes the handler run once, and lets startApkDownload register
            // it again later without a duplicate registration.
            unregisterReceiver(this);
            downloadProgress.setVisibility(View.GONE);
            downloadHeader.setVisibility(View.GONE);
            downloadText.setVisibility(View.GONE);
            // This path must match the file name given to setDestinationInExternalPublicDir in
            // startApkDownload.
            File apkFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/example_tv_player.apk");
            // An APK whose signatures differ from the running app's is deleted, and the user sees
            // a toast saying the update file could not be checked.
            if (!hasMatchingSignature(MainActivity.this, apkFile)) {
                apkFile.delete();
                Toast.makeText(MainActivity.this, "Не удалось проверить файл обновления", Toast.LENGTH_LONG).show();
                return;
            }
            Intent goToInstall = new Intent(Intent.ACTION_VIEW);
            goToInstall.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            goToInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The APK MIME type on a file URI routes the intent to the system package installer.
            goToInstall.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            startActivity(goToInstall);
            finish();
        }
    };
    /**
     * Runs the whole start-up sequence synchronously. Every blocking get() and the join below hold
     * the main thread until their network work finishes. Any exception thrown along the way
     * reaches the outer catch and is only logged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);

        System.out.println("onCreate Main");

        // If the package lookup fails, pInfo stays null; reading versionName then throws, and the
        // outer catch ends onCreate with nothing else set up.
        PackageInfo pInfo = null;
        try {
            try {
                pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            appVersion = pInfo.versionName;

            // Reset to reachable before the speed check below, which is the only place in this
            // method that sets it to false.
            ConnectionChecker.serverReachable = true;
            // Registers this activity in a static field of ErrorDialogFragment.
            ErrorDialogFragment.activity = this;
            // Changes the default zone for the whole process, so every later date formatting and
            // parsing uses this fixed zone.
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Kiev"));

            // Walks the whole view tree so that a touch outside a text field hides the keyboard.
            setupUI(findViewById(R.id.activity_auth));
            // Lets the layout extend behind the system bars while keeping its insets stable.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null)
                actionBar.hide();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            bindViews();
            // Hidden until the server's reply selects code mode.
            codeLayout.setVisibility(View.INVISIBLE);
            try {
                androidId = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Up to API 22 the MAC comes from UpdateChecker; on later versions it is read through
            // DeviceInfo.getWifiMac().
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                 macAddress = UpdateChecker.getMacAddress(this.getApplicationContext());
            } else {
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    macAddress = DeviceInfo.getWifiMac();
                }
            }
            // 02:00:00:00:00:00 is the fixed placeholder that newer Android versions report
            // instead of the real Wi-Fi address. Such a value, or an empty or null one, falls back
            // to the Ethernet MAC and then to sysfs.
            if(macAddress == null || macAddress.isEmpty() || macAddress.equals("02:00:00:00:00:00")) {
                DeviceInfo deviceinfo = new DeviceInfo(this);
                macAddress = deviceinfo.getEthernetMac();
            }
            if(macAddress == null || macAddress.isEmpty() || macAddress.equals("02:00:00:00:00:00")) {
                macAddress = DeviceInfo.getMacFromSysfs();
            }
            // Attaches the identifiers to ACRA crash reports; a null value is not stored.
            if(macAddress != null) {
                ACRA.getErrorReporter().putCustomData("mac", macAddress);
            }
            if(androidId != null) {
                ACRA.getErrorReporter().putCustomData("uuid", androidId);
            }
            // On a slow or missing connection only a non-cancelable dialog appears, whose single
            // button closes the app. No server call is made.
            if (!NetworkUtils.isConnectedFast(getApplicationContext())) {
                ConnectionChecker.serverReachable=false;
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Не достаточно быстрое интернет-соединение")
                        .setMessage("К сожалению у вас отсутствует интернет-подключение, либо оно не достаточно быстрое для стабильной работы приложения.")
                        .setCancelable(false)
                        .setNegativeButton("Закрыть приложение", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                finish();
                            }
                        });
                android.support.v7.app.AlertDialog alert = builder.create();
                alert.show();
            } else if (ConnectionChecker.serverReachable) {
                // Android forbids network I/O on the main thread, so the location refresh and
                // update check run on their own thread. join() still makes onCreate wait, so
                // requiredVersion and updateVersion are set before they are read.
                Thread serverThread = new Thread(new Runnable(){
                    @Override
                    public void run(){
                        try {
                            ServerLocator.refreshServerLocation();
                            String result[] = UpdateChecker.checkForUpdate();
                            // A null result keeps requiredVersion at "0.0.0" and updateVersion at
                            // null.
                            if (result != null) {
                                requiredVersion = result[0];
                                updateVersion = result[1];
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                serverThread.start();
                serverThread.join();
                // Falls back to VersionTask only on the store-update path; get() blocks until it
                // returns.
                if(UpdateChecker.parseVersion(requiredVersion) == 0 && !simpleUpdate) {
                    requiredVersion = new VersionTask().execute().get();
                }
                // When the installed version ranks below the required one, a blocking dialog
                // appears and authorisation never starts.
                if(UpdateChecker.parseVersion(appVersion) < UpdateChecker.parseVersion(requiredVersion)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(getString(R.string.important_update))
                            .setMessage(getString(R.string.text_for_update))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // The download path checks storage permission and the
                                    // unknown-sources setting first; the other path opens the
                                    // app's store page and closes this activity.
                                    if(simpleUpdate) {
                                        ensureInstallAllowed();
                                    } else {
                                        Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.tvplayer&hl=ru"));
                                        startActivity(updateIntent);
                                        finish();
                                    }
                                }
                            }).setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else {
                    // Authorises by MAC and Android ID and waits for the result.
                    authTask=(AuthTask)new AuthTask(MainActivity.this).execute(macAddress, androidId);
                    try {
                        authResult = authTask.get();
                    } catch (InterruptedException | ExecutionException e) {
                        e.printStackTrace();
                    }
                    if (authResult != null) {
                        System.out.println("Authresult " + authResult);
                        // Only for one specific base URL does a rejected device get a transaction.
                        // With any other server, even "wronguser" is passed on as a token.
                        if (authResult.equals("wronguser")) {
                            if (ServerConfig.getBaseUrl().equals("http://tv-server.provider.example/")) {
                                codeRequestTask = (StartTransactionTask) new StartTransactionTask().execute(macAddress, androidId);
                                try {
                                    codeResponse = codeRequestTask.get();
                                } catch (InterruptedException | ExecutionException e) {
                                    e.printStackTrace();
                                }
                                if (codeResponse != null) {
                                    // The response fields are read as transactionId from
                                    // getDuration(), the code from getPosition() and the mode from
                                    // getMovieId().
                                    transactionId = codeResponse.getDuration();
                                    codeHandler = new Handler();
                                    // Refreshes the transaction and reposts itself every 60
                                    // seconds. "TransactionIdInvalid" starts a new transaction and
                                    // updates the shown code. An "OK" after navigation stops the
                                    // loop. A null reply triggers a connection check and the loop
                                    // keeps going.
                                    codeRefreshRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            codeStatusTask = (UpdateTransactionTask) new UpdateTransactionTask().execute(String.valueOf(transactionId));
                                            try {
                                                codeUpdateResult = codeStatusTask.get();
                                            } catch (InterruptedException | ExecutionException e) {
                                                e.printStackTrace();
                                            }
                                            if (codeUpdateResult != null) {
                                                if (codeUpdateResult.equals("TransactionIdInvalid")) {
                                                    codeRequestTask = (StartTransactionTask) new StartTransactionTask().execute(macAddress, androidId);
                                                    try {
                                                        codeResponse = codeRequestTask.get();
                                                    } catch (InterruptedException | ExecutionException e) {
                                                        e.printStackTrace();
                                                    }
                                                    if (codeResponse != null) {
                                                        transactionId = codeResponse.getDuration();
                                                        // partnerCodeText stays null until showCodeEntry
                                                        // binds it, so in SMS mode only the transaction id
                                                        // is replaced.
                                                        if (partnerCodeText != null) {
                                                            codeValue = String.valueOf(codeResponse.getPosition());
                                                            partnerCodeText.setText(codeValue);
                                                        }
                                                    } else ConnectionChecker.checkConnection(ServerConfig.getHost());
                                                } else if (codeUpdateResult.equals("OK")) {
                                                    System.out.println("Code ttl Updated");
                                                    if (navigated)
                                                        return;
                                                }
                                            } else ConnectionChecker.checkConnection(ServerConfig.getHost());
                                            codeHandler.postDelayed(this, 60000L);
                                        }
                                    };
                                    // The first refresh runs at once, before the mode switch, so
                                    // partnerCodeText is still null here.
                                    codeRefreshRunnable.run();
                                    // Only "SMS" and "Code" change the screen; any other mode
                                    // leaves both layouts hidden while the refresh loop keeps
                                    // running.
                                    switch (codeResponse.getMovieId()) {
                                        case "SMS":
                                            authType = 1;
                                            showPhoneEntry();
                                            break;
                                        case "Code":
                                            authType = 0;
                                            codeValue = String.valueOf(codeResponse.getPosition());
                                            Log.d("Code", codeValue);
                                            showCodeEntry();
                                            // Polls AuthTask every 5 seconds until the server
                                            // returns something other than "wronguser", which
                                            // happens once the code has been entered elsewhere.
                                            authHandler = new Handler();
                                            authCheckRunnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    System.out.println("Check Auth");
                                                    authTask = (AuthTask) new AuthTask(MainActivity.this).execute(macAddress, androidId);
                                                    try {
                                                        authResult = authTask.get();
                                                    } catch (InterruptedException | ExecutionException e) {
                                                        e.printStackTrace();
                                                    }
                                                    if (authResult != null) {
                                                        if (!authResult.equals("wronguser")) {
                                                            // checkUserAndProceed removes both loops' callbacks;
                                                            // returning here also keeps this run from posting
                                                            // itself again.
                                                            checkUserAndProceed(authResult);
                                                            return;
                                                        }
                                                    } else ConnectionChecker.checkConnection(ServerConfig.getHost());
                                                    authHandler.postDelayed(this, 5000L);
                                                }
                                            };
                                            // The first authorisation check runs immediately
                                            // rather than after 5 seconds.
                                            authCheckRunnable.run();
                                            break;
                                    }
                                } else ConnectionChecker.checkConnection(ServerConfig.getHost());
                            }
                            else {
                                // The same hand-off as the branch below, taken when the server is
                                // not the one that supports transactions.
                                token = authResult;
                                checkUserAndProceed(token);
                            }
                        } else {
                            token = authResult;
                            checkUserAndProceed(token);
                        }
                    } else ConnectionChecker.checkConnection(ServerConfig.getHost());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Must run after setContentView. It caches the two layouts and registers this activity as
     * click listener on the three phone numbers, whose taps onClick turns into call dialogs.
     */
    private void bindViews() {
        codeLayout = (RelativeLayout) findViewById(R.id.codelo);
        phoneLayout = (LinearLayout) findViewById(R.id.phonelo);
        phoneOne = (TextView) findViewById(R.id.phone1);
        phoneTwo = (TextView) findViewById(R.id.phone2);
        phoneThree = (TextView) findViewById(R.id.phone3);

        phoneOne.setOnClickListener(this);
        phoneTwo.setOnClickListener(this);
        phoneThree.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("onResume method");
    }

    /**
     * Removes pending runs of both polling loops so neither calls the server after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (authHandler != null && authCheckRunnable != null) {
            authHandler.removeCallbacks(authCheckRunnable);
        }
        if (codeHandler != null && codeRefreshRunnable != null) {
            codeHandler.removeCallbacks(codeRefreshRunnable);
        }
    }

    /**
     * Binds partnerCodeText, which the refresh loop later updates whenever the transaction is
     * renewed.
     */
    private void showCodeEntry() {
        partnerCodeText = (TextView) findViewById(R.id.code_for_partners);
        codeLayout.setVisibility(View.VISIBLE);
        phoneLayout.setVisibility(View.GONE);
        partnerCodeText.setText(codeValue);
    }

    /**
     * Step 1 of SMS authorisation: the field expects a 10-character phone number. The button gets
     * its click listener only once that length is reached.
     */
    private void showPhoneEntry() {
        smsStep = 1;
        smsEditText = (EditText) findViewById(R.id.phone_sms_et);
        smsButton = (ImageButton) findViewById(R.id.phone_sms_btn);
        smsHeader = (TextView) findViewById(R.id.phone_sms_head);
        defaultText = (TextView) findViewById(R.id.phone_txt_def);
        // The focus listener swaps the button image between normal and highlighted states
        // according to smsStep.
        smsButton.setOnFocusChangeListener(this);

        bindEnterAction(smsEditText);

        phoneLayout.setVisibility(View.VISIBLE);
        codeLayout.setVisibility(View.GONE);

        defaultText.setVisibility(View.VISIBLE);
        smsButton.setEnabled(false);
        smsHeader.setText("Ваш номер телефона:");
        smsButton.setImageResource(R.drawable.sign);
        // setMaxEms limits the field's width, not its length; the watcher below decides when the
        // button becomes usable.
        smsEditText.setMaxEms(10);
        smsEditText.setText("");
        bindEnterAction(smsEditText);

        smsEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 10 characters enable the button and hide the keyboard. For example,
                // deleting one digit leaves 9, and the button is disabled again.
                if (s.length() == 10) {
                    smsButton.setEnabled(true);
                    smsButton.setOnClickListener(MainActivity.this);
                    hideSoftKeyboard(smsEditText);
                } else if (smsButton.isEnabled()){
                    smsButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Step 2, shown after the server accepts the phone number. The same field and button are
     * reused for a 4-character SMS code with the confirm image.
     */
    private void showSmsCodeEntry() {
        smsStep = 2;
        smsEditText = (EditText) findViewById(R.id.phone_sms_et);
        smsButton = (ImageButton) findViewById(R.id.phone_sms_btn);
        smsHeader = (TextView) findViewById(R.id.phone_sms_head);
        defaultText = (TextView) findViewById(R.id.phone_txt_def);

        bindEnterAction(smsEditText);

        phoneLayout.setVisibility(View.VISIBLE);
        codeLayout.setVisibility(View.GONE);

        defaultText.setVisibility(View.GONE);
        smsButton.setEnabled(false);
        smsHeader.setText("Код из SMS:");
        smsButton.setImageResource(R.drawable.ok);
        // As in step 1, this sets the width only; the length check in the watcher gates
        // submission.
        smsEditText.setMaxEms(4);
        smsEditText.setText("");

        smsEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 4 characters enable submission; any other length disables the button
                // again.
                if (s.length() == 4) {
                    smsButton.setEnabled(true);
                    smsButton.setOnClickListener(MainActivity.this);
                    hideSoftKeyboard(smsEditText);
                } else if (smsButton.isEnabled()){
                    smsButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Hides the keyboard of whichever view currently holds focus in the given activity.
     */
    public static void hideActivityKeyboard(Activity aActivity) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                aActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Nothing to hide when no view holds the focus
        View focusedView = aActivity.getCurrentFocus();
        if (focusedView != null)
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    /**
     * Recursively visits every child of every ViewGroup. Returning false from onTouch lets the
     * touch continue to the view's normal handling.
     */
    public void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideActivityKeyboard(MainActivity.this);
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Unlike hideActivityKeyboard, this uses the given view's window token even when another view
     * has focus.
     */
    public void hideSoftKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                this.getSystemService(Activity.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Lets the keyboard's Done or Search action, or a hardware Enter key-down, submit the current
     * step by clicking smsButton. The event is consumed even when the button is disabled.
     */
    public void bindEnterAction(EditText aEditText) {
        aEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && (event.getAction() == KeyEvent.ACTION_DOWN)
                        && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // A null event means an IME action, which is treated like a key-down; key-up
                    // events of Enter never click.
                    if (smsButton.isEnabled() && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) smsButton.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The three phone rows open a confirm-to-call dialog. The submit button plays a shrink
     * animation, an enlarge animation 250 ms later, and sends the step's request after another 250
     * ms.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.phone1:
                android.support.v7.app.AlertDialog.Builder builder1=new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
                // Stored in a field so that onRequestPermissionsResult can call the same number
                // once permission is granted.
                dialedPhone = phoneOne.getText().toString();
                setDialogPhoneView(builder1, dialedPhone);
                builder1.setPositiveButton("Позвонить", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callPhone(dialedPhone);
                    }
                });
                builder1.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder1.show();
                break;
            case R.id.phone2:
                android.support.v7.app.AlertDialog.Builder builder2=new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
                dialedPhone = phoneTwo.getText().toString();
                setDialogPhoneView(builder2, dialedPhone);
                builder2.setPositiveButton("Позвонить", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callPhone(dialedPhone);
                    }
                });
                builder2.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder2.show();
                break;
            case R.id.phone3:
                android.support.v7.app.AlertDialog.Builder builder3=new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
                dialedPhone = phoneThree.getText().toString();
                setDialogPhoneView(builder3, dialedPhone);
                builder3.setPositiveButton("Позвонить", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callPhone(dialedPhone);
                    }
                });
                builder3.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder3.show();
                break;
            case R.id.phone_sms_btn:
                final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.reduce);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enlarge));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reads smsStep at the moment the delayed runnable fires, not when
                                // the button was clicked.
                                switch (smsStep) {
                                    case 1:
                                        hideActivityKeyboard(MainActivity.this);
                                        phoneNumber = smsEditText.getText().toString();
                                        // Sends the phone number with the current transaction;
                                        // only "OK" advances to the SMS-code step, and any other
                                        // reply is just printed.
                                        phoneSmsTask = (SetPhoneTask) new SetPhoneTask().execute(phoneNumber, String.valueOf(transactionId));
                                        String setPhoneResponse = null;
                                        try {
                                            setPhoneResponse = phoneSmsTask.get();
                                        } catch (InterruptedException | ExecutionException e) {
                                            e.printStackTrace();
                                        }
                                        if (setPhoneResponse != null) {
                                            if (setPhoneResponse.equals("OK"))
                                                showSmsCodeEntry();
                                            else System.out.println(setPhoneResponse);
                                        } else ConnectionChecker.checkConnection(ServerConfig.getHost());
                                        break;
                                    case 2:
                                        hideActivityKeyboard(MainActivity.this);
                                        codeValue = smsEditText.getText().toString();
                                        String setCodeResponse = null;
                                        // Sends the SMS code with the transaction id and waits for
                                        // the reply. "CodeInvalid" clears the field for another
                                        // try, "TransactionIdInvalid" is ignored, and any other
                                        // reply is treated as the token.
                                        smsCodeTask = (SetAuthCodeTask) new SetAuthCodeTask().execute(codeValue, String.valueOf(transactionId));
                                        try {
                                            setCodeResponse = smsCodeTask.get();
                                        } catch (InterruptedException | ExecutionException e) {
                                            e.printStackTrace();
                                        }
                                        if (setCodeResponse == null)
                                            ConnectionChecker.checkConnection(ServerConfig.getHost());
                                        else if (setCodeResponse.equals("CodeInvalid")) {
                                                smsEditText.setText("");
                                            Toast.makeText(MainActivity.this, "Код введён неверно. Повторите попытку", Toast.LENGTH_SHORT).show();
                                        } else if (!setCodeResponse.equals("TransactionIdInvalid"))
                                                checkUserAndProceed(setCodeResponse);
                                        break;
                                }
                            }
                        }, 250);
                    }
                }, 250);
                // Starts the shrink animation at once; both delayed runnables run later on the
                // main thread through their Handlers.
                view.startAnimation(animation);
                break;
        }
    }
    /**
     * Shows the number as large, centered, black text, so the user can check it before calling.
     */
    public void setDialogPhoneView(android.support.v7.app.AlertDialog.Builder builder, String dialedPhone) {
        TextView textView = new TextView(this);
        textView.setText(dialedPhone);
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(20);
        builder.setView(textView);
    }
    /**
     * Without CALL_PHONE it only requests the permission under code 1234, and the call happens in
     * onRequestPermissionsResult. With the permission it dials directly through ACTION_CALL.
     */
    public void callPhone(String phone){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    1234);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    /**
     * Only request code 1234 is handled; the storage request from ensureInstallAllowed uses code 1
     * and gets no handling here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1234: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(dialedPhone);
                }
                return;
            }
        }
    }

    /**
     * Shared exit of every successful authorisation. It first cancels both polling loops, then
     * loads the user's info with the token. A blocked account goes to ActivityUserInfo; otherwise
     * playback starts, possibly after an optional update offer.
     */
    public void checkUserAndProceed(String token) {
        if (authHandler != null && authCheckRunnable != null) {
            authHandler.removeCallbacks(authCheckRunnable);
        }
        if (codeHandler != null && codeRefreshRunnable != null) {
            codeHandler.removeCallbacks(codeRefreshRunnable);
        }
        // Blocks until UserInfoTask returns; a null result leads only to a connection check, and
        // the screen stays as it is.
        userInfoTask = (UserInfoTask) new UserInfoTask().execute(token);
        try {
            userInfo = userInfoTask.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        if (userInfo != null) {
            if (userInfo.getIsBlocked()) {
                Intent intent = new Intent(MainActivity.this, ActivityUserInfo.class);
                intent.putExtra("token", token);
                // Set before leaving so that any refresh still running will not post itself again
                // after an "OK".
                navigated = true;

                System.out.println("Starting UserinfoActivity");
                startActivity(intent);
                finish();
            }
            else {
                // The optional-update dialog appears only on the download path and when the
                // offered version ranks above the installed one. Unlike the forced dialog, it can
                // be dismissed.
                if (UpdateChecker.parseVersion(appVersion) < UpdateChecker.parseVersion(updateVersion) && simpleUpdate) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(getString(R.string.simple_update))
                            .setMessage(getString(R.string.text_for_simple_update))
                            .setCancelable(true)
                            .setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    ensureInstallAllowed();
                                }
                            }).setNegativeButton(getString(R.string.continueW), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    startVideoActivity(token);
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                else {
                    startVideoActivity(token);
                }
            }
        } else ConnectionChecker.checkConnection(ServerConfig.getHost());
    }
    /**
     * Passes the token to VideoActivity and closes this screen, so Back does not return to
     * authorisation.
     */
    private void startVideoActivity(String token) {
        Intent intent = new Intent(MainActivity.this, VideoActivity.class);
        intent.putExtra("token", token);
        navigated = true;

        startActivity(intent);
        finish();
    }

    /**
     * Picks the highlighted or normal image for the submit button; step 1 uses the sign images and
     * any other step the ok images.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.equals(smsButton)) {
            if (hasFocus) {
                if(smsStep == 1) {
                    smsButton.setImageResource(R.drawable.sign_activated);
                }
                else {
                    smsButton.setImageResource(R.drawable.ok_activated);
                }
            } else {
                if(smsStep == 1) {
                    smsButton.setImageResource(R.drawable.sign);
                }
                else {
                    smsButton.setImageResource(R.drawable.ok);
                }
            }
        }
    }
    /**
     * Downloading needs storage permission and the unknown-sources setting. Without the permission
     * it requests it and recreates the activity, which reruns onCreate from the start. With the
     * setting off or unreadable, it opens security settings instead of downloading.
     */
    private void ensureInstallAllowed() {
        boolean unknownSources = false;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, storagePermissions,
                    1);
            recreate();
        }
        else {
            try {
                // A missing setting leaves unknownSources false, which sends the user to the
                // security settings.
                unknownSources = (Settings.Secure.getInt(getContentResolver(),
                        Settings.Secure.INSTALL_NON_MARKET_APPS) == 1);
            }
            catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            if (!unknownSources) {
                startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
            }
            else {
                startApkDownload();
            }
        }
    }
    /**
     * Returns true only when the archive is readable and signed, and its signature array equals
     * the installed package's array element by element in the same order. Any missing piece gives
     * false.
     */
    static boolean hasMatchingSignature(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] own = installed.signatures;
            return own != null && own.length > 0 && Arrays.equals(own, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Downloads the APK from the current base URL through DownloadManager into the public
     * Downloads folder, then shows its progress. Completion is handled by
     * downloadCompleteReceiver.
     */
    private void startApkDownload() {
        downloadProgress = (ProgressBar) findViewById(R.id.download_percents);
        downloadHeader = findViewById(R.id.donwload_header);
        downloadText = (TextView) findViewById(R.id.donwload_text);
        String Download_Uri = ServerConfig.getBaseUrl()+"exampleplayer2/example_tv_player.apk";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(Download_Uri));
        request.setTitle("Example TV Player");
        // The media-scanner and notification settings are applied only on Honeycomb and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/example_tv_player.apk";
        File file = new File(file_path);
        // Deletes any earlier copy so that the receiver, which reads this fixed name, finds the
        // new download.
        if(file.exists()) {
            file.delete();
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "example_tv_player.apk");
        final DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        final long downloadId = downloadManager.enqueue(request);
        // Registered after enqueueing. The receiver listens for every completion broadcast and
        // does not check this download's id.
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadProgress.setVisibility(View.VISIBLE);
        downloadHeader.setVisibility(View.VISIBLE);
        downloadText.setVisibility(View.VISIBLE);
        // Polls the download's row off the main thread until the row disappears or its status
        // becomes successful or failed. Each pass posts the percentage to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean downloading = true;
                while (downloading) {
                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(downloadId);
                    Cursor cursor = downloadManager.query(q);
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        break;
                    }
                    int bytes_downloaded = cursor.getInt(cursor
                            .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false;
                    }

                    // The 100L makes the product a long, so large files do not overflow int. For
                    // example, 512000 of 2048000 bytes gives 51200000 / 2048000 = 25 percent.
                    final int percents = (int) ((bytes_downloaded * 100l) / bytes_total);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadProgress.setProgress(percents);
                            downloadText.setText(String.format(Locale.getDefault(), "%d %%", percents));
                        }
                    });
                    // Closes the cursor each pass; the break above closes it before leaving when
                    // the row is gone.
                    cursor.close();
                }
            }
        }).start();
    }
}
