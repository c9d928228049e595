/*
 * Binds Movie objects to list rows, choosing between two row layouts by movie id. Each row's
 * number and title text views are cached in a ViewHolder stored as the view tag. Each row shows
 * its 1-based position, then the duration in brackets, the title, and the original title when it
 * is non-empty. The background follows the highlighted flag.
 */
package com.renvirel.MediaPortal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvirel.MediaPortal.model.Movie;
import com.ua.obvalin.oldtvplayer.R;

import java.util.List;

public class MovieAdapter extends ArrayAdapter<Movie> {

	private LayoutInflater inflater;
	private List<Movie> movies;
	public boolean highlighted = false;
	
	public MovieAdapter(Context context, int textViewResourceId,
			List<Movie> movies) {
		super(context, textViewResourceId, movies);

		this.movies = movies;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	 public int getViewTypeCount() {
	   // Must match the two values getItemViewType returns, so the list recycles a row only into a
	   // position of the same layout.
	   return 2;
	 }
	 
	/**
	 * The movie id gives the view type, 0 or 1, within getViewTypeCount.
	 * Id 0 uses movie_row; any other id uses watched_movie_row.
	 */
	@Override
	 public int getItemViewType(int i) {
		return movies.get(i).getId() == 0 ? 0 : 1;
	 }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Movie movie = movies.get(position);
		int viewType = getItemViewType(position);
		ViewHolder holder;
				// Views are inflated and looked up only for a new row. A recycled row is of the
				// same type and already carries its ViewHolder tag.
				if (convertView == null) {
					if (viewType == 0){
						convertView = inflater.inflate(R.layout.movie_row, null);
					} else {
						convertView = inflater.inflate(R.layout.watched_movie_row, null);
					}
					TextView titleView = (TextView) convertView.findViewById(R.id.main_title);

					TextView numberView = (TextView) convertView.findViewById(R.id.main_number);

					holder = new ViewHolder(numberView, titleView);
					convertView.setTag(holder);
					
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				
				String movieName = movie.getTitle();
				String originalMovieName = movie.getOriginalTitle();
				int duration = movie.getDuration();
				
				
				// Addition runs before concatenation, so position 0 shows "1. ".
				holder.getFirstText().setText(position + 1 + ". ");
				// With a null title, the title text is not set. The original title must be
				// non-null here. For duration 95 and title "A", an empty original gives "[95] A"
				// and original "B" gives "[95] A / B".
				if (movieName != null){
					if (originalMovieName.equals(""))
						holder.getSecondText().setText("[" + duration + "] " + movieName);
					else
						holder.getSecondText().setText("[" + duration + "] " + movieName + " / " + originalMovieName);
				}
				
				if (highlighted)
					convertView.setBackgroundResource(R.drawable.common_selector);
				else
					convertView.setBackgroundResource(R.drawable.user_list_selector_st);
				
			
		return convertView;
	}
}
