/*
 * Wraps one MediaPlayer preloaded with the fill-colour sound, plays it only while
 * AppVariable.soundstatus is true, and ignores every playback error.
 */
package dratetor.app.colour_the_flags_lite;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class FillColorMediaPlayer{
	MediaPlayer mymedia;
	Context context;
	
	
	public FillColorMediaPlayer(Context context){
		this.context=context;
		mymedia=new MediaPlayer();
		loadMedia("android.resource://dratetor.app.colour_the_flags_lite/"+ R.raw.fillcolor);

	}

	public void loadMedia(String path){
		try{
			// Reset lets the same player be pointed at a new source; prepare runs synchronously.
			mymedia.reset();
			mymedia.setDataSource(context, Uri.parse(path));
			mymedia.prepare();
		}
		catch(Exception e){}
	}
	
	public void startMedia(){
		try
		{
			if(AppVariable.soundstatus) {
				mymedia.start();
			}
		}
	    catch(Exception e){}
	}
	
	public void releseMedia(){
		try{
			if(mymedia!=null)
				mymedia.release();
		}
		catch(Exception e){}
	}
	
	public void pauseMedia(){
	 try{
		if(mymedia.isPlaying()){
			// Looping is switched off only when the sound is playing at pause time.
			if(mymedia.isLooping())
				mymedia.setLooping(false);
			mymedia.pause();
		}
	 	}
		catch(Exception e){}
	}

	

	
	
}
