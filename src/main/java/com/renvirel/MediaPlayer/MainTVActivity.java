/*
 * Drives the startup and sign-in screen of a TV client: onCreate resolves the app version and a
 * device identity (Android ID plus a MAC address found through several fallbacks), checks the
 * connection, reads the required and latest versions on a worker thread, and then either demands
 * an update or asks AuthTask whether the device is already known. An unknown device on one
 * specific server starts a transaction whose TTL is refreshed every minute. Depending on its type,
 * the transaction shows either a partner code while AuthTask is re-polled every five seconds, or a
 * phone-then-SMS-code form whose steps are selected by screenStage. Every successful path ends in
 * handleAuthResult, which cancels both polling runnables, fetches the user info and opens the
 * blocked-user, update or video activity. The update path downloads an APK through
 * DownloadManager, polls its progress on a worker thread and installs it from a broadcast receiver
 * after a signature check.
 */
package com.renvirel.MediaPlayer;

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
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import org.acra.ACRA;

public class MainTVActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Most recent AuthTask; onCreate and the five-second code poll both overwrite it, and each run
     * is read back synchronously with get().
     */
    private AuthTask authTask;
    private SetPhoneTask phoneRequestTask;
    private StartTransactionTask sessionTask;
    private UpdateTransactionTask ttlRequestTask;
    /**
     * Static so it can be copied to MainActivity.appVersion and read again in handleAuthResult for
     * the optional-update comparison.
     */
    public static String versionName;

    /**
     * Requested together by ensureInstallPermission with request code 1 before an in-app APK
     * download.
     */
    private static final String[] storagePermissions = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private SetAuthCodeTask smsCodeTask;

    private UserInfoTask userInfoTask;
    /**
     * Set only on the already-authorized path, where the first AuthTask result is used directly as
     * the token.
     */
    private String pendingAuth;
    /**
     * AuthTask outcome: "wronguser" means the device is not linked yet, null means the request
     * failed and triggers a connection check, and any other value is treated as the token handed
     * to handleAuthResult.
     */
    private String authResult;
    /**
     * 1 for the SMS flow and 0 for the partner-code flow, chosen from the transaction type in
     * onCreate.
     */
    private static int authType;
    /**
     * Last UpdateTransactionTask reply; the TTL runnable reacts to "OK", "TransactionIdInvalid"
     * and null.
     */
    private String ttlResult;

    /**
     * codeHandler/codeTask run the five-second auth poll and ttlHandler/ttlRunnable the one-minute
     * TTL refresh; both pairs are removed in onDestroy and in handleAuthResult.
     */
    private Handler codeHandler;
    private Runnable codeTask;
    private Handler ttlHandler;
    private Runnable ttlRunnable;
    private RelativeLayout codeLayout;
    private TextView partnerCodeView;
    private LinearLayout phoneLayout;
    private TextView smsHeaderView;
    private TextView smsHintView;
    private EditText smsEditText;
    private ImageButton smsButton;

    /**
     * Taken from getDuration() of the transaction response and sent with every TTL, phone and
     * SMS-code request; replaced whenever the server reports the transaction as invalid.
     */
    private int transactionId;
    /**
     * Holds the server-issued code (from getPosition()) on the code screen, but is overwritten
     * with the typed SMS code in stage 2.
     */
    private String partnerCode;
    private TextView phone1View;
    private TextView phone2View;
    private TextView phone3View;
    /**
     * Sent with androidId to AuthTask and StartTransactionTask and attached to crash reports; may
     * end up null or the placeholder value if every lookup fails.
     */
    private String macAddress;
    private String androidId;
    /**
     * Transaction response carried in a WatchProgress: getDuration() is the transaction id,
     * getPosition() the partner code and getMovieId() the auth type ("SMS" or "Code").
     */
    private WatchProgress sessionInfo;
    private String phoneNumber;
    /**
     * Kept in a field rather than a local so the permission callback can dial the same number
     * after CALL_PHONE is granted.
     */
    private String selectedPhone;
    /**
     * 1 while the phone number is entered, 2 while the SMS code is entered; selects both the
     * shared button's request and its icon.
     */
    private static int screenStage;
    /**
     * Set just before leaving for another activity; the TTL runnable stops re-posting itself once
     * it receives "OK" after this is true.
     */
    private boolean isLaunched = false;
    private UserInfoProto.UserInfo userInfo;
    /**
     * onCreate compares parseVersion of this value to 0.0 to decide whether the update check
     * returned nothing and VersionTask must be asked instead.
     */
    private String requiredVersion = "0.0.0";
    /**
     * Filled by the update check and compared with the installed version in handleAuthResult only
     * when isSimpleUpdate is true.
     */
    private String latestVersion;
    /**
     * Chooses between downloading the APK inside the app (true) and opening the store page
     * (false); while false, the VersionTask fallback runs and the optional-update dialog in
     * handleAuthResult is skipped.
     */
    private boolean isSimpleUpdate = false;

    /**
     * Runs the whole startup sequence on the main thread: every network step is awaited with
     * Thread.join() or AsyncTask.get(), so the first screen appears only after the version check
     * and the first auth request finish. Any exception in the sequence is caught by the outer try
     * and only printed, leaving the layout as it stands.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        System.out.println("onCreate Main");
        try {
            PackageInfo pInfo = null;
            try {
                pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // The version name is shared with MainActivity and is the left side of both version
            // comparisons in this class.
            versionName = pInfo.versionName;
            MainActivity.appVersion = versionName;
            // Starts as reachable; only the slow-connection branch clears it, and the
            // update-and-auth branch runs only while it stays true.
            ConnectionChecker.serverReachable = true;
            ErrorDialogFragment.activity = this;
            // Set time zone to Kiev
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Kiev"));
            // Walks the whole layout so a touch on any view except a text field closes the soft
            // keyboard.
            setupUI(findViewById(R.id.activity_auth)); //hide keyboard events
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            android.support.v7.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            // Must run before the next line, which uses codeLayout, and before any screen switch
            // that toggles phoneLayout.
            initPhoneViews();
            // hide the code screen until the auth type is known
            codeLayout.setVisibility(View.INVISIBLE);
            // androidId stays null if the lookup throws; null is then skipped for crash reports
            // but still passed to the auth tasks.
            try {
                androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Up to API 22 the MAC comes from UpdateChecker; from API 23 the usual Wi-Fi API
            // reports the fixed value 02:00:00:00:00:00, so DeviceInfo reads the interface
            // instead.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                macAddress = UpdateChecker.getMacAddress(getApplicationContext());
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                macAddress = DeviceInfo.getWifiMac();
            }
            // Falls back to the Ethernet MAC when no Wi-Fi address was found or only the
            // placeholder came back.
            if(macAddress == null || macAddress.isEmpty() || macAddress.equals("02:00:00:00:00:00")) {
                DeviceInfo deviceInfo = new DeviceInfo(this);
                macAddress = deviceInfo.getEthernetMac();
            }

            // Last fallback reads the address from sysfs; whatever it returns, even null, is used
            // as the identity.
            if (macAddress == null || macAddress.isEmpty() || macAddress.equals("02:00:00:00:00:00")) {
                macAddress = DeviceInfo.getMacFromSysfs();
            }

            // Crash reports carry the MAC and Android ID as custom data so a report can be matched
            // to a device.
            if (macAddress != null) {
                ACRA.getErrorReporter().putCustomData("mac", macAddress);
            }
            if (androidId != null) {
                ACRA.getErrorReporter().putCustomData("uuid", androidId);
            }
            // Without a fast connection nothing else runs: the dialog cannot be dismissed and its
            // only button closes the app.
            if (!NetworkUtils.isConnectedFast(getApplicationContext())) {
                ConnectionChecker.serverReachable = false;
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                builder.setTitle("Не достаточно быстрое интернет-соединение")
                        .setMessage("К сожалению у вас отсутствует интернет-подключение, либо оно не достаточно быстрое для стабильной работы приложения.")
                        .setCancelable(false)
                        .setNegativeButton("Закрыть приложение", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                finish();
                            }
                        });
                builder.create().show();

            } else if (ConnectionChecker.serverReachable) {
                // Server location and update data are fetched off the main thread, since network
                // access there is not allowed, but join() waits for it at once, so onCreate still
                // blocks. checkForUpdate yields {required, latest} or null; null or an IOException
                // keeps the defaults.
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ServerLocator.refreshServerLocation();
                            String[] data = UpdateChecker.checkForUpdate();
                            if(data != null) {
                                requiredVersion = data[0];
                                latestVersion = data[1];
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                t.start();
                t.join();
                // When no required version came back (it still parses as 0.0) and updates go
                // through the store, VersionTask is asked and awaited for it.
                if(UpdateChecker.parseVersion(requiredVersion) == 0.0 && !isSimpleUpdate) {
                    requiredVersion = new VersionTask().execute().get();
                }
                // If the installed version parses lower than the required one, for example 1.2.0
                // against 1.3.0, the update dialog replaces the whole authentication flow; an
                // equal or newer version continues to AuthTask.
                if (UpdateChecker.parseVersion(versionName) < UpdateChecker.parseVersion(requiredVersion) ) {
                    // Not cancelable, so the user can only update or close the app.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainTVActivity.this);
                    builder.setTitle(getString(R.string.important_update))
                            .setMessage(getString(R.string.text_for_update))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // In-app updates check permissions and download the APK;
                                    // otherwise the store page opens and this activity finishes.
                                    if(isSimpleUpdate) {
                                        ensureInstallPermission();
                                    } else {
                                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                                "https://play.google.com/store/apps/details?id=com.ua.obvalin.oldtvplayer&hl=ru"));
                                        startActivity(marketIntent);
                                        MainTVActivity.this.finish();
                                    }
                                }
                            })
                            .setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    finish();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    // First auth check with the device identity; get() blocks until the server
                    // answers or the task fails.
                    authTask = new AuthTask(this);
                    authTask.execute(macAddress, androidId);
                    try {
                        authResult = authTask.get();
                    } catch (InterruptedException | ExecutionException e) {
                        e.printStackTrace();
                    }
                    if (authResult != null) {
                        System.out.println("Authresult " + authResult);
                        // "wronguser" starts the linking flow only when the base URL equals the
                        // one fixed address; "wronguser" from any other server matches neither
                        // branch and leaves the code layout hidden with no polling.
                        if (authResult.equals("wronguser") && ServerConfig.getBaseUrl().equals("http://tv-server.provider.example/")) {
                            // do authentication routine
                            sessionTask = new StartTransactionTask();
                            sessionTask.execute(macAddress, androidId);
                            try {
                                sessionInfo = sessionTask.get();
                            } catch (InterruptedException | ExecutionException e) {
                                e.printStackTrace();
                            }
                            if (sessionInfo != null) {
                                transactionId = sessionInfo.getDuration();
                                // TTL refresh: every 60 s it extends the transaction;
                                // "TransactionIdInvalid" starts a new transaction and updates the
                                // id and shown code, null triggers a connection check, and every
                                // outcome except "OK" after isLaunched re-posts the runnable.
                                ttlHandler = new Handler();
                                ttlRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        ttlRequestTask = new UpdateTransactionTask();
                                        ttlRequestTask.execute(String.valueOf(transactionId));
                                        try {
                                            ttlResult = ttlRequestTask.get();

                                        } catch (InterruptedException | ExecutionException e) {
                                            e.printStackTrace();
                                        }
                                        if (ttlResult != null) {
                                            // The server no longer knows the id, so a fresh
                                            // transaction replaces it instead of retrying the old
                                            // one.
                                            if (ttlResult.equals("TransactionIdInvalid")) {
                                                sessionTask = new StartTransactionTask();
                                                sessionTask.execute(macAddress, androidId);
                                                try {
                                                    sessionInfo = sessionTask.get();
                                                } catch (InterruptedException | ExecutionException e) {
                                                    e.printStackTrace();
                                                }
                                                if (sessionInfo != null) {
                                                    transactionId = sessionInfo.getDuration();
                                                    // partnerCodeView is looked up only by
                                                    // showCodeScreen, so in the SMS flow only the
                                                    // transaction id is refreshed.
                                                    if (partnerCodeView != null) {
                                                        partnerCode = String.valueOf(sessionInfo.getPosition());
                                                        partnerCodeView.setText(partnerCode);
                                                    }
                                                } else {
                                                    ConnectionChecker.checkConnection(ServerConfig.getHost());
                                                }
                                            } else if (ttlResult.equals("OK")) {
                                                System.out.println("Code ttl Updated");
                                                if (isLaunched) //if auth code request received -> video activity launching
                                                    return; //no need run another request
                                            }
                                        } else {
                                            ConnectionChecker.checkConnection(ServerConfig.getHost());
                                        }
                                        // Re-posting from inside run() keeps the cycle going until
                                        // removeCallbacks in onDestroy or handleAuthResult, or the
                                        // early return above.
                                        ttlHandler.postDelayed(this, 60 * 1000); // 60 seconds
                                    }
                                };
                                // The first run happens synchronously, right after the transaction
                                // was created and before the screen is shown; later runs come from
                                // the handler on the main thread.
                                ttlRunnable.run();
                                // Only "SMS" and "Code" are handled; any other type leaves the
                                // code layout hidden and starts no auth poll, while the TTL
                                // refresh keeps running.
                                switch (sessionInfo.getMovieId()) {
                                    case "SMS":
                                        authType = 1;
                                        showPhoneScreen();
                                        break;
                                    case "Code":
                                        authType = 0;
                                        // Shown to the user, who enters it elsewhere to link this
                                        // device; the poll below detects when that happened.
                                        partnerCode = String.valueOf(sessionInfo.getPosition());
                                        showCodeScreen();
                                        codeHandler = new Handler();
                                        // Auth poll: every 5 s it asks AuthTask again; the first
                                        // result other than "wronguser" is the token, which goes
                                        // to handleAuthResult and ends the polling, while null
                                        // triggers a connection check and the poll continues.
                                        codeTask = new Runnable() {
                                            @Override
                                            public void run() {
                                                System.out.println("Check Auth");
                                                authTask = new AuthTask(MainTVActivity.this);
                                                authTask.execute(macAddress, androidId);
                                                try {
                                                    authResult = authTask.get();
                                                } catch (InterruptedException | ExecutionException e) {
                                                    e.printStackTrace();
                                                }
                                                if (authResult != null) {
                                                    if (!authResult.equals("wronguser")) {
                                                        // launch video activity and terminate current
                                                        handleAuthResult(authResult);
                                                        return;
                                                    }
                                                } else {
                                                    ConnectionChecker.checkConnection(ServerConfig.getHost());
                                                }
                                                codeHandler.postDelayed(this, 5 * 1000); // 5 seconds
                                            }
                                        };
                                        // The first check runs immediately instead of waiting five
                                        // seconds.
                                        codeTask.run();
                                        break;
                                }
                            } else {
                                ConnectionChecker.checkConnection(ServerConfig.getHost());
                            }
                        } else if (!authResult.equals("wronguser")) {
                            // already authorized
                            pendingAuth = authResult;
                            // A device that already has a token skips both linking screens.
                            handleAuthResult(pendingAuth);
                        }
                    } else {
                        ConnectionChecker.checkConnection(ServerConfig.getHost());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up both screen containers and the three phone-number views; a click on a number opens
     * a call dialog through onClick.
     */
    private void initPhoneViews() {
        codeLayout = (RelativeLayout) findViewById(R.id.codelo);
        phoneLayout = (LinearLayout) findViewById(R.id.phonelo);
        phone1View = (TextView) findViewById(R.id.phone1);
        phone2View = (TextView) findViewById(R.id.phone2);
        phone3View = (TextView) findViewById(R.id.phone3);

        phone1View.setOnClickListener(this);
        phone2View.setOnClickListener(this);
        phone3View.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("onResume method");
    }

    /**
     * Both runnables re-post themselves, so they must be removed here or they would keep sending
     * requests for a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeHandler != null && codeTask != null) {
            codeHandler.removeCallbacks(codeTask);
        }
        if (ttlHandler != null && ttlRunnable != null) {
            ttlHandler.removeCallbacks(ttlRunnable);
        }
    }

    /**
     * Looking up partnerCodeView here is what lets the TTL refresh update the displayed code after
     * a new transaction.
     */
    private void showCodeScreen() {
        partnerCodeView = (TextView) findViewById(R.id.code_for_partners);
        codeLayout.setVisibility(View.VISIBLE);
        phoneLayout.setVisibility(View.GONE);
        partnerCodeView.setText(partnerCode);
    }

    /**
     * Stage 1: the shared field and button ask for a phone number. setMaxEms only limits width, so
     * the length rule lives in the watcher: typing the 10th character enables the button, attaches
     * the click listener and hides the keyboard, and going back to 9 or to 11 disables it.
     */
    private void showPhoneScreen() {
        screenStage = 1;
        smsEditText = (EditText) findViewById(R.id.phone_sms_et);
        smsButton = (ImageButton) findViewById(R.id.phone_sms_btn);
        smsHeaderView = (TextView) findViewById(R.id.phone_sms_head);
        smsHintView = (TextView) findViewById(R.id.phone_txt_def);
        smsButton.setOnFocusChangeListener(this);
        bindSubmitAction(smsEditText);

        phoneLayout.setVisibility(View.VISIBLE);
        codeLayout.setVisibility(View.GONE);
        smsHintView.setVisibility(View.VISIBLE);
        smsButton.setEnabled(false);
        smsHeaderView.setText("Ваш номер телефона:");
        smsButton.setImageResource(R.drawable.sign);
        smsEditText.setMaxEms(10);
        smsEditText.setText("");
        bindSubmitAction(smsEditText);
        // This watcher stays attached after stage 2 adds its own, so both run on each edit; since
        // the stage-2 watcher runs last, a 4-character code still ends with the button enabled.
        smsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 10) {
                    smsButton.setEnabled(true);
                    smsButton.setOnClickListener(MainTVActivity.this);
                    hideSoftKeyboard(smsEditText);
                } else if (smsButton.isEnabled()) {
                    smsButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Stage 2 reuses the same field and button for the SMS code: the hint is hidden, the icon
     * changes, and the button is enabled only at exactly 4 characters.
     */
    private void showSmsCodeScreen() {
        screenStage = 2;
        smsEditText = (EditText) findViewById(R.id.phone_sms_et);
        smsButton = (ImageButton) findViewById(R.id.phone_sms_btn);
        smsHeaderView = (TextView) findViewById(R.id.phone_sms_head);
        smsHintView = (TextView) findViewById(R.id.phone_txt_def);
        bindSubmitAction(smsEditText);
        phoneLayout.setVisibility(View.VISIBLE);
        codeLayout.setVisibility(View.GONE);
        smsHintView.setVisibility(View.GONE);
        smsButton.setEnabled(false);
        smsHeaderView.setText("Код из SMS:");
        smsButton.setImageResource(R.drawable.ok);
        smsEditText.setMaxEms(4);
        smsEditText.setText("");
        smsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 4) {
                    smsButton.setEnabled(true);
                    smsButton.setOnClickListener(MainTVActivity.this);
                    hideSoftKeyboard(smsEditText);
                } else if (smsButton.isEnabled()) {
                    smsButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Uses the focused view's window token; with nothing focused there is no token and nothing is
     * hidden.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // nothing focused: no window token to hide the keyboard from
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Replaces any existing touch listener on every non-EditText view in the tree; returning false
     * lets the touch continue to the view's normal handling.
     */
    public void setupUI(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(MainTVActivity.this);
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
     * Unlike hideKeyboard, this uses the given view's token, so it works even when focus has moved
     * elsewhere.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Lets the keyboard's Search or Done action, or a hardware Enter press, submit through the
     * shared button. && binds tighter than ||, so the key-event checks apply only to the Enter
     * case.
     */
    public void bindSubmitAction(EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;

                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null &&
                                event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // IME actions usually come with a null event; a Done action delivered with a
                    // key-up event is still consumed but does not click, so one press never
                    // submits twice.
                    if (smsButton.isEnabled() && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) smsButton.performClick();
                    // The action counts as handled even when the button is disabled, so an
                    // incomplete entry does not trigger the keyboard's default action.
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * For the submit button, the shrink animation starts now, the enlarge animation after 250 ms,
     * and the request after another 250 ms, so it is sent 500 ms after the click.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.phone_sms_btn:
                final Animation reduce = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.reduce);
                final Animation enlarge = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.enlarge);

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.startAnimation(enlarge);
                        final Handler handler2 = new Handler();
                        handler2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Stage 1 sends the number with the transaction id; "OK" switches
                                // to the SMS-code screen, any other reply is only printed and the
                                // phone screen stays, and null triggers a connection check.
                                switch (screenStage) {
                                    case 1:
                                        hideKeyboard(MainTVActivity.this);
                                        phoneNumber = smsEditText.getText().toString();
                                        phoneRequestTask = new SetPhoneTask();
                                        phoneRequestTask.execute(phoneNumber, String.valueOf(transactionId));
                                        String phoneResult = null;
                                        try {
                                            phoneResult = phoneRequestTask.get();
                                        } catch (InterruptedException | ExecutionException e) {
                                            e.printStackTrace();
                                        }
                                        if (phoneResult != null) {
                                            if (phoneResult.equals("OK")) {
                                                showSmsCodeScreen();
                                            } else {
                                                System.out.println(phoneResult);
                                            }
                                        } else {
                                            ConnectionChecker.checkConnection(ServerConfig.getHost());
                                        }
                                        break;
                                    // Stage 2 reply: null triggers a connection check,
                                    // "CodeInvalid" clears the field and shows a toast,
                                    // "TransactionIdInvalid" does nothing, and any other string is
                                    // the auth token.
                                    case 2:
                                        hideKeyboard(MainTVActivity.this);
                                        // Overwrites the partner code field with the typed SMS
                                        // code, which is what the request sends.
                                        partnerCode = smsEditText.getText().toString();
                                        smsCodeTask = new SetAuthCodeTask();
                                        smsCodeTask.execute(partnerCode, String.valueOf(transactionId));
                                        String sessionResult = null;
                                        try {
                                            sessionResult = smsCodeTask.get();
                                        } catch (InterruptedException | ExecutionException e) {
                                            e.printStackTrace();
                                        }
                                        if (sessionResult == null) {
                                            ConnectionChecker.checkConnection(ServerConfig.getHost());
                                        } else if (sessionResult.equals("CodeInvalid")) {
                                            smsEditText.setText("");
                                            Toast.makeText(MainTVActivity.this, "Код введён неверно. Повторите попытку", Toast.LENGTH_SHORT).show();
                                        } else if (!sessionResult.equals("TransactionIdInvalid")) {
                                            handleAuthResult(sessionResult);
                                        }
                                        break;
                                }
                            }
                        }, 250);
                    }
                }, 250);
                view.startAnimation(reduce); //get animated
                break;

            // Each phone view opens the same confirmation dialog showing its number; "Call" dials
            // it through callPhone and "Cancel" just closes the dialog.
            case R.id.phone1:
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                selectedPhone = phone1View.getText().toString();
                buildPhoneDialogView(builder, selectedPhone);

                builder.setPositiveButton("Позвонить", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        callPhone(selectedPhone);
                    }
                });
                builder.setNegativeButton("Отмена",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.show();
                break;

            case R.id.phone2:
                android.support.v7.app.AlertDialog.Builder builder2 = new android.support.v7.app.AlertDialog.Builder(this);
                selectedPhone = phone2View.getText().toString();
                buildPhoneDialogView(builder2, selectedPhone);

                builder2.setPositiveButton("Позвонить", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        callPhone(selectedPhone);
                    }
                });
                builder2.setNegativeButton("Отмена",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder2.show();
                break;

            case R.id.phone3:
                android.support.v7.app.AlertDialog.Builder builder3 = new android.support.v7.app.AlertDialog.Builder(this);
                selectedPhone = phone3View.getText().toString();
                buildPhoneDialogView(builder3, selectedPhone);

                builder3.setPositiveButton("Позвонить", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        callPhone(selectedPhone);
                    }
                });
                builder3.setNegativeButton("Отмена",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder3.show();
                break;
        }
    }

    /**
     * Shows the number as a centred black label; the padding is in pixels and the size of 20 is in
     * sp, the default unit of setTextSize(float).
     */
    public void buildPhoneDialogView(android.support.v7.app.AlertDialog.Builder builder, String phoneText) {
        TextView popupText = new TextView(this);
        popupText.setText(phoneText);
        popupText.setPadding(10, 10, 10, 10);
        popupText.setGravity(Gravity.CENTER);
        popupText.setTextColor(Color.BLACK);
        popupText.setTextSize(20);
        builder.setView(popupText);
    }

    /**
     * Without CALL_PHONE the method only requests it with code 1234 and returns; the call is then
     * placed by onRequestPermissionsResult. ACTION_CALL dials straight away without the dialer
     * asking first.
     */
    public void callPhone(String phone) {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1234);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    /**
     * Only code 1234 is acted on, and only when the first result is a grant; it redials
     * selectedPhone, so the number chosen before the prompt is used.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1234:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(selectedPhone);
                }
                break;
        }
    }


    /**
     * Stops both polls first so no further auth or TTL requests run, then fetches the user info
     * synchronously. A blocked user goes to ActivityUserInfo, a pending optional update shows a
     * dialog, and otherwise the video activity opens. If the user info is null the polls are not
     * restarted, and the screen stays with only a connection check.
     */
    public void handleAuthResult(String authToken) {
        if (codeHandler != null && codeTask != null) {
            codeHandler.removeCallbacks(codeTask);
        }
        if (ttlHandler != null && ttlRunnable != null) {
            ttlHandler.removeCallbacks(ttlRunnable);
        }
        userInfoTask = new UserInfoTask();
        userInfoTask.execute(authToken);
        try {
            userInfo = userInfoTask.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        if (userInfo != null) {
            // additionally check userinfo - if user blocked - launch blocking activity
            if (userInfo.getIsBlocked()) {
                Intent intent = new Intent(MainTVActivity.this,
                        ActivityUserInfo.class);
                intent.putExtra("token", authToken);
                isLaunched = true;
                System.out.println("Starting UserinfoActivity");
                startActivity(intent);
                finish();
            } else if (UpdateChecker.parseVersion(MainTVActivity.versionName) < UpdateChecker.parseVersion(latestVersion) && isSimpleUpdate ) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainTVActivity.this);
                // Cancelable, so dismissing it with Back neither updates nor opens the video
                // activity.
                builder.setTitle(getString(R.string.simple_update))
                        .setMessage(getString(R.string.text_for_simple_update))
                        .setCancelable(true)
                        .setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                ensureInstallPermission();
                            }
                        })
                        .setNegativeButton(getString(R.string.continueW), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                openVideoActivity(authToken);
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                openVideoActivity(authToken);
            }
        } else {
            ConnectionChecker.checkConnection(ServerConfig.getHost());
        }
    }

    /**
     * Passes the token to VideoActivity and finishes this activity so Back does not return to the
     * sign-in screen.
     */
    private void openVideoActivity(String authToken) {
        Intent intent = new Intent(MainTVActivity.this, VideoActivity.class);
        intent.putExtra("token", authToken);
        isLaunched = true;
        startActivity(intent);
        finish();
    }

    /**
     * Swaps the button icon for its highlighted variant while it has focus so the focused state is
     * visible; stage 1 uses the sign icons, any other stage the ok icons.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.equals(smsButton)) {
            if (hasFocus) {
                if (screenStage == 1) {
                    smsButton.setImageResource(R.drawable.sign_activated);
                } else {
                    smsButton.setImageResource(R.drawable.ok_activated);
                }
            } else {
                if (screenStage == 1) {
                    smsButton.setImageResource(R.drawable.sign);
                } else {
                    smsButton.setImageResource(R.drawable.ok);
                }
            }
        }
    }

    /**
     * Without storage write permission it requests it and immediately recreates the activity,
     * which reruns the whole onCreate sequence. With permission, the download starts only if
     * INSTALL_NON_MARKET_APPS reads 1; a missing setting counts as not allowed, and the security
     * settings open instead.
     */
    private void ensureInstallPermission() {
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(MainTVActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions(MainTVActivity.this, storagePermissions, 1);
            recreate();
        } else {
            boolean unknown_sources_is_allowed = false;
            try {
                unknown_sources_is_allowed = Settings.Secure.getInt(
                        getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS) == 1;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            if(!unknown_sources_is_allowed) {
                startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
            } else {
                downloadApk();
            }
        }
    }

    /**
     * Found by downloadApk and used by both the progress thread and the completion receiver.
     */
    ProgressBar downloadProgress;
    View downloadHeader;
    TextView downloadText;

    /**
     * Downloads the APK from a fixed path under the current base URL into the public Downloads
     * folder as stream_player.apk, then shows a progress bar fed by a polling thread.
     */
    private void downloadApk() {
        downloadProgress = (ProgressBar) findViewById(R.id.download_percents);
        downloadHeader = findViewById(R.id.donwload_header);
        downloadText = (TextView) findViewById(R.id.donwload_text);
        String apkUrl = ServerConfig.getBaseUrl() + "streamplayer2/stream_player.apk";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle("Stream Player");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + Environment.DIRECTORY_DOWNLOADS + "/stream_player.apk");
        // The receiver opens this fixed name, so an older file there is deleted first; otherwise
        // DownloadManager would save the new one under a different name.
        if (file.exists()) {
            file.delete();
        }

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "stream_player.apk");
        final DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The returned id filters the progress queries to this download only.
        final long downloadId = downloadManager.enqueue(request);
        // The receiver listens to every download-complete broadcast, not only this id, and
        // unregisters itself on the first one.
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // set progressbar
        downloadProgress.setVisibility(View.VISIBLE);
        downloadHeader.setVisibility(View.VISIBLE);
        downloadText.setVisibility(View.VISIBLE);
        // poll the download progress until it completes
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
                    int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false;
                    }

                    // The 100L widens the product to long so large files do not overflow int; for
                    // example 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25
                    // percent.
                    final int dl_progress = (int) ((bytes_downloaded * 100L) / bytes_total);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            downloadProgress.setProgress(dl_progress);
                            downloadText.setText(String.format(Locale.getDefault(),
                                    "%d %%", dl_progress));
                        }
                    });
                    cursor.close();
                }

            }
        }).start();
    }



    /**
     * Hides the progress views, then checks the downloaded file with
     * MainActivity.hasMatchingSignature. A mismatch deletes it and shows a toast; a match opens
     * the package installer for the file and finishes this activity.
     */
    BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterReceiver(this);
            downloadProgress.setVisibility(View.GONE);
            downloadHeader.setVisibility(View.GONE);
            downloadText.setVisibility(View.GONE);
            // Resolves to the same Downloads/stream_player.apk path that downloadApk deleted and
            // then wrote.
            File apkFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/stream_player.apk");
            if (!MainActivity.hasMatchingSignature(MainTVActivity.this, apkFile)) {
                apkFile.delete();
                Toast.makeText(MainTVActivity.this, "Не удалось проверить файл обновления", Toast.LENGTH_LONG).show();
                return;
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            startActivity(install);
            MainTVActivity.this.finish();
        }
    };
}
