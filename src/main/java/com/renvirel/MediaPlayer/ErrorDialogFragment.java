/*
 * Builds alert dialogs whose buttons depend on the hosting activity, and offers a static entry
 * point that shows an error over a shared activity. showErrorDialog shows something only while
 * ConnectionChecker.serverReachable is true, and a connection-error dialog clears that flag.
 * Repeated network failures therefore produce one dialog until a successful request sets the flag
 * again.
 */
package com.renvirel.MediaPlayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ua.obvalin.oldtvplayer.R;

public class ErrorDialogFragment extends DialogFragment {
    private String title;
    private String message;

    /**
     * Title and message travel in the arguments Bundle, not in fields, so a fragment that the
     * framework recreates still gets them back in onCreate.
     */
    public static ErrorDialogFragment newInstance(String title, String message) {
        ErrorDialogFragment frag = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
        message = getArguments().getString("message");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // In a UserListActivity the dialog asks yes or no: yes calls confirmChanges and no calls
        // discardAndExit. Unlike the other two branches, it does not call setCancelable(false).
        if (getActivity() instanceof UserListActivity) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    ((UserListActivity) getActivity()).confirmChanges();
                                }
                            }
                    )
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((UserListActivity) getActivity()).discardAndExit();
                        }
                    })
                    .create();
        } else if (getActivity() instanceof ErrorActivity) {
            // In an ErrorActivity the only way out is OK, which finishes that activity.
            return new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.OK,
                            new Dialog.OnClickListener() {

                                public void onClick(DialogInterface dlg, int which) {
                                    getActivity().finish();
                                }
                            }
                    )
                    .create();
        } else {
            // In any other host, OK just dismisses the dialog and the activity stays open.
            return new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.OK,
                            new Dialog.OnClickListener() {

                                public void onClick(DialogInterface dlg, int which) {
                                }
                            }
                    )
                    .create();
        }
    }

    /**
     * Supplies the strings and the fragment manager for showErrorDialog, so it must be non-null
     * whenever that method passes its flag check.
     */
    static Activity activity;

    static void showErrorDialog(int title, int message) {
        if (ConnectionChecker.serverReachable) {
            // Only the connection-error pair clears the flag. With the flag true, a first
            // connection error shows its dialog and sets the flag false, and a second one right
            // after shows nothing. Other resource pairs leave the flag unchanged.
            if (title == R.string.internet_connection_error_title && message == R.string.internet_connection_error_message) {
                ConnectionChecker.serverReachable = false;
            }
            ErrorDialogFragment errorDialog = newInstance(activity.getString(title), activity.getString(message));
            FragmentManager fm = activity.getFragmentManager();
            errorDialog.show(fm, "dialog");
        }
    }
}
