/*
 * Binds a list of Category objects to rows of a caller-chosen layout. It writes each label into
 * the genre_name text view and picks the row background from the public highlighted flag.
 */
package com.renvirel.MediaPortal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvirel.MediaPortal.model.Category;
import com.ua.obvalin.oldtvplayer.R;

import java.util.List;

public class GenreAdapter extends ArrayAdapter<Category> {

	private LayoutInflater inflater;
	private int itemLayout;
	public List<Category> genres;
	/**
	 * Read in getView, so a change shows only on rows drawn afterwards, such as after
	 * notifyDataSetChanged.
	 */
	public boolean highlighted = false;
	
	public GenreAdapter(Context context, int textViewResourceId,
			List<Category> genres) {
		super(context, textViewResourceId, genres);

		this.genres = genres;
		itemLayout = textViewResourceId;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row is reused as is. Both label and background are set below on every call,
		// so a reused row shows this position's data.
		if (convertView == null) {

			convertView = inflater.inflate(itemLayout, null);

		}

		String genreName = genres.get(position).getLabel();

		TextView title = (TextView) convertView
				.findViewById(R.id.genre_name);
		title.setText(genreName);
		
		if (highlighted)
			convertView.setBackgroundResource(R.drawable.common_selector);
		else
			convertView.setBackgroundResource(R.drawable.user_list_selector_st);

		return convertView;
	}
}
