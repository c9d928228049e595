/*
 * Lets the user build an ordered personal channel list. The left list (userListView) holds the
 * chosen channels and the right list (sourceListView) holds the rest. Each list is shown through a
 * ChannelAdapter that keeps the userChannels or sourceChannels list object itself, so editing a
 * list and calling notifyDataSetChanged updates the screen. Channels move in four ways: a
 * long-press drag onto a pane appends, a drag onto a row inserts, the arrow keys move or reorder
 * checked rows, and the double keys ask for confirmation through a dialog. onCreate restores the
 * list and checkbox from SharedPreferences, or falls back to every channel on the right. The
 * exitPending and moveAllPending flags carry the dialog's pending outcome into confirmChanges and
 * discardAndExit, and applyChanges sends the ordered channel ids to TvServerApi and stores them in
 * preferences.
 */
package com.renvirel.MediaPlayer;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ua.obvalin.oldtvplayer.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserListActivity extends AppCompatActivity
{
    /**
     * Reset to false in applyChanges and handed to ApplyChangesThread as its overwrite argument
     * for TvServerApi.setUserChannels.
     */
    private static boolean skipSave = false;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static Activity activity;
    View decorView;

    /**
     * The adapters keep these same list objects, so edits made through getChannels() are edits to
     * these fields. loadDefaultChannels and loadSavedChannels replace them with new lists rather
     * than clearing them.
     */
    List<Channel> userChannels;
    List<Channel> sourceChannels;

    ListView userListView;
    ListView sourceListView;
    ChannelAdapter userAdapter;
    ChannelAdapter sourceAdapter;
    /**
     * Pane-level drop targets; setListView links each one to its ListView so dragListener can
     * reach that list's adapter.
     */
    LinearLayoutListView leftPane;
    LinearLayoutListView rightPane;

    /**
     * Read from the launching Intent's "token" extra and passed to the server call in
     * applyChanges.
     */
    private static String token;
    private CheckBox checkBox;
    /**
     * Stays null until the first onPostResume; saveResult compares the checkbox against it.
     */
    private Boolean initialChecked;
    private TextView checkerText;
    private SharedPreferences prefs;

    private int dragPosition;
    /**
     * Recomputed on every drop; when the drag starts and ends in the same ListView, checked rows
     * are captured and restored only once.
     */
    private boolean sameList = false;
    /**
     * True when the pending dialog is for moving every source channel left, false when it is for
     * moving every user channel right; confirmChanges reads it.
     */
    private boolean moveAllPending = false;
    /**
     * Set by every edit, checkbox toggle and confirm, and decides whether back asks before
     * leaving. It is cleared at the end of onCreate because restoring the checkbox fires its
     * listener.
     */
    private boolean hasChanges;
    /**
     * Set by onBackPressed when there are changes; it makes confirmChanges apply and finish, and
     * it is the only case in which discardAndExit acts.
     */
    private boolean exitPending = false;
    private boolean applied = false;
    /**
     * True when preferences held a list that decoded, which skips the default load in onCreate.
     */
    private boolean hasSavedList = false;

    /**
     * Looked up in bindKeys; changeOrder compares the pressed view against these fields to pick
     * the reordering action.
     */
    private FrameLayout upKey, downKey, doubleUpKey, doubleDownKey;

    @Override
    public void onBackPressed()
    {
        // With unsaved changes the result is set first and the dialog decides what follows.
        // exitPending makes its confirm path apply and finish, and its discard path finish without
        // saving the list. Without changes the activity closes with no result set here.
        if(hasChanges)
        {
            saveResult();
            exitPending = true;
            showDialog(getString(R.string.applying_settings), getString(R.string.apply_changes_or_not));
        }
        else
        {
            finish();
        }
    }

    private void saveResult()
    {
        // recreateMenu is true when the checkbox differs from its state at first resume, and
        // otherwise equals the current state. Worked: false then true gives true, true then false
        // gives true, true then true gives true, and false then false gives false. So it is false
        // only when the box started unchecked and stayed unchecked.
        Intent intent = new Intent();
        if(checkBox.isChecked() != initialChecked)
        {
            intent.putExtra("recreateMenu", true);
        }
        else
        {
            intent.putExtra("recreateMenu", checkBox.isChecked());
        }
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Points ErrorDialogFragment's static activity field at this instance each time it starts.
        ErrorDialogFragment.activity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activity = this;
        // Hides the status bar through the fullscreen system-UI flag.
        decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        setContentView(R.layout.activity_user_list);
        // Every read and write below uses this file and the keys "isUserListApllied" and
        // "userList" exactly as spelled. Changing a spelling leaves the stored data unread.
        prefs = getSharedPreferences("userListSettigns", Context.MODE_PRIVATE);
        checkerText = (TextView) findViewById(R.id.checker_text);
        checkBox = (CheckBox) findViewById(R.id.checker);
        // Fires for user taps, the menu key, and the setChecked calls in loadSettings and
        // applyChanges. Each firing writes the flag to preferences at once, apart from
        // applyChanges and discardAndExit, and marks hasChanges.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("isUserListApllied", buttonView.isChecked());
                editor.apply();
                hasChanges = true;
                if(buttonView.isChecked())
                {
                    checkerText.setText(UserListActivity.this.getString(R.string.yes));
                }
                else
                {
                    checkerText.setText(UserListActivity.this.getString(R.string.no));
                }
            }
        });

        // getExtras() must not be null here; the "token" extra is cast to String.
        token = (String) getIntent().getExtras().get("token");
        userListView = (ListView) findViewById(R.id.user_list);
        sourceListView = (ListView) findViewById(R.id.source_list);
        leftPane = (LinearLayoutListView) findViewById(R.id.pane1);
        rightPane = (LinearLayoutListView) findViewById(R.id.pane2);

        // Both panes share one listener, which appends on drop. Rows get their own
        // ItemDragListener in getView for drops that insert at a row.
        leftPane.setOnDragListener(dragListener);
        rightPane.setOnDragListener(dragListener);
        leftPane.setListView(userListView);
        rightPane.setListView(sourceListView);

        // loadSettings needs prefs and checkBox already set because it checks the box. It fills
        // both lists only when a saved list decodes; otherwise loadDefaultChannels fills them.
        // Either way the list fields must exist before the adapters are built.
        loadSettings();
        if(!hasSavedList)
        {
            loadDefaultChannels();
        }

        userAdapter = new ChannelAdapter(this, userChannels, false);
        sourceAdapter = new ChannelAdapter(this, sourceChannels, true);
        userListView.setAdapter(userAdapter);
        sourceListView.setAdapter(sourceAdapter);

        userListView.setOnItemClickListener(itemClickListener);
        sourceListView.setOnItemClickListener(itemClickListener);
        userListView.setOnItemLongClickListener(itemLongClickListener);
        sourceListView.setOnItemLongClickListener(itemLongClickListener);

        bindKeys();

        // Cleared because the setChecked call in loadSettings ran the checkbox listener and set
        // hasChanges when nothing was edited.
        hasChanges = false;
        exitPending = false;
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        // Taken once, after onCreate has restored the checkbox from preferences, so saveResult
        // compares against the loaded state and not the layout default nor a later resume's.
        if(initialChecked == null)
        {
            initialChecked = checkBox.isChecked();
        }
    }

    public void loadSettings()
    {
        // The saved list is read only when the flag key exists, so a stored list without the flag
        // is ignored and defaults load. If decoding throws IOException, hasSavedList goes back to
        // false and onCreate loads defaults.
        if(prefs.contains("isUserListApllied"))
        {
            applied = prefs.getBoolean("isUserListApllied", false);
            // Fires the checkbox listener, which writes the same flag again and sets hasChanges.
            checkBox.setChecked(applied);
            if(prefs.contains("userList"))
            {
                hasSavedList = true;
                try
                {
                    loadSavedChannels((ArrayList<Integer>) ObjectCodec.deserialize(prefs.getString("userList", ObjectCodec.serialize(new ArrayList<Integer>()))));
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                    hasSavedList = false;
                }
            }
        }
    }

    private void loadDefaultChannels()
    {
        // Builds new list objects, so any adapter made earlier still holds the old lists. This is
        // why applyDefaultSettings makes new adapters after calling this.
        userChannels = new ArrayList<Channel>();
        sourceChannels = new ArrayList<Channel>();
        // ChannelManager.channelIcons, ChannelManager.channelNames and
        // VideoActivity.channelIds are read as parallel lists sharing one index. A Channel's
        // channelId is its channelIds value, not its position. The user list starts empty.
        for(int i = 0; i < ChannelManager.channelNames.size(); i++)
        {
            Channel channel = new Channel(ChannelManager.channelIcons.get(i),
                    ChannelManager.channelNames.get(i),
                    VideoActivity.channelIds.get(i));
            sourceChannels.add(channel);
        }
    }

    private void loadSavedChannels(ArrayList<Integer> savedChannels)
    {
        // Worked: channelIds [10, 20, 30] and saved [30, 10] give a user list with the channel at
        // position 2 and then the one at position 0, and a source list with only position 1.
        // indexOf takes the first match, so an id that repeats in channelIds always maps to its
        // first position.
        userChannels = new ArrayList<Channel>();
        sourceChannels = new ArrayList<Channel>();
        ArrayList<Integer> indices = new ArrayList<Integer>();

        if(!savedChannels.isEmpty())
        {
            // Saved values are channel ids. Each is mapped back to its position, unknown
            // values are skipped and the saved order is kept. A repeated value adds the channel
            // twice.
            for(int i = 0; i < savedChannels.size(); i++)
            {
                if(VideoActivity.channelIds.contains(savedChannels.get(i))){
                int channelIndex = VideoActivity.channelIds.indexOf(savedChannels.get(i));
                Channel channel = new Channel(ChannelManager.channelIcons.get(channelIndex),
                        ChannelManager.channelNames.get(channelIndex),
                        VideoActivity.channelIds.get(channelIndex));
                userChannels.add(channel);
                indices.add(channelIndex);
            }}
        }
        // Source is rebuilt in base order and skips positions already placed in the user list, so
        // its order does not depend on the saved order.
        for(int i = 0; i < ChannelManager.channelNames.size(); i++)
        {
            if(!indices.contains(i))
            {
                Channel channel = new Channel(ChannelManager.channelIcons.get(i),
                        ChannelManager.channelNames.get(i),
                        VideoActivity.channelIds.get(i));
                sourceChannels.add(channel);
            }
        }
    }

    /**
     * Has no equals override, so the List.remove, indexOf and contains calls in this activity
     * match by instance. Two Channels built for the same id count as different items.
     */
    public class Channel
    {
        Bitmap icon;
        String name;
        Integer channelId;

        Channel(Bitmap _icon, String _name, Integer _channelId)
        {
            icon = _icon;
            name = _name;
            channelId = _channelId;
        }
    }

    /**
     * Holds its list by reference and never copies it; callers edit the list returned by
     * getChannels() and then call notifyDataSetChanged. isSourceList only affects which background
     * a row gets.
     */
    public class ChannelAdapter extends BaseAdapter
    {
        private Context context;
        private List<Channel> channels;
        private boolean isSourceList = false;

        ChannelAdapter(Context context, List<Channel> channels, boolean isSourceList)
        {
            this.context = context;
            this.channels = channels;
            this.isSourceList = isSourceList;
        }

        @Override
        public int getCount()
        {
            return channels.size();
        }

        @Override
        public Object getItem(int position)
        {
            return channels.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // The id is the row position, so it changes whenever rows move.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            // A row is inflated only when there is no recycled view; its view lookups are cached
            // in the tag and reused on later binds.
            View row = convertView;
            ChannelViewHolder holder = null;

            if(row == null)
            {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(R.layout.simple_channel_layout, null);

                holder = new ChannelViewHolder();
                holder.icon = (ImageView) row.findViewById(R.id.channel_icon);
                holder.name = (TextView) row.findViewById(R.id.channel_name);
                row.setTag(holder);
            }
            else
            {
                holder = (ChannelViewHolder) row.getTag();
            }
            holder.icon.setImageBitmap(this.channels.get(position).icon);
            // Numbers are 1-based and recomputed on every bind, so they follow moves; a channel X
            // at position 0 shows "1. X".
            String text = String.valueOf(position + 1) + ". " + this.channels.get(position).name;
            holder.name.setText(text);
            // A new listener is made on every bind because recycled rows change channel. It must
            // hold the channel now shown in this row, which ItemDragListener uses as the insert
            // target.
            row.setOnDragListener(new ItemDragListener(this.channels.get(position)));

            // Rows of the focused list get user_list_selector and all other rows
            // user_list_selector_st. isSourceList is true for the adapter of sourceListView.
            // dispatchKeyEvent refreshes both adapters on each key, so the backgrounds follow
            // focus moves.
            if(sourceListView.isFocused() && isSourceList)
            {
                row.setBackgroundResource(R.drawable.user_list_selector);
            }
            else if(userListView.isFocused() && !isSourceList)
            {
                row.setBackgroundResource(R.drawable.user_list_selector);
            }
            else
            {
                row.setBackgroundResource(R.drawable.user_list_selector_st);
            }

            return row;
        }

        public List<Channel> getChannels()
        {
            return channels;
        }
    }

    static class ChannelViewHolder
    {
        ImageView icon;
        TextView name;
    }

    /**
     * Passed as the drag's local state from the long press to the drop handlers. It holds the
     * pressed row, whose parent is taken as the origin ListView, that row's channel, and the list
     * the channel came from.
     */
    class DragState
    {
        View view;
        Channel channel;
        List<Channel> channelList;

        DragState(View view, Channel channel, List<Channel> channelList)
        {
            this.view = view;
            this.channel = channel;
            this.channelList = channelList;
        }
    }

    /**
     * Thin wrappers. Callers add to the destination only when this removal returns true, so a
     * channel missing from its list is never added twice.
     */
    private boolean removeChannel(List<Channel> removeFromHere, Channel channel)
    {
        return removeFromHere.remove(channel);
    }

    private boolean addChannel(List<Channel> addToHere, Channel channel)
    {
        return addToHere.add(channel);
    }

    AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener()
    {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
        {
            // Returning true below consumes the long press. The ClipData is empty, and the drop
            // handlers read everything from DragState instead.
            Channel channel = (Channel) parent.getItemAtPosition(position);
            List<Channel> channelList = ((ChannelAdapter) parent.getAdapter()).getChannels();

            DragState state = new DragState(view, channel, channelList);
            ClipData clipData = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            dragPosition = position;
            // Above M the newer startDragAndDrop is used; up to M the older startDrag is used,
            // with the same arguments.
            if(android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M)
            {
                view.startDrag(clipData, shadowBuilder, state, 0);
            }
            else
            {
                view.startDragAndDrop(clipData, shadowBuilder, state, 0);
            }
            return true;
        }
    };

    View.OnDragListener dragListener = new View.OnDragListener()
    {
        @Override
        public boolean onDrag(View view, DragEvent event)
        {
            // A drop onto a pane appends the dragged channel to the end of that pane's list, so a
            // drop onto the pane it came from moves it to the end. Every other drag action returns
            // true and does nothing.
            if(view == leftPane || view == rightPane)
            {}
            switch(event.getAction())
            {
                case DragEvent.ACTION_DROP:
                    DragState state = (DragState) event.getLocalState();
                    View draggedView = state.view;
                    Channel draggedChannel = state.channel;
                    List<Channel> originalList = state.channelList;

                    // The long-pressed row's parent is taken as the origin ListView.
                    ListView origin = (ListView) draggedView.getParent();
                    ChannelAdapter originAdapter = (ChannelAdapter) origin.getAdapter();

                    LinearLayoutListView destinationPane = (LinearLayoutListView) view;
                    ChannelAdapter destinationAdapter = (ChannelAdapter) destinationPane.listView.getAdapter();
                    List<Channel> destinationList = destinationAdapter.getChannels();

                    sameList = origin.equals(destinationPane.listView);

                    ArrayList<Channel> originChannels = new ArrayList<Channel>();
                    ArrayList<Channel> destinationChannels = new ArrayList<Channel>();
                    originChannels.clear();
                    destinationChannels.clear();
                    // Checked rows are captured as Channel objects before the lists change,
                    // because ListView checks are kept by position and would mark the wrong rows
                    // after the move. setCheckedChannels reapplies them by instance afterward.
                    originChannels = getCheckedChannels(origin);
                    if(!sameList)
                    {
                        // Within one list the origin and destination checks are the same set, so
                        // it is read only once.
                        destinationChannels = getCheckedChannels(destinationPane.listView);
                    }
                    if(removeChannel(originalList, draggedChannel))
                    {
                        addChannel(destinationList, draggedChannel);
                    }
                    hasChanges = true;

                    originAdapter.notifyDataSetChanged();
                    destinationAdapter.notifyDataSetChanged();

                    // востановить чекбоксы
                    setCheckedChannels(origin, originChannels);

                    if(!sameList)
                    {
                        setCheckedChannels(destinationPane.listView, destinationChannels);
                    }

                    // Scrolls to the end of the destination, where the dropped channel now is.
                    destinationPane.listView.setSelection(destinationAdapter.getCount() - 1);

                default:
                    break;
            }
            return true;
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {

        }
    };

    /**
     * Returns the channels at checked positions, in list order. Checks at 0 and 2 of [A, B, C]
     * give [A, C]; with nothing checked the result is empty.
     */
    ArrayList<Channel> getCheckedChannels(ListView listView)
    {
        SparseBooleanArray checkedItems = listView.getCheckedItemPositions();
        ArrayList<Channel> list = new ArrayList<Channel>();
        for(int i = 0; i < listView.getCount(); i++)
        {
            if(checkedItems.get(i))
            {
                Channel channel = (Channel) listView.getItemAtPosition(i);
                list.add(channel);
            }
        }
        return list;
    }

    /**
     * Attached to each row by getView. It handles drops onto that row by inserting the dragged
     * channel at the row's index in the row's list.
     */
    class ItemDragListener implements View.OnDragListener
    {
        Channel item;

        ItemDragListener(Channel channel)
        {
            item = channel;
        }

        @Override
        public boolean onDrag(View view, DragEvent event)
        {
            switch(event.getAction())
            {
                case DragEvent.ACTION_DROP:
                    DragState state = (DragState) event.getLocalState();
                    View draggedView = state.view;
                    Channel draggedChannel = state.channel;
                    List<Channel> originalList = state.channelList;

                    ListView origin = (ListView) draggedView.getParent();
                    ChannelAdapter originAdapter = (ChannelAdapter) origin.getAdapter();

                    // The target row's parent is the destination ListView.
                    ListView destination = (ListView) view.getParent();

                    sameList = origin.equals(destination);

                    ArrayList<Channel> originChannels = new ArrayList<Channel>();
                    ArrayList<Channel> destinationChannels = new ArrayList<Channel>();
                    originChannels.clear();
                    destinationChannels.clear();
                    originChannels = getCheckedChannels(origin);
                    if(!sameList)
                    {
                        destinationChannels = getCheckedChannels(destination);
                    }

                    ChannelAdapter destinationAdapter = (ChannelAdapter) destination.getAdapter();
                    List<Channel> destinationList = destinationAdapter.getChannels();

                    // Both indexes are taken before removal. Worked, same list [A, B, C]: dragging
                    // A onto C gives drag 0 and drop 2, removal leaves [B, C], and inserting at 2
                    // gives [B, C, A]; dragging C onto A gives [C, A, B]. Across lists the channel
                    // goes in at the target's index and the target shifts down.
                    int dragItemIndex = originalList.indexOf(draggedChannel);
                    int dropItemIndex = destinationList.indexOf(this.item);

                    // Compares the lists by reference. Dropping a row onto itself in its own list
                    // changes nothing and leaves hasChanges as it was.
                    if((originalList != destinationList) || (dragItemIndex != dropItemIndex))
                    {
                        if(removeChannel(originalList, draggedChannel))
                        {
                            destinationList.add(dropItemIndex, draggedChannel);
                        }
                        hasChanges = true;
                        originAdapter.notifyDataSetChanged();
                        destinationAdapter.notifyDataSetChanged();
                        // востановить чекбоксы
                        setCheckedChannels(origin, originChannels);
                        if(!sameList)
                        {
                            setCheckedChannels(destination, destinationChannels);
                        }
                    }

                    System.out.println("Listener");

                    break;

                default:
                    break;
            }
            return true;
        }


    }

    // востановить чекбоксы
    public void setCheckedChannels(ListView listView, ArrayList<Channel> checkedChannels)
    {
        // Sets every row's check from membership by instance, so rows not in the set are
        // unchecked. Across lists the dragged channel ends unchecked, because it is in neither
        // captured set for its new list.
        for(int i = 0; i < listView.getCount(); i++)
        {
            Channel channel = (Channel) listView.getItemAtPosition(i);
            if(checkedChannels.contains(channel))
            {
                listView.setItemChecked(i, true);
            }
            else
            {
                listView.setItemChecked(i, false);
            }
        }
    }

    public void moveChannels(final View view)
    {
        // Shrinks the pressed key at once. After 250 ms it plays the enlarge animation and moves
        // every checked row of one list to the end of the other, top to bottom, with the posted
        // Runnable running on the thread whose Handler posted it. key_left moves source into user
        // and key_right the reverse; any other view does nothing.
        Animation btnReduce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.reduce);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enlarge));
                ListView origin;
                ListView destination;

                if(view.equals(findViewById(R.id.key_left)))
                {
                    origin = sourceListView;
                    destination = userListView;
                }
                else if(view.equals(findViewById(R.id.key_right)))
                {
                    origin = userListView;
                    destination = sourceListView;
                }
                else
                {
                    return;
                }

                // Collects checked positions in ascending order.
                ArrayList<Integer> itemList = new ArrayList<Integer>();
                SparseBooleanArray checkedItems = origin.getCheckedItemPositions();
                for(int i = 0; i < origin.getCount(); i++)
                {
                    if(checkedItems.get(i))
                    {
                        itemList.add(i);
                    }
                }
                // With nothing checked only a toast is shown, and hasChanges keeps its value.
                if(itemList.isEmpty())
                {
                    Toast.makeText(UserListActivity.this, R.string.transfer_error, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // перенос элементов
                    hasChanges = true;
                    ChannelAdapter originAdapter = (ChannelAdapter) origin.getAdapter();
                    List<Channel> originList = originAdapter.getChannels();

                    ChannelAdapter destinationAdapter = (ChannelAdapter) destination.getAdapter();
                    List<Channel> destinationList = destinationAdapter.getChannels();

                    // The adapter reads this same list, so each removal shifts later rows up at
                    // once; subtracting the number already moved keeps the index on the intended
                    // item. Worked: checks at 1 and 3 of [A, B, C, D] take B at 1, then D at 3 - 1
                    // = 2, leaving [A, C] and appending B and D.
                    int selectedItemsCount = 0;
                    for(int i = 0; i < itemList.size(); i++)
                    {
                        Channel channel = (Channel) origin.getItemAtPosition(itemList.get(i) - selectedItemsCount);
                        if(removeChannel(originList, channel))
                        {
                            addChannel(destinationList, channel);
                            // Unchecks each original checked position, so no moved row leaves a
                            // check behind on the rows that shifted into its place.
                            origin.setItemChecked(itemList.get(i), false);
                            selectedItemsCount++;
                        }
                    }
                    originAdapter.notifyDataSetChanged();
                    destinationAdapter.notifyDataSetChanged();
                    destination.setSelection(destinationAdapter.getCount() - 1);
                }
            }
        }, 250);
        // The shrink starts right away while the posted action waits 250 ms.
        view.startAnimation(btnReduce);
    }

    public void moveAll(final View view)
    {
        // Moves nothing itself. After the same button animation it checks that the list to be
        // emptied has rows, shows a confirmation dialog, and records the direction in
        // moveAllPending for confirmChanges.
        Animation btnReduce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.reduce);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enlarge));

                if(view.equals(findViewById(R.id.key_double_left)))
                {
                    if(sourceListView.getAdapter().isEmpty())
                    {
                        Toast.makeText(UserListActivity.this, R.string.transfer_error, Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        showDialog(getString(R.string.applying_settings), getString(R.string.move_all_to_left));
                        moveAllPending = true;
                    }
                }
                else if(view.equals(findViewById(R.id.key_double_right)))
                {
                    if(userListView.getAdapter().isEmpty())
                    {
                        Toast.makeText(UserListActivity.this, R.string.transfer_error, Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        showDialog(getString(R.string.applying_settings), getString(R.string.move_all_to_right));
                        // Confirming with this false makes confirmChanges call
                        // applyDefaultSettings. That leaves the user list empty and every channel
                        // on the right in base order, so the right list's current order is not
                        // kept.
                        moveAllPending = false;
                    }
                }
            }
        }, 250);
        view.startAnimation(btnReduce);
    }

    void showDialog(String title, String message)
    {
        // Shown under the tag "dialog". The action that follows depends on exitPending and
        // moveAllPending, which are set around the calls to this method.
        DialogFragment newFragment = ErrorDialogFragment.newInstance(title, message);
        newFragment.show(getFragmentManager(), "dialog");
    }

    public void confirmChanges()
    {
        // exitPending takes precedence over moveAllPending, and hasChanges is set even on the exit
        // path before finish.
        hasChanges = true;
        if(exitPending)
        {
            applyChanges();
            finish();
        }
        else
        {
            if(moveAllPending)
            {
                ListView origin = sourceListView;
                ListView destination = userListView;

                ChannelAdapter originAdapter = (ChannelAdapter) origin.getAdapter();
                List<Channel> originList = originAdapter.getChannels();

                ChannelAdapter destinationAdapter = (ChannelAdapter) destination.getAdapter();
                List<Channel> destinationList = destinationAdapter.getChannels();

                // Source channels are appended after the existing user channels in their current
                // order, and then source is emptied. These are the same list objects the adapters
                // hold, so a refresh is enough.
                destinationList.addAll(originList);
                originList.clear();

                originAdapter.notifyDataSetChanged();
                destinationAdapter.notifyDataSetChanged();
            }
            else
            {
                applyDefaultSettings();
            }
        }
    }

    public void discardAndExit()
    {
        // Acts only for the back-press dialog. It finishes without applyChanges, so the list is
        // neither sent nor stored, although the checkbox flag was already stored when it was
        // toggled.
        if(exitPending)
        {
            hasChanges = false;
            saveResult();
            finish();
        }
    }

    public void applyChanges()
    {
        // Sends the list, stores it, and then forces the flag off if the user list is empty. That
        // last step comes after saveSettings so it replaces the flag saveSettings just wrote from
        // the checkbox.
        System.out.println("applyChanges");
        // сохранить изменения
        skipSave = false;
        // The stored values are channel.channelId in displayed order, the same form
        // loadSavedChannels reads back.
        ArrayList<Integer> userChannels = new ArrayList<Integer>();
        // Reads from the ListView, so the ids follow the displayed order. This local list shadows
        // the userChannels field.
        for(int i = 0; i < userListView.getCount(); i++)
        {
            Channel channel = (Channel) userListView.getItemAtPosition(i);
            userChannels.add(channel.channelId);
        }

        // Waits for the server call's thread to finish, so the save below always comes after the
        // request.
        applyInBackground(token, userChannels, skipSave);
        saveSettings(userChannels);
        if(userListView.getCount() == 0)
        {
            // Fires the checkbox listener as well, which stores the same false flag and sets
            // hasChanges.
            checkBox.setChecked(false);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isUserListApllied", false);
            editor.apply();
        }
    }

    public void saveSettings(ArrayList<Integer> userChannels)
    {
        // If serialization throws IOException the list key keeps its old value, but the flag is
        // still written from the checkbox. apply() writes asynchronously.
        SharedPreferences.Editor editor = prefs.edit();
        try
        {
            editor.putString("userList", ObjectCodec.serialize(userChannels));
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }

        if(checkBox.isChecked())
        {
            editor.putBoolean("isUserListApllied", true);
        }
        else
        {
            editor.putBoolean("isUserListApllied", false);
        }
        editor.apply();
    }

    public void applyDefaultSettings()
    {
        System.out.println("applyDefaultSettings");
        // New adapters are required because loadDefaultChannels replaced the list objects the old
        // adapters held.
        loadDefaultChannels();
        userAdapter = new ChannelAdapter(this, userChannels, false);
        sourceAdapter = new ChannelAdapter(this, sourceChannels, true);
        userListView.setAdapter(userAdapter);
        sourceListView.setAdapter(sourceAdapter);
    }

    public void applyFullChannelSettings(View view)
    {
        // Writes only the flag as false. The checkbox, its text and hasChanges are left alone, and
        // the View argument is not read.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isUserListApllied", false);
        editor.apply();
    }

    public void applyInBackground(String token, ArrayList<Integer> channels, boolean skip)
    {
        // The request runs on a new thread, but join() makes the caller wait for it, so a caller
        // on the main thread blocks until TvServerApi returns. An interrupt while waiting is
        // printed and the method returns without waiting further.
        ApplyChangesThread applyChangesThread = new ApplyChangesThread(token, channels, skip);
        applyChangesThread.start();
        try
        {
            applyChangesThread.join();
        }
        catch(InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Holds the caller's list object itself. An IOException from the request is printed and not
     * passed back, so applyChanges goes on to store the list either way.
     */
    private class ApplyChangesThread extends Thread
    {
        ArrayList<Integer> items = new ArrayList<Integer>();
        private boolean overwrite;
        private String token;

        public ApplyChangesThread(String token, ArrayList<Integer> userChannels, boolean skip)
        {
            this.token = token;
            items = userChannels;
            overwrite = skip;
        }

        @Override
        public void run()
        {
            try
            {
                // Prints each id to standard output before the request.
                for(int i = 0; i < items.size(); i++)
                {
                    System.out.println(items.get(i));
                }
                TvServerApi.setUserChannels(token, items, overwrite);
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    private void bindKeys()
    {
        // Runs after setContentView in onCreate. Until then these fields are null, and none of
        // changeOrder's branches would match.
        upKey = (FrameLayout) findViewById(R.id.key_up);
        downKey = (FrameLayout) findViewById(R.id.key_down);
        doubleUpKey = (FrameLayout) findViewById(R.id.key_double_up);
        doubleDownKey = (FrameLayout) findViewById(R.id.key_double_down);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // The menu key toggles the checkbox on key down only and consumes both down and up, so one
        // press toggles it once. Every other key first refreshes both adapters so getView
        // recomputes row backgrounds from focus, then goes on to normal dispatch.
        int action = event.getAction();
        int keyCode = event.getKeyCode();

        switch(keyCode)
        {
            case KeyEvent.KEYCODE_MENU:

                if(action == KeyEvent.ACTION_DOWN)
                {
                    checkBox.setChecked(!checkBox.isChecked());
                }

                return true;

            default:

                ChannelAdapter userAdapter = (ChannelAdapter) userListView.getAdapter();
                userAdapter.notifyDataSetChanged();

                ChannelAdapter sourceAdapter = (ChannelAdapter) sourceListView.getAdapter();
                sourceAdapter.notifyDataSetChanged();
        }
        return super.dispatchKeyEvent(event);
    }

    public void changeOrder(final View view)
    {
        // Reorders checked rows of the user list only, after the same 250 ms button animation. The
        // four keys move the checked rows to the top, to the bottom, up one row, or down one row,
        // and with nothing checked a toast is shown.
        Animation btnReduce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.reduce);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enlarge));

                ArrayList<Integer> selectedIndices = new ArrayList<Integer>();
                ArrayList<Integer> toBeSelected = new ArrayList<Integer>();

                SparseBooleanArray checkedItems = userListView.getCheckedItemPositions();
                for(int i = 0; i < userListView.getCount(); i++)
                {
                    if(checkedItems.get(i))
                    {
                        selectedIndices.add(i);
                    }
                }
                if(selectedIndices.isEmpty())
                {
                    Toast.makeText(UserListActivity.this, R.string.transfer_error, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    ChannelAdapter userAdapter = (ChannelAdapter) userListView.getAdapter();
                    List<Channel> userList = userAdapter.getChannels();

                    if(view.equals(doubleUpKey))
                    {
                        // Going in ascending order and inserting at j keeps the checked rows in
                        // their relative order. Rows below each moved one keep their indexes, so
                        // later entries of selectedIndices still point at the right items. Worked:
                        // [A, B, C, D, E] with checks at 2 and 4 becomes [C, A, B, D, E], then [C,
                        // E, A, B, D].
                        for(int j = 0; j < selectedIndices.size(); j++)
                        {
                            Channel channel = (Channel) userListView.getItemAtPosition(selectedIndices.get(j));
                            int originPosition = userList.indexOf(channel);
                            if(removeChannel(userList, channel))
                            {
                                userList.add(j, channel);
                                // Checks are kept by position, so the old position is cleared and
                                // the new one set here.
                                userListView.setItemChecked(originPosition, false);
                                userListView.setItemChecked(j, true);
                            }
                        }
                        hasChanges = true;
                        userAdapter.notifyDataSetChanged();
                        userListView.setSelection(0);
                    }
                    else if(view.equals(doubleDownKey))
                    {
                        // Mirrors the move to the top, walking from the last checked row and
                        // filling from the end. Worked: [A, B, C, D, E] with checks at 0 and 2
                        // becomes [A, B, D, E, C], then [B, D, E, A, C].
                        int position = userList.size() - 1;
                        int index = selectedIndices.size() - 1;
                        while(index >= 0)
                        {
                            Channel channel = (Channel) userListView.getItemAtPosition(selectedIndices.get(index));
                            int originPosition = userList.indexOf(channel);
                            if(removeChannel(userList, channel))
                            {
                                userList.add(position, channel);
                                userListView.setItemChecked(originPosition, false);
                                userListView.setItemChecked(position, true);
                            }
                            index--;
                            position--;
                        }
                        hasChanges = true;
                        userAdapter.notifyDataSetChanged();
                        userListView.setSelection(userList.size() - 1);
                    }
                    else if(view.equals(upKey))
                    {
                        // Each checked row moves up one, clamped at 0. toBeSelected holds targets
                        // already taken, and a row whose target is taken stays where it is, so a
                        // checked block at the top does not move. Worked: checks at 0 and 1 leave
                        // the list unchanged, while checks at 1 and 2 of [A, B, C] give [B, A, C]
                        // and then [B, C, A].
                        for(int j = 0; j < selectedIndices.size(); j++)
                        {
                            Channel channel = (Channel) userListView.getItemAtPosition(selectedIndices.get(j));
                            int originPosition = userList.indexOf(channel);
                            int position = originPosition - 1;
                            if(position < 0)
                            {
                                position = 0;
                            }
                            if(!toBeSelected.contains(position))
                            {
                                toBeSelected.add(position);
                            }
                            else
                            {
                                toBeSelected.add(originPosition);
                                position = originPosition;
                            }
                            if(removeChannel(userList, channel))
                            {
                                userList.add(position, channel);
                                userListView.setItemChecked(originPosition, false);
                                userListView.setItemChecked(position, true);
                            }
                        }
                        hasChanges = true;
                        userAdapter.notifyDataSetChanged();
                        // Scrolls to the row above the first checked one, or to the top when that
                        // row was already row 0.
                        if(selectedIndices.get(0) == 0)
                        {
                            userListView.setSelection(0);
                        }
                        else
                        {
                            userListView.setSelection(selectedIndices.get(0) - 1);
                        }
                    }
                    else if(view.equals(downKey))
                    {
                        // Walks from the last checked row upward, clamps the target at the last
                        // index, and uses the same taken-target rule as the up move. Worked:
                        // checks at 0 and 1 of [A, B, C] give [A, C, B] and then [C, A, B], while
                        // checks at 1 and 2 leave the list unchanged.
                        for(int j = selectedIndices.size() - 1; j >= 0; j--)
                        {
                            Channel channel = (Channel) userListView.getItemAtPosition(selectedIndices.get(j));
                            int originPosition = userList.indexOf(channel);
                            int position = originPosition + 1;
                            if(position >= userAdapter.getCount())
                            {
                                position = userAdapter.getCount() - 1;
                            }
                            if(!toBeSelected.contains(position))
                            {
                                toBeSelected.add(position);
                            }
                            else
                            {
                                toBeSelected.add(originPosition);
                                position = originPosition;
                            }
                            if(removeChannel(userList, channel))
                            {
                                userList.add(position, channel);
                                userListView.setItemChecked(originPosition, false);
                                userListView.setItemChecked(position, true);
                            }
                        }
                        hasChanges = true;
                        userAdapter.notifyDataSetChanged();
                        // Compares the lowest checked index with the last row: it scrolls to the
                        // end when that index was the last row, otherwise to one row below it.
                        if(selectedIndices.get(0) == userListView.getCount() - 1)
                        {
                            userListView.setSelection(userListView.getCount() - 1);
                        }
                        else
                        {
                            userListView.setSelection(selectedIndices.get(0) + 1);
                        }
                    }
                }
            }
        }, 250);
        view.startAnimation(btnReduce);
    }
}
