/*
 * Wraps one MediaPlayer that is loaded with the tap sound at construction and plays it only while
 * sound is switched on. Every operation catches and drops its exceptions, so a failed load or play
 * leaves the player silent rather than crashing.
 */
package dratetor.app.colour_the_flags_lite;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class TabMediaPlayer {
	
	Context context;
	MediaPlayer mymedia;
	
	public TabMediaPlayer(Context context){
		
		this.context=context;
		
		mymedia=new MediaPlayer();
		
		loadMedia("android.resource://dratetor.app.colour_the_flags_lite/"+ R.raw.tap);
		
	}
	
	public void loadMedia(String file){
		
    	try{
   
    		mymedia.reset();
    		// prepare is synchronous, so startMedia can play at once; calling reset first lets the
    		// same player be reloaded with another file.
    		mymedia.setDataSource(context, Uri.parse(file));
    		mymedia.prepare();
          	
    	}catch(Exception e){
    	}
}
	
	public void startMedia(){
		
		try{
         	
         	// Checks AppVariable.soundstatus on each call, so toggling sound in the options screen
         	// takes effect without rebuilding the player.
         	if(AppVariable.soundstatus)
         		mymedia.start();
         }catch(Exception e){
         	
         }
		
	}
	
public void releseMedia(){
		
	try{
		
		if(mymedia!=null)
		mymedia.release();
		
		}catch(Exception e){
			
		}
		
	}

public void pauseMedia(){
	
	try{
		
		if(mymedia.isPlaying()){
			
			
			// Looping is turned off before pausing, so a later start plays the sound once rather
			// than repeating it.
			if(mymedia.isLooping()){
				mymedia.setLooping(false);
			}
			
			mymedia.pause();
		}
	
	}catch(Exception e){
		
	}
}


}
