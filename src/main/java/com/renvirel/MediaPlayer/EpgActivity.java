/*
 * Shows a TV program guide: a channel list, and for the chosen channel its program records grouped
 * under collapsible day headers. onCreate builds the channel list from ChannelManager and sets
 * today's title. It then clicks the channel at VideoActivity.savedChannelNumber, which fetches
 * that channel's records on a worker thread and passes them through trimToFirstDay into
 * showPrograms. Scroll position and collapsed headers are kept per 1-based channel number in
 * static maps, so they outlive this activity instance. Picking a started record that passes the
 * window check opens a dialog; confirming it ends the activity with the channel number and a
 * five-minute-step offset in the result Intent.
 */
package com.renvirel.MediaPlayer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvirel.MediaPortal.BrowserActivity;
import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.ChannelProto.EpgRecord;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Acts as its own listener for channel-row clicks and sticky-header callbacks; the program list's
 * own row and header clicks use anonymous listeners set in showPrograms.
 */
public class EpgActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,
        StickyListHeadersListView.OnStickyHeaderChangedListener,
        StickyListHeadersListView.OnStickyHeaderOffsetChangedListener {
    View decorView;
    ListView channelList;
    View privacyButton;
    ExpandableStickyListHeadersListView programList;
    /**
     * Full height of each animated program row, taken the first time HeaderAnimator sees it; weak
     * keys let discarded row views be collected.
     */
    static WeakHashMap<View, Integer> viewHeights = new WeakHashMap<View, Integer>();
    /**
     * Saved ListView state of the program list per 1-based channel number; whether an entry exists
     * decides in showPrograms between restoring it and scrolling to today.
     */
    static HashMap<Integer, Parcelable> scrollStates = new HashMap<Integer, Parcelable>();
    /**
     * Collapsed flag per header id (day of month) per 1-based channel number; after a restore the
     * inner map is the same object as collapsedHeaders, so later header clicks update it in place.
     */
    static HashMap<Integer, HashMap<Long, Boolean>> headerStates = new HashMap<Integer, HashMap<Long, Boolean>>();
    /**
     * Static, so the shown channel number keeps its value when the activity is recreated.
     */
    static int channelPosition = 1;
    /**
     * Filled by the worker thread in onItemClick and read only after join, so it holds the latest
     * fetch, or an empty list after an IOException.
     */
    private List<EpgRecord> programs;
    private String authToken;
    /**
     * Today's day of month, set by buildDateTitle and compared by scrollToToday against each
     * record's day.
     */
    private int dayOfMonth;
    /**
     * Row view of the last clicked channel; null until the first click, which lets the first click
     * load even when channelPosition already matches.
     */
    private View selectedView;
    HashMap<Long, Boolean> collapsedHeaders = new HashMap<Long, Boolean>();
    /**
     * Written before posting the selection Runnable, so the Runnable reads the matched index.
     */
    int targetPosition = 0;
    /**
     * When true, row positions map through ChannelManager.userIndexMap to indexes of the full
     * channel lists.
     */
    private boolean userListApplied = false;

    @Override
    protected void onStart() {
        super.onStart();
        // Stores this activity in ErrorDialogFragment on every start, so the fragment refers to
        // the activity started last.
        ErrorDialogFragment.activity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // скрываем строку состояния
        decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_epg);

        // The starting Intent must carry both extras; a missing isUserListApplied makes the
        // Boolean unboxing throw.
        authToken = (String) getIntent().getExtras().get("token");
        userListApplied = (Boolean) getIntent().getExtras().get("isUserListApplied");
        programList = (ExpandableStickyListHeadersListView) findViewById(R.id.channel_program);
        programList.setDrawingListUnderStickyHeader(false);
        programList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state saves the list's state under the current channel,
                // which showPrograms restores on the next visit to that channel.
                scrollStates.put(channelPosition, view.onSaveInstanceState());
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
            }

        });
        channelList = (ListView) findViewById(R.id.channel_name);
        channelList.setOnItemClickListener(this);
        // Must run before the click below, which reads the adapter this sets.
        loadChannels();

        TextView title = (TextView) findViewById(R.id.current_day);
        // Also sets dayOfMonth, which scrollToToday needs during the click below, so this has to
        // stay before it.
        title.setText(buildDateTitle());

        System.out.println("Current position - " + channelPosition);

        // сразу открываем программу текущего канала
        int channelIndex = VideoActivity.savedChannelNumber - 1;
        // savedChannelNumber is 1-based, so channel 3 is row index 2. Drives onItemClick directly
        // with a newly built row view, so the first program list loads without user input; that
        // view becomes selectedView.
        channelList.performItemClick(channelList.getAdapter().getView(channelIndex, null, null), channelIndex, channelList.getAdapter().getItemId(
                channelIndex));
        channelList.setSelection(VideoActivity.savedChannelNumber - 1);

        privacyButton = findViewById(R.id.data_privacy);
        privacyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = getString(R.string.data_privacy);
                Intent webIntent = new Intent(EpgActivity.this, BrowserActivity.class);
                webIntent.putExtra("site", url);
                startActivity(webIntent);

            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
    	// Clicking the channel already shown again does nothing; the first click always loads
    	// because selectedView is still null.
    	if (selectedView == null || position + 1 != channelPosition) {
            selectedView = v;
            // Stored 1-based, to match the static map keys, the timeShiftOffsets lookup and the
            // "channelNumber" result extra.
            channelPosition = position + 1;
            v.setSelected(true);

            Thread loadEpg = new Thread(new Runnable() {
                public void run() {
                    try {
                        if (userListApplied) {
                            // With the user list, row position 0 maps to userIndexMap.get(0),
                            // which is then the index into VideoActivity.channelIds.
                            programs = TvServerApi.fetchEpg(authToken, VideoActivity.channelIds.get(ChannelManager.userIndexMap.get(position)));
                        } else {
                            programs = TvServerApi.fetchEpg(authToken, VideoActivity.channelIds.get(position));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An empty list sends the failure to the no-program view below.
                        programs = new ArrayList<EpgRecord>();
                    }
                }
            });
            loadEpg.start();
            try {
                // join makes the UI thread wait for the fetch, so programs is set before it is
                // read below.
                loadEpg.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // No records: the no_program view replaces the list. trimToFirstDay must not get an
            // empty list, as it reads element 0.
            if (programs.size() == 0) {
                findViewById(R.id.no_program).setVisibility(View.VISIBLE);
                programList.setVisibility(View.GONE);
            } else {
                programList.setVisibility(View.VISIBLE);
                findViewById(R.id.no_program).setVisibility(View.GONE);
                programs = trimToFirstDay(programs);
                showPrograms(programs);
            }
    	}
    }

    /**
     * Drops the leading records of the first day only when the list has more than three records
     * and one of the first three falls on another day. Example: days 14, 14, 15, 15, 16 give
     * firstDay 14; record 2 differs, so the result starts at index 2 with day 15. Days come from
     * start seconds times 1000 in the default time zone. When trimmed, the result is a subList
     * view of the input.
     */
    public List<EpgRecord> trimToFirstDay(List<EpgRecord> epgRecords) {
        DateFormat df = new SimpleDateFormat("dd", Locale.ENGLISH);
        int firstDay = Integer.valueOf(df.format(epgRecords.get(0).getTimeStart() * 1000L));
        boolean needTrim = false;
        if (epgRecords.size() > 3) {
            for (int i = 0; i < 3; i++) {
                if (Integer.valueOf(df.format(epgRecords.get(i).getTimeStart() * 1000L)) != firstDay) {
                    needTrim = true;
                }
            }
        }
        if (needTrim) {
            for (int i = 0; i < epgRecords.size(); i++) {
                if (firstDay != Integer.valueOf(df.format(epgRecords.get(i).getTimeStart() * 1000L))) {
                    epgRecords = epgRecords.subList(i, epgRecords.size());
                    break;
                }
            }
        }
        return epgRecords;
    }

    /**
     * Builds a fresh adapter and listeners each time a channel is shown, then either scrolls to
     * today or restores that channel's saved scroll and collapsed headers.
     */
    public void showPrograms(List<EpgRecord> result) {
        final EpgAdapter adapter = new EpgAdapter(getApplicationContext(), result);
        programList.setAnimExecutor(new HeaderAnimator());
        programList.setAreHeadersSticky(true);
        programList.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {

            @Override
            public void onHeaderClick(StickyListHeadersListView parent, View view, int position, long headerId, boolean currentlySticky) {
                // Each toggle records the new state and stores the map under the current channel
                // for the next visit.
                if (programList.isHeaderCollapsed(headerId)) {
                    programList.expand(headerId);
                    collapsedHeaders.put(headerId, false);
                    headerStates.put(channelPosition, collapsedHeaders);
                } else {
                    programList.collapse(headerId);
                    collapsedHeaders.put(headerId, true);
                    headerStates.put(channelPosition, collapsedHeaders);
                }
            }

        });
        programList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EpgRecord record = (EpgRecord) parent.getItemAtPosition(position);
                // Timeshift is offered only for records that have already started, are inside the
                // server window, and whose channel has an entry in timeShiftOffsets. The row marking
                // in getView uses the same test, so keep the two in sync.
                if (record.getTimeStart() < VideoActivity.nowSeconds && (ServerTime.isWithinWindow(VideoActivity.nowSeconds, record.getTimeStart()) && ChannelManager.timeShiftOffsets.containsKey(channelPosition))) {
                    // Confirming the dialog calls startTimeshift, which ends the activity with a
                    // result.
                    AlertDialog alert = createTimeshiftDialog(record.getTimeStart());
                    alert.show();
                }
            }
        });
        programList.setAdapter(adapter);

        /**
         * При первом заходе в EpgActivity скролим к текущей программе. Дальше
         * скролим в соответствии с ней самой
         */
        if (scrollStates.get(channelPosition) == null) {
            scrollToToday(adapter);
        }
        // A fresh map keeps collapse states of the previous channel from carrying over;
        // restoreCollapsedHeaders replaces it with the stored map.
        collapsedHeaders = new HashMap<Long, Boolean>();
        if (headerStates.get(channelPosition) != null) {
            restoreCollapsedHeaders();
        }
        // Restored after the adapter and collapsed headers are in place, so the saved position
        // applies to the current rows.
        if (scrollStates.get(channelPosition) != null) {
            programList.onRestoreInstanceState(scrollStates.get(channelPosition));
        }

    }

    /**
     * Finds the first record dated today. For a channel without a timeShiftOffsets entry, that first
     * record is the target. Otherwise the target is the first record of today that has started and
     * is inside the window. If nothing matches, no selection is made.
     */
    public void scrollToToday(EpgAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            DateFormat df = new SimpleDateFormat("dd", Locale.ENGLISH);
            int dayOfRecord = Integer.valueOf(df.format(adapter.getRecord(i).getTimeStart() * 1000l));
            // Only the day number is compared, not the month, so a record on the same day number
            // of another month also matches.
            if (dayOfMonth == dayOfRecord) {
                targetPosition = i;
                if (!ChannelManager.timeShiftOffsets.containsKey(channelPosition)) {
                    targetPosition = i;
                    // The adapter is set again and the selection is posted, so it applies after
                    // the list has laid out the new rows.
                    programList.setAdapter(adapter);
                    programList.clearFocus();
                    programList.post(new Runnable() {
                        @Override
                        public void run() {
                            programList.setSelection(targetPosition);
                        }
                    });
                    break;
                } else if (adapter.getRecord(i).getTimeStart() < VideoActivity.nowSeconds && ServerTime.isWithinWindow(VideoActivity.nowSeconds, adapter.getRecord(i).getTimeStart())) {
                    // For a channel with a timeShiftOffsets entry, the target is today's first
                    // record that has already started and passes the window check; today's later
                    // records are skipped.
                    targetPosition = i;
                    programList.clearFocus();
                    programList.setAdapter(adapter);
                    programList.post(new Runnable() {
                        @Override
                        public void run() {
                            programList.setSelection(targetPosition);
                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * Header ids are days of month (1 to 31), so checking keys 0 to 31 covers every header; only
     * entries marked true are collapsed.
     */
    public void restoreCollapsedHeaders() {
        collapsedHeaders = headerStates.get(channelPosition);
        for (long i = 0; i < 32; i++) {
            if (collapsedHeaders.containsKey(i)) {
                if (collapsedHeaders.get(i)) {
                    programList.collapse(i);
                }
            }
        }
    }

    /**
     * Builds one entry per channel row: in user-list order through userIndexMap, or every channel
     * in ChannelManager order. Any exception is printed and the list gets no new adapter.
     */
    public void loadChannels() {
        try {
            ArrayList<ChannelEntry> entryData = new ArrayList<ChannelEntry>();
            if (userListApplied) {

                for (int i = 0; i < ChannelManager.userIndexMap.size(); i++) {
                    int channelIndex = ChannelManager.userIndexMap.get(i);
                    entryData.add(new ChannelEntry(ChannelManager.channelNames.get(channelIndex), ChannelManager.channelIcons.get(channelIndex)));
                }

            } else {
                for (int i = 0; i < ChannelManager.channelNames.size(); i++) {
                    entryData.add(new ChannelEntry(ChannelManager.channelNames.get(i), ChannelManager.channelIcons.get(i)));
                }
            }
            ChannelAdapter adapter = new ChannelAdapter(getApplicationContext(), entryData);
            channelList.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView listView, View header, int itemPosition, long headerId) {
        // Gives the header that becomes sticky full opacity.
        header.setAlpha(1.0f);
    }

    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView listView, View header, int offset) {
    }

    /**
     * Sets dayOfMonth as a side effect. Names are formatted with the English locale so the switch
     * methods can match them; the day number uses the default time zone.
     */
    public StringBuffer buildDateTitle() {
        StringBuffer text = new StringBuffer("Телепрограмма. Сегодня ");
        Calendar calendar = new GregorianCalendar(Locale.ENGLISH);
        DateFormat day = new SimpleDateFormat("dd", Locale.ENGLISH);
        DateFormat weekDay = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        DateFormat month = new SimpleDateFormat("MMMM", Locale.ENGLISH);
        dayOfMonth = Integer.valueOf(day.format(calendar.getTime()));
        text.append(weekdayToRussian(weekDay.format(calendar.getTime()))).append(" ").append(dayOfMonth).append(
                monthToRussian(month.format(calendar.getTime())));
        return text;
    }

    /**
     * Maps an English weekday name to its Russian nominative form with a trailing space; any other
     * input yields a single space.
     */
    public String weekdayToRussian(String weekDay) {
        switch (weekDay) {
            case "Monday":
                return "понедельник ";
            case "Tuesday":
                return "вторник ";
            case "Wednesday":
                return "среда ";
            case "Thursday":
                return "четверг ";
            case "Friday":
                return "пятница ";
            case "Saturday":
                return "суббота ";
            case "Sunday":
                return "воскресенье ";
            default:
                return " ";
        }
    }

    /**
     * Accusative forms for headers that read "Телепрограмма на ..."; they differ from
     * weekdayToRussian only for Wednesday, Friday and Saturday.
     */
    public String weekdayToRussianAccusative(String weekDay) {
        switch (weekDay) {
            case "Monday":
                return "понедельник ";
            case "Tuesday":
                return "вторник ";
            case "Wednesday":
                return "среду ";
            case "Thursday":
                return "четверг ";
            case "Friday":
                return "пятницу ";
            case "Saturday":
                return "субботу ";
            case "Sunday":
                return "воскресенье ";
            default:
                return " ";
        }
    }

    /**
     * Maps an English month name to its Russian genitive form with a leading space and a closing
     * period; unknown input gives a single space.
     */
    public String monthToRussian(String month) {
        switch (month) {
            case "January":
                return " января.";
            case "February":
                return " февраля.";
            case "March":
                return " марта.";
            case "April":
                return " апреля.";
            case "May":
                return " мая.";
            case "June":
                return " июня.";
            case "July":
                return " июля.";
            case "August":
                return " августа.";
            case "September":
                return " сентября.";
            case "October":
                return " октября.";
            case "November":
                return " ноября.";
            case "December":
                return " декабря.";
            default:
                return " ";
        }
    }

    // возвращаем в плеер канал и сдвиг назад в пятиминутных шагах
    public void startTimeshift(long timeStart) {
        // setResult and finish hand the channel number and the offset back through this Intent.
        Intent result = new Intent();
        // nowSeconds and timeStart are in seconds. The offset is rounded up to whole five-minute
        // steps. Example: 780 s is 13 min, which is 2.6 steps, so the offset is 3.
        int offset = (int) Math.ceil((VideoActivity.nowSeconds - timeStart) / 60.0 / 5.0);
        System.out.println("Offset " + offset);
        // channelPosition is 1-based, so channel row 0 is returned as 1.
        result.putExtra("channelNumber", channelPosition);
        result.putExtra("offset", offset);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Only the positive button acts; the negative one just closes the dialog.
     */
    public AlertDialog createTimeshiftDialog(final long timeStart) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_for_timeshift).setMessage(R.string.timeshift_message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startTimeshift(timeStart);
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        return builder.create();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // кнопка меню листает программу вперёд, с конца списка - в начало
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            if (event.getAction() == KeyEvent.ACTION_UP && programList != null && programList.getVisibility() == View.VISIBLE) {
                // Moves the selection six rows past the first visible one; once the last row is
                // visible, it jumps back to the top.
                programList.setSelection(programList.getFirstVisiblePosition() + 6);
                if (programList.getLastVisiblePosition() == programList.getCount() - 1) {
                    programList.setSelection(0);
                }
            }
            // Menu key events never reach the default handling, neither on key down nor on key up.
            return true;
        }
        // фон строк списка каналов зависит от фокуса, перерисовываем
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // Rebinding the rows lets ChannelAdapter.getView choose the focused or unfocused
            // background after a key press may have moved focus.
            ChannelAdapter adapter = (ChannelAdapter) channelList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    class HeaderViewHolder {
        TextView headerText;
    }

    class RecordViewHolder {
        TextView timeView;
        TextView titleView;
        ImageView timeshiftIcon;
    }

    /**
     * Supplies program rows and one header per day: the header id is the day of month of the
     * record's start, so consecutive records of one day share a header.
     */
    class EpgAdapter extends BaseAdapter implements StickyListHeadersAdapter {
        private List<EpgRecord> records;
        private LayoutInflater inflater;
        Calendar calendar;
        /**
         * Formats the day of month for header ids; shared by every call on this adapter.
         */
        DateFormat dateFormat;

        public EpgAdapter(Context ctx, List<EpgRecord> records) {
            this.records = records;
            this.inflater = LayoutInflater.from(ctx);
            this.calendar = new GregorianCalendar(Locale.ENGLISH);
            this.dateFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
        }

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return getRecord(position);
        }

        public EpgRecord getRecord(int i) {
            return records.get(i);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are plain positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecordViewHolder holder;
            EpgRecord record = getRecord(position);
            // A new row is inflated once and its child views are cached in a RecordViewHolder tag;
            // recycled rows reuse that holder.
            if (convertView == null) {
                holder = new RecordViewHolder();
                convertView = inflater.inflate(R.layout.simple_epg_layout, parent, false);
                holder.timeView = (TextView) convertView.findViewById(R.id.time_start);
                holder.titleView = (TextView) convertView.findViewById(R.id.program_name);
                holder.timeshiftIcon = (ImageView) convertView.findViewById(R.id.timeshift_icon);
                convertView.setTag(holder);
            } else {
                holder = (RecordViewHolder) convertView.getTag();
            }
            holder.timeView.setText(ServerTime.formatTime(record.getTimeStart()));
            holder.titleView.setText(record.getText());
            // Both branches set the icon and text color, because a recycled row may still show the
            // other state.
            if (record.getTimeStart() < VideoActivity.nowSeconds && (ServerTime.isWithinWindow(VideoActivity.nowSeconds, record.getTimeStart()) && ChannelManager.timeShiftOffsets.containsKey(channelPosition))) {
                holder.timeshiftIcon.setImageResource(R.drawable.new_timeshift_icon);
                holder.titleView.setTextColor(Color.WHITE);
            } else {
                holder.timeshiftIcon.setImageResource(0);
                holder.titleView.setTypeface(null, Typeface.NORMAL);
                holder.titleView.setTextColor(Color.BLACK);
            }

            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            // Start seconds times 1000 give milliseconds; a record starting on the 14th gets
            // header id 14.
            long startMillis = getRecord(position).getTimeStart() * 1000l;
            return Integer.valueOf(dateFormat.format(startMillis));
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder holder;
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.header, parent, false);
                holder.headerText = (TextView) convertView.findViewById(R.id.header_text);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            // Header text is built on each call from the record's own date, with the weekday in
            // the accusative after "на".
            StringBuffer text = new StringBuffer("Телепрограмма на ");
            Calendar calendar = new GregorianCalendar(Locale.ENGLISH);
            calendar.setTimeInMillis(getRecord(position).getTimeStart() * 1000l);
            DateFormat day = new SimpleDateFormat("dd", Locale.ENGLISH);
            DateFormat weekDay = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            DateFormat month = new SimpleDateFormat("MMMM", Locale.ENGLISH);
            Integer dayOfMonth = Integer.valueOf(day.format(calendar.getTime()));
            text.append(weekdayToRussianAccusative(weekDay.format(calendar.getTime()))).append(" ").append(dayOfMonth).append(
                    monthToRussian(month.format(calendar.getTime())));
            holder.headerText.setText(text);

            return convertView;
        }

    }

    /**
     * Name and icon of one channel row, taken from ChannelManager at the same index.
     */
    class ChannelEntry {
        String channelName;
        Bitmap icon;

        public ChannelEntry(String channelName, Bitmap channelIcon) {
            this.channelName = channelName;
            this.icon = channelIcon;
        }
    }

    class ChannelViewHolder {
        TextView nameView;
        ImageView iconView;
    }

    /**
     * Shows channel rows numbered from 1 in list order; the number is the row position, not the
     * channel's index in ChannelManager.
     */
    public class ChannelAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<ChannelEntry> channels;

        ChannelAdapter(Context context, ArrayList<ChannelEntry> entries) {
            this.context = context;
            this.channels = entries;
        }

        public int getCount() {
            return channels.size();
        }

        public Object getItem(int i) {
            return channels.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.simple_channel_layout, viewGroup, false);
                ChannelViewHolder holder = new ChannelViewHolder();
                holder.iconView = (ImageView) view.findViewById(R.id.channel_icon);
                holder.nameView = (TextView) view.findViewById(R.id.channel_name);
                view.setTag(holder);
            }
            ChannelViewHolder viewHolder = (ChannelViewHolder) view.getTag();
            viewHolder.iconView.setImageBitmap(channels.get(i).icon);
            // Row 0 shows "1. " followed by the name.
            String name = String.valueOf(i + 1) + ". " + channels.get(i).channelName;
            viewHolder.nameView.setText(name);

            // The background follows the focus of the whole channel list and is refreshed by
            // dispatchKeyEvent.
            if (channelList.isFocused()) {
                view.setBackgroundResource(R.drawable.user_list_selector);
            } else {
                view.setBackgroundResource(R.drawable.user_list_selector_st);
            }

            return view;

        }
    }

    /**
     * Animates a row view's height between zero and its cached full height over 200 ms, for header
     * collapse and expand.
     */
    class HeaderAnimator implements ExpandableStickyListHeadersListView.IAnimationExecutor {
		@Override
		public void executeAnim(final View v, final int action) {
			// 0 - раскрытие, 1 - сворачивание
			if (action == ExpandableStickyListHeadersListView.ANIMATION_COLLAPSE && v.getVisibility() != View.VISIBLE) {
				// Skips a collapse of a row already hidden and an expand of a row already visible,
				// so a repeated request does not animate.
				return;
			}
			if (action == ExpandableStickyListHeadersListView.ANIMATION_EXPAND && v.getVisibility() == View.VISIBLE) {
				return;
			}

			// The height is read on this view's first animation and reused, since a collapsed
			// row's current height no longer gives its full size.
			if (EpgActivity.viewHeights.get(v) == null) {
				EpgActivity.viewHeights.put(v, v.getHeight());
			}

			final int height = EpgActivity.viewHeights.get(v);
			final float from, to;
			if (action == ExpandableStickyListHeadersListView.ANIMATION_EXPAND) {
				from = 0;
				to = height;
			} else {
				from = height;
				to = 0;
			}

			final ViewGroup.LayoutParams lp = v.getLayoutParams();
			ValueAnimator animator = ValueAnimator.ofFloat(from, to);
			animator.setDuration(200);
			// Made visible before starting, so a collapse shrinks a shown row and an expand grows
			// from zero height.
			v.setVisibility(View.VISIBLE);
			animator.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// A collapse ends with GONE, so the row takes no space once its height is
					// reset.
					if (action == ExpandableStickyListHeadersListView.ANIMATION_EXPAND) {
						v.setVisibility(View.VISIBLE);
					} else {
						v.setVisibility(View.GONE);
					}
					//  Cleanup here: the row wraps its content again, as its layout does
					v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				}

				@Override
				public void onAnimationCancel(Animator animation) {
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}

			});
			animator
					.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

						@Override
						public void onAnimationUpdate(ValueAnimator valueAnimator) {
							// Each frame writes the animated height into the shared LayoutParams
							// and asks for a new layout.
							lp.height = ((Float) valueAnimator.getAnimatedValue())
                                    .intValue();
							v.setLayoutParams(lp);
							v.requestLayout();
						}
					});
			animator.start();
		}
	}

}
