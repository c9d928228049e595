/*
 * Shows details for one movie, lets the user add it to or remove it from favourites, and starts
 * ActivityMediaPlayer on a chosen link. onCreate starts MovieInfoLoader, which posts a protobuf
 * GetMovieInfo request off the main thread. In showMovieInfo it then fills the views, waits on the
 * poster and favourites tasks, and wires the watch button. The watch button either plays the
 * single link of the first release or opens a list built by buildLinkItems, which marks links that
 * loadWatchedLinkIds reports as watched. Link ids, labels and resolved URLs are kept in parallel
 * lists that startPlayer hands to the player along with an index.
 */
package com.renvirel.MediaPortal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvirel.MediaPlayer.ServerConfig;
import com.renvirel.MediaPortal.adapter.SerieAdapter;
import com.renvirel.MediaPortal.model.Episode;
import com.renvirel.MediaPortal.model.Movie;
import com.renvirel.MediaPortal.model.Release;
import com.renvirel.MediaPortal.task2.FavoriteMoviesTask;
import com.renvirel.MediaPortal.task2.MovieLinkTask;
import com.renvirel.MediaPortal.task2.PosterTask;
import com.renvirel.MediaPortal.task2.SetFavoriteMoviesTask;
import com.renvirel.MediaPortal.task2.WatchInfoTask;
import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.MediaServerProto;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Handles clicks only for the favourite text; the watch button gets its own listener once the
 * movie has loaded, and dispatchKeyEvent maps remote keys to both.
 */
public class ActivityMovieInfo extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Release number sent to MovieLinkTask and the player; the watch button sets it to 1 before
	 * any link is resolved.
	 */
	private static int releaseId;
	private static String movieTitle;
	private static int linkId;
	private static String linkUrl;
	/**
	 * Seconds parsed from the runtime text in showMovieInfo, or 0 when that text is not in H:MM
	 * form.
	 */
	private static int durationSeconds;
	/**
	 * Index into linkUrls and linkLabels of the link passed to the player.
	 */
	private static int selectedLink = 0;
	private String token;
	private static int movieId;
	/**
	 * Stays null when the intent has no isSerial extra, which onResume treats like false.
	 */
	private Boolean isSerial;
	private RelativeLayout parentLayout;
	private ProgressBar progressBar;
	private Bitmap posterBitmap;
	private Movie movieInfo;
	private TextView watchButton, favoriteText, movieTitleView, runtimeView, yearView, countryView, genreView,
			directorView, actorsView, aboutView;
	private ImageView posterView, favoriteImage;
	/**
	 * Link ids of the first release; linkLabels and linkUrls hold the label and resolved URL of
	 * the link at the same index.
	 */
	private List<Integer> linkIds;
	private List<String> linkUrls, linkLabels;
	private boolean isFavorite, isWatched;
	
	public SharedPreferences preferences;
	private WatchInfoTask watchedTask;
	public FavoriteMoviesTask favoritesTask;
	public SetFavoriteMoviesTask favoriteTask;
	public List<Integer> favoriteIds;
	/**
	 * Link ids of this movie that were already watched; onResume keeps the earlier list in
	 * previousWatchedIds to compare sizes.
	 */
	List<Integer> watchedLinkIds, previousWatchedIds;
	List<MediaServerProto.MovieWatchInfo> watchInfos;
	public MovieInfoLoader loader;
	private RatingBar ratingBar;

	/**
	 * Created only when the links list dialog is first shown, so onResume does nothing before
	 * that.
	 */
	private SerieAdapter linkListAdapter;
	List<Episode> linkItems;
	/**
	 * Number of links in the first release, set when the watch button is clicked.
	 */
	int linkCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_movie_info);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}
		preferences = getApplicationContext().getSharedPreferences("sys", MODE_PRIVATE);
		Intent intent = getIntent();
		// A missing MOVIE_ID gives 0, which is still sent in every request.
		movieId = intent.getIntExtra("MOVIE_ID", 0);
		token = intent.getStringExtra("token");
		isWatched = intent.getBooleanExtra("IsWatched", false);
		if (intent.hasExtra("isSerial"))
			isSerial = intent.getBooleanExtra("isSerial", false);
		watchButton = (TextView) findViewById(R.id.watch);
		favoriteText = (TextView) findViewById(R.id.favoriteTxt);
		favoriteImage = (ImageView) findViewById(R.id.favoriteImg);
		progressBar = (ProgressBar) findViewById(R.id.pbmi);
		parentLayout = (RelativeLayout) findViewById(R.id.parent_layout_movieinfo);
		parentLayout.setVisibility(RelativeLayout.INVISIBLE);

		// загружаем данные в фоновом потоке
		loader = (MovieInfoLoader) new MovieInfoLoader().execute();

		// получение списка просмотренных ранее
		watchedLinkIds = loadWatchedLinkIds();

		favoriteText.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume(); // Always call the superclass method first
		// Refreshes the marks only for a series whose link list has been shown once. A new list is
		// built only when the watched count differs from the previous one, e.g. 2 watched before
		// playing and 3 after.
		if (isWatched)
			// проверяем, если это сериал, то обновляем список просмотренных
			if (isSerial != null && isSerial == true)
				if (linkListAdapter != null)
					if (watchedLinkIds != null) {
						previousWatchedIds = watchedLinkIds;

						watchedLinkIds = loadWatchedLinkIds();

						if (previousWatchedIds.size() != watchedLinkIds.size()) {
							// buildLinkItems refills the same list the adapter holds, so notifying
							// the adapter is enough to redraw it; it also resolves every link URL
							// again.
							buildLinkItems();
							linkListAdapter.notifyDataSetChanged();
						}

					}
	}

	/**
	 * Blocks the calling thread until WatchInfoTask returns the watch records for the token, then
	 * keeps the link ids whose movie id matches this movie. For example, records (movie 5, link
	 * 11), (movie 8, link 2) and (movie 5, link 12) give [11, 12] for movie 5. A null result gives
	 * an empty list.
	 */
	public List<Integer> loadWatchedLinkIds() {
		watchedTask = (WatchInfoTask) new WatchInfoTask().execute(token, "movie");
		try {
			watchInfos = watchedTask.get();
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
		}
		// The field is replaced, not cleared, so onResume's previousWatchedIds still points at the
		// old list.
		watchedLinkIds = new ArrayList<Integer>();
		if (watchInfos != null) {
			for (int i = 0; i < watchInfos.size(); i++) {
				if (watchInfos.get(i).getMovieId() == movieId) {
					watchedLinkIds.add(watchInfos.get(i).getLinkId());
				}
			}
		} else
			Log.d("watched movie response", " is null");

		return watchedLinkIds;

	}

	public void buildLinkItems() {
		// refilled, not replaced: an open links list's adapter holds this list
		if (linkItems == null)
			linkItems = new ArrayList<Episode>();
		linkItems.clear();
		// linkUrls is cleared too, so after this call its index i holds the URL of linkIds.get(i).
		// Callers must set linkIds, linkLabels, linkCount and a non-null linkUrls first.
		linkUrls.clear();
		for (int i = 0; i < linkCount; i++) {
			Episode link = new Episode();
			String fileName = linkLabels.get(i);
			// This also overwrites the linkId field, leaving it at the last link once the loop
			// ends; a list click sets it again.
			linkId = linkIds.get(i);

			// Episode fields are reused: season carries the link id, number is 1 for a watched
			// link and 0 otherwise, description holds the URL and title holds the label.
			link.setSeason(linkId);

			if (watchedLinkIds.contains(linkId))
				link.setNumber(1);
			else
				link.setNumber(0);

			// Each link is resolved by its own MovieLinkTask and waited for in turn, so n links
			// cost n sequential requests; a failed wait leaves the URL empty.
			MovieLinkTask linkTask = (MovieLinkTask) new MovieLinkTask().execute(token, String.valueOf(movieId),
					String.valueOf(releaseId), String.valueOf(linkId));

			String url = "";
			try {
				url = linkTask.get();
			} catch (InterruptedException | ExecutionException e) {
				e.printStackTrace();
			}

			linkUrls.add(url);
			link.setDescription(url);
			link.setTitle(fileName);
			linkItems.add(link);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Sends the whole favourites list, with this movie added or removed, as comma-separated
		// ids, and flips the button only when the server returns status 0.
		case R.id.favoriteTxt:
			// favoriteIds is set only in showMovieInfo, so a click just shows a toast until the
			// movie has loaded, or when the favourites request returned null.
			if (favoriteIds != null) {
				String joinedIds;
				List<Integer> updatedFavoritesIds;
				if (isFavorite == false) {
					updatedFavoritesIds = new ArrayList<Integer>();
					updatedFavoritesIds.addAll(favoriteIds);
					updatedFavoritesIds.add(movieId);
					// For favourites [3, 7] and movie 9 the loop builds "3,7,9"; the last id gets
					// no trailing comma.
					StringBuilder builder = new StringBuilder();
					for (int j = 0; j < updatedFavoritesIds.size(); j++) {
						if (j == updatedFavoritesIds.size() - 1)
							builder.append(updatedFavoritesIds.get(j));
						else
							builder.append(updatedFavoritesIds.get(j)).append(",");
					}
					joinedIds = builder.toString();
					// get() blocks the main thread until the request ends; a null status from a
					// failed wait or a null task result shows a retry toast.
					favoriteTask = (SetFavoriteMoviesTask) new SetFavoriteMoviesTask().execute(token, joinedIds);
					Integer status = null;
					try {
						status = favoriteTask.get();
					} catch (InterruptedException | ExecutionException e) {
						e.printStackTrace();
					}
					if (status != null) {
						// Only status 0 counts as success; any other value is logged and the
						// button is left as it was.
						if (status == 0) {
							Log.e("Статус SetFavorite: ", " OK: фильм добавлен в избранное");
							favoriteImage.setImageResource(R.drawable.ic_minus);
							favoriteText.setText("Удалить из избранного");
							isFavorite = true;
						} else
							Log.e("Статус SetFavorite: ", " NOAUTH");
					} else
						Toast.makeText(getApplicationContext(),
								"Ошибка. Повторите запрос позже", Toast.LENGTH_LONG)
								.show();
				} else {
					updatedFavoritesIds = new ArrayList<Integer>();
					updatedFavoritesIds.addAll(favoriteIds);
					// remove with a boxed Integer removes that value rather than the element at
					// that index; for [3, 9, 7] and movie 9 the result joins to "3,7". Removing
					// the only favourite sends an empty string.
					updatedFavoritesIds.remove(Integer.valueOf(movieId));
					StringBuilder builder = new StringBuilder();
					for (int i = 0; i < updatedFavoritesIds.size(); i++) {
						if (i == updatedFavoritesIds.size() - 1)
							builder.append(updatedFavoritesIds.get(i));
						else
							builder.append(updatedFavoritesIds.get(i)).append(",");
					}
					joinedIds = builder.toString();
					favoriteTask = (SetFavoriteMoviesTask) new SetFavoriteMoviesTask().execute(token, joinedIds);
					Integer status = null;
					try {
						status = favoriteTask.get();
					} catch (InterruptedException | ExecutionException e) {
						e.printStackTrace();
					}
					if (status != null) {
						if (status == 0) {
							Log.e("Статус SetFavorite: ", " OK: фильм удален из избранного");
							favoriteImage.setImageResource(R.drawable.ic_plus);
							favoriteText.setText("Добавить в избранное");
							isFavorite = false;
						} else
							Log.e("Статус SetFavorite: ", " NOAUTH");
					} else
						Toast.makeText(getApplicationContext(),
								"Ошибка. Повторите запрос позже", Toast.LENGTH_LONG)
								.show();
				}

			} else
				Toast.makeText(this, "Нет избранных фильмов", Toast.LENGTH_SHORT).show();
			break;

		}
	}

	/**
	 * Runs fetchMovieInfo on a background thread and showMovieInfo on the main thread; the String
	 * arguments are passed through but not read.
	 */
	private class MovieInfoLoader extends AsyncTask<String, Integer, Movie> {

		@Override
		protected Movie doInBackground(String... args) {
			return fetchMovieInfo(args);
		}

		@Override
		protected void onPreExecute() {
			// Shown before the request starts and hidden in both branches of showMovieInfo.
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Movie result) {
			showMovieInfo(result);
		}

		/**
		 * Posts a GetMovieInfoRequest carrying the token and this movie's id as a protobuf body,
		 * and turns the first movie of the reply into a Movie. Each proto field goes to the setter
		 * shown below, and showMovieInfo reads it back through the matching getter, so both sides
		 * must change together. Any IOException, including an error status when the input stream
		 * is read, returns null.
		 */
		protected Movie fetchMovieInfo(String... args) {
			Movie movie = null;
			MediaServerProto.GetMovieInfoRequest.Builder builder = MediaServerProto.GetMovieInfoRequest.newBuilder();
			builder.setAuth(token).addMovies(movieId);
			HttpURLConnection urlConnection = null;
			try {
				URL url = new URL(ServerConfig.getBaseUrl() + "server/MediaServerService/GetMovieInfo");
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestProperty("content-type", "application/x-protobuf");
				urlConnection.setDoOutput(true);
				urlConnection.setDoInput(true);

				// Writing and closing the output stream sends the request body; getResponseCode
				// then waits for the server's reply.
				OutputStream out = urlConnection.getOutputStream();
				builder.build().writeTo(out);
				out.flush();
				out.close();
				Log.e("GetMovieRESPONSECODE: ", urlConnection.getResponseCode() + "");
				MediaServerProto.GetMovieInfoResponse response = MediaServerProto.GetMovieInfoResponse
						.parseFrom(urlConnection.getInputStream());
				// Status number 1, or an answer without the movie, yields null, which leaves the
				// screen hidden and only stops the progress bar.
				if (response.getStatus().getNumber() == 1 || response.getMoviesCount() == 0)
					return movie;
				else {
					movie = new Movie();
					MediaServerProto.MediaMovie fetchedMovie = response.getMovies(0);
					movie.setTitle(fetchedMovie.getTitle());
					movie.setOriginalTitle(fetchedMovie.getTitleEn());
					// Fields are stored crosswise: year goes in duration, id in year and runtime
					// in genre. showMovieInfo reads the year from getDuration and the runtime from
					// getGenre.
					movie.setDuration(fetchedMovie.getYear());
					movie.setYear(fetchedMovie.getId());
					movie.setGenre(fetchedMovie.getRuntime());

					List<MediaServerProto.MediaCountry> countriesList = fetchedMovie.getCountriesList();
					List<String> countryNames = new ArrayList<String>();
					for (int i = 0; i < countriesList.size(); i++)
						countryNames.add(countriesList.get(i).getName());
					// Country names are kept in the actors list, genre titles in directors, the
					// director's name in poster and actor names in countries.
					movie.setActors(countryNames);

					List<MediaServerProto.MediaGenre> genresList = fetchedMovie.getGenresList();
					List<String> genreTitles = new ArrayList<String>();
					for (int i = 0; i < genresList.size(); i++)
						genreTitles.add(genresList.get(i).getTitle());
					movie.setDirectors(genreTitles);

					movie.setPoster(fetchedMovie.getDirector().getName());

					List<MediaServerProto.MediaPerson> actorsList = fetchedMovie.getActorsList();
					List<String> actorNames = new ArrayList<String>();
					for (int i = 0; i < actorsList.size(); i++)
						actorNames.add(actorsList.get(i).getName());
					movie.setCountries(actorNames);
					movie.setDescription(fetchedMovie.getAbout());
					movie.setRating(fetchedMovie.getRating());

					// Each release keeps its proto id as quality and its link ids and link texts
					// as two lists of equal length, so index j in both refers to the same link.
					List<MediaServerProto.MediaMovie.Release> releases = fetchedMovie.getReleasesList();
					List<Release> releasesList = new ArrayList<Release>();
					for (int i = 0; i < releases.size(); i++) {
						MediaServerProto.MediaMovie.Release r = releases.get(i);
						Release release = new Release();
						release.setQuality(r.getId());
						List<MediaServerProto.MediaMovie.Release.Link> links = r.getLinksList();
						List<Integer> episodes = new ArrayList<Integer>();
						List<String> subtitles = new ArrayList<String>();
						for (int j = 0; j < links.size(); j++) {
							int episode = links.get(j).getId();
							String subtitle = links.get(j).getText();
							subtitles.add(subtitle);
							episodes.add(episode);
						}
						release.setEpisodes(episodes);
						release.setSubtitles(subtitles);
						releasesList.add(release);
					}
					movie.setReleases(releasesList);
				}
			} catch (IOException e) {
				e.printStackTrace();
				movie = null;
			} finally {
				// Runs on success and on failure alike, releasing the connection.
				if (urlConnection != null)
					urlConnection.disconnect();
			}
			return movie;
		}

		/**
		 * Runs on the main thread. With a null result it only hides the progress bar and leaves
		 * the screen invisible. Otherwise it fills the views, then waits in turn for the poster
		 * and favourites requests, and makes the layout visible only after both finish.
		 */
		protected void showMovieInfo(Movie result) {
			if (result != null) {
				movieInfo = result;
				movieTitleView = (TextView) findViewById(R.id.movie_title);
				runtimeView = (TextView) findViewById(R.id.movie_runtime);
				yearView = (TextView) findViewById(R.id.movie_year);
				countryView = (TextView) findViewById(R.id.movie_country);
				genreView = (TextView) findViewById(R.id.movie_genre);
				directorView = (TextView) findViewById(R.id.movie_director);
				actorsView = (TextView) findViewById(R.id.movie_actors);
				aboutView = (TextView) findViewById(R.id.movie_about);
				ratingBar = (RatingBar) findViewById(R.id.ratingBar);

				// An empty English title shows only the local title; otherwise both titles are
				// joined with " / ".
				if (result.getOriginalTitle().equals(""))
					movieTitleView.setText(result.getTitle());
				else
					movieTitleView.setText(result.getTitle() + " / " + result.getOriginalTitle());
				// The runtime is read from the genre field as "H:MM" with both parts numeric. For
				// example "1:45" gives 1*3600 + 45*60 = 6300 seconds, which is passed to the player
				// as Duration; any other runtime is shown as it is and gives 0.
				String runtime = result.getGenre();
				runtimeView.setText(runtime);
				String[] split = runtime.split(":");
				try {
					int hours = Integer.parseInt(split[0]);
					int minutes = Integer.parseInt(split[1]);
					durationSeconds = hours * 3600 + minutes * 60;
				} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
					durationSeconds = 0;
				}
				// getDuration holds the year from the reply.
				yearView.setText(result.getDuration() + "");

				List<String> countriesList = result.getActors();
				StringBuilder countryBuilder = new StringBuilder();
				// Each country is capitalised and written with a leading space and a trailing
				// comma. For example, ["ukraine", "france"] gives " Ukraine, France,", which the
				// trim below turns into "Ukraine, France".
				for (int i = 0; i < countriesList.size(); i++) {
					String country = countriesList.get(i);
					country = country.substring(0, 1).toUpperCase() + country.substring(1);
					countryBuilder.append(" ").append(country).append(",");
				}
				// an empty list leaves nothing to trim
				if (countryBuilder.length() > 0) {
					countryBuilder.deleteCharAt(0);
					int index = countryBuilder.lastIndexOf(",");
					countryBuilder.deleteCharAt(index);
				}
				countryView.setText(countryBuilder.toString());

				List<String> genresList = result.getDirectors();
				StringBuilder genreBuilder = new StringBuilder();
				// Genres are capitalised and joined in the same way as countries.
				for (int i = 0; i < genresList.size(); i++) {
					String genre = genresList.get(i);
					genre = genre.substring(0, 1).toUpperCase() + genre.substring(1);
					genreBuilder.append(" ").append(genre).append(",");
				}
				if (genreBuilder.length() > 0) {
					genreBuilder.deleteCharAt(0);
					int index = genreBuilder.lastIndexOf(",");
					genreBuilder.deleteCharAt(index);
				}
				genreView.setText(genreBuilder.toString());

				// getPoster holds the director's name set in fetchMovieInfo.
				directorView.setText(result.getPoster());

				List<String> actorNames = result.getCountries();
				// Actors are shown one per line, and setLength drops the final newline; with no
				// actors the view keeps its layout text.
				if (actorNames.size() > 0) {
					StringBuilder actorBuilder = new StringBuilder();
					for (int i = 0; i < actorNames.size(); i++) {
						actorBuilder.append(actorNames.get(i) + "\n");
					}
					actorBuilder.setLength(actorBuilder.length() - 1);
					actorsView.setText(actorBuilder.toString());
				}

				aboutView.setText(result.getDescription());
				float rating = result.getRating();
				// The reply's rating is halved for the bar, e.g. 7.0 shows as 3.5 stars.
				ratingBar.setRating(rating / 2);

				// Blocks until the poster bitmap arrives; a null bitmap falls back to the
				// no_poster drawable.
				PosterTask posterTask = (PosterTask) new PosterTask().execute(token, String.valueOf(movieId));
				try {
					posterBitmap = posterTask.get();
				} catch (InterruptedException | ExecutionException e) {
					e.printStackTrace();
				}

				posterView = (ImageView) findViewById(R.id.movie_poster);

				if (posterBitmap != null)
					posterView.setImageBitmap(posterBitmap);
				else {
					Bitmap noPoster = ((BitmapDrawable) getResources().getDrawable(R.drawable.no_poster)).getBitmap();
					posterView.setImageBitmap(noPoster);
				}

				// The favoriteIds set here is the list that onClick adds to or removes from;
				// whether it contains movieId decides the initial button state.
				favoritesTask = (FavoriteMoviesTask) new FavoriteMoviesTask().execute(token);

				try {
					favoriteIds = favoritesTask.get();
				} catch (InterruptedException | ExecutionException e) {
					e.printStackTrace();
				}
				if (favoriteIds != null) {
					if (favoriteIds.contains(movieId)) {
						favoriteImage.setImageResource(R.drawable.ic_minus);
						favoriteText.setText("Удалить из избранного");
						isFavorite = true;
					} else {
						favoriteImage.setImageResource(R.drawable.ic_plus);
						favoriteText.setText("Добавить в избранное");
						isFavorite = false;
					}
				} else
					Log.e("FavoriteMovie", " is null");

				// the watch button works only when there is a first release and it has links
				if (movieInfo.getReleases().size() > 0 && movieInfo.getReleases().get(0).getEpisodes().size() > 0) {
					watchButton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Always reads the first release, and releaseId is fixed at 1 whatever
							// that release's id is.
							linkIds = movieInfo.getReleases().get(0).getEpisodes();
							linkLabels = movieInfo.getReleases().get(0).getSubtitles();
							releaseId = 1;
							if (linkIds != null) {
								linkCount = linkIds.size();
								linkUrls = new ArrayList<String>();
								// Now what happens here depends on the link
								// count
								if (linkCount > 1) {
									// buildLinkItems must run before the adapter is created, so
									// that linkItems is not null and linkUrls is filled in list
									// order.
									buildLinkItems();
									AlertDialog.Builder builder = new AlertDialog.Builder(
											ActivityMovieInfo.this, R.style.CustomDialog);
									LayoutInflater factory = getLayoutInflater();
									final View dialogLayout = factory.inflate(R.layout.link_list, null);
									builder.setView(dialogLayout);

									ListView listView = (ListView) dialogLayout.findViewById(R.id.listView1);
									// The adapter keeps linkItems, which onResume refreshes in
									// place after playback.
									linkListAdapter = new SerieAdapter(getApplicationContext(), R.layout.serie_item,
											linkItems);

									listView.setAdapter(linkListAdapter);

									builder.show();
									listView.setVerticalScrollBarEnabled(false);
									// Listener
									listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
									listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
										@Override
										public void onItemClick(AdapterView<?> parent, View view, int position,
												long id) {
											// position matches the index in linkIds and linkUrls
											// because buildLinkItems fills them in the same order.
											linkId = linkIds.get(position);
											movieTitle = movieInfo.getTitle();
											// remember the selected link
											selectedLink = position;
											startPlayer();
										}
									});

								} else {
									// With a single link it is resolved directly and stored at
									// index 0 of linkUrls, matching selectedLink 0.
									linkId = linkIds.get(0);
									movieTitle = movieInfo.getTitle();
									MovieLinkTask linkTask = (MovieLinkTask) new MovieLinkTask().execute(token,
											String.valueOf(movieId), String.valueOf(releaseId),
											String.valueOf(linkId));
									linkUrl = null;
									try {
										linkUrl = linkTask.get();
									} catch (InterruptedException | ExecutionException e) {
										e.printStackTrace();
									}
									linkUrls.add(linkUrl);
									selectedLink = 0;
									startPlayer();
								}

							} else
								Toast.makeText(getApplicationContext(), "Сcылки отсутствуют", Toast.LENGTH_LONG)
										.show();
						}
					});
				}

				progressBar.setVisibility(View.GONE);
				parentLayout.setVisibility(RelativeLayout.VISIBLE);
			} else {
				Log.e("NoInfo", " error");
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Passes all link URLs and labels with the chosen index so the player can move between links;
	 * the ArrayList casts need both lists to be ArrayList instances.
	 */
	private void startPlayer() {
		Intent i = new Intent(this, ActivityMediaPlayer.class);
		// 0 when the runtime text could not be parsed.
		i.putExtra("Duration", durationSeconds);
		i.putExtra("Label", movieTitle);
		i.putExtra("Selected_Link", selectedLink);
		i.putExtra("MovieId", movieId);
		i.putExtra("ReleaseID", releaseId);
		i.putExtra("LinkID", linkId);
		i.putExtra("Token", token);
		i.putStringArrayListExtra("Link_List", (ArrayList<String>) linkUrls);
		i.putStringArrayListExtra("Label_List", (ArrayList<String>) linkLabels);
		startActivity(i);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Enter and D-pad centre press the watch button and Menu toggles the favourite, each on
		// key release. These keys are consumed on both press and release and never reach the
		// views, while every other key goes to the default dispatch.
		boolean dispatched = true;
		if (((event.getKeyCode() != KeyEvent.KEYCODE_DPAD_CENTER)) && (event.getKeyCode() != KeyEvent.KEYCODE_ENTER))
			if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				if (event.getAction() == KeyEvent.ACTION_UP)
					// Perform action on key press
					onClick(favoriteText);
			} else
				dispatched = super.dispatchKeyEvent(event);
		else if (event.getAction() == KeyEvent.ACTION_UP)
			// Perform action on key press
			watchButton.performClick();
		return dispatched;

	}

}
