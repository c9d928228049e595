/*
 * Runs a two-pane media browser that lists genres on one side and, for the picked genre or a
 * search, the matching movies fetched from the media server as protobuf bodies over HTTP POST.
 * Loading is a chain of AsyncTasks: GenresTask fills the genre pane and picks its first row,
 * GenreMoviesTask or SearchTask write an ordered id list into the shared movieIds field, and
 * MovieInfoTask turns those ids into Movie rows for the film pane. Genre codes 1002 and 1003 go
 * through loadFavorites and loadWatched instead, which block on the task2 tasks for their id lists
 * before the same MovieInfoTask step. The chosen sort is kept as a code from 1 to 4 under "SORT"
 * in the "sys" preferences and read by each fetch task before it sends its request, while the name
 * and year direction flags decide whether the returned ids are reversed. A slide-in sort panel, a
 * search bar and key and focus handlers change this state, and back closes the panel, then the
 * search, before leaving the screen.
 */
package com.renvirel.MediaPortal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.collect.Lists;
import com.renvirel.MediaPlayer.ServerConfig;
import com.renvirel.MediaPortal.adapter.GenreAdapter;
import com.renvirel.MediaPortal.adapter.MovieAdapter;
import com.renvirel.MediaPortal.model.Category;
import com.renvirel.MediaPortal.model.Movie;
import com.renvirel.MediaPortal.model.Release;
import com.renvirel.MediaPortal.task2.FavoriteMoviesTask;
import com.renvirel.MediaPortal.task2.LastWatchedMoviesTask;
import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.MediaServerProto;
import com.ua.obvalin.tv_client.proto.MediaServerProto.SortMode;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Serves as the click and focus listener for the four sort rows, so onClick and onFocusChange
 * dispatch on the view they receive.
 */
public class ActivityMediaList extends android.support.v7.app.AppCompatActivity implements OnClickListener, OnFocusChangeListener {

    /**
     * Shown while GenresTask runs and hidden in showGenres.
     */
    public ProgressBar mainProgress;
    /**
     * Shown while movie ids or favorites load and hidden by setMovieAdapter once rows are
     * installed.
     */
    public ProgressBar filmsProgress;
    public SharedPreferences prefs;
    /**
     * Each task field holds the task most recently started; onResume and the favorites and watched
     * loaders call get() on theirs, the others are only assigned.
     */
    public GenresTask genresTask;
    public MovieInfoTask movieInfoTask;
    public GenreMoviesTask genreMoviesTask;
    public FavoriteMoviesTask favoritesTask;
    public SearchTask searchTask;
    /**
     * Filled by fetchGenres on the worker thread; the genre click reads it by list position, which
     * matches because the adapter is built from the same list.
     */
    public List<Category> genres;
    /**
     * Rows currently shown in the film list; the film click reads it by position, so it must stay
     * in step with movieAdapter.
     */
    public List<Movie> movies;

    MovieAdapter movieAdapter;

    /**
     * Snapshot taken in onResume before the rows are fetched again, used for the comparison there
     * and as the fallback when that fetch fails.
     */
    public List<Movie> previousMovies;
    /**
     * Ordered id list handed to MovieInfoTask, which reads this field rather than a parameter, so
     * every path must assign it before starting that task.
     */
    public List<Integer> movieIds;
    /**
     * Assigned only by loadWatched; fetchMovieInfo and the film click read it to mark rows and set
     * the IsWatched extra.
     */
    List<Integer> watchedIds;
    public ListView genreList;
    public ListView filmList;
    public LinearLayout sortPanel;
    private SortMode sortOrder;
    private EditText searchEdit;
    private TextView emptySearchText;
    private RelativeLayout searchPanel;
    private ImageView searchIcon;
    private ImageView sortIcon;
    private Button clearButton;
    private ImageView searchTint;
    private RelativeLayout touchLayer;
    private RelativeLayout azLayout, dateLayout, ratingLayout, yearLayout;
    private ImageView azImage, yearImage;
    private ImageView azBg, dateBg, ratingBg, yearBg;
    private TextView azName, yearName;
    /**
     * Last view that gained focus through onFocusChange, cleared when that same view loses it;
     * back uses it to drop focus from a sort row or icon.
     */
    private View focusedView;

    /**
     * Kept so showToast can cancel the previous toast before showing the next one.
     */
    private Toast toast;

    /**
     * Indexed by sort code minus one, so code 1 gives the name icon, 2 the calendar, 3 the star
     * and 4 the year icon, the same icons GenreMoviesTask sets for those codes.
     */
    Integer[] sortIconIds = {
            R.drawable.ic_action_sort_2,
            R.drawable.ic_action_calendar_day,
            R.drawable.ic_star_half,
            R.drawable.ic_action_sort_1
    };

    /**
     * Read from the "token" intent extra, sent as auth in every request and passed on to
     * ActivityMovieInfo.
     */
    private String authToken;
    /**
     * Set on the UI thread just before each SearchTask starts and read by searchMovieIds on the
     * worker thread.
     */
    private String searchQuery;
    /**
     * This field and the two below are static, so their values are shared by every instance of the
     * activity and outlive a recreated one.
     */
    private static int sortPanelState = 0; // 0 = closed; 1 = opened;
    private static int searchMode = 0; // 0 = normal state; 1 = search is open
    /**
     * False makes the fetch tasks reverse ids sorted by name; starts false and is set to true
     * whenever search opens.
     */
    private static boolean nameReversed;
    /**
     * True makes the fetch tasks reverse ids sorted by year; unlike nameReversed it is per
     * instance and starts true.
     */
    private boolean yearReversed = true;
    /**
     * Code of the picked genre, 0 until a genre row is clicked; the fetch tasks and the branches
     * on 1001 to 1003 read it.
     */
    private int genreId;
    /**
     * Empty until a genre is picked; applySort switches on it and the header is built from it.
     */
    private String genreName = "";
    TextWatcher searchWatcher;
    /**
     * Row to re-check after a reload, with -1 meaning none; onResume records the checked row and
     * showMovies scrolls back to it.
     */
    private int checkedPosition = -1;
    private TextView headerText;
    /**
     * Taken from getYear of the clicked row, which fetchMovieInfo fills with the server movie id.
     */
    private int selectedMovieId;
    /**
     * Its end listener makes the sort panel visible, and moveBackAnimation's end listener shows
     * the genre list again.
     */
    private Animation moveInAnimation;
    private Animation moveBackAnimation;
    private LastWatchedMoviesTask watchedTask;
    private LinearLayout listsPanel;


    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    /**
     * Binds views, wires listeners and starts GenresTask; every film load is started from the
     * genre click or the search and sort handlers set up here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_list);
        // Lays the content out as if the status bar were hidden while keeping insets stable across
        // visibility changes.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        final android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The "sys" file holds the "SORT" code shared by applySort and the fetch tasks.
        prefs = getApplicationContext().getSharedPreferences("sys", Context.MODE_PRIVATE);

        authToken = getIntent().getStringExtra("token");
        mainProgress = (ProgressBar) findViewById(R.id.pbm);
        filmsProgress = (ProgressBar) findViewById(R.id.loadfilms);

        genreList = (ListView) findViewById(R.id.genrelist);
        filmList = (ListView) findViewById(R.id.filmlist);
        sortPanel = (LinearLayout) findViewById(R.id.sort_lv);

        azLayout = (RelativeLayout) findViewById(R.id.az);
        dateLayout = (RelativeLayout) findViewById(R.id.date);
        ratingLayout = (RelativeLayout) findViewById(R.id.rating);
        yearLayout = (RelativeLayout) findViewById(R.id.year);

        azName = (TextView) findViewById(R.id.az_name);
        yearName = (TextView) findViewById(R.id.year_name);

        azImage = (ImageView) findViewById(R.id.az_image);
        yearImage = (ImageView) findViewById(R.id.year_image);

        azBg = (ImageView) findViewById(R.id.az_bg);
        dateBg = (ImageView) findViewById(R.id.date_bg);
        ratingBg = (ImageView) findViewById(R.id.rating_bg);
        yearBg = (ImageView) findViewById(R.id.year_bg);

        // The activity handles these clicks in onClick, which switches on the view id.
        azLayout.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        ratingLayout.setOnClickListener(this);
        yearLayout.setOnClickListener(this);

        azLayout.setOnFocusChangeListener(this);
        dateLayout.setOnFocusChangeListener(this);
        ratingLayout.setOnFocusChangeListener(this);
        yearLayout.setOnFocusChangeListener(this);


        sortIcon = (ImageView) findViewById(R.id.iv_sort);
        searchIcon =(ImageView) findViewById(R.id.iv_search);
        searchPanel = (RelativeLayout) findViewById(R.id.searchview);
        touchLayer = (RelativeLayout) findViewById(R.id.touch_listener_layout);
        listsPanel = (LinearLayout) findViewById(R.id.lists_panel);
        searchEdit = (EditText) findViewById(R.id.et_search);
        clearButton = (Button) findViewById(R.id.clear_txt);
        searchTint = (ImageView) findViewById(R.id.search_tint);
        emptySearchText = (TextView) findViewById(R.id.empty_search);
        headerText = (TextView) findViewById(R.id.header);
        // The two icons get only focus highlighting here; their clicks use the anonymous listeners
        // below.
        sortIcon.setOnFocusChangeListener(this);
        searchIcon.setOnFocusChangeListener(this);
        // hide the virtual keyboard on editor actions
        setSearchActionListener(searchEdit);
        ViewGroup.LayoutParams params = sortPanel.getLayoutParams();
        params.width = genreList.getWidth();
        sortPanel.setLayoutParams(params);

        // Opening search sets both direction flags to true, so a search sorted by name keeps the
        // server order and one sorted by year is reversed.
        searchIcon.setOnClickListener(new OnClickListener(){
            public void onClick(View view) {
                searchMode = 1;
                headerText.setText("Кинозал (\u0020Поиск\u0020)");
                nameReversed = true;
                yearReversed = true;
                searchIcon.setVisibility(View.GONE);
                searchPanel.setVisibility(View.VISIBLE);

                // closeSearch keeps the typed text, so reopening with text searches at once and
                // re-adds the watcher that closeSearch removed.
                if (searchEdit.length() > 0) {
                    searchQuery = searchEdit.getText().toString();
                    searchTask = (SearchTask) new SearchTask().execute(new String[0]);
                    searchEdit.addTextChangedListener(searchWatcher);
                } else {
                    searchEdit.requestFocus();

                    InputMethodManager inputManager =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Forces the soft keyboard up for the focused empty field.
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);


                    // The first press on a non-empty field empties it, which the watcher answers
                    // by reloading the genre; a press on an empty field closes search.
                    clearButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (searchEdit.length() == 0) closeSearch();
                            else searchEdit.setText("");
                        }
                    });

                    // A fresh watcher is built each time search opens with an empty field, and
                    // closeSearch removes it again.
                    searchWatcher = new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Each change to a non-empty text starts its own SearchTask, so typing
                            // "ab" starts two searches, the second with searchQuery "ab".
                            if (s.length() != 0) {
                                searchTint.setVisibility(View.GONE);

                                searchQuery = s.toString();
                                searchTask = (SearchTask) new SearchTask().execute(new String[0]);
                            } else {
                                // Emptying the field reloads the current section by the same code
                                // branches as the genre click and restores the genre header.
                                if (genreId == 1002) {
                                    loadFavorites();
                                    }
                                else if (genreId == 1003) {
                                    loadWatched();
                                    }
                                else{
                                    genreMoviesTask = (GenreMoviesTask) new GenreMoviesTask().execute(new String[0]);
                                }
                                headerText.setText("Кинозал (\u0020" + genreName + "\u0020)");
                                searchTint.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    };

                    searchEdit.addTextChangedListener(searchWatcher);
                }
            }
        });

        moveInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
        moveInAnimation.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                sortPanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });

        moveBackAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.moveback);
        moveBackAnimation.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                genreList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        sortIcon.setOnClickListener(new OnClickListener() {

            public void onClick(View view) {
                // State 0 opens the panel and state 1 closes it; the genre list is hidden at once
                // and reappears when moveBackAnimation ends.
                switch(sortPanelState) {
                    case 0:
                        genreList.setVisibility(View.GONE);
                        sortPanel.startAnimation(moveInAnimation);
                        sortPanelState = 1;
                        // The touch layer catches touches anywhere on screen while the panel is
                        // open.
                        touchLayer.setVisibility(View.VISIBLE);
                        touchLayer.setOnTouchListener(new OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // getRawX and getRawY are screen coordinates, so they are tested
                                // against global visible rects; a touch outside the panel, the
                                // icon and the film list closes the panel, while one inside any of
                                // them leaves it open.
                                Rect panelRect = new Rect();
                                Rect iconRect = new Rect();
                                Rect listRect = new Rect();
                                sortPanel.getGlobalVisibleRect(panelRect);
                                sortIcon.getGlobalVisibleRect(iconRect);
                                filmList.getGlobalVisibleRect(listRect);
                                if (!panelRect.contains((int)event.getRawX() , (int)event.getRawY()) &&
                                        !iconRect.contains((int)event.getRawX() , (int)event.getRawY()) &&
                                        !listRect.contains((int)event.getRawX() , (int)event.getRawY())) {
                                    sortPanel.startAnimation(moveBackAnimation);
                                    sortPanelState = 0;
                                    touchLayer.setOnTouchListener(null);
                                    touchLayer.setVisibility(View.GONE);
                                }
                                // Returning false means this listener does not consume the touch.
                                return false;
                            }
                        });
                        break;
                    case 1:
                        // Same close steps as a touch outside the panel.
                        sortPanel.startAnimation(moveBackAnimation);
                        sortPanelState = 0;
                        touchLayer.setOnTouchListener(null);
                        touchLayer.setVisibility(View.GONE);
                        break;
                }

            }
        });

        genreList.setVerticalScrollBarEnabled(false);
        filmList.setVerticalScrollBarEnabled(false);

        // Starts the load chain; showGenres then clicks the first genre row, which loads its
        // movies.
        genresTask = (GenresTask) new GenresTask().execute(new String[0]);

        //обработчик жанров
        genreList.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View item, final int position, long id) {
                // Search is closed first so its watcher cannot start a search, and checkedPosition
                // is reset so showMovies does not scroll to a row of the previous genre.
                closeSearch();
                checkedPosition = -1;
                item.setSelected(true);


                genreId = genres.get(position).getCode();
                genreName = genres.get(position).getLabel();
                Log.e("GenreID: ", String.valueOf(genreId));
                Log.e("GenreName: ", genres.get(position).getLabel());
                headerText.setText("Кинозал (\u0020" + genreName + "\u0020)");

                // Codes 1002 and 1003 get their ids from the favorites and watched loaders; any
                // other code asks the server for the genre's movies.
                if (genreId == 1002) {
                    loadFavorites();
                }
                else if (genreId == 1003) {
                    loadWatched();
                }
                else{
                    genreMoviesTask = (GenreMoviesTask) new GenreMoviesTask().execute(new String[0]);
                }

            }

        });

        filmList.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View item, final int position, long id) {
                // fetchMovieInfo stores the server id with setYear, so getYear here yields the id
                // sent as MOVIE_ID.
                selectedMovieId = movies.get(position).getYear();
                Intent movieInfoIntent = new Intent(ActivityMediaList.this, ActivityMovieInfo.class);
                movieInfoIntent.putExtra("MOVIE_ID", selectedMovieId);
                movieInfoIntent.putExtra("token", authToken);
                // With watchedIds null, as after a failed watched fetch, every movie is sent as
                // not watched.
                if (watchedIds != null && watchedIds.contains(selectedMovieId)) {
                    movieInfoIntent.putExtra("IsWatched", true);
                }
                else movieInfoIntent.putExtra("IsWatched", false);
                // fetchMovieInfo gives each Release the full link list of the first server
                // release, so isSerial is true when that release has more than one link; a movie
                // with 1 link gets false, and one with no releases gets no isSerial extra.
                if (movies.get(position).getReleases().size()>0) {
                    if (movies.get(position).getReleases().get(0).getLinks().size()>1) {

                        movieInfoIntent.putExtra("isSerial", true);
                        }
                    else movieInfoIntent.putExtra("isSerial", false);
                    }

                startActivity(movieInfoIntent);
            }
        });
    }

    /**
     * Acts only while search is open; it hides the keyboard and the search bar but keeps the typed
     * text and does not reload the list.
     */
    private void closeSearch() {
        if (searchMode == 1) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            searchPanel.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
            // With the watcher removed, later text changes start no searches until search is
            // opened again.
            searchEdit.removeTextChangedListener(searchWatcher);
            searchMode = 0;
        }
    }

    /**
     * Shows the favorites section with SORT_BY_ADD. get() blocks until FavoriteMoviesTask ends. On
     * interrupt or failure movieIds keeps its earlier value, and a null result shows a toast and
     * leaves the current list and its movieIds in place.
     */
    private void loadFavorites() {
        filmsProgress.setVisibility(View.VISIBLE);
        sortOrder = SortMode.SORT_BY_ADD;
        sortIcon.setImageResource(R.drawable.ic_action_calendar_day);
        Log.e("Сортировка: ", String.valueOf(sortOrder));
        favoritesTask = (FavoriteMoviesTask) new FavoriteMoviesTask().execute(new String[]{authToken});
        List<Integer> favoriteIds = movieIds;
        try {
            favoriteIds = favoritesTask.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        if (favoriteIds != null) {
            movieIds = favoriteIds;
            // movieIds is assigned before the task starts because MovieInfoTask reads that field
            // for its request.
            movieInfoTask = (MovieInfoTask) new MovieInfoTask().execute(new String[0]);
        }
        else {
            showToast("Нет избранных фильмов");
            }
        filmsProgress.setVisibility(View.GONE);
    }

    /**
     * Blocks the calling thread until LastWatchedMoviesTask ends, then stores the result in
     * watchedIds for every caller. An exception skips the assignment and keeps the earlier ids,
     * while a null result replaces them with null. Only when genreId is 1003 are the ids also
     * shown as the film list.
     */
    private void loadWatched() {
        filmsProgress.setVisibility(View.VISIBLE);
        // Runs on every call, from onResume too, whatever genre is shown.
        sortOrder = SortMode.SORT_BY_ADD;
        sortIcon.setImageResource(R.drawable.ic_action_calendar_day);
        Log.e("Сортировка: ", String.valueOf(sortOrder));
        watchedTask = (LastWatchedMoviesTask) new LastWatchedMoviesTask().execute(new String[]{authToken});
        try {
            watchedIds = watchedTask.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        if (watchedIds != null) {
            if (genreId == 1003) {
                movieIds = watchedIds;
                movieInfoTask = (MovieInfoTask) new MovieInfoTask().execute(new String[0]);
                }
            else  {
                Log.d("Last watched movie ", "response is null");
            }
        }
        filmsProgress.setVisibility(View.GONE);

    }

    /**
     * Persists sortField and reloads the list, except for three labels that only show a toast and
     * keep their order. A reload is skipped only when the stored code equals sortField and is 2 or
     * 3: stored 3 and field 3 reload nothing, stored 2 and field 3 write 3 and reload, stored 1
     * and field 3 also write 3 and reload.
     */
    private void applySort(int sortField) {
        switch (genreName) {
            case "Избранное":
                showToast("Фильмы в разделе Избранное отсортированы по дате добавления");
                break;
            case "Добавленное":
                showToast("Фильмы в разделе Добавленное отсортированы по дате добавления");
                break;
            case "Просмотренное":
                showToast("Фильмы в разделе Просмотренное отсортированы по дате просмотра");
                break;
            default:
                prefs = getApplicationContext().getSharedPreferences("sys", Context.MODE_PRIVATE);
                int sort = prefs.getInt("SORT", 2); // 2 = SORT_BY_ADD
                // name and year sorting reload every time, the other modes only when the mode changes
                switch (sort) {
                    case 1:
                        prefs.edit().putInt("SORT", sortField).apply();
                        // While a search with text is open the search is rerun under the new
                        // order; otherwise the genre's ids are fetched again.
                        if (searchMode == 1 && searchEdit.length() > 0) {
                            searchQuery = searchEdit.getText().toString();
                            searchTask = (SearchTask) new SearchTask().execute(new String[0]);
                        } else genreMoviesTask = (GenreMoviesTask) new GenreMoviesTask().execute(new String[0]);
                        break;
                    case 4:
                        prefs.edit().putInt("SORT", sortField).apply();
                        if (searchMode == 1 && searchEdit.length() > 0) {
                            searchQuery = searchEdit.getText().toString();
                            searchTask = (SearchTask) new SearchTask().execute(new String[0]);
                        } else genreMoviesTask = (GenreMoviesTask) new GenreMoviesTask().execute(new String[0]);
                        break;
                    default:
                        if (sortField != sort) {
                            prefs.edit().putInt("SORT", sortField).apply();
                            if (searchMode == 1 && searchEdit.length() > 0) {
                                searchQuery = searchEdit.getText().toString();
                                searchTask = (SearchTask) new SearchTask().execute(new String[0]);
                            } else genreMoviesTask = (GenreMoviesTask) new GenreMoviesTask().execute(new String[0]);
                        }
                    break;
                }

                // sortField must be 1 to 4 to index the array; applySort(3) reads index 2, the
                // star icon.
                sortIcon.setImageResource(sortIconIds[sortField - 1]);
                break;
        }
    }

    /**
     * Name and year flip their direction flag before applySort, because the fetch task that
     * applySort starts reads the flag when it reverses the ids.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.az:
                if (nameReversed) {
                    nameReversed = false;
                    applySort(1);
                    // For this label applySort only shows a toast, so the arrow icon is left
                    // unchanged as well.
                    if (!genreName.equals("Добавленное"))
                        azImage.setImageResource(R.drawable.ic_action_sort_2_rev);
                } else {
                    nameReversed = true;
                    applySort(1);
                    if (!genreName.equals("Добавленное"))
                        azImage.setImageResource(R.drawable.ic_action_sort_2);
                    }
                break;
            case R.id.date:
                applySort(2);
                break;
            case R.id.rating:
                applySort(3);
                break;
            case R.id.year:
                // The first year click flips true to false, shows the plain year icon, and the
                // fetch keeps the server order.
                if (yearReversed) {
                    yearReversed = false;
                    applySort(4);
                    if (!genreName.equals("Добавленное"))
                        yearImage.setImageResource(R.drawable.ic_action_sort_1);
                } else {
                    yearReversed = true;
                    applySort(4);
                    if (!genreName.equals("Добавленное"))
                        yearImage.setImageResource(R.drawable.ic_action_sort_1_rev);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Back closes the sort panel first, then search, and only then falls through to the default
     * behavior.
     */
    @Override
    public void onBackPressed() {
        if (sortPanelState == 1) {
            sortPanel.startAnimation(moveBackAnimation);
            sortPanelState = 0;
            // Focus moves to the genre list so it does not stay on a sort row or icon that is
            // being hidden.
            if (focusedView != null) focusedView.clearFocus();
            genreList.requestFocus();
            touchLayer.setOnTouchListener(null);
            touchLayer.setVisibility(View.GONE);
        } else if (searchMode == 1) {
            closeSearch();
            if (focusedView != null) focusedView.clearFocus();
            genreList.requestFocus();
        } else {
            super.onBackPressed();
        }




    }

    /**
     * Refreshes the watched ids, then fetches the current movieIds again so watch flags are
     * current, and keeps the checked row for showMovies to restore.
     */
    @Override
    protected void onResume() {

        super.onResume();
        Log.i("ONRESUME Medialist" , " started");
        // On the first resume genres are not loaded yet, so genreId is 0 and this call only fills
        // watchedIds.
        loadWatched();
        if (movieAdapter != null && movies != null) {
            previousMovies = movies;
            checkedPosition = -1;
            if(filmList.getCheckedItemCount() >0) {
                // Read only when a row is checked, so a list with nothing checked keeps -1.
                checkedPosition = filmList.getCheckedItemPosition();

            }

            movieInfoTask = (MovieInfoTask) new MovieInfoTask().execute(new String[0]);

            try {
                // get() blocks the UI thread until the worker finishes; the task's onPostExecute
                // still runs after onResume returns and installs the same rows through showMovies
                // with a new adapter.
                movies = (List) movieInfoTask.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            // A failed fetch keeps the rows on screen, which the film list click reads.
            if (movies == null) movies = previousMovies;

            // Only the shared prefix of the two lists is compared. notifyDataSetChanged runs once
            // per differing index.
            for (int i=0; movies != null && i<previousMovies.size() && i<movies.size(); i++) {
                if(!previousMovies.get(i).equals(movies.get(i))){
                    movieAdapter.notifyDataSetChanged();
                }
            }
        }
                // For code 1002 the favorites are fetched again, which starts one more
                // MovieInfoTask after the one above.
                if (genreId == 1002) {
                    loadFavorites();
            }
        }

    /**
     * Raw AsyncTask whose params are the String array given to execute and whose result is a List
     * of Category or null.
     */
    public class GenresTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            mainProgress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Object[] params) {
             // execute receives a String array, which varargs pass on as the params array itself,
             // so this cast holds.
             return fetchGenres((String[])params);
             }

        @Override
        protected void onPostExecute(Object result) {

            showGenres((List<Category>) result);
        }

        /**
         * Posts a GetGenresRequest carrying the auth token and parses the reply. A status other
         * than 0 or an I/O failure returns null; otherwise the genres field is replaced with a new
         * list built from the reply.
         */
        @SuppressWarnings("unchecked")
        protected List<Category> fetchGenres(String... params) {
            MediaServerProto.GetGenresRequest.Builder requestBuilder = MediaServerProto.GetGenresRequest.newBuilder();
            requestBuilder.setAuth(authToken);
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(ServerConfig.getBaseUrl() + "server/MediaServerService/GetGenres");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("content-type", "application/x-protobuf");
                // Enabling output makes HttpURLConnection send the request as a POST.
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                OutputStream os = urlConnection.getOutputStream();
                requestBuilder.build().writeTo(os);
                os.flush();
                os.close();

                Log.e("GetGenresRESPONSECODE: ", urlConnection.getResponseCode() + "");
                // For an HTTP error status getInputStream throws IOException, which ends in the
                // null return below.
                MediaServerProto.GetGenresResponse responseMessage = MediaServerProto.GetGenresResponse.parseFrom(urlConnection.getInputStream());

                int status = responseMessage.getStatus().getNumber();
                if (status == 0) {
                    Log.e("Статус GetGenre: ", "" + status + " OK");
                } else {
                    Log.e("Статус GetGenre: ", "" + status + " NOAUTH");
                    return null;
                }

                Log.e("Количество жанров: ", responseMessage.getGenresCount() + "");
                List <MediaServerProto.MediaGenre> list = responseMessage.getGenresList();
                genres = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Category cat = new Category();
                    cat.setCode(list.get(i).getId());
                    cat.setLabel(list.get(i).getTitle());
                    genres.add(cat);
                }
                return genres;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The connection is closed on every path, the early null return included.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }

        /**
         * Runs on the UI thread; a null list only hides the progress bar and logs, leaving the
         * genre pane empty.
         */
        protected void showGenres(List<Category> list)
        {
            mainProgress.setVisibility(View.GONE);
            if (list != null) {
                GenreAdapter adapter = new GenreAdapter(getApplicationContext(), R.layout.genre_row, list);
                genreList.setAdapter(adapter);
                // The item click must come before onClick(year). It sets genreName, and applySort
                // switches on genreName, which stays empty until a genre is picked. The
                // item click also starts loading position 0, and the year click may start a second
                // load.
                genreList.performItemClick(
                        genreList.getAdapter().getView(0, null, null),
                        0,
                        genreList.getAdapter().getItemId(0));

                // With no stored sort, this flips yearReversed from true to false and calls
                // applySort(4), which sees the default 2, writes 4 and starts a second
                // GenreMoviesTask with SORT_BY_YEAR in server order. The first task had already
                // read the preference in its onPreExecute, which execute runs before returning.
                onClick(findViewById(R.id.year));
                } else {
                Log.e("NOMediaGenreList", " error");

            }
        }

    } // конец класс GenresTask


    /**
     * Fetches the ordered movie ids of genreId from the server and then starts MovieInfoTask to
     * fill the film list.
     */
    public class GenreMoviesTask extends AsyncTask{

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread inside execute, so sortOrder is set before the
            // worker builds its request.
            filmsProgress.setVisibility(View.VISIBLE);

            if (prefs.contains("SORT")) {
                int preferenceSort = prefs.getInt("SORT", 2);
                // Maps the stored code to a server sort mode and its icon; a code outside 1 to 4
                // leaves sortOrder as it was.
                switch(preferenceSort) {
                    case 1:
                        sortOrder = SortMode.SORT_BY_NAME;
                        sortIcon.setImageResource(R.drawable.ic_action_sort_2);
                        Log.e("Сортировка: ", String.valueOf(sortOrder));
                        break;
                    case 2:
                        sortOrder = SortMode.SORT_BY_ADD;
                        sortIcon.setImageResource(R.drawable.ic_action_calendar_day);
                        Log.e("Сортировка: ", String.valueOf(sortOrder));
                        break;
                    case 3:
                        sortOrder = SortMode.SORT_BY_RATING;
                        sortIcon.setImageResource(R.drawable.ic_star_half);
                        Log.e("Сортировка: ", String.valueOf(sortOrder));
                        break;
                    case 4:
                        sortOrder = SortMode.SORT_BY_YEAR;
                        sortIcon.setImageResource(R.drawable.ic_action_sort_1);
                        Log.e("Сортировка: ", String.valueOf(sortOrder));
                        break;

                }
            } else {
                sortOrder = SortMode.SORT_BY_ADD;
                sortIcon.setImageResource(R.drawable.ic_action_calendar_day);
                Log.e("Сортировка: ", String.valueOf(sortOrder));
            }

            // Code 1001 is fetched with SORT_BY_ADD whatever the preference holds, and the stored
            // preference is left unchanged.
            if (genreId == 1001) {
                sortOrder = SortMode.SORT_BY_ADD;
                sortIcon.setImageResource(R.drawable.ic_action_calendar_day);
                Log.e("Сортировка: ", String.valueOf(sortOrder));
            }

        }

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchGenreMovieIds((String[])params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleGenreResult((List<Integer>) result);

            }

        @SuppressWarnings("unchecked")
        protected List<Integer> fetchGenreMovieIds(String... params) {

            MediaServerProto.GetGenreMoviesRequest.Builder requestBuilder = MediaServerProto.GetGenreMoviesRequest.newBuilder();
            // genreId and sortOrder are read on the worker thread at the time the request is
            // built.
            requestBuilder.setAuth(authToken)
                    .setGenreId(genreId)
                    .setSortMode(sortOrder);

            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(ServerConfig.getBaseUrl() + "server/MediaServerService/GetGenreMovies");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("content-type", "application/x-protobuf");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                OutputStream os = urlConnection.getOutputStream();
                requestBuilder.build().writeTo(os);
                os.flush();
                os.close();

                Log.e("GetGenreMoviesRSPNSCD: ", urlConnection.getResponseCode() + "");
                MediaServerProto.GetGenreMoviesResponse responseMessage = MediaServerProto.GetGenreMoviesResponse.parseFrom(urlConnection.getInputStream());

                // Unlike fetchGenres, a status other than 0 only logs, and the id list from the
                // reply is still used.
                int status = responseMessage.getStatus().getNumber();
                if (status == 0) {
                    Log.e("Статус GetGenre: ", "" + status + " OK");
                } else {
                    Log.e("Статус GetGenre: ", "" + status + " NOAUTH");
                }

                Log.e("Количество фильмов: ", responseMessage.getMoviesCount() + "");
                // Written on the worker thread and read later by MovieInfoTask. Lists.reverse
                // returns a reversed view, so ids 5, 9, 2 under SORT_BY_NAME with nameReversed
                // false become 2, 9, 5.
                movieIds = responseMessage.getMoviesList();
                // Lists.reverse is applied for rating on ordinary genres, for name when nameReversed is
                // false, and for year when yearReversed is true. onClick flips these flags before
                // applySort, so they already hold the new direction here. Genres 1001 to 1003 keep
                // the server order for rating.
                if(  (sortOrder == SortMode.SORT_BY_RATING && genreId!=1001 && genreId!=1002 && genreId!=1003) ||
                        (sortOrder == SortMode.SORT_BY_NAME && !nameReversed) ||
                        (sortOrder == SortMode.SORT_BY_YEAR && yearReversed))
                    movieIds = Lists.reverse(movieIds);
                return movieIds;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }



        /**
         * Only a null check on the list; MovieInfoTask reads the same ids from movieIds.
         */
        protected void handleGenreResult(List<Integer> list) {

            if (list != null) {
                movieInfoTask = (MovieInfoTask) new MovieInfoTask().execute(new String[0]);
            }
            else {
                Log.e("NoFilms", " error");

            }
        }

    }

    /**
     * Same flow as GenreMoviesTask but sends searchQuery to SearchMovies, and code 1001 does not
     * force SORT_BY_ADD here.
     */
    public class SearchTask extends AsyncTask{

        @Override
        protected void onPreExecute() {
            filmsProgress.setVisibility(View.VISIBLE);
            if (prefs.contains("SORT")) {
                int preferenceSort = prefs.getInt("SORT", 2);
                switch(preferenceSort) {
                    case 1:
                        sortOrder = SortMode.SORT_BY_NAME;
                        sortIcon.setImageResource(R.drawable.ic_action_sort_2);
                        Log.e("Сортировка: ", String.valueOf(sortOrder));
                        break;
                    case 2:
                        sortOrder = SortMode.SORT_BY_ADD;
                        sortIcon.setImageResource(R.drawable.ic_action_calendar_day);
                        Log.e("Сортировка: ", String.valueOf(sortOrder));
                        break;
                    case 3:
                        sortOrder = SortMode.SORT_BY_RATING;
                        sortIcon.setImageResource(R.drawable.ic_star_half);
                        Log.e("Сортировка: ", String.valueOf(sortOrder));
                        break;
                    case 4:
                        sortOrder = SortMode.SORT_BY_YEAR;
                        sortIcon.setImageResource(R.drawable.ic_action_sort_1);
                        Log.e("Сортировка: ", String.valueOf(sortOrder));
                        break;

                }
            } else {
                sortOrder = SortMode.SORT_BY_ADD;
                sortIcon.setImageResource(R.drawable.ic_action_calendar_day);
                Log.e("Сортировка: ", String.valueOf(sortOrder));
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return searchMovieIds((String[])params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleSearchResult((List<Integer>) result);
        }

        protected List<Integer> searchMovieIds(String... params) {

            MediaServerProto.SearchMoviesRequest.Builder requestBuilder = MediaServerProto.SearchMoviesRequest.newBuilder();
            requestBuilder.setAuth(authToken)
                    .setSortMode(sortOrder)
                    .setSearchName(searchQuery);


            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(ServerConfig.getBaseUrl() + "server/MediaServerService/SearchMovies");

                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("content-type", "application/x-protobuf");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                OutputStream os = urlConnection.getOutputStream();
                requestBuilder.build().writeTo(os);
                os.flush();
                os.close();

                Log.e("GetGenreMoviesRSPNSCD: ", urlConnection.getResponseCode() + "");
                MediaServerProto.SearchMoviesResponse responseMessage = MediaServerProto.SearchMoviesResponse.parseFrom(urlConnection.getInputStream());

                int status = responseMessage.getStatus().getNumber();
                if (status == 0) {
                    Log.e("Статус SearchMovie: ", "" + status + " OK");
                } else {
                    Log.e("Статус SearchMovie: ", "" + status + " NOAUTH");
                }

                Log.e("Найдено фильмов: ", responseMessage.getMoviesCount() + "");
                movieIds = responseMessage.getMoviesList();
                // genreId still holds the genre picked before the search, so whether a
                // rating-sorted search is reversed depends on that genre.
                if(  (sortOrder == SortMode.SORT_BY_RATING && genreId!=1001 && genreId!=1002 && genreId!=1003) ||
                        (sortOrder == SortMode.SORT_BY_NAME && !nameReversed) ||
                        (sortOrder == SortMode.SORT_BY_YEAR && yearReversed))
                    movieIds = Lists.reverse(movieIds);
                return movieIds;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return null;
        }

        /**
         * As in handleGenreResult, MovieInfoTask reads movieIds rather than this list.
         */
        protected void handleSearchResult(List<Integer> list) {
            if (list != null) {
                movieInfoTask = (MovieInfoTask) new MovieInfoTask().execute(new String[0]);
            } else {
                Log.d("NoSearchFilms", " error");
            }
        }


    }

    /**
     * Turns movieIds into Movie rows and installs them in the film list. The movies field takes
     * the new rows on the UI thread, together with the adapter that shows them.
     */
    public class MovieInfoTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return fetchMovieInfo((String[])params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showMovies((List<Movie>) result);
        }

        /**
         * Sends every id in movieIds in one GetMovieInfo request and returns one row per id in
         * movieIds order, or null on an I/O failure.
         */
        protected List<Movie> fetchMovieInfo(String... params) {
            MediaServerProto.GetMovieInfoRequest.Builder requestBuilder = MediaServerProto.GetMovieInfoRequest.newBuilder();
            requestBuilder.setAuth(authToken).addAllMovies(movieIds);
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(ServerConfig.getBaseUrl() + "server/MediaServerService/GetMovieInfo");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("content-type", "application/x-protobuf");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                OutputStream os = urlConnection.getOutputStream();
                requestBuilder.build().writeTo(os);
                os.flush();
                os.close();

                Log.e("GetMovieRESPONSECODE: ", urlConnection.getResponseCode() + "");
                MediaServerProto.GetMovieInfoResponse responseMessage = MediaServerProto.GetMovieInfoResponse.parseFrom(urlConnection.getInputStream());

                int movieCount = responseMessage.getMoviesCount();

                List<Movie> list = new ArrayList<>();


                // keep the order of movieIds when matching the returned movies
                for (int i = 0; i < movieIds.size(); i++) {
                    // Each id is matched by scanning the whole reply, so ids 7, 3 answered as 3, 7
                    // still give rows 7, 3. An id missing from the reply yields an empty Movie
                    // row, and a duplicate id in the reply overwrites the earlier match.
                    int movieId = movieIds.get(i);
                    Movie movie = new Movie();
                    for (int j = 0; j < movieCount; j++) {
                        MediaServerProto.MediaMovie mediaMovie = responseMessage.getMovies(j);
                        int mediaId = mediaMovie.getId();
                        if (mediaId == movieId) {

                            movie.setTitle(mediaMovie.getTitle());
                            movie.setOriginalTitle(mediaMovie.getTitleEn());
                            // The server year goes into duration and the server id into year; the
                            // film click reads getYear as the movie id.
                            movie.setDuration(mediaMovie.getYear());
                            movie.setYear(mediaId);

                            // Reads watchedIds, which loadWatched fills. onResume calls
                            // loadWatched before starting this task so the flags come from fresh
                            // data. After a failed fetch it is null and no movie is marked.
                            if (watchedIds != null && watchedIds.contains(mediaId)) {
                                movie.setId(1);
                            }
                            else {
                                movie.setId(0);
                            }

                            List<Release> releases = new ArrayList<>();
                            // Only the first server release is read: with 3 links it yields 3
                            // Release objects, each with one link id as quality and all 3 links,
                            // and a movie with no releases gets an empty list.
                            for (int l = 0; mediaMovie.getReleasesCount() > 0 && l < mediaMovie.getReleasesList().get(0).getLinksCount(); l++) {
                                Release release = new Release();
                                release.setQuality(mediaMovie.getReleasesList().get(0).getLinksList().get(l).getId());

                                List <MediaServerProto.MediaMovie.Release.Link> linksList = mediaMovie.getReleasesList().get(0).getLinksList();
                                release.setLinks(linksList);
                                releases.add(release);

                            }
                            movie.setReleases(releases);


                        }
                    }

                    list.add(movie);
                }

                return list;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }


            return null;
        }

        /**
         * Runs on the UI thread; a null list leaves the current rows in place, and an empty one
         * shows the empty-search text over an empty list.
         */
        protected void showMovies(List<Movie> list) {

            if (list != null) {
                if (list.size() == 0){
                    emptySearchText.setVisibility(View.VISIBLE);
                    setMovieAdapter(list);
                }
                else {
                    emptySearchText.setVisibility(View.GONE);
                    setMovieAdapter(list);

                }
            }

            // checkedPosition is 0 or more only after onResume found a checked row; the row is
            // placed the half-screen value below the list top and checked again.
            if(checkedPosition >-1) {
                filmList.setSelectionFromTop(checkedPosition, getHalfScreenWidthDp());
                filmList.setItemChecked(checkedPosition, true);
                System.out.println("Get checked "+checkedPosition);
            }
        }
        /**
         * Converts the system display width to dp and halves it, so 1920 pixels at density 2.0
         * give 960 dp and return 480.
         */
        public int getHalfScreenWidthDp() {
            int width= (int)(Resources.getSystem().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
            return width/2;
        }

        /**
         * movies and the adapter are replaced together, which keeps the film click's position
         * lookups matched to the rows on screen.
         */
        protected void setMovieAdapter(List<Movie> list) {

            movies = list;
            movieAdapter = new MovieAdapter(getApplicationContext(),
                    R.layout.movie_row, list);
            filmList.setAdapter(movieAdapter);
            filmsProgress.setVisibility(View.GONE);

            if(searchMode == 1) {
                Log.d("SearchList: " , "Searched succesfully");
            }
            else Log.d("FilmList: " , genreName + " loaded succesfully");
        }

    }

    private void showToast(String message) {
        // Cancelling the earlier toast keeps quick repeats from queueing behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(ActivityMediaList.this, message, Toast.LENGTH_SHORT);
        // A text toast has no view of its own from Android 11 on, and the message view lookup can
        // return null, so the gravity is set only when it is found.
        View toastView = toast.getView();
        TextView messageView = toastView == null ? null : (TextView) toastView.findViewById(android.R.id.message);
        if( messageView != null) messageView.setGravity(Gravity.CENTER);

        toast.show();
        }

    /**
     * Treats search, done, go, send, next and an Enter key-down as the end of input.
     */
    public void setSearchActionListener(EditText field){
        field.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_NEXT ||
                        (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's shown state, and returning true
                    // consumes the action so, for example, next does not move focus.
                    imm.toggleSoftInput(0, 0);

                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Routes menu and back itself and passes every other key on after updating list highlights.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Menu and back return true for both down and up events, so the default handling never
        // sees them and back acts once, on key-up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                searchIcon.requestFocus();
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
        } else {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // After each other key-up both adapters learn whether their list has focus and
                // redraw their rows.
                GenreAdapter ga = (GenreAdapter) genreList.getAdapter();
                MovieAdapter ma = (MovieAdapter) filmList.getAdapter();
                if (ga != null) {
                    ga.highlighted = genreList.isFocused();
                    ga.notifyDataSetChanged();
                }
                if (ma != null) {
                    ma.highlighted = filmList.isFocused();
                    ma.notifyDataSetChanged();
                }

            }
            return super.dispatchKeyEvent(event);
        }
        return true;
    }
    /**
     * Tracks the focused view and swaps the highlight of the icons and sort rows.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            focusedView = v;
            highlightFocused(v);
        } else {
            // Cleared only for the same view, so a loss reported after another view gained focus
            // leaves the newer focusedView in place.
            if (v.equals(focusedView)) focusedView = null;
            unhighlight(v);
        }

    }

    /**
     * The search and sort icons get a green background and the four sort rows swap their
     * background image; any other view is left as is.
     */
    private void highlightFocused(View view) {
        if (view instanceof ImageView) {
            if (view.equals(searchIcon)) {
                view.setBackgroundResource(R.color.main_green_color);

            } else if (view.equals(sortIcon)) {
                view.setBackgroundResource(R.color.main_green_color);
            }

        } else if (view instanceof RelativeLayout) {
            if (view.equals(azLayout)) {
                azBg.setImageResource(R.drawable.menu_bg_activated);
             } else if (view.equals(dateLayout)) {
               dateBg.setImageResource(R.drawable.menu_bg_activated);
            } else if (view.equals(ratingLayout)) {
                ratingBg.setImageResource(R.drawable.menu_bg_activated);
            } else if (view.equals(yearLayout)) {
                yearBg.setImageResource(R.drawable.menu_bg_activated);
            }
        }

    }

    /**
     * Undoes highlightFocused: resource 0 removes the icon background and the sort rows get their
     * plain background back.
     */
    private void unhighlight(View view) {
        if (view instanceof ImageView) {
            if (view.equals(searchIcon)) {
                view.setBackgroundResource(0);

            } else if (view.equals(sortIcon)) {
                view.setBackgroundResource(0);
            }

        } else if (view instanceof RelativeLayout) {
            if (view.equals(azLayout)) {
                azBg.setImageResource(R.drawable.menu_bg);
            } else if (view.equals(dateLayout)) {
                dateBg.setImageResource(R.drawable.menu_bg);
            } else if (view.equals(ratingLayout)) {
                ratingBg.setImageResource(R.drawable.menu_bg);
            } else if (view.equals(yearLayout)) {
                yearBg.setImageResource(R.drawable.menu_bg);
            }
        }

    }

}
