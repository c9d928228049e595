/*
 * Plays TV channels through LibVLC on a full-screen surface and draws a channel list, a programme
 * guide, popup menus and a time-shift bar over it, driven by both touch gestures and
 * remote-control keys. onCreate builds LibVLC, fetches and filters the channel list and, through
 * loadStream, opens the first channel's stream and binds the views; onStart attaches the video
 * output and plays, and onStop stops the player and closes the server stream. Touch and key
 * handlers share one state: currentChannel is the highlighted channel, savedChannelNumber the
 * playing one, and ChannelManager.timeShiftOffsets holds each channel's offset, where 1 is live
 * and each step goes timeShiftStepMinutes further back. Server calls run on short worker threads
 * that the UI thread joins, so each call blocks until the server answers. A 10-second countdown
 * hides the controls, and most interactions restart it.
 */
package com.renvirel.MediaPlayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvirel.MediaPortal.ActivityMediaList;
import com.renvirel.MediaPortal.ActivityUserInfo;
import com.renvirel.MediaPortal.BrowserActivity;
import com.renvirel.MediaPortal.task2.UserInfoTask;
import com.ua.obvalin.oldtvplayer.R;
import com.ua.obvalin.tv_client.proto.ChannelProto;
import com.ua.obvalin.tv_client.proto.StreamOperations;
import com.ua.obvalin.tv_client.proto.UserInfoProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * Registers itself as the touch listener of the video area, the bottom panel and the menu and size
 * buttons, and as LibVLC's video-output callback, so onTouch and onNewVideoLayout receive events
 * from all of them.
 */
public class VideoActivity extends AppCompatActivity implements View.OnTouchListener, IVLCVout.Callback,
		IVLCVout.OnNewVideoLayoutListener  {

	/**
	 * One handler serves every touchable view. A gesture counts as a tap when the finger moves
	 * under 50 px on both axes between ACTION_DOWN and ACTION_UP. Vertical moves beyond twice
	 * touchSlop change the channel, and horizontal moves on the video area step the time shift. It
	 * returns true in every case, so the view keeps receiving the MOVE and UP events of the
	 * gesture.
	 */
	public boolean onTouch(View v, MotionEvent event) {


		// touchDownX and touchDownY stay at the first contact for the tap test. touchDownRawX is
		// moved forward by shiftTimeShift after each step, so a long drag is measured from its
		// last step. startMenuPress returns null unless v is one of the menu buttons.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			timeShiftChanged = false;
			touchDownX = (int) event.getRawX();
			touchDownY = (int) event.getRawY();
			touchDownRawX = event.getRawX();
			pressedIcon = startMenuPress(v);
		}

		if(event.getAction() == MotionEvent.ACTION_UP) {

				// The release animation runs only when the press began on a menu icon.
				if(pressedIcon != null) {
					animateTouchRelease(v,event);
				}

			// Example: down at (100, 200) and up at (130, 240) differ by 30 and 40, so this is a
			// tap. Up at (160, 200) differs by 60 on X, so no tap action runs.
			if(Math.abs(event.getRawX() - touchDownX) < 50 && Math.abs(event.getRawY() - touchDownY) < 50) {
				resetHideTimer();

				// Tapping the bottom panel shows the guide of the highlighted channel and opens or
				// closes the time-shift panel. For a shifted channel the clock shows nowSeconds
				// minus (timeShiftOffset - 1) steps; with offset 4 and 5-minute steps that is 900
				// seconds earlier.
				if(v.equals(bottomPanel)) {
					EpgViewHelper.showChannelEpg(programPanel, (ArrayList<ChannelProto.Channel>) channels, currentChannel - 1);

					long currentSeconds = nowSeconds;

					if (ChannelManager.getTimeShiftOffsets().containsKey(currentChannel)
							&& ChannelManager.getTimeShiftOffsets().get(currentChannel) > 1) {
						currentSeconds = currentSeconds - (timeShiftOffset - 1) * timeShiftStepMinutes * 60;
					}

					currentTimeText.setText(ServerTime.formatTime(currentSeconds));
					toggleTimeShiftPanel();
				} else if(v.equals(findViewById(R.id.main_layout))) {
					if (!menuVisible) {
						showControls();
					} else if (menuVisible) {
						hideControls();
					}
					decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
				} else if(sizeMenuItems.contains(v)) {

					for(int i = 0; i < sizeMenuItems.size(); i++) {
						if(sizeMenuItems.get(i).equals(v)) {
							screenSizeMode = sizeModeIndexes[i];
							setScreenSize(sizeModeIndexes[i]);
							return true;
						}
					}
				}
			}
				// shiftTimeShift only records each step. The stream is reopened here once, at the
				// final offset, when the finger lifts, followed by the guide for the shifted
				// period and a toast naming the programme.
				if (timeShiftChanged) {
					restartStream();
					loadChannelEpg(authToken,currentChannel,currentChannelId);
					EpgViewHelper.showEpgList(programPanel, ChannelManager.channelEpg.get(currentChannel));
					showProgramToast();
				}

				// A vertical swipe only sets channelSwitchPending; tuning, moving the selection
				// marker and scrolling the list happen on release.
				if (channelSwitchPending) {
					selectChannel(currentChannel);
					channelAdapter.selectionManager.setSelected(currentChannel-1,
							channelAdapter.isChannelSelected(currentChannel-1));
					channelRecycler.scrollToPosition(currentChannel - 1);
					channelSwitchPending = false;
					resetHideTimer();
				}

			// Cleared so the next gesture starts with no time-shift or channel-switch state.
			timeShiftActive = false;
			channelSwitched = false;
		}

		// Channel swiping is allowed only when no menu button is pressed, no time-shift drag or
		// switch is pending, and the playing channel has no time-shift entry. Because
		// channelSwitchPending then blocks further moves, one gesture changes the channel by at
		// most one.
		if(event.getAction() == MotionEvent.ACTION_MOVE && !menuPressActive && !timeShiftActive
				&& !channelSwitchPending && !ChannelManager.timeShiftOffsets.containsKey(savedChannelNumber)) {

			// Moving down selects the previous channel and moving up the next, wrapping between 1
			// and channels.size(). With touchSlop 91 (a 1920-px-wide screen) the finger must
			// travel more than 182 px.
			if(event.getRawY() > touchDownY) {

				if(Math.abs(event.getRawY() - touchDownY) > 2 * touchSlop) {
					currentChannel--;
					if (currentChannel == 0) {
						currentChannel = channels.size();
					}
					channelSwitchPending = true;
					channelSwitched = true;
				}
			} else if(event.getRawY() < touchDownY) {

				if(Math.abs(event.getRawY() - touchDownY) > 2 * touchSlop) {
					currentChannel++;
					if (currentChannel > channels.size()) {
						currentChannel = 1;
					}
					channelSwitchPending = true;
					channelSwitched = true;
				}
			}
		}


		// Horizontal dragging applies only on the video area, for a highlighted channel with a
		// time-shift entry and no menu press, after the finger has moved more than half of
		// touchSlop from its first X. The side panels and menu items are hidden so that the
		// programme panel and time-shift bar can be shown.
		if (ChannelManager.getTimeShiftOffsets().containsKey(currentChannel) && event.getAction() == MotionEvent.ACTION_MOVE
				&& v.equals(findViewById(R.id.main_layout))
				&& !menuPressActive
				&& Math.abs(touchDownX - event.getRawX()) > touchSlop / 2) {
			leftPanel.setVisibility(View.GONE);
			channelMenuLayout.setVisibility(View.GONE);

			for (RelativeLayout layout : activeMenuItems) {
				layout.clearAnimation();
				layout.setVisibility(View.GONE);
			}

			// channelSwitched is set by a vertical swipe earlier in the same gesture, so a gesture
			// that has switched channels cannot also shift time.
			if (!channelSwitched) {
				timeShiftActive = true;
				programPanel.clearAnimation();
				timeShiftBar.setVisibility(View.VISIBLE);
				programPanel.setVisibility(View.VISIBLE);
				timeShiftPanelOpen = true;
				menuVisible = true;

				// Left drags move back in time: the offset grows, up to maxTimeShiftOffset. Right
				// drags move toward live: the offset shrinks to 1. At the maximum, a further left
				// drag is ignored.
				timeShiftOffset = ChannelManager.timeShiftOffsets.get(currentChannel);
				if (event.getRawX() < touchDownRawX && timeShiftOffset == maxTimeShiftOffset) {
					return true;
				}

				// Each step needs a further move of more than touchSlop from touchDownRawX, which
				// shiftTimeShift resets to the current X. Example with touchSlop 91 and a start at
				// 1000: steps fire near 908, then near 816, and so on.
				if (event.getRawX() < touchDownRawX && timeShiftOffset < maxTimeShiftOffset
						&& isSwipeBeyondSlop(event.getRawX(), touchDownRawX)) {
					resetHideTimer();

					// The bar is refilled to timeShiftBarMax when it reaches 0, before the next
					// decrement, so it cycles as a step indicator. It does not show the absolute
					// offset, which can reach 81.
					if (timeShiftBar.getProgress() == 0) {
						timeShiftBar.setProgress(timeShiftBarMax);
					}

					shiftTimeShift(true, event.getRawX());
				}
				// Right drags apply only while the offset is above 1; at 1 the channel is live and
				// cannot move forward. The bar wraps from its maximum back to 0, mirroring the
				// left drag.
				if (event.getRawX() > touchDownRawX && timeShiftOffset != 1 && timeShiftOffset > 1
						&& isSwipeBeyondSlop(event.getRawX(), touchDownRawX)) {
					resetHideTimer();

					if (timeShiftBar.getProgress() == timeShiftBarMax) {
						timeShiftBar.setProgress(0);
					}

					shiftTimeShift(false, event.getRawX());
				}
			}
		}

		return true;
	}

	/**
	 * Plays the enlarge animation on the icon that startMenuPress shrank, and 250 ms later hands
	 * the view to handleMenuAction. The action fires only when the finger was lifted inside the
	 * button's rectangle, which sets menuActionPending. The animation listener does nothing.
	 */
	private void animateTouchRelease(final View v, final MotionEvent event) {

		Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.enlarge);
		animation.setAnimationListener (new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

			}
			public void onAnimationRepeat(Animation animation) {

			}
		});

		// event.getX and getY are relative to v; adding v's left and top moves them into the
		// parent coordinates that touchedRect uses. Example: a button at left 40, top 300, touched
		// at (10, 20), gives (50, 320), which lies inside its rectangle.
		if(touchedRect != null && touchedRect.contains(v.getLeft() + (int)event.getX(),v.getTop() + (int)event.getY())) {
			menuActionPending = true;
		}

		// The delay lets the icon animation run for 250 ms before the menu action opens a screen
		// or dialog.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				handleMenuAction(v);
			}
		}, 250);

	    pressedIcon.startAnimation(animation);
		// Clearing menuPressActive lets onTouch handle swipes again.
		menuPressActive = false;
		pressedIcon = null;
	}

	/**
	 * Maps a button container to its icon by view id. For any other view, such as the video area
	 * or the bottom panel, it returns null and leaves state alone. For a button it starts the
	 * shrink animation and sets menuPressActive, which blocks swipe handling. It also records the
	 * button's bounds for the release test and restarts the hide timer.
	 */
	private ImageView startMenuPress(View v) {

		int id = v.getId();
		ImageView icon = null;
		Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.reduce);

		switch(id) {
			case R.id.media_portal: {
				icon = (ImageView) v.findViewById(R.id.media_portal_image);
				break;
			}
			case R.id.all_epg: {
				icon = (ImageView) v.findViewById(R.id.all_epg_image);
				break;
			}
			case R.id.favourite: {
				icon = (ImageView) v.findViewById(R.id.favourite_image);
				break;
			}
			case R.id.settings: {
				icon = (ImageView) v.findViewById(R.id.settings_image);
				break;
			}
			case R.id.account: {
				icon = (ImageView) v.findViewById(R.id.account_image);
				break;
			}
			case R.id.resolution: {
				icon = (ImageView) v.findViewById(R.id.resolution_image);
				break;
			}
			case R.id.volume: {
				icon = (ImageView) v.findViewById(R.id.volume_image);
				break;
			}
			case R.id.brightness: {
				icon = (ImageView) v.findViewById(R.id.brightness_image);
				break;
			}
			case R.id.deinterlace: {
				icon = (ImageView) v.findViewById(R.id.deinterlace_image);
				break;
			}
		}

		if(icon != null) {
			icon.startAnimation(animation);
			menuPressActive = true;
			touchedRect = new Rect(v.getLeft(),v.getTop(),v.getRight(),v.getBottom());
			resetHideTimer();
		} else {
			return null;
		}

		return icon;
	}

	/**
	 * Runs the action for a menu button id only while menuActionPending is set, then clears the
	 * flag, so a press fires at most once. Touch release sets the flag only inside the button, and
	 * activateMenuItem sets it just before calling.
	 */
	private void handleMenuAction(View v) {
		if(menuActionPending) {
			switch(v.getId()) {
				case R.id.media_portal: {
					openMediaPortal();
					break;
				}
				case R.id.all_epg: {
					openEpg();
					break;
				}
				case R.id.favourite: {
					openUserList();
					break;
				}
				case R.id.settings: {
					openSettings();
					break;
				}
				case R.id.account: {
					openAccount();
					break;
				}
				case R.id.resolution: {
					openResolution();
					break;
				}
				case R.id.volume: {
					openVolume();
					break;
				}
				case R.id.brightness: {
					openBrightness();
					break;
				}
				case R.id.deinterlace: {
					openDeinterlace();
					break;
				}
			}
		}
		menuActionPending = false;
	}

	/**
	 * Makes channelNumber (1-based) both the highlighted and the playing channel. The guide panel
	 * and toast are refreshed, restartStream closes the old stream and opens this one, and the
	 * time labels are set. If channels.get throws for a number out of range, the catch prints it
	 * after currentChannel and savedChannelNumber have already changed.
	 */
	public void selectChannel(int channelNumber) {
		try {
			currentChannel = channelNumber;
			savedChannelNumber = currentChannel;

			// The time-shift bar stays visible only for channels that can be shifted.
			if(!ChannelManager.getTimeShiftOffsets().containsKey(currentChannel)) {
				timeShiftBar.setVisibility(View.GONE);
			}

			EpgViewHelper.showChannelEpg(programPanel, (ArrayList<ChannelProto.Channel>) channels, currentChannel - 1);

			showChannelToast(channels.get(currentChannel-1).getName());

			// restartStream can reset the channel's offset to live when the server has no
			// recording, so the labels below read the map after it.
			restartStream();

			// Offset 1 means live and shows the live label with nowSeconds; a larger offset shows
			// "-N мин." and the shifted clock.
			if(ChannelManager.timeShiftOffsets.containsKey(currentChannel)){
				timeShiftOffset = ChannelManager.timeShiftOffsets.get(currentChannel);
				timeShiftTimeText.setText(timeShiftLabel());
				currentTimeText.setText(ServerTime.formatTime(timeShiftTime(timeShiftOffset)));
				if(ChannelManager.timeShiftOffsets.get(currentChannel) == 1){
					timeShiftTimeText.setText("Сейчас");
					currentTimeText.setText(ServerTime.formatTime(nowSeconds));
				}
			} else {
				timeShiftTimeText.setText("Сейчас");
				currentTimeText.setText(ServerTime.formatTime(nowSeconds));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The label reads the offset map for currentChannel, while the clock reads the timeShiftOffset
	 * field. shiftTimeShift writes both before calling this, so they agree.
	 */
	public void refreshTimeShiftLabels() {
		timeShiftTimeText.setText(timeShiftLabel());
		currentTimeText.setText(ServerTime.formatTime(timeShiftTime(timeShiftOffset)));
	}

	/**
	 * Four display modes, numbered as applyAspectRatio and updateSurfaceLayout use them: 0 fill, 1
	 * best fit, 2 16:9, 3 4:3.
	 */
	private static final int screenSizeModes = 4;

	public int getChannelNumber() {
		return currentChannel;
	}

	/**
	 * True when the horizontal distance exceeds touchSlop; a move of exactly touchSlop does not
	 * count.
	 */
	public boolean isSwipeBeyondSlop(double currentX, double touchX) {
		return Math.abs(touchX - currentX) > touchSlop;
	}

	/**
	 * Moves the highlighted channel one step in time. subtract true goes further back (offset + 1,
	 * bar - 1); false goes toward live (offset - 1, bar + 1). The new offset is stored under both
	 * the channel number and currentChannelId, and touchDownRawX moves to rawX so the next step is
	 * measured from here. The stream is not reopened here; timeShiftChanged tells the touch and
	 * key handlers to do that once the gesture or key press ends.
	 */
	public void shiftTimeShift(boolean subtract, double rawX) {

		if(subtract) {
			timeShiftBar.incrementProgressBy(-1);
			timeShiftOffset += 1;
		} else {
			timeShiftBar.incrementProgressBy(1);
			timeShiftOffset -= 1;
		}

		timeShiftChanged = true;
		ChannelManager.timeShiftOffsets.put(currentChannel, timeShiftOffset);
		// currentChannelId is the id of the channel whose stream was last opened.
		ChannelManager.timeShiftOffsetsByChannelId.put(currentChannelId, timeShiftOffset);
		touchDownRawX = rawX;

		channelAdapter.refresh();
		if (epgAdapter != null) {
			epgAdapter.notifyDataSetChanged();
		}

		if(timeShiftOffset == 1) {
			timeShiftTimeText.setText("Cейчас");
		} else {
			refreshTimeShiftLabels();
		}
	}

	/**
	 * Builds "-N мин.", where N is (offset - 1) times the step. Example: offset 13 with 5-minute
	 * steps gives "-60 мин.". It unboxes the map entry for currentChannel, so the shown callers
	 * write or check that entry first.
	 */
	public String timeShiftLabel() {
		StringBuffer timeShift = new StringBuffer();
		timeShift.append("-").append((ChannelManager.timeShiftOffsets.get(currentChannel) - 1) * timeShiftStepMinutes )
				.append(" мин.");

		return timeShift.toString();
	}

	/**
	 * Converts an offset to the Unix second being watched. Example with 5-minute steps: offset 1
	 * gives nowSeconds, and offset 81 gives nowSeconds - 24000 (400 minutes).
	 */
	public long timeShiftTime(int offset) {
		return nowSeconds - (offset - 1) * timeShiftStepMinutes * 60;
	}

	/**
	 * Animates the view's vertical scale; callers pass 0 to collapse and 1 to restore.
	 */
	public static void scaleViewY(View v, int scale) {
		v.animate().scaleY(scale).start();
	}

	/**
	 * Opens or closes the programme panel with the time-shift bar, flipping timeShiftPanelOpen at
	 * the end of both branches. Opening slides the panel in from the bottom and collapses the
	 * channel list and menu if the left panel is shown. Closing plays the up animation and
	 * restores them. The panel's own visibility is set only after the animation, and only if the
	 * controls are still shown by then.
	 */
	private void toggleTimeShiftPanel() {

		Animation timeShiftAnimation = AnimationUtils.makeInChildBottomAnimation(getApplicationContext());
		// The closing animation is given the opening animation's duration, so both directions take
		// the same time.
		long animationDuration = timeShiftAnimation.getDuration();

		if(!timeShiftPanelOpen) {
			programPanel.startAnimation(timeShiftAnimation);

			// The views are collapsed by scale first and hidden 250 ms later, so the shrink can be
			// seen before they disappear.
			if(leftPanel.getVisibility() == View.VISIBLE) {
				scaleViewY(channelMenuLayout, 0);
				scaleViewY(currentMenu, 0);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						channelMenuLayout.setVisibility(View.GONE);
						currentMenu.setVisibility(View.GONE);
					}
				}, 250);
			}

			menuVisible = true;
			channelAdapter.refresh();

			// The menu icon and the size button are hidden while the panel is open.
			mainMenuImage.setVisibility(View.GONE);
			screenSizeLayout.setVisibility(View.GONE);

			new Handler().postDelayed(new Runnable() {
				public void run() {
					// setVisibleWhen only shows views, so if hideControls cleared menuVisible
					// during the animation, the panel stays hidden.
					setVisibleWhen(programPanel,menuVisible);
				}
			}, timeShiftAnimation.getDuration());

		} else {

			Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.up);
			animation.setDuration(animationDuration);
			// setFillAfter keeps the panel in the animation's final position after the up
			// animation ends.
			animation.setFillAfter(true);

			programPanel.startAnimation(animation);
			timeShiftBar.setVisibility(View.GONE);

			if(leftPanel.getVisibility() == View.VISIBLE) {
				channelMenuLayout.setVisibility(View.VISIBLE);
				currentMenu.setVisibility(View.VISIBLE);
				scaleViewY(channelMenuLayout, 1);
				scaleViewY(currentMenu, 1);

				// When the popup menu items are not showing, the menu icon and size button come
				// back. The two sets alternate: showPopup hides the icon and button while the
				// items show.
				if(activeMenuItems.get(0).getVisibility() != View.VISIBLE) {
					mainMenuImage.setVisibility(View.VISIBLE);
					screenSizeLayout.setVisibility(View.VISIBLE);
				}
			}

			new Handler().postDelayed(new Runnable() {
				public void run() {
					channelMenuLayout.clearAnimation();
					currentMenu.clearAnimation();
					// After the close animation, menuVisible reflects what is on screen: the
					// channel list or the popup menu items.
					menuVisible = (channelMenuLayout.getVisibility() == View.VISIBLE);

					if(activeMenuItems.get(0).getVisibility() == View.VISIBLE) {
						menuVisible = true;
					}
				}
			}, animation.getDuration());
		}
		timeShiftPanelOpen = !timeShiftPanelOpen;
	}

	/**
	 * Shows the left panel, the channel list with a fade-in and the current menu. It hides the
	 * time-shift bar and the settings sub-panel and gives key focus to the channel list through
	 * channelPanelActive. The adapters are refreshed so their highlight matches the new focus.
	 */
	private void showControls() {

		Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.appear);

		timeShiftBar.setVisibility(View.GONE);
		channelMenuLayout.startAnimation(animation);

		leftPanel.setVisibility(View.VISIBLE);
		currentMenu.setVisibility(View.VISIBLE);
		currentPanel.setVisibility(View.GONE);

		// The menu icon and the size button come back only when the popup menu items are closed.
		if(activeMenuItems.get(0).getVisibility() != View.VISIBLE) {
			mainMenuImage.setVisibility(View.VISIBLE);
			screenSizeLayout.setVisibility(View.VISIBLE);
		}

		menuVisible = true;

		// The channel list becomes visible after the fade-in only if the controls are still to be
		// shown.
		new Handler().postDelayed(new Runnable() {
			public void run() {
			     setVisibleWhen(channelMenuLayout,menuVisible);
			}
		}, animation.getDuration());

		channelPanelActive = true;

		channelAdapter.refresh();
		if (epgAdapter != null) {
			epgAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Only shows the view; a false condition leaves the current visibility.
	 */
	private void setVisibleWhen(View view, boolean condition) {
		if(condition) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides the overlays through ChannelManager.hideMenu, then clears the key-focus flags and
	 * cancels running panel animations. It also marks the time-shift panel closed and removes
	 * focus and highlights from the guide list and menus. The hide timer, the Back key and the
	 * Menu key call it.
	 */
	private void hideControls() {
		ChannelManager.hideMenu(channelMenuLayout, programPanel, leftPanel, timeShiftBar, mainMenuImage, activeMenuItems,currentPanel,currentMenu, screenSizeLayout);
		resetMenuFlags();
		channelMenuLayout.clearAnimation();
		programPanel.clearAnimation();
		timeShiftPanelOpen = false;
		epgListView.clearFocus();
		resetMenuIcons();
	}

	/**
	 * The icon shrunk by startMenuPress, kept until the release animation restores it; non-null
	 * means a menu press is in progress.
	 */
	private ImageView pressedIcon = null;
	/**
	 * Bounds of the pressed button in its parent's coordinates, used to test whether the finger
	 * was lifted on it.
	 */
	private Rect touchedRect = null;
	/**
	 * Records fetched by refreshEpgList's worker thread and handed to a new EpgAdapter.
	 */
	private List<ChannelProto.EpgRecord> epgRecords = null;

	/**
	 * Shows a centred toast with the channel name and, on a second line, the next programme. For a
	 * channel shifted back (offset above 1), the next programme is the second record of the
	 * shifted guide cached in ChannelManager.channelEpg. For a live or non-shiftable channel, it
	 * is the second record of the channel's own list. The line stays empty when the list is too
	 * short.
	 */
	public void showChannelToast(CharSequence channelName) {
		try {
			final TextView bigProgramName;

			bigProgramName = (TextView) findViewById(R.id.big_program_name);

			Animation fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade);
			fadeAnimation.setAnimationListener (new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {

				}

				public void onAnimationEnd(Animation animation) {
					bigProgramName.setVisibility(View.GONE);
				}

				public void onAnimationRepeat(Animation animation) {

				}
			});
			String nextProgram = "";

			if(ChannelManager.timeShiftOffsets.containsKey(currentChannel)) {
				if(channels.get(currentChannel - 1).getEpgList().size() > 1
						&& ChannelManager.timeShiftOffsets.get(currentChannel) == 1) {
					nextProgram = channels.get(currentChannel - 1).getEpg(1).getText();
				} else if(channels.get(currentChannel-1).getEpgList().size() != 0
						&& ChannelManager.timeShiftOffsets.get(currentChannel) > 1) {
					nextProgram = ChannelManager.channelEpg.get(currentChannel).get(1).getText();
				}
			} else if(channels.get(currentChannel-1).getEpgList().size() > 1) {
				nextProgram = channels.get(currentChannel-1).getEpg(1).getText();
			}

			// Cancelling the previous toast keeps rapid channel changes from queuing several
			// toasts.
			if (toast != null) {
				toast.cancel();
			}

			toast = Toast.makeText(this, channelName + ". " + "\n"
					+ nextProgram, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);

			// A text toast has no view of its own from Android 11 on.
			TextView tv = toast.getView() == null ? null : (TextView) toast.getView().findViewById(
					android.R.id.message);
			if (tv != null) {
				tv.setGravity(Gravity.CENTER);
				tv.setTextSize(20);
			}

			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the programme being watched at the shifted time, taken as the record at index 1 of
	 * epgRecordsNow, which EpgLoadThread fills. A start or end prefix is added when the shifted
	 * time lies within one step of the programme's start or stop. Example with 5-minute steps: a
	 * start 180 seconds before the shifted time is under 300, so the start prefix is used.
	 */
	public void showProgramToast() {

		try {
			final TextView bigProgramName;
			String message;

			bigProgramName = (TextView) findViewById(R.id.big_program_name);

			Animation fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade);
			fadeAnimation.setAnimationListener (new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {

				}

				public void onAnimationEnd(Animation animation) {
					bigProgramName.setVisibility(View.GONE);
				}

				public void onAnimationRepeat(Animation animation) {

				}
			});

			// The same shifted time that timeShiftTime(timeShiftOffset) returns.
			long currentSeconds = nowSeconds - (timeShiftOffset - 1) * timeShiftStepMinutes * 60;

			String currentProgram = epgRecordsNow.get(1).getText();
			message = currentProgram;

			if(Math.abs(currentSeconds - epgRecordsNow.get(1).getTimeStart()) < timeShiftStepMinutes * 60) {
				message = "НАЧАЛО. " + currentProgram;
			} else if(Math.abs(currentSeconds - epgRecordsNow.get(1).getTimeStop()) < timeShiftStepMinutes * 60) {
				message = "КОНЕЦ. " + currentProgram;
			}

			if (toast != null) {
				toast.cancel();
			}

			toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);

			// A text toast has no view of its own from Android 11 on.
			TextView tv = toast.getView() == null ? null : (TextView) toast.getView().findViewById(
					android.R.id.message);
			if (tv != null) {
				tv.setGravity(Gravity.CENTER);
				tv.setTextSize(20);
			}
			toast.show();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * streamReportTimer runs EpgViewHelper.StreamReportTask every minute, and refreshTimer runs
	 * EpgRefreshTask every minute. Both are started in loadStream and cancelled in onDestroy.
	 */
	Timer streamReportTimer;
	Timer refreshTimer;

	/**
	 * hideControlsTimer hides the controls after 10 s. epgPreviewTimer loads the guide 650 ms
	 * after the highlight stops moving. numberInputTimer tunes 2 s after the last digit key.
	 */
	CountDownTimer hideControlsTimer;
	CountDownTimer epgPreviewTimer;
	CountDownTimer numberInputTimer;

	TextView channelNumberText;

	static ArrayList<Integer> channelIds = new ArrayList<>();
	/**
	 * The 1-based number of the channel whose stream is playing, as opposed to currentChannel,
	 * which is only highlighted. onCreate resets it because static fields outlive the activity.
	 */
	public static int savedChannelNumber = 1;

	private boolean timeShiftChanged;
	/**
	 * True while the overlay controls are to be on screen; the delayed show runnables check it
	 * before making views visible.
	 */
	static boolean menuVisible = true;

	RecyclerView channelRecycler;

	ArrayList<RelativeLayout> mainMenuItems = new ArrayList<>();
	ArrayList<RelativeLayout> settingsMenuItems = new ArrayList<>();
	/**
	 * Refers to whichever of mainMenuItems or settingsMenuItems is showing; menuIndex indexes into
	 * it.
	 */
	ArrayList<RelativeLayout> activeMenuItems = new ArrayList<>();
	ArrayList<RelativeLayout> sizeMenuItems = new ArrayList<>();
	ArrayList<ImageView> sizeMenuIcons = new ArrayList<>();

	private RelativeLayout mediaPortalButton;
	private RelativeLayout allEpgButton;
	private RelativeLayout favouriteButton;
	private RelativeLayout settingsButton;
	private RelativeLayout accountButton;
	private RelativeLayout resolutionButton;
	private RelativeLayout volumeButton;
	private RelativeLayout brightnessButton;
	private RelativeLayout deinterlaceButton;
	private RelativeLayout sizeBestFitArea;
	private RelativeLayout sizeFillArea;
	private RelativeLayout size16x9Area;
	private RelativeLayout size4x3Area;

	private ImageView sizeFillIcon;
	private ImageView sizeBestFitIcon;
	private ImageView size16x9Icon;
	private ImageView size4x3Icon;

	private FrameLayout videoSurfaceFrame = null;
	private SurfaceView videoSurface = null;

	/**
	 * Response for the stream opened last. Its stream id is used to close the stream, and its
	 * scheme to detect protocol changes.
	 */
	public static StreamOperations.OpenStreamResponse streamResponse;
	/**
	 * Server id of the channel whose stream was opened last; -1 until the first open.
	 */
	public static int currentChannelId;
	/**
	 * 1-based position of the highlighted channel in channels; index into channels with
	 * currentChannel - 1.
	 */
	private int currentChannel = 1;

	/**
	 * Time-shift step count: 1 is live, and n is (n - 1) steps behind.
	 * ChannelManager.timeShiftOffsets keeps one value per channel number; this field holds the one
	 * being worked on.
	 */
	private static int timeShiftOffset = 1;
	private double touchDownRawX;
	private static int timeShiftStepMinutes = 5;
	/**
	 * With these defaults the offset runs from 1 to 81, so the deepest shift is 80 x 5 = 400
	 * minutes.
	 */
	private static int maxTimeShiftOffset = 81;

	/**
	 * Unix time in seconds, taken when the class loads. Every guide position and shifted clock in
	 * this class is measured from it rather than from the device clock.
	 */
	public static long nowSeconds = new Date().getTime() / 1000;

	private int touchDownX;
	private int touchDownY;

	/**
	 * The time-shift bar wraps at this value; see onTouch.
	 */
	private final int timeShiftBarMax = 21;

	private boolean channelSwitchPending = false;
	private boolean timeShiftActive = false;
	private boolean channelSwitched = false;
	private boolean menuPressActive = false;
	private boolean menuActionPending = false;
	private boolean timeShiftPanelOpen = false;

	/**
	 * Key-navigation focus flags that choose which column the D-pad moves in; resetMenuFlags
	 * clears them all and callers then set one.
	 */
	public boolean channelPanelActive = true;
	public boolean mainMenuActive = false;
	private boolean settingsMenuActive = false;
	public boolean sizeMenuActive = false;
    public boolean mainMenuIconActive = false;

	/**
	 * Which settings item Left and Right adjust once it is activated.
	 */
	private boolean volumeSelected = false;
	private boolean resolutionSelected = false;
	private boolean brightnessSelected = false;

	public boolean epgListFocused = false;

	/**
	 * 0-based index of the highlighted item in activeMenuItems, wrapped by Up and Down.
	 */
	private int menuIndex = 0;

	/**
	 * Current display mode (see screenSizeModes). The default is 1, best fit, matching the icon
	 * activated in initViews.
	 */
	private static int screenSizeMode = 1;
	private static final int[] sizeModeIndexes = new int[screenSizeModes];
	/**
	 * Icon for each display mode, indexed by screenSizeMode.
	 */
	Integer[] screenSizeIcons = {
			R.drawable.monitorsize,
			R.drawable.monitor_width,
			R.drawable.camera_big_screen_size,
			R.drawable.camera_small_screen_size,
	};

	/**
	 * Minimum swipe distance in pixels, one twenty-first of the screen width; 0 until
	 * initDisplayMetrics runs.
	 */
	private static double touchSlop;

	// Screen size in dp
	private static float screenWidthDp;
	private static float screenHeightDp;

	private FrameLayout screenSizeLayout;

	/**
	 * Set when a time-shift key press temporarily makes the playing channel current; on key
	 * release, currentChannel goes back to previousChannel.
	 */
	private boolean restoreChannel = false;

	ArrayList<Integer> userChannelList = null;

	ImageView screenSizeIcon;
	ImageView pressedIconPlaceholder;
	private ImageView screenSizeBgIcon;
	private ImageView mainMenuIcon;

	private ImageView mainMenuBg;
    private ImageView mediaPortalBg;
    private ImageView epgBg;
    private ImageView favouriteBg;
    private ImageView settingsBg;
    private ImageView accountBg;

	private ImageView resolutionBg;
	private ImageView volumeBg;
	private ImageView brightnessBg;
	private ImageView deinterlaceBg;

	/**
	 * Address that LibVLC plays, built by ChannelManager.buildStreamUri from the last open
	 * response.
	 */
	private static Uri mediaUri;
	/**
	 * True between a successful open and the start of a close; onStart opens a new stream only
	 * when it is false.
	 */
	private static boolean streamOpened;

	private TextView currentTimeText;
	private TextView timeShiftTimeText;
	private RelativeLayout tutorialLayout;

	/**
	 * Digits typed on the remote, at most five, tuned when numberInputTimer finishes.
	 */
	private StringBuffer numberInput = new StringBuffer("");
	/**
	 * Channel whose guide list is currently loaded; restartPlayer reloads the list when the
	 * playing channel differs.
	 */
	private int lastLoadedChannel = 1;

	public static int getMaxTimeShift() {
		return maxTimeShiftOffset;
	}

	public static void setMaxTimeShift(int timeShift) {
		maxTimeShiftOffset = timeShift;
	}

	public static int getTimeShiftStep() {
		return timeShiftStepMinutes;
	}

	public static void setTimeShiftStep(int timeShiftStep) {
		timeShiftStepMinutes = timeShiftStep;
	}

	/**
	 * Asks for confirmation before leaving. On yes, the open stream is closed on a background
	 * thread, since Android forbids network calls on the main thread. The activity finishes at
	 * once, without waiting for the close.
	 */
	@Override
	public void onBackPressed() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Выход")
				.setMessage("Выйти из приложения?")
				.setCancelable(true)
				.setPositiveButton("Да", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						new Thread(new Runnable() {

							@Override
                            public void run() {
								try {
									if(streamOpened) {
										StreamApi.closeStream(authToken, streamResponse.getStreamId());
									}
                                } catch (IOException e) {
									e.printStackTrace();
								}
							}
						}).start();

						VideoActivity.super.onBackPressed();
					}
				})
				.setNegativeButton("Нет", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}

    /**
     * Hides the controls from a java.util.Timer thread; the work is posted to the UI thread
     * because views can only be changed there.
     */
    private class HideMenuTask extends TimerTask {
		public void run() {
			runOnUiThread(new Runnable() {

				public void run() {

					decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
					hideControls();
                }
            });
        }
    }

    HideMenuTask hideTask;
    View decorView;

	Toast toast;
	private String authToken;
	private boolean isVod;
	private int accountId;

    private List<ChannelProto.Channel> allChannels;
    private List<ChannelProto.Channel> channels;

	private TextView boltText;

	private ArrayList<ChannelProto.EpgRecord> epgRecordsNow;

	EpgAdapter epgAdapter;
    private SharedPreferences prefs;
	public ListView epgListView;
    private static boolean userListApplied = false;
	private RelativeLayout channelMenuLayout;
	private LinearLayout mainMenu;
	private LinearLayout menuSettings;
	private LinearLayout currentMenu;
	private View currentPanel;
    View programPanel;
    View bottomPanel;
	View leftPanel;
	private FrameLayout mainMenuImage;
    private ProgressBar timeShiftBar;
    private RelativeLayout settingsSizeLayout;
    private LinearLayout brightnessSettings;
	private SeekBar brightnessBar;

	/**
	 * Sample aspect ratio reported by LibVLC; a 0/0 ratio or equal values are treated as square
	 * pixels.
	 */
	private int sarNum = 0;
	private int sarDen = 0;

	private final Handler layoutHandler = new Handler();
	private View.OnLayoutChangeListener onLayoutChangeListener = null;

	private LibVLC libVlc = null;
	private MediaPlayer mediaPlayer = null;

	/**
	 * Video buffer size from onNewVideoLayout; 0 until LibVLC reports the first layout.
	 */
	private int videoHeight = 0;
	private int videoWidth = 0;

	/**
	 * Visible part of the buffer, which can be smaller than the buffer when the buffer is padded.
	 */
	private int visibleHeight = 0;
	private int visibleWidth = 0;

	/**
	 * Resets the static channel and stream state left by an earlier instance, builds LibVLC from
	 * an option list, then fetches the channel list. An empty or failed list opens ErrorActivity
	 * and finishes; finishing in onCreate makes Android skip onStart and go straight to onDestroy.
	 * Otherwise the list is filtered, and loadStream opens the first channel, binds the views and
	 * creates the adapters. The caller must pass the auth token as the "token" extra.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


        currentChannel = 1;
		savedChannelNumber = 1;
		streamResponse = null;
		currentChannelId = -1;
		ErrorDialogFragment.activity = this;

		decorView = getWindow().getDecorView();
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

		setContentView(R.layout.channel_menu);

		prefs = getSharedPreferences("userListSettigns", MODE_PRIVATE);
        streamOpened = false;

		// The same list is rebuilt in restartPlayerWithOptions, so any change must be made in both
		// places.
		ArrayList<String> options = new ArrayList<>();

		options.add("RV32");
		options.add("--http-reconnect");
		options.add("--avcodec-skiploopfilter");
		options.add("--avcodec-skip-frame=0");
		options.add("--avcodec-skip-idct=1");
		options.add("--aout=opensles");
		options.add("--audio-time-stretch");
		options.add("--stats");
		options.add("--network-caching=60000");
        options.add("--audio-resampler");
        options.add("--avcodec-hw=xvid");


		// With deinterlacing on, three deinterlace options are added and six decoding,
		// audio-output and statistics options are removed. That leaves "RV32", http-reconnect,
		// network caching, the resampler and the hardware option.
		if(prefs.contains("deinterlace") && prefs.getBoolean("deinterlace",false) == true) {
			options.add("--video-filter=deinterlace");
			options.add("--deinterlace=-1");
			options.add("--sout-deinterlace-mode=yadif");

			options.remove("--avcodec-skiploopfilter");
			options.remove("--avcodec-skip-frame=0");
			options.remove("--avcodec-skip-idct=1");
			options.remove("--aout=opensles");
			options.remove("--audio-time-stretch");
			options.remove("--stats");
		}

		libVlc = new LibVLC(this,options);
		mediaPlayer = new MediaPlayer(libVlc);

		videoSurfaceFrame = (FrameLayout) findViewById(R.id.video_surface_frame);
		videoSurface = (SurfaceView) findViewById(R.id.surface_View);

		authToken = (String) getIntent().getExtras().get("token");

		videoSurfaceFrame = (FrameLayout) findViewById(R.id.video_surface_frame);
		videoSurface = (SurfaceView) findViewById(R.id.surface_View);

		// loadChannels and loadStream both block the UI thread until their worker threads finish.
		try {
			loadChannels();

			if(allChannels == null || allChannels.isEmpty()) {
				startActivity(new Intent(getApplicationContext(),ErrorActivity.class));
				finish();
			} else {
				filterChannels();
				loadStream(authToken);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The keep-alive and time timers go with the player; left running, they reopen its stream.
		if (streamReportTimer != null) {
			streamReportTimer.cancel();
			// Both timers are started together in loadStream, so one check covers both.
			refreshTimer.cancel();
		}
		// The player belongs to the LibVLC instance and is released first.
		mediaPlayer.release();
		libVlc.release();
	}


	/**
	 * Runs after onStart and onResume, so the controls that onStart hid are shown again. The
	 * channel list holds key focus, and the other focus flags are cleared.
	 */
	@Override
	protected void onPostResume() {
		super.onPostResume();
		resetMenuFlags();
		resetMenuIcons();
		showControls();
	}

	/**
	 * Prepares playback each time the activity becomes visible. The controls are hidden, the
	 * server and account are checked (blocking), and a stream is reopened if onStop closed it.
	 * LibVLC's output is then attached to the surface and playback starts. On the first start
	 * loadStream has already opened the stream, so streamOpened skips the reopen.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		hideControls();

        ErrorDialogFragment.activity = this;
		checkAccountChange();
		resetHideTimer();

		// Reopens at the channel's stored offset when it has one, so returning to the app keeps
		// the shift.
		if(channels.get(currentChannel-1).getAvailable() && !streamOpened) {
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
                    try {
						if(ChannelManager.timeShiftOffsets.containsKey(currentChannel)) {
							streamResponse = StreamApi.openStream(authToken, currentChannelId, ChannelManager.timeShiftOffsets.get(currentChannel));
						} else {
							streamResponse = StreamApi.openStream(authToken, currentChannelId);
						}

						streamOpened = true;
						streamScheme = streamResponse.getScheme();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mediaUri = ChannelManager.buildStreamUri(streamResponse);
				}
			});

			thread.start();

			try {
				// Waits for the open so that restartPlayer below has the new mediaUri.
				thread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        }

		// LibVLC draws into videoSurface; the callbacks deliver onNewVideoLayout, and onStop
		// removes them.
		final IVLCVout vlcVout = mediaPlayer.getVLCVout();
		vlcVout.setVideoView(videoSurface);
		mediaPlayer.setVideoTrackEnabled(true);
		vlcVout.attachViews(this);
		vlcVout.addCallback(this);

		// Created once per start, since onStop removes and nulls it. Each change of the frame's
		// bounds removes any queued run and queues updateSurfaceLayout, so a burst of layout
		// passes ends in one resize.
		if(onLayoutChangeListener == null) {
			onLayoutChangeListener = new View.OnLayoutChangeListener() {
				private final Runnable runnable = new Runnable() {
					@Override
					public void run() {
						updateSurfaceLayout();
					}
				};
				@Override
				public void onLayoutChange(View v, int left, int top, int right,
										   int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
					if (left != oldLeft || top != oldTop || right != oldRight
							|| bottom != oldBottom) {
						layoutHandler.removeCallbacks(runnable);
						layoutHandler.post(runnable);
					}
				}
			};
		}
		videoSurfaceFrame.addOnLayoutChangeListener(onLayoutChangeListener);

		restartPlayer();
	}

	/**
	 * Protocol of the stream that was open before the current one, saved just before that stream
	 * is closed; restartPlayer compares it with the new stream's protocol.
	 */
	private static StreamOperations.StreamProtocol streamScheme;

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// An unconfirmed highlight is dropped, so on return the list shows the playing channel.
		currentChannel = savedChannelNumber;

		if (onLayoutChangeListener != null) {
			videoSurfaceFrame.removeOnLayoutChangeListener(onLayoutChangeListener);
			onLayoutChangeListener = null;
		}

		// The player is stopped before the stream is closed on the server.
		mediaPlayer.stop();
		mediaPlayer.getVLCVout().removeCallback(this);

        // The stream is closed on a worker thread because the call goes over the network.
        // The flag drops at once and the thread closes the stream it is given, so an onStart right
        // after (restartPlayerWithOptions) opens a new stream instead of racing the close.
        if(streamResponse != null && streamOpened) {
            final StreamOperations.OpenStreamResponse closingStream = streamResponse;
            streamOpened = false;
            new Thread(new Runnable() {

				@Override
				public void run() {
                    try {
						streamScheme  = closingStream.getScheme();

                        StreamApi.closeStream(authToken, closingStream.getStreamId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
	}

    /**
     * Used only before LibVLC has reported the video size. Mode 0 forces the aspect ratio to the
     * display's width:height, swapped for rotated tracks, so the picture stretches to fill. Modes
     * 2 and 3 force 16:9 and 4:3, and mode 1 leaves LibVLC's own ratio. A scale of 0 lets LibVLC
     * fit the picture to the window.
     */
    private void applyAspectRatio(int displayWidth, int displayHeight) {
        switch (screenSizeMode) {
            case 0:
                final Media.VideoTrack vtrack = mediaPlayer
                        .getCurrentVideoTrack();

                if (vtrack != null) {
                    // Tracks rotated by 90 degrees swap the ratio, giving "1080:1920" instead of
                    // "1920:1080".
                    final boolean swap_sar = vtrack.orientation == Media.VideoTrack.Orientation.LeftBottom
                            || vtrack.orientation == Media.VideoTrack.Orientation.RightTop;
                    mediaPlayer.setScale(0);
                    mediaPlayer
                            .setAspectRatio(!swap_sar ? "" + displayWidth + ":" + displayHeight
                                    : "" + displayHeight + ":" + displayWidth);
                }
                break;
            case 2:
                // 16x9
                mediaPlayer.setAspectRatio("16:9");
                mediaPlayer.setScale(0);
                break;
            case 3:
                // 4x3
                mediaPlayer.setAspectRatio("4:3");
                mediaPlayer.setScale(0);
                break;
        }
    }

	/**
	 * Rescale video view
	 */
	private void updateSurfaceLayout() {

		// Sizes the frame to the area chosen by the display mode, and sizes the surface inside it
		// from the video geometry given by onNewVideoLayout. The surface is scaled by buffer size
		// over visible size, so padded rows or columns fall outside the frame.
		int displayWidth = getWindow().getDecorView().getWidth();
		int displayHeight = getWindow().getDecorView().getHeight();

		// Before the first layout the window has zero area and nothing can be computed.
		if (displayWidth * displayHeight == 0) {
			Log.e("Video Activity", "Invalid surface size");
			return;
		}

		if(mediaPlayer != null) {
			// Tells LibVLC the window size it renders into.
			mediaPlayer.getVLCVout().setWindowSize(displayWidth,displayHeight);
		}

		ViewGroup.LayoutParams lp = videoSurface.getLayoutParams();

        // Until LibVLC reports the video size, both views fill their parents and the ratio is left
        // to applyAspectRatio.
        if (videoWidth * videoHeight == 0) {
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
			videoSurface.setLayoutParams(lp);
			lp = videoSurfaceFrame.getLayoutParams();
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
			videoSurfaceFrame.setLayoutParams(lp);
            if (mediaPlayer != null)
                applyAspectRatio(displayWidth, displayHeight);
			return;
        }

		if (mediaPlayer != null
                && lp.width == lp.height && lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
			/* We handle the aspect ratio mode if no forced size is in use */
			mediaPlayer.setAspectRatio(null);
			mediaPlayer.setScale(0);
		}

		double dw = displayWidth, dh = displayHeight;

		// the longer side is treated as the width
		if (displayWidth < displayHeight) {
			dw = displayHeight;
			dh = displayWidth;
		}

		double videoAR;

		// Equal numerator and denominator covers both 1:1 and the 0/0 unknown case. Example: a
		// visible 720 x 576 picture with a ratio of 16/15 gives 720 x 16 / 15 / 576 = 1.333.
		if (sarDen == sarNum) {
			/* No indication about the density, assuming 1:1 */
			videoAR = (double) visibleWidth / visibleHeight;
        } else {
			/* Use the specified sar */
			videoAR = (double) visibleWidth * sarNum / sarDen / visibleHeight;
        }

		double screenAR = dw / dh;

		switch(screenSizeMode) {
			// Best fit keeps the width and, when the screen is at least as wide as the video, sets
			// the height to width / videoAR. Example: a 1920 x 1080 screen with 4:3 video gives a
			// 1920 x 1440 frame. Mode 0 matches no case and keeps the full display size.
			case 1:
				if (screenAR >= videoAR) {
					dh = dw / videoAR;
				}
				break;

			case 2: // 16:9
				// Example: a 1280 x 1024 screen (ratio 1.25) keeps width 1280 and gets height 720;
				// a 1920 x 1080 screen keeps height 1080 and width 1920.
				if (screenAR < 1.7777777777777777) {
					dh = dw / 1.7777777777777777;
				} else {
					dw = dh * 1.7777777777777777;
				}
				break;

			case 3: // 4:3
				// Example: a 1920 x 1080 screen keeps height 1080 and narrows to width 1440.
				if (screenAR < 1.3333333333333333) {
					dh = dw / 1.3333333333333333;
				} else {
					dw = dh * 1.3333333333333333;
				}
				break;
		}


		// Example: a 1920 x 1088 buffer with 1920 x 1080 visible and dh 1080 gives a surface 1088
		// high in a frame 1080 high. Rounding the surface up and the frame down keeps the surface
		// at least as large as the frame.
		lp.width  = (int) Math.ceil(videoWidth * dw / visibleWidth);
		lp.height = (int) Math.ceil(videoHeight * dh / visibleHeight);
		videoSurface.setLayoutParams(lp);
		lp = videoSurfaceFrame.getLayoutParams();
		lp.width  = (int) Math.floor(dw);
		lp.height = (int) Math.floor(dh);
		videoSurfaceFrame.setLayoutParams(lp);
		videoSurface.invalidate();
	}

	/**
	 * Cycles the display mode 0 → 1 → 2 → 3 → 0; the view argument is not used.
	 */
	public void changeScreenSizes(View v) {
		switch(screenSizeMode) {
			case 0: {
				setScreenSize(1);
				break;
			}
			case 1: {
				setScreenSize(2);
				break;
			}
			case 2: {
				setScreenSize(3);
				break;
			}
			case 3: {
				setScreenSize(0);
				break;
			}
		}
	}

	/**
	 * Stores the mode and activates only the size icon whose position matches it, since the icon
	 * list is in mode order. It then updates the size button's icon and resizes the video at once.
	 */
	private void setScreenSize(int sizeMode) {
		screenSizeMode = sizeMode;

		for(int i = 0; i < sizeMenuIcons.size(); i++) {
			if(i == screenSizeMode) {
				sizeMenuIcons.get(i).setActivated(true);
			} else {
				sizeMenuIcons.get(i).setActivated(false);
			}
		}

		screenSizeIcon.setImageResource(screenSizeIcons[sizeMode]);
		updateSurfaceLayout();

		resetHideTimer();
	}

	/**
	 * Called by LibVLC when the video geometry changes; the values are stored for
	 * updateSurfaceLayout and the layout is redone.
	 */
	@Override
	public void onNewVideoLayout(IVLCVout ivlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {

		videoWidth = width;
		videoHeight = height;
		this.visibleWidth = visibleWidth;
		this.visibleHeight = visibleHeight;
		this.sarNum = sarNum;
		this.sarDen = sarDen;
		updateSurfaceLayout();
	}

	@Override
	public void onSurfacesCreated(IVLCVout ivlcVout) {
		// Do nothing
	}

	@Override
	public void onSurfacesDestroyed(IVLCVout ivlcVout) {
		// Do nothing
	}

	/**
	 * Fetches the full channel list on a worker thread and waits for it. On IOException,
	 * allChannels keeps its earlier value (null on the first start), which onCreate treats as a
	 * failure.
	 */
	public void loadChannels() throws InterruptedException {
		Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						allChannels = new ArrayList<>(ChannelManager.fetchChannels(authToken));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			});

			thread.start();
			thread.join();
	}

	/**
	 * Decides from saved preferences whether the user's own channel list applies, then builds
	 * channels from allChannels. The flag is cleared when the saved list is missing or empty. When
	 * the preference key is absent, the static flag keeps its earlier value. The preference keys
	 * are used with their spelling as saved.
	 */
	public void filterChannels() {
        if (prefs.contains("isUserListApllied")) {
            userListApplied = prefs.getBoolean("isUserListApllied", false);

            if (userListApplied) {
                if (prefs.contains("userList")) {
                    try {
                        // The list is stored as a string produced by ObjectCodec.serialize; the
                        // default argument is a serialized empty list.
                        userChannelList = (ArrayList<Integer>) ObjectCodec.deserialize(prefs.getString("userList", ObjectCodec.serialize(new ArrayList<Integer>())));
						if(userChannelList.isEmpty()) {
							userListApplied = false;
						}
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    userListApplied = false;
                }
            }
        }

		channels = new ArrayList<>(ChannelManager.buildChannelMenu(allChannels, userListApplied, userChannelList, authToken));
	}

	/**
	 * Looks up the views, registers this activity as the touch listener and builds the ordered
	 * button lists. It runs on loadStream's worker thread while the UI thread waits in join. The
	 * list orders matter, because menuIndex, sizeModeIndexes and highlightMenu all rely on them.
	 */
	public void initViews() {

		hideTask = new HideMenuTask();

		findViewById(R.id.main_layout).setOnTouchListener(this);

		programPanel = findViewById(R.id.program_panel);
		bottomPanel = findViewById(R.id.bottom_panel);

		bottomPanel.setOnTouchListener(this);

		// Видимые кнопки
		mediaPortalButton = (RelativeLayout) findViewById(R.id.media_portal);
		allEpgButton = (RelativeLayout) findViewById(R.id.all_epg);
		favouriteButton = (RelativeLayout) findViewById(R.id.favourite);
		settingsButton = (RelativeLayout) findViewById(R.id.settings);
		accountButton = (RelativeLayout) findViewById(R.id.account);

		// Positions 0 to 4 here are the menuIndex values used by highlightMenu and
		// activateMenuItem.
		mainMenuItems.add(mediaPortalButton);
		mainMenuItems.add(allEpgButton);
		mainMenuItems.add(favouriteButton);
		mainMenuItems.add(settingsButton);
		mainMenuItems.add(accountButton);

		for (RelativeLayout layout : mainMenuItems) {
			layout.setOnTouchListener(this);
		}

		// Assigns the same list object, not a copy; openSettings and showPopup swap it.
		activeMenuItems = mainMenuItems;

		resolutionButton = (RelativeLayout) findViewById(R.id.resolution);
		volumeButton = (RelativeLayout) findViewById(R.id.volume);
		brightnessButton = (RelativeLayout) findViewById(R.id.brightness);
		deinterlaceButton = (RelativeLayout) findViewById(R.id.deinterlace);

		// Positions 0 to 3 are the settings menuIndex values.
		settingsMenuItems.add(resolutionButton);
		settingsMenuItems.add(volumeButton);
		settingsMenuItems.add(brightnessButton);
		settingsMenuItems.add(deinterlaceButton);

		for (RelativeLayout layout : settingsMenuItems) {
			layout.setOnTouchListener(this);
		}

		brightnessBar = (SeekBar) findViewById(R.id.brightness_sb);
		brightnessBar.setOnSeekBarChangeListener(brightnessListener);

		sizeModeIndexes[0] = 0;
		sizeModeIndexes[1] = 1;
		sizeModeIndexes[2] = 2;	
		sizeModeIndexes[3] = 3;
		
		sizeBestFitArea = (RelativeLayout) findViewById(R.id.size_best_fit_area);
		sizeFillArea = (RelativeLayout) findViewById(R.id.size_fill_area);
		size16x9Area = (RelativeLayout) findViewById(R.id.size_16_9_area);
		size4x3Area = (RelativeLayout) findViewById(R.id.size_4_3_area);

		// Position i selects mode i: fill, best fit, 16:9, 4:3.
		sizeMenuItems.add(sizeFillArea);
		sizeMenuItems.add(sizeBestFitArea);
		sizeMenuItems.add(size16x9Area);
		sizeMenuItems.add(size4x3Area);	
		
		for (RelativeLayout layout : sizeMenuItems) {
			layout.setOnTouchListener(this);
		}

		sizeFillIcon = (ImageView) findViewById(R.id.size_fill);
		sizeBestFitIcon = (ImageView) findViewById(R.id.size_best_fit);
		size16x9Icon = (ImageView) findViewById(R.id.size_16_9);
		size4x3Icon = (ImageView) findViewById(R.id.size_4_3);
		
		sizeBestFitIcon.setActivated(true);
		
		sizeMenuIcons.add(sizeFillIcon);
		sizeMenuIcons.add(sizeBestFitIcon);
		sizeMenuIcons.add(size16x9Icon);
		sizeMenuIcons.add(size4x3Icon);	

		timeShiftBar = (ProgressBar) findViewById(R.id.timeShift_bar);
		// Must run before any swipe is handled, since touchSlop is 0 until then.
		initDisplayMetrics();

		settingsSizeLayout = (RelativeLayout) findViewById(R.id.settings_size);
		brightnessSettings = (LinearLayout) findViewById(R.id.brightness_settings);
		currentPanel = settingsSizeLayout;

		mainMenu = (LinearLayout) findViewById(R.id.menu);
		menuSettings = (LinearLayout) findViewById(R.id.menu_settings);
		currentMenu = mainMenu;
		mainMenuIcon = (ImageView) findViewById(R.id.main_menu_icon);
		mainMenuImage = (FrameLayout) findViewById(R.id.main_menu_image);
		channelRecycler = (RecyclerView) findViewById(R.id.channel_menu);
		LinearLayoutManager llm = new LinearLayoutManager(this);
		screenSizeIcon = (ImageView) findViewById(R.id.screensize);
		screenSizeBgIcon = (ImageView) findViewById(R.id.screensize_bg_menu);
		screenSizeLayout = (FrameLayout) findViewById(R.id.screensize_layout);

		channelRecycler.setLayoutManager(llm);

		channelRecycler.addOnScrollListener(scrollListener);
		leftPanel = findViewById(R.id.left_panel);

		currentTimeText = (TextView) findViewById(R.id.current_time);
		timeShiftTimeText = (TextView) findViewById(R.id.timeShift_time);

        mainMenuBg = (ImageView) findViewById(R.id.main_menu_bg);
        mediaPortalBg = (ImageView) findViewById(R.id.media_portal_bg);
        epgBg = (ImageView) findViewById(R.id.epg_bg);
        favouriteBg = (ImageView) findViewById(R.id.favourite_bg);
        settingsBg = (ImageView) findViewById(R.id.settings_bg);
        accountBg = (ImageView) findViewById(R.id.account_bg);
		resolutionBg = (ImageView) findViewById(R.id.resolution_bg);
		volumeBg = (ImageView) findViewById(R.id.volume_bg);
		brightnessBg = (ImageView) findViewById(R.id.brightness_bg);
		deinterlaceBg = (ImageView) findViewById(R.id.deinterlace_bg);
		boltText = (TextView) findViewById(R.id.bolt);

        channelMenuLayout = (RelativeLayout) findViewById(R.id.channel_menu_layout);

        channelNumberText = (TextView) findViewById(R.id.channel_number);

        epgListView = (ListView) findViewById(R.id.epg_menu);
		// Tapping a programme that has already started and lies inside the time-shift window jumps
		// back to it. Rows are ignored when the programme has not started, lies outside the
		// window, or belongs to a channel with no time-shift entry.
		epgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				ChannelProto.EpgRecord epgRecord = (ChannelProto.EpgRecord) parent.getItemAtPosition(position);

				if(epgRecord.getTimeStart() >= nowSeconds || !ServerTime.isWithinWindow(nowSeconds,epgRecord.getTimeStart())
						|| !ChannelManager.timeShiftOffsets.containsKey(currentChannel)) {
					return;
				}

				// Minutes since the programme started, divided by 5 and rounded up. Example: a
				// start 2220 seconds ago gives 37 / 5 = 7.4, so offset 8, which is 35 minutes
				// behind live. A start under 300 seconds ago gives offset 1, live.
				timeShiftOffset = (int) Math.ceil((nowSeconds - epgRecord.getTimeStart()) / 60.0 / 5.0);

				ChannelManager.timeShiftOffsets.put(currentChannel, timeShiftOffset);
				ChannelManager.timeShiftOffsetsByChannelId.put(channels.get(currentChannel - 1).getId(), timeShiftOffset);

				// The shifted guide and labels are loaded only for a real shift; offset 1 keeps
				// the live guide.
				if(timeShiftOffset > 1) {
					loadChannelEpg(authToken,currentChannel,channels.get(currentChannel - 1).getId());
					EpgViewHelper.showEpgList(programPanel, ChannelManager.channelEpg.get(currentChannel));
					timeShiftTimeText.setText(timeShiftLabel());
					currentTimeText.setText(ServerTime.formatTime(timeShiftTime(timeShiftOffset)));
				}

				// The selection marker moves only when a channel other than the playing one was
				// highlighted; selectChannel then tunes it at the stored offset.
				if(currentChannel != savedChannelNumber) {
					channelAdapter.selectionManager.setSelected(currentChannel-1,
							channelAdapter.isChannelSelected(currentChannel-1));
				}
				selectChannel(currentChannel);

				if(epgAdapter != null) {
					epgAdapter.notifyDataSetChanged();
				}
				channelAdapter.refresh();

				resetHideTimer();
			}
		});

		tutorialLayout = (RelativeLayout) findViewById(R.id.tutorial_layout);
	}

    /**
     * Opens the stream of the first channel on a worker thread; index 0 matches the currentChannel
     * of 1 set in onCreate. The thread then binds the views, shows that channel's guide and starts
     * the report and refresh timers. After the join, on the UI thread, the hide timer starts, the
     * guide list is filled and the channel list adapter is created. For an unavailable first
     * channel no stream is opened and streamOpened stays false.
     */
    public void loadStream(final String token) throws IOException, InterruptedException {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {

				currentChannelId = channels.get(0).getId();

				if(channels.get(0).getAvailable()) {
					try {
						streamResponse = StreamApi.openStream(token,currentChannelId);
						streamOpened = true;
						streamScheme = streamResponse.getScheme();

					} catch (IOException e) {
						e.printStackTrace();
					}
					mediaUri = ChannelManager.buildStreamUri(streamResponse);
				}

				initViews();

				EpgViewHelper.showChannelEpg(programPanel, (ArrayList<ChannelProto.Channel>) channels, currentChannel - 1);

				startStreamReportTimer();
				startRefreshTimer();
			}
		});

		thread.start();
		thread.join();

		resetHideTimer();
		refreshEpgList();

		channelAdapter = new ChannelAdapter(channels, this, authToken);
		channelRecycler.setAdapter(channelAdapter);
	}

	/**
	 * Records the server host, then refreshes the server location and account details on a worker
	 * thread; UserInfoTask's get blocks until its result arrives. isVod and accountId feed
	 * openMediaPortal and openAccount. The label update is posted to the UI thread, which is
	 * blocked in join, so it runs after this method returns. If the host has changed, a dialog
	 * that Back cannot cancel offers a restart through MainActivity or closing the app.
	 */
	private void checkAccountChange() {

		final String oldHost = ServerConfig.getHost();

		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					ServerLocator.refreshServerLocation();
					UserInfoProto.UserInfo userInfo = new UserInfoTask().execute(authToken).get();

					if(userInfo != null) {
						isVod = userInfo.getIsVod();
						accountId = userInfo.getAccountId();

						// Account number ranges pick the label: below 200000, between 200000 and
						// 99999999, above 99999999. Exactly 200000 or 99999999 match none and
						// leave the label as it was. The label is a view, so it is set on the UI
						// thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if(accountId > 200000 && accountId < 99999999) {
									boltText.setText(getString(R.string.bolt_partner));
								} else if(accountId > 99999999) {
									boltText.setText(getString(R.string.bolt_ott));
								} else if(accountId < 200000) {
									boltText.setText(getString(R.string.bolt_our));
								}
							}
						});
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
			}
		});

		thread.start();

		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		final String newHost = ServerConfig.getHost();

		if(!oldHost.equals(newHost)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("Смена интернет-соединения")
					.setMessage("У вас изменилось интернет-соединение. Приложение необходимо перезагрузить.")
					.setCancelable(false)
					.setPositiveButton("Перезагрузить", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							Intent i = new Intent(VideoActivity.this, MainActivity.class);
							startActivity(i);
							finish();
						}
					})
					.setNegativeButton("Закрыть", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							finish();
						}
					});

			AlertDialog alert = builder.create();
			alert.show();
		}
	}

ChannelAdapter channelAdapter;

	/**
	 * Writes the system brightness on every progress change. That includes changes made by
	 * setProgress in openBrightness and by the Left and Right keys, not only the user's drags.
	 */
	SeekBar.OnSeekBarChangeListener brightnessListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			setBrightness(progress);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	};

	/**
	 * Scrolling the channel list keeps the controls from hiding.
	 */
	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);

			resetHideTimer();
		}
	};


	/**
	 * Handles the remote control. Digits collect a channel number. The menu, D-pad, Back, Enter
	 * and centre keys are consumed here and move focus between the channel list, the guide list
	 * and the menus. ACTION_DOWN changes the highlight, steps the time shift or tunes; ACTION_UP
	 * moves focus between columns, activates items and reopens a time-shifted stream once. Other
	 * keys, digits included, go to the default handling.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {

		if((keyEvent.getKeyCode() == KeyEvent.KEYCODE_0
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_1
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_2
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_3
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_4
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_5
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_6
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_7
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_8
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_9)) {

			// A sixth digit empties the buffer, so the number never exceeds five digits.
			if(keyEvent.getAction() == KeyEvent.ACTION_UP) {
				numberInput.append(keyEvent.getNumber());

				if(numberInput.length() > 5) {
					numberInput = new StringBuffer("");
				}

				channelNumberText.setText(numberInput);
				resetHideTimer();
				startNumberInputTimer();
			}
		}

		// With the guide list focused, Up and Down go to the ListView's own row navigation.
		if((keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) && epgListFocused) {

			resetHideTimer();
			return super.dispatchKeyEvent(keyEvent);
		}

		if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
				|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {

			// Each handled key press restarts the hide timer and clears the time-shift-changed
			// flag; the key release below reopens the stream if a step was made.
			if(keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
				restoreChannel = false;
				resetHideTimer();
				timeShiftChanged = false;
				
				if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU) {
					if(mainMenuActive) {
						hideControls();
					} else {
						showPopup(mainMenuImage);
					}
					return true;
				}

				// In settings, Left adjusts the selected item: previous display mode, volume down,
				// or brightness down by 11, with the bar clamping at 0. Otherwise, when no menu or
				// guide row has focus and the playing channel can be shifted, it steps back in
				// time like a left drag. Unlike Right, this branch also runs while the channel
				// list has focus.
				if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
					if(settingsMenuActive) {
						if(resolutionSelected) {
							changeScreenSizeByKey(keyEvent.getKeyCode());
						} else if(volumeSelected) {
							AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
							audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI);
						} else if(brightnessSelected) {
							int selectedProgress = brightnessBar.getProgress();
							brightnessBar.setProgress(selectedProgress-11);
						}
						} else if(!mainMenuIconActive && !mainMenuActive && !sizeMenuActive && !epgListFocused
								&& ChannelManager.getTimeShiftOffsets().containsKey(savedChannelNumber) && !menuPressActive) {

						leftPanel.setVisibility(View.GONE);
						channelMenuLayout.setVisibility(View.GONE);

						for (RelativeLayout layout : activeMenuItems) {
							layout.clearAnimation();
							layout.setVisibility(View.GONE);
						}

						if (!channelSwitched) {
							timeShiftActive = true;

							resetMenuFlags();

							programPanel.clearAnimation();
							timeShiftBar.setVisibility(View.VISIBLE);
							programPanel.setVisibility(View.VISIBLE);
							timeShiftPanelOpen = true;
							menuVisible = true;
							timeShiftOffset = ChannelManager.timeShiftOffsets.get(savedChannelNumber);

							// At the deepest offset the key does nothing more.
							if (timeShiftOffset == maxTimeShiftOffset) {
								return true;
							} else if (timeShiftOffset < maxTimeShiftOffset) {
								resetHideTimer();

								if (timeShiftBar.getProgress() == 0) {
									timeShiftBar.setProgress(timeShiftBarMax);
								}

								// If a different channel is highlighted, the playing channel is
								// made current for the shift, and the highlight is remembered so
								// that the key release can put it back.
								if (currentChannel != savedChannelNumber) {
									previousChannel = currentChannel;
									currentChannel = savedChannelNumber;
									restoreChannel = true;
								}

								// Keys carry no position, so the anchor X is passed through
								// unchanged.
								shiftTimeShift(true, touchDownRawX);
							}
						}
					}
				}

				// In settings, Right steps forward: next display mode, volume up or brightness up
				// by 11. Otherwise, when neither the channel list nor a menu has focus and the
				// playing channel can be shifted, it steps toward live; at offset 1 it does
				// nothing.
				if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
					if(settingsMenuActive) {
						if(resolutionSelected) {
							changeScreenSizeByKey(keyEvent.getKeyCode());
						} else if(volumeSelected) {
							AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
							audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI);
						} else if(brightnessSelected) {
							int selectedProgress = brightnessBar.getProgress();
							brightnessBar.setProgress(selectedProgress+11);
						}
						} else if(!epgListFocused && !channelPanelActive && !mainMenuActive && !sizeMenuActive && !mainMenuIconActive &&
								ChannelManager.getTimeShiftOffsets().containsKey(savedChannelNumber) && !menuPressActive) {

						leftPanel.setVisibility(View.GONE);
						channelMenuLayout.setVisibility(View.GONE);

						for (RelativeLayout layout : activeMenuItems) {
							layout.clearAnimation();
							layout.setVisibility(View.GONE);
						}

						if (!channelSwitched) {

							timeShiftActive = true;

							resetMenuFlags();

							programPanel.clearAnimation();
							timeShiftBar.setVisibility(View.VISIBLE);
							programPanel.setVisibility(View.VISIBLE);
							timeShiftPanelOpen = true;
							menuVisible = true;
							timeShiftOffset = ChannelManager.timeShiftOffsets.get(savedChannelNumber);

							if (timeShiftOffset == 1) {
								return true;
							} else if (timeShiftOffset > 1) {
								resetHideTimer();

								if (timeShiftBar.getProgress() == timeShiftBarMax) {
									timeShiftBar.setProgress(0);
								}

								if (currentChannel != savedChannelNumber) {
									previousChannel = currentChannel;
									currentChannel = savedChannelNumber;
									restoreChannel = true;
								}

								shiftTimeShift(false, touchDownRawX);
							}
						}
					}
				}

				// With the channel list focused, Up highlights the previous channel, wrapping from
				// 1 to the last, without tuning; the guide loads 650 ms after the last move. On
				// the size button or the menu icon, Up and Down switch between the two. In the
				// menu, Up moves up with wrapping: with 5 items, index 0 becomes 4.
				if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && menuVisible) {
					if(channelPanelActive) {
						if (!menuPressActive && !timeShiftActive && !channelSwitchPending) {
							currentChannel--;
							if (currentChannel == 0) {
								currentChannel = channels.size();
							}

							channelRecycler.scrollToPosition(currentChannel - 1);
							startEpgPreviewTimer();
							channelAdapter.refresh();
						}
					} else if(sizeMenuActive) {
						sizeMenuActive = false;
						mainMenuIconActive = true;
						channelAdapter.refresh();
                    } else if(mainMenuIconActive) {
						sizeMenuActive = true;
						mainMenuIconActive = false;
						channelAdapter.refresh();
					}else if(mainMenuActive) {
						if (menuIndex == 0) {
							menuIndex = activeMenuItems.size();
						}
						menuIndex--;
					}
				}

				// Mirror of Up: the next channel, wrapping to 1; in the menu, index 4 of 5 wraps
				// to 0.
				if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && menuVisible) {
					if(channelPanelActive) {
						if (!menuPressActive && !timeShiftActive && !channelSwitchPending)  {
							currentChannel++;
							if (currentChannel > channels.size()) {
								currentChannel = 1;
							}

							channelRecycler.scrollToPosition(currentChannel - 1);
							startEpgPreviewTimer();
							channelAdapter.refresh();
						}
					} else if(sizeMenuActive) {
						sizeMenuActive = false;
						mainMenuIconActive = true;
						channelAdapter.refresh();
                    } else if(mainMenuIconActive) {
						sizeMenuActive = true;
						mainMenuIconActive = false;
						channelAdapter.refresh();
					} else if(mainMenuActive) {
						menuIndex++;
						if (menuIndex == activeMenuItems.size()) {
							menuIndex = 0;
						}
					}
				}

				// Back first hides the controls; only when they are hidden does it ask to leave.
				if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					if(menuVisible) {
						hideControls();
					} else {
						onBackPressed();
					}
				}

				// With the channel list hidden and nothing focused, Up and Down switch the playing
				// channel directly, counting from savedChannelNumber rather than the highlight.
				if((keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP
						|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) &&
						channelMenuLayout.getVisibility() == View.GONE && !mainMenuActive && !channelPanelActive && !epgListFocused && !settingsMenuActive && !sizeMenuActive && !mainMenuIconActive && !menuPressActive && !timeShiftActive && !channelSwitchPending) {

					if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {

						currentChannel = savedChannelNumber;
						currentChannel--;
						if (currentChannel == 0) {
							currentChannel = channels.size();
						}
						channelSwitchPending = true;
						channelSwitched = true;
					} else if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {

						currentChannel = savedChannelNumber;
						currentChannel++;
						if (currentChannel > channels.size()) {
							currentChannel = 1;
						}
						channelSwitchPending = true;
						channelSwitched = true;
					}
				}

				// Unlike a swipe, a key switch tunes on the press itself.
				if(channelSwitchPending) {
					selectChannel(currentChannel);
					channelAdapter.selectionManager.setSelected(currentChannel-1, channelAdapter.isChannelSelected(currentChannel-1));
					channelRecycler.scrollToPosition(currentChannel-1);
					channelSwitchPending = false;
				}

				timeShiftActive = false;
				channelSwitched = false;
			}

			// Redrawn after the press so the highlight follows the new focus; it is redrawn again
			// after the release.
			highlightMenu();

			// Key release moves focus between columns. Left goes from the guide list to the
			// channel list. From the menus it goes to the guide list when that list is visible and
			// the channel can be shifted, otherwise to the channel list.
			if(keyEvent.getAction() == KeyEvent.ACTION_UP) {
				if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
					if(epgListFocused){
						epgListFocused = false;
						epgListView.clearFocus();
						channelPanelActive = true;
						channelAdapter.refresh();
                    } else if(settingsMenuActive) {
						// While a setting is selected, Left adjusts it, so focus stays in the
						// settings menu.
						if(!brightnessSelected && !volumeSelected && !resolutionSelected) {
							resetMenuFlags();

							if(epgListView.getVisibility() == View.VISIBLE
									&& ChannelManager.timeShiftOffsets.containsKey(currentChannel)) {
								epgListFocused = true;
								epgListView.requestFocus();
							} else {
								channelPanelActive = true;
								channelAdapter.refresh();
							}
							leftPanel.setVisibility(View.VISIBLE);
							channelMenuLayout.setVisibility(View.VISIBLE);
						}
					} else if (mainMenuIconActive || mainMenuActive || sizeMenuActive) {
						resetMenuFlags();

						if(epgListView.getVisibility() == View.VISIBLE
								&& ChannelManager.timeShiftOffsets.containsKey(currentChannel)) {
							epgListFocused = true;
							epgListView.requestFocus();
						} else {
							channelPanelActive = true;
							channelAdapter.refresh();
						}
						
						leftPanel.setVisibility(View.VISIBLE);
						channelMenuLayout.setVisibility(View.VISIBLE);
					}

					if(epgAdapter != null) {
						epgAdapter.notifyDataSetChanged();
					}
				}

				// Right moves from the channel list to the guide list when that list is visible
				// and shiftable, otherwise to the menu column. That is the size button when the
				// popup items are hidden, else the menu, with settings focus if the settings menu
				// is showing. From the guide list, Right goes to the menu column.
				if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
					if(channelPanelActive) {
						channelPanelActive = false;
						if(epgListView.getVisibility() == View.VISIBLE && ChannelManager.timeShiftOffsets.containsKey(currentChannel)) {
							epgListFocused = true;
							epgListView.requestFocus();
						} else {
							if(activeMenuItems.get(0).getVisibility() == View.GONE){
								sizeMenuActive = true;
							} else {
								mainMenuActive = true;
								if(currentMenu.equals(menuSettings)) {
									settingsMenuActive = true;
								}
							}
						}
                        channelAdapter.refresh();
                    } else if(epgListFocused) {

						if(activeMenuItems.get(0).getVisibility() == View.GONE){
							sizeMenuActive = true;
						} else {
							mainMenuActive = true;
							if(currentMenu.equals(menuSettings)) {
								settingsMenuActive = true;
							}
						}
						epgListFocused = false;
						epgListView.clearFocus();
                    }

					if(epgAdapter != null) {
						epgAdapter.notifyDataSetChanged();
					}
				}

				highlightMenu();

				// Enter shows hidden controls; otherwise it acts on the focused item. It tunes the
				// highlighted channel, or hides the controls if that channel is already playing.
				// It can also cycle the display mode, open the popup menu, activate a menu item,
				// or click the selected guide row so that onItemClick handles it.
				if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
						|| keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					
					if(!menuVisible) {
						showControls();
					} else if(channelPanelActive) {
						if(savedChannelNumber == currentChannel) {
							hideControls();
						} else {
							selectChannel(currentChannel);
							
							// After selectChannel, savedChannelNumber is the new channel, so the
							// marker is moved only when it is not already on that row.
							if(channelAdapter.selectionManager.getSelectedPositions().get(0) != (savedChannelNumber - 1)) {
								channelAdapter.selectionManager.setSelected(currentChannel-1, channelAdapter.isChannelSelected(currentChannel-1));
							}
						}
                    } else if(sizeMenuActive) {
						changeScreenSizes(screenSizeIcon);
                    }else if(mainMenuIconActive) {
						showPopup(mainMenuImage);
                    } else if(mainMenuActive) {
						activateMenuItem();
					} else if(epgListFocused){
						int position = epgListView.getSelectedItemPosition();
						epgListView.performItemClick(epgListView.getAdapter().getView(
								position, null, null), position,
								epgListView.getAdapter().getItemId(position));
					}

					highlightMenu();
					return true;
				}

				// Time-shift keys only record steps on press. On release the stream is reopened at
				// the final offset and the shifted guide is loaded and shown. A highlight that was
				// swapped for the shift is then restored.
				if(timeShiftChanged) {
					restartStream();
					loadChannelEpg(authToken, currentChannel, currentChannelId);
					EpgViewHelper.showEpgList(programPanel, ChannelManager.channelEpg.get(currentChannel));

					showProgramToast();

					if(restoreChannel) {
						currentChannel = previousChannel;
					}
				}
			}
			return true;
		}
		return super.dispatchKeyEvent(keyEvent);
	}
	
	/**
	 * Fills the guide list for the highlighted channel; a channel with no guide gets no adapter. A
	 * shiftable channel gets records fetched from the server over the whole time-shift window, and
	 * the list becomes focusable and clickable so past programmes can be picked. Other channels
	 * show records from their own guide list. The fetch blocks the UI thread.
	 */
	public void refreshEpgList() {
		epgListView.setFocusable(false);
		epgListView.setClickable(false);

		if(channels.get(currentChannel - 1).getEpgCount() == 0){
			epgListView.setAdapter(null);
		} else if(channels.get(currentChannel - 1).getEpgCount() > 0){
			if(ChannelManager.getTimeShiftOffsets().containsKey(currentChannel)) {
				epgListView.setFocusable(true);
				epgListView.setClickable(true);

				// The window start in seconds relative to now, a negative value. With 81 offsets
				// and 5-minute steps it is -(80 x 300) = -24000, which is 400 minutes back.
				final int offsetWindow = 0 - (maxTimeShiftOffset - 1) * timeShiftStepMinutes * 60;

				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {

						try {
							// Keeps the index inside the list before it is used.
							if(currentChannel < 1) {
								currentChannel = 1;
							}

							if(currentChannel > channels.size()) {
								currentChannel = channels.size();
							}

							epgRecords = TvServerApi.fetchEpg(authToken,channels.get(currentChannel - 1).getId(), nowSeconds, offsetWindow);

							// A first record that began before the window is out of reach.
							if(epgRecords != null && !epgRecords.isEmpty() && epgRecords.get(0).getTimeStart() < nowSeconds + offsetWindow) {
								epgRecords = epgRecords.subList(1,epgRecords.size());
							}

						} catch (IOException e) {
							e.printStackTrace();
							// A failed fetch shows no records rather than the previous channel's.
							epgRecords = new ArrayList<>();
						}
					}
				});

				thread.start();

				try {
					thread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				epgAdapter = new EpgAdapter(this, epgRecords);
			} else {

				// Shows up to three records, indexes 1 to 3.
				epgAdapter = new EpgAdapter(this, channels.get(currentChannel - 1).getEpgList().subList(1,
						Math.min(4, channels.get(currentChannel - 1).getEpgCount())));
			}

			// When the list already starts with the same record (protobuf messages compare by
			// value), the shown adapter stays and the list keeps its position. Otherwise the new
			// adapter replaces it and focus is dropped.
			if(epgListView.getAdapter() != null && !epgListView.getAdapter().isEmpty() && !epgAdapter.isEmpty()
					&& epgListView.getAdapter().getItem(0).equals(epgAdapter.getRecord(0))) {
				return;
			} else {

				epgListView.setAdapter(epgAdapter);
				epgListView.clearFocus();
				epgAdapter.notifyDataSetChanged();
			}

		}
	}
	
	private int previousChannel = 1;

	/**
	 * Debounces channel browsing: each Up or Down cancels the previous countdown, so the guide
	 * list loads only after 650 ms without a move. Focus returns to the guide list if it had
	 * focus, and lastLoadedChannel records which channel the list now shows.
	 */
	void startEpgPreviewTimer() {

		if (epgPreviewTimer != null) {
			epgPreviewTimer.cancel();
			epgPreviewTimer = null;
		}

		epgPreviewTimer = new CountDownTimer((650), (650)) {
			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				refreshEpgList();
				
				if(epgListFocused) {
					epgListView.requestFocus();
				}

				lastLoadedChannel = currentChannel;
			}
		};

		epgPreviewTimer.start();
	}
	
	/**
	 * Tunes the typed number 2 s after the last digit; each new digit restarts the countdown.
	 * Leading zeros drop in parsing, so "012" is 12. A number outside 1 to channels.size() is
	 * ignored. The buffer and its display are cleared in either case. Example: typing 1 then 2
	 * tunes channel 12 when the list has at least 12 channels.
	 */
	void startNumberInputTimer() {

		if (numberInputTimer != null) {
			numberInputTimer.cancel();
			numberInputTimer = null;
		}
		numberInputTimer = new CountDownTimer((2000), (2000)) {
			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				if(numberInput.length() != 0) {
					Integer channelNumber = Integer.valueOf(numberInput.toString());
										
					if(channelNumber > 0 && channelNumber <= channels.size()) {
						currentChannel = channelNumber;

						channelRecycler.scrollToPosition(currentChannel - 1);
						
						if(currentChannel != savedChannelNumber) {
							channelAdapter.selectionManager.setSelected(currentChannel-1,
									channelAdapter.isChannelSelected(currentChannel-1));
						}
						
						selectChannel(currentChannel);

						// Tuning moves key focus back from the guide list to the channel list.
						if(epgListFocused) {
							epgListFocused = false;
							channelPanelActive = true;
						}

						if(epgListView.isFocusable()) {
							epgListView.clearFocus();
						}

						if(epgAdapter != null) {
							epgAdapter.notifyDataSetChanged();
						}

						channelAdapter.refresh();
					}							
				}
				
				numberInput = new StringBuffer("");
				channelNumberText.setText(numberInput);
			}
		};
		
		numberInputTimer.start();
	}

	/**
	 * Runs StreamReportTask 50 ms from now and then every 60 s on the timer's own thread,
	 * replacing any earlier timer.
	 */
	void startStreamReportTimer(){
		if(streamReportTimer != null) {
			streamReportTimer.cancel();
		}

		streamReportTimer = new Timer();
		EpgViewHelper.StreamReportTask timerTask = new EpgViewHelper.StreamReportTask(authToken);
		streamReportTimer.schedule(timerTask, 50,60*1000);

	}

	/**
	 * Restarts the 10-second countdown after which the controls and the navigation bar are hidden;
	 * an earlier countdown is cancelled, so only one is pending.
	 */
	void resetHideTimer(){
		if (hideControlsTimer != null) {
			hideControlsTimer.cancel();
			hideControlsTimer = null;
		}

		hideControlsTimer = new CountDownTimer((10 * 1000),(10 * 1000)) {
			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
				hideControls();
			}
		};

		hideControlsTimer.start();
	}


	/**
	 * Runs EpgRefreshTask, which is given this activity, 1 ms from now and then every 60 s,
	 * replacing any earlier timer.
	 */
	void startRefreshTimer(){
		if(refreshTimer != null) {
			refreshTimer.cancel();
		}

		if(epgAdapter != null) {
			epgAdapter.notifyDataSetChanged();
		}

		refreshTimer = new Timer();
		EpgViewHelper.EpgRefreshTask timerTask = new EpgViewHelper.EpgRefreshTask(authToken, this);
		refreshTimer.schedule(timerTask, 1,60*1000);
	}

	/**
	 * Refetches the channel list and reapplies the user filter on its own thread, then posts the
	 * adapter and guide update to the UI thread. On IOException, channels keeps its earlier list.
	 */
	private class ChannelLoadThread extends Thread {

		@Override
		public void run() {

			try {
				channels = new ArrayList<> (ChannelManager.fetchChannels(authToken));

				if(userListApplied) {
					channels = new ArrayList<> (ChannelManager.filterUserChannels(channels, userChannelList, authToken));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					channelAdapter.setChannels(channels);
					channelAdapter.refresh();
					EpgViewHelper.showChannelEpg(programPanel, (ArrayList<ChannelProto.Channel>) channels, currentChannel - 1);
				}
			});
		}
	}

	/**
	 * Fetches the guide for one channel from the start of its shifted period. The records are
	 * stored both in epgRecordsNow and in ChannelManager.channelEpg under the channel number. The
	 * channel must have a time-shift entry; otherwise the unboxing throws and the catch prints it.
	 */
	private class EpgLoadThread extends Thread {

		private String token;
		private int channelNumber;
		private int channelId;

		public EpgLoadThread(String token, int channelNumber, int channelId) {
			this.token = token;
			this.channelNumber = channelNumber;
			this.channelId= channelId;
		}

		@Override
		public void run() {

			try {
				// Example: offset 3 with 5-minute steps starts 600 seconds before nowSeconds.
				long periodStart = nowSeconds - (ChannelManager.timeShiftOffsets.get(channelNumber) - 1) * timeShiftStepMinutes * 60;
				epgRecordsNow = new ArrayList<>(ChannelManager.fetchEpgRecords(token, channelId, periodStart));

				ChannelManager.channelEpg.put(channelNumber,epgRecordsNow);

			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Blocks until the guide is fetched, so callers can read ChannelManager.channelEpg right
	 * after.
	 */
	public void loadChannelEpg(String token, int channelNumber, int channelId) {
		EpgLoadThread epgThread = new EpgLoadThread(token, channelNumber, channelId);
		epgThread.start();

		try {
			epgThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes and reopens the stream for the highlighted channel on a worker thread and waits for
	 * it, then plays the new address on the UI thread.
	 */
	private void restartStream() {
		try{
			StreamOpenThread streamOpenThread = new StreamOpenThread();
			streamOpenThread.start();
			streamOpenThread.join();

			restartPlayer();
		} catch (InterruptedException e){
			e.printStackTrace();
		}
	}

	/**
	 * Plays mediaUri when the highlighted channel is available. Otherwise it stops playback and
	 * shows the label set by checkAccountChange in place of the video.
	 */
	public void restartPlayer() {
		if(channels.get(currentChannel - 1).getAvailable()) {
			if(boltText.getVisibility() == View.VISIBLE) {
				boltText.setVisibility(View.GONE);
				videoSurfaceFrame.setVisibility(View.VISIBLE);
			}

			// When a UDP-over-HTTP stream is followed by an HLS stream, the surface is collapsed
			// to 0 x 0 until the next updateSurfaceLayout sizes it for the new video.
			if(streamScheme != null && streamScheme == StreamOperations.StreamProtocol.HTTP_UDP
					&& streamResponse.getScheme() == StreamOperations.StreamProtocol.HTTP_HLS) {

				ViewGroup.LayoutParams lp = videoSurface.getLayoutParams();
				lp.width = 0;
				lp.height = 0;
				videoSurface.setLayoutParams(lp);
				videoSurface.invalidate();
			}

			// The guide list is reloaded when the playing channel is not the one it shows. A
			// pending preview is cancelled so it cannot load a different highlighted channel
			// afterwards.
			if(savedChannelNumber != lastLoadedChannel) {

				if (epgPreviewTimer != null) {
					epgPreviewTimer.cancel();
					epgPreviewTimer = null;
				}

				lastLoadedChannel = savedChannelNumber;
				refreshEpgList();
			}

			// A new Media is built for each play. Once setMedia has taken it, the player holds its
			// own reference, so this one is released at once.
			final Media m = new Media(libVlc, mediaUri);
			m.setHWDecoderEnabled(true,true);
			mediaPlayer.setMedia(m);
			m.release();
			mediaPlayer.play();
		} else {
			stopPlayback();
		}
	}

	/**
	 * Closes the current server stream, if there is one, saving its protocol first. It then opens
	 * the highlighted channel live or at its stored offset. For an unavailable channel nothing is
	 * opened, and restartPlayer stops playback.
	 */
	private class StreamOpenThread extends Thread {

		@Override
		public void run() {

			try {
				currentChannelId = channels.get(currentChannel - 1).getId();

				if(streamResponse != null) {

					streamScheme = streamResponse.getScheme();
					StreamApi.closeStream(authToken, streamResponse.getStreamId());
					streamOpened = false;
					streamResponse = null;
				}

				if (channels.get(currentChannel - 1).getAvailable()) {
					if (!ChannelManager.timeShiftOffsets.containsKey(currentChannel)) {
						streamResponse = StreamApi.openStream(authToken, currentChannelId);
						streamOpened = true;
					} else {
						streamResponse = StreamApi.openStream(authToken, currentChannelId, ChannelManager.timeShiftOffsets.get(currentChannel));
						streamOpened = true;

						// When the server has no recording for the requested offset, the channel
						// falls back to the live stream, and its offset to live.
						if("NotFound".equals(streamResponse.getResult().toString())) {
							streamResponse = StreamApi.openStream(authToken, currentChannelId);
							streamOpened = true;
							timeShiftOffset = 1;
							ChannelManager.timeShiftOffsets.put(currentChannel, timeShiftOffset);
							ChannelManager.timeShiftOffsetsByChannelId.put(currentChannelId, timeShiftOffset);
						}
					}

					mediaUri = ChannelManager.buildStreamUri(streamResponse);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Waits for the fetch. The UI update is posted, so when this is called on the UI thread the
	 * update runs after this method returns.
	 */
	public void reloadChannels() throws InterruptedException {
		ChannelLoadThread thread = new ChannelLoadThread();
		thread.start();
		thread.join();
	}

	/**
	 * Accounts with video-on-demand open the media list. Other accounts get an access dialog whose
	 * positive button opens a tariff page in BrowserActivity, the page chosen by the current
	 * server host.
	 */
	private void openMediaPortal() {
		if(isVod) {
			Intent i = new Intent(getApplicationContext(),ActivityMediaList.class);
			i.putExtra("token",authToken);
			startActivity(i);
		}else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.access_error))
					.setMessage(getString(R.string.access_error_media_portal))
					.setCancelable(true)
					.setPositiveButton(getString(R.string.tarifs), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();

							String site = getString(R.string.tarif_redirect);

							if (ServerConfig.getHost().equals("stb.provider.example")) {
								site = getString(R.string.tarif_our);
							}

							Intent i = new Intent(VideoActivity.this, BrowserActivity.class);
							i.putExtra("site", site);
							startActivity(i);
						}
					})
					.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	/**
	 * Uses request code 1 in onActivityResult, which receives the chosen channel number and
	 * offset.
	 */
	private void openEpg() {
		Intent i = new Intent(getApplicationContext(), EpgActivity.class);
		i.putExtra("token",authToken);
		i.putExtra("isUserListApplied",userListApplied);
		startActivityForResult(i, 1);
	}

	/**
	 * Uses request code 2 in onActivityResult, whose recreateMenu flag rebuilds the activity.
	 */
	private void openUserList() {
		Intent i = new Intent(getApplicationContext(), UserListActivity.class);
		i.putExtra("token",authToken);
		startActivityForResult(i, 2);
	}

	/**
	 * Accounts above 99999999 open the account web page in BrowserActivity with the token in the
	 * address; other accounts open ActivityUserInfo with request code 3.
	 */
	private void openAccount() {
		if(accountId > 99999999){
			String site = "https://portal.provider.example/index.php?do=cab&authtoken=" + authToken;
			Intent i = new Intent(this, BrowserActivity.class);
			i.putExtra("site",site);
			startActivity(i);
		}else {
			Intent i = new Intent(getApplicationContext(), ActivityUserInfo.class);
			i.putExtra("token",authToken);
			startActivityForResult(i,3);
		}
	}

	/**
	 * Slides the five main items out and the settings items in; only indexes 0 to 3 have a
	 * settings counterpart. Key focus moves to the first settings item.
	 */
	private void openSettings() {
		for(int i = 0; i < mainMenuItems.size(); i++) {
			Animation outAnimation = AnimationUtils.makeOutAnimation(getApplicationContext(), false);
			mainMenuItems.get(i).startAnimation(outAnimation);
			mainMenuItems.get(i).setVisibility(View.GONE);

			if(i < settingsMenuItems.size()) {
				Animation inAnimation = AnimationUtils.makeInAnimation(getApplicationContext(), false);
				settingsMenuItems.get(i).startAnimation(inAnimation);
				settingsMenuItems.get(i).setVisibility(View.VISIBLE);
			}
		}
			currentMenu = menuSettings;
			activeMenuItems = settingsMenuItems;

			settingsMenuActive = true;
			menuIndex = 0;
	}

	/**
	 * Shows the display-size panel in place of the current one, hiding the channel list and the
	 * left panel.
	 */
	private void openResolution() {
		currentPanel.setVisibility(View.GONE);
		currentPanel = settingsSizeLayout;
		settingsSizeLayout.setVisibility(View.VISIBLE);
		channelMenuLayout.setVisibility(View.GONE);
		leftPanel.setVisibility(View.GONE);
	}

	/**
	 * ADJUST_SAME with FLAG_SHOW_UI shows the system volume panel without changing the volume.
	 */
	private void openVolume() {

		currentPanel.setVisibility(View.GONE);		

		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,AudioManager.FLAG_SHOW_UI);
	}

	/**
	 * Offers to turn deinterlacing on or off, depending on the saved preference. On confirmation
	 * the preference is saved and the player is rebuilt, since LibVLC options only take effect
	 * when the instance is created.
	 */
	private void openDeinterlace() {

		currentPanel.setVisibility(View.GONE);

		String buttonText = "Включить";
		String message = "Применение сглаживания";	
		final boolean enable;

		if(prefs.contains("deinterlace") && prefs.getBoolean("deinterlace",false) == true) {
			buttonText = "Выключить";
			enable = false;
			message = "Выключение сглаживания";
		} else {
			enable = true;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(message)
				.setMessage(getString(R.string.deinterlace_dialog_text))
				.setCancelable(true)
				.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();

						SharedPreferences.Editor editor = prefs.edit();
						editor.putBoolean("deinterlace", enable);
						editor.apply();

						restartPlayerWithOptions();

					}
				})
				.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Rebuilds LibVLC with the current preferences. onStop first stops playback and closes the
	 * stream. The player is released before its LibVLC instance. onStart then attaches the new
	 * player, opens a new stream and plays.
	 */
	private void restartPlayerWithOptions() {
		onStop();
		mediaPlayer.release();
		libVlc.release();		

		ArrayList<String> options = new ArrayList<>();

		options.add("RV32");
		options.add("--http-reconnect");
		options.add("--avcodec-skiploopfilter");
		options.add("--avcodec-skip-frame=0");
		options.add("--avcodec-skip-idct=1");
		options.add("--aout=opensles");
		options.add("--audio-time-stretch");
		options.add("--stats");
		options.add("--network-caching=60000");
		options.add("--audio-resampler");
		options.add("--avcodec-hw=xvid");

		if(prefs.contains("deinterlace") && prefs.getBoolean("deinterlace",false) == true) {
			options.add("--video-filter=deinterlace");
			options.add("--deinterlace=-1");
			options.add("--sout-deinterlace-mode=yadif");

			options.remove("--avcodec-skiploopfilter");
			options.remove("--avcodec-skip-frame=0");
			options.remove("--avcodec-skip-idct=1");
			options.remove("--aout=opensles");
			options.remove("--audio-time-stretch");
			options.remove("--stats");
		}

		libVlc = new LibVLC(this,options);
		mediaPlayer = new MediaPlayer(libVlc);
		onStart();
		updateSurfaceLayout();
	}
	
	/**
	 * From API 23, changing the system brightness needs the user-granted write-settings
	 * permission; without it, the system settings screen for this package opens instead. Otherwise
	 * automatic brightness is switched off so that the written value takes effect. The current
	 * value (125 if it cannot be read) is put on the bar, which writes it back through
	 * brightnessListener, and the brightness panel is shown.
	 */
	private void openBrightness() {
		if (android.os.Build.VERSION.SDK_INT >= 23 &&
				!Settings.System.canWrite(getApplicationContext())) {
			Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
			intent.setData(Uri.parse("package:" + this.getPackageName()));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else {

			channelMenuLayout.setVisibility(View.GONE);
			leftPanel.setVisibility(View.GONE);

			int currentBright = 125;
			ContentResolver cResolver = this.getContentResolver();

			try {
				Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
				currentBright = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS);
			} catch (Settings.SettingNotFoundException e) {
				Log.e("Error", "Cannot access system brightness", e);
			}

			currentPanel.setVisibility(View.GONE);
			brightnessBar.setProgress(currentBright);
			brightnessSettings.setVisibility(View.VISIBLE);
			currentPanel = brightnessSettings;
		}
	}
	
	/**
	 * Writes the 0 to 255 value to the system setting and, as a 0 to 1 fraction, to this window so
	 * that it applies at once. Example: 125 gives 125 / 255 ≈ 0.49.
	 */
	private void setBrightness(int bright) {
		ContentResolver cResolver = getContentResolver();
		Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, bright);
		WindowManager.LayoutParams layoutpars = getWindow().getAttributes();
		layoutpars.screenBrightness = bright / 255f;
		getWindow().setAttributes(layoutpars);
	}

    /**
     * Handles the screens started from the menu. Code 1 (guide) stores the returned offset for the
     * returned channel, loads its shifted guide when the offset is above 1, and tunes the channel.
     * Code 2 (user list) recreates the activity when asked, clearing the guide screen's static
     * caches first. Code 3 (account) can finish the app or recreate the activity. A missing extra
     * ends in the catch.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);

		try{

			if(requestCode == 1) {
				if(resultCode == Activity.RESULT_OK){

					currentChannel = (int) data.getExtras().get("channelNumber");
					timeShiftOffset = (int) data.getExtras().get("offset");
					ChannelManager.timeShiftOffsets.put(currentChannel, timeShiftOffset);
					ChannelManager.timeShiftOffsetsByChannelId.put(channels.get(currentChannel - 1).getId(), timeShiftOffset);

					if(timeShiftOffset > 1) {
						loadChannelEpg(authToken,currentChannel, channels.get(currentChannel - 1).getId());
						EpgViewHelper.showEpgList(programPanel, ChannelManager.channelEpg.get(currentChannel));
						timeShiftTimeText.setText(timeShiftLabel());
						currentTimeText.setText(ServerTime.formatTime(timeShiftTime(timeShiftOffset)));
					}

					channelRecycler.scrollToPosition(currentChannel - 1);
					if(currentChannel != savedChannelNumber){
						channelAdapter.selectionManager.setSelected(currentChannel-1, channelAdapter.isChannelSelected(currentChannel-1));
					}

					selectChannel(currentChannel);
					channelAdapter.refresh();

					if(epgAdapter != null) {
						epgAdapter.notifyDataSetChanged();
					}
				}
			} else if(requestCode == 2){
				boolean recreateMenu = (boolean) data.getExtras().get("recreateMenu");

				if(recreateMenu) {
					clearEpgCaches();
					recreate();
				}
			} else if(requestCode == 3){
				if(resultCode == Activity.RESULT_OK){
					boolean exit = data.getBooleanExtra("exit", false);

					if (exit) {
						finish();
					}

					boolean recreateMenu = (boolean) data.getExtras().get("recreateMenu");
					if(recreateMenu){
						clearEpgCaches();
						recreate();
					}
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Resets the guide screen's static position and cached view state, so after a channel list
	 * change that screen starts from the first channel.
	 */
	private void clearEpgCaches() {
		EpgActivity.channelPosition = 1;
		EpgActivity.viewHeights.clear();
		EpgActivity.scrollStates.clear();
		EpgActivity.headerStates.clear();
	}

	private void initDisplayMetrics (){

		DisplayMetrics metric = getResources().getDisplayMetrics();

		screenWidthDp = metric.widthPixels / metric.density;
		screenHeightDp = metric.heightPixels / metric.density ;

		// Integer division happens before the conversion: a 1080-px-wide screen gives 51.
		touchSlop = metric.widthPixels / 21;
	}

	/**
	 * Opens the main popup menu with key focus on its first item; an open time-shift panel is
	 * closed first. The menu icon shrinks, and 250 ms later the icon and the size button are
	 * hidden and the main items slide in, replacing the settings items if they were showing.
	 */
	public void showPopup(final View v) {

		if(timeShiftPanelOpen) {
			toggleTimeShiftPanel();
		}

		menuVisible = true;
		resetMenuFlags();
		mainMenuActive = true;

		channelAdapter.refresh();
		Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.reduce);
		
	 	new Handler().postDelayed(new Runnable() {
    		public void run() {
				v.clearAnimation();				
                v.setVisibility(View.GONE);
				screenSizeLayout.setVisibility(View.GONE);
                
                for (int i = 0; i < mainMenuItems.size(); i++) {
                	final Animation inAnimation = AnimationUtils.makeInAnimation(getApplicationContext(), false);
                	mainMenuItems.get(i).startAnimation(inAnimation);
                	mainMenuItems.get(i).setVisibility(View.VISIBLE);
            	}

                currentMenu = mainMenu;
                activeMenuItems = mainMenuItems;
            }
        }, 250);

		v.startAnimation(animation);
		resetHideTimer();
		menuIndex = 0;
	}

	/**
	 * The label shown in place of the video carries the text that checkAccountChange set.
	 */
	private void stopPlayback() {
		try {
			if(mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}

		videoSurfaceFrame.setVisibility(View.GONE);
		boltText.setVisibility(View.VISIBLE);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the key-focus and settings-selection flags; callers then set the one that should be
	 * active.
	 */
	public void resetMenuFlags() {
		channelPanelActive = false;
		mainMenuActive = false;
		sizeMenuActive = false;
	    mainMenuIconActive = false;
        settingsMenuActive = false;

		resolutionSelected = false;
		volumeSelected = false;
		brightnessSelected = false;

		epgListFocused = false;
	}

	/**
	 * Returns the menu backgrounds to normal and the size button to the current mode's icon.
	 */
	private void resetMenuIcons() {

		screenSizeIcon.setImageResource(screenSizeIcons[screenSizeMode]);
		mainMenuBg.setImageResource(R.drawable.menu_bg);

		mediaPortalBg.setImageResource(R.drawable.menu_bg);
		epgBg.setImageResource(R.drawable.menu_bg);
		favouriteBg.setImageResource(R.drawable.menu_bg);
		settingsBg.setImageResource(R.drawable.menu_bg);
		accountBg.setImageResource(R.drawable.menu_bg);

		resolutionBg.setImageResource(R.drawable.menu_bg);
		volumeBg.setImageResource(R.drawable.menu_bg);
		brightnessBg.setImageResource(R.drawable.menu_bg);
		deinterlaceBg.setImageResource(R.drawable.menu_bg);

		screenSizeBgIcon.setImageResource(R.drawable.menu_bg);
	}

	/**
	 * Activates at most one background, chosen in the order size button, menu icon, menu item.
	 * menuIndex points into the settings list or the main list depending on settingsMenuActive.
	 */
	private void highlightMenu() {
		resetMenuIcons();

		if(sizeMenuActive) {
			screenSizeBgIcon.setImageResource(R.drawable.menu_bg_activated);
		} else if(mainMenuIconActive) {
            mainMenuBg.setImageResource(R.drawable.menu_bg_activated);
        } else if(mainMenuActive) {
            if (!settingsMenuActive) {
                switch (menuIndex) {
                    case 0: {
                        mediaPortalBg.setImageResource(R.drawable.menu_bg_activated);
                        break;
                    }
                    case 1: {
                        epgBg.setImageResource(R.drawable.menu_bg_activated);
                        break;
                    }
                    case 2: {
                        favouriteBg.setImageResource(R.drawable.menu_bg_activated);
                        break;
                    }
                    case 3: {
                        settingsBg.setImageResource(R.drawable.menu_bg_activated);
                        break;
                    }
                    case 4: {
                        accountBg.setImageResource(R.drawable.menu_bg_activated);
                        break;
                    }
                }
            } else {
                switch (menuIndex) {
                    case 0: {
                        resolutionBg.setImageResource(R.drawable.menu_bg_activated);
                        break;
                    }
                    case 1: {
                        volumeBg.setImageResource(R.drawable.menu_bg_activated);
                        break;
                    }
                    case 2: {
                        brightnessBg.setImageResource(R.drawable.menu_bg_activated);
                        break;
                    }
                    case 3: {
                        deinterlaceBg.setImageResource(R.drawable.menu_bg_activated);
                        break;
                    }
                }
            }
        }
	}

	/**
	 * Runs the focused menu item when Enter is pressed. The icon shrinks, enlarges 250 ms later,
	 * and after another 250 ms handleMenuAction runs with menuActionPending set. In settings it
	 * also records which setting Left and Right adjust; deinterlace selects none. Choosing
	 * settings from the main menu sets settingsMenuActive and menuIndex 0 beforehand, so the
	 * highlight lands on the first settings item.
	 */
	private void activateMenuItem() {	
		
		ImageView icon = mainMenuIcon;
		View menuItemView = mainMenuIcon;
		
		if(settingsMenuActive) {
			switch (menuIndex) {
				case 0: {
					icon = (ImageView) findViewById(R.id.resolution_image);
					menuItemView = resolutionButton;
					volumeSelected = false;
					brightnessSelected = false;
					resolutionSelected = true;
					break;
				}
				case 1: {
					icon = (ImageView) findViewById(R.id.volume_image);
					menuItemView = volumeButton;
					volumeSelected = true;
					brightnessSelected = false;
					resolutionSelected = false;
					break;
				}
				case 2: {
					icon = (ImageView) findViewById(R.id.brightness_image);
					menuItemView = brightnessButton;
					volumeSelected = false;
					brightnessSelected = true;
					resolutionSelected = false;
					break;
				}
				case 3: {
					icon = (ImageView) findViewById(R.id.deinterlace_image);
					menuItemView = deinterlaceButton;
					volumeSelected = false;
					brightnessSelected = false;
					resolutionSelected = false;
					break;
				}
			}
		} else {
			switch (menuIndex) {
				case 0: {
					icon = (ImageView) findViewById(R.id.media_portal_image);
					menuItemView = mediaPortalButton;
					break;
				}
				case 1: {
					icon = (ImageView) findViewById(R.id.all_epg_image);
					menuItemView = allEpgButton;
					break;
				}
				case 2: {
					icon = (ImageView) findViewById(R.id.favourite_image);
					menuItemView = favouriteButton;
					break;
				}
				case 3: {
					icon = (ImageView) findViewById(R.id.settings_image);
					menuItemView = settingsButton;
					settingsMenuActive = true;
					menuIndex = 0;
					break;
				}
				case 4: {
					icon = (ImageView) findViewById(R.id.account_image);
					menuItemView = accountButton;
					break;
				}
			}
		}
		
		final ImageView icon2 = icon;
		final View menuItemView2 = menuItemView;
		
		Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.reduce);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				Animation enlarge = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enlarge);
				icon2.startAnimation(enlarge);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						menuActionPending = true;
						handleMenuAction(menuItemView2);

						if(settingsMenuActive) {
							highlightMenu();
						}
					}
				}, 250);
			}
		}, 250);
		 	
		icon.startAnimation(animation);
	}

	/**
	 * Left steps the mode down, wrapping from 0 to 3; Right steps it up, wrapping from 3 to 0.
	 */
	public void changeScreenSizeByKey(int direction) {

		if(KeyEvent.KEYCODE_DPAD_LEFT == direction) {
			screenSizeMode--;

			if(screenSizeMode == -1) {
				screenSizeMode = 3;
			}
		} else if(KeyEvent.KEYCODE_DPAD_RIGHT == direction) {
			screenSizeMode++;

			if(screenSizeMode == screenSizeModes) {
				screenSizeMode = 0;
			}
		}

		setScreenSize(screenSizeMode);
	}

	/**
	 * Rows of the guide list. Rows are enabled only while the highlighted channel can be shifted,
	 * so clicks reach onItemClick only then.
	 */
	class EpgAdapter extends BaseAdapter {
		private List<ChannelProto.EpgRecord> records;
		private LayoutInflater inflater;

		public EpgAdapter(Context context, List<ChannelProto.EpgRecord> records) {
			this.records = records;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public boolean isEnabled(int position) {
			return ChannelManager.timeShiftOffsets.containsKey(currentChannel);
		}

		@Override
		public int getCount() {
			return records.size();
		}

		public ChannelProto.EpgRecord getRecord(int position) {
			return records.get(position);
		}

		@Override
		public Object getItem(int position) {
			return getRecord(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses rows through ViewHolder. Past programmes inside the time-shift window of a
		 * shiftable channel get the time-shift icon and white text; other rows get no icon and
		 * yellow text. The programme covering the watched time (nowSeconds shifted by the
		 * channel's offset) gets a bold name, a progress bar and an opaque background, which
		 * changes while the list has focus.
		 */
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			ChannelProto.EpgRecord epgRecord = getRecord(position);

			if(view == null) {
				holder = new ViewHolder();
				view = inflater.inflate(R.layout.small_epg_layout, parent, false);
				holder.timeText = (TextView) view.findViewById(R.id.time_start);
				holder.nameText = (TextView) view.findViewById(R.id.program_name);
				holder.iconView = (ImageView) view.findViewById(R.id.timeshift_icon);
				holder.progressBar = (ProgressBar) view.findViewById(R.id.epg_progress);

				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			holder.timeText.setText(ServerTime.formatTime(epgRecord.getTimeStart()));
			holder.nameText.setText(epgRecord.getText());

			if(epgRecord.getTimeStart() < nowSeconds
					&& ServerTime.isWithinWindow(nowSeconds,epgRecord.getTimeStart())
					&& ChannelManager.timeShiftOffsets.containsKey(currentChannel)) {
				holder.iconView.setImageResource(R.drawable.new_timeshift_icon);
				holder.nameText.setTextColor(Color.WHITE);
			} else {
				holder.iconView.setImageResource(0);
				holder.nameText.setTypeface(null,Typeface.NORMAL);
				holder.nameText.setTextColor(Color.YELLOW);
			}

			long currentTime = nowSeconds;

			if(ChannelManager.timeShiftOffsets.containsKey(currentChannel) && ChannelManager.timeShiftOffsets.get(currentChannel) != 1) {
				int timeShift = ChannelManager.timeShiftOffsets.get(currentChannel);
				// Example: offset 3 with 5-minute steps makes the watched time 600 seconds before
				// nowSeconds.
				currentTime = nowSeconds - (timeShift-1) * timeShiftStepMinutes * 60;
			}

			if(currentTime > epgRecord.getTimeStart() && currentTime < epgRecord.getTimeStop()) {
				if(epgListFocused) {
					view.setBackgroundResource(R.drawable.small_epg_selector_no_alpha);
				} else {
					view.setBackgroundResource(R.drawable.normal_channel_row_no_alpha);
				}

				holder.progressBar.setProgress(ServerTime.percentProgress(currentTime,
						epgRecord.getTimeStart(),
						epgRecord.getTimeStop()));

				holder.progressBar.setVisibility(View.VISIBLE);
				holder.nameText.setTypeface(Typeface.DEFAULT_BOLD);
			} else {
				if(epgListFocused) {
					view.setBackgroundResource(R.drawable.small_epg_selector);
				} else {
					view.setBackgroundResource(R.drawable.normal_channel_row);
				}

				holder.progressBar.setVisibility(View.INVISIBLE);
				holder.nameText.setTypeface(Typeface.DEFAULT);
			}

			return view;
		}
	}

	/**
	 * Holds a row's child views, stored with setTag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView timeText;
		TextView nameText;
		ImageView iconView;
		ProgressBar progressBar;
	}
}
