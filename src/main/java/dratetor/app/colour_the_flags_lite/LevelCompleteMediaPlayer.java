/*
 * Wraps one MediaPlayer for the level-complete sound. The constructor loads and prepares the raw
 * resource, startMedia plays it only when AppVariable.soundstatus is true, pauseMedia clears
 * looping and pauses, and releseMedia frees the player. Each call swallows exceptions, so a failed
 * load leaves the sound silent.
 */
package dratetor.app.colour_the_flags_lite;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class LevelCompleteMediaPlayer {
	Context context;
	MediaPlayer mymedia;

	public LevelCompleteMediaPlayer(Context context) {
		this.context = context;
		mymedia = new MediaPlayer();
		// The URI combines the package name with the resource id of R.raw.levelcomplete.
		loadMedia("android.resource://dratetor.app.colour_the_flags_lite/"+ R.raw.levelcomplete);
	}

	public void loadMedia(String uri) {
		try {
			// reset returns the player to its idle state, which setDataSource requires before
			// prepare.
			mymedia.reset();
			mymedia.setDataSource(context, Uri.parse(uri));
			mymedia.prepare();
		} catch (Exception e) {
		}
	}

	public void startMedia() {
		try {
			if (AppVariable.soundstatus == true)
				mymedia.start();
		} catch (Exception e) {
		}
	}

	public void releseMedia() {
		try {
			if (mymedia != null)
				mymedia.release();
		} catch (Exception e) {
		}
	}

	public void pauseMedia() {
		try {
			if (mymedia.isPlaying()) {
				if (mymedia.isLooping()) {
					mymedia.setLooping(false);
				}
				mymedia.pause();
			}
		} catch (Exception e) {
		}
	}
}
