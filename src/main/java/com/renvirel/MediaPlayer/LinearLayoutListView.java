package com.renvirel.MediaPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A pane of the user list screen that holds one of its channel lists. A channel dropped on the
 * pane rather than on a row goes to the end of that list.
 */
public class LinearLayoutListView extends LinearLayout {
    public ListView listView;

    public LinearLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }
}
