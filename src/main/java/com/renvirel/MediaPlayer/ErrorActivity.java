/*
 * On every start, stores this activity in ErrorDialogFragment, then shows its no-channels error
 * dialog with the title and message resources.
 */
package com.renvirel.MediaPlayer;

import android.support.v7.app.AppCompatActivity;

import com.ua.obvalin.oldtvplayer.R;

public class ErrorActivity extends AppCompatActivity {
    @Override
    protected void onStart() {
        super.onStart();
        ErrorDialogFragment.activity = this;

        ErrorDialogFragment.showErrorDialog(R.string.no_channels_error_title, R.string.no_channels_error_message);
    }
}
