/*
 * Holds one or two TextViews of a list row, so adapters can keep them in the row's tag and skip
 * findViewById when the row is reused.
 */
package com.renvirel.MediaPortal.adapter;

import android.widget.TextView;

public class ViewHolder {

	TextView firstText;
	TextView secondText;
	
	
	public TextView getSecondText() {
		return secondText;
	}

	public ViewHolder(TextView firstText, TextView secondText) {
		this.firstText = firstText;
		this.secondText = secondText;
	}
	
	/**
	 * Leaves secondText null.
	 */
	public ViewHolder(TextView firstText) {
		this.firstText = firstText;
	}
	
	public TextView getFirstText() {
		return firstText;
	}
}
