/*
 * Lists the countries of one level, using the start, end and level extras to pick rows from the
 * database and the matching level badge. gettablevalue reads every row's name and perfect-match
 * flag, then copies the slice [start, end) into the display arrays; the inner adapter draws a tick
 * for each finished country. Tapping a row stores its global index and playable flag in playGame
 * and opens FlagShow. On resume the data is reloaded so the ticks reflect new progress, and on
 * pause the hint count is saved.
 */
package dratetor.app.colour_the_flags_lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class CountriesName extends Activity {
	
	
	ListView list;
	LayoutInflater inflater;
	int i,n;
	int totalcountry; 
	String[] countryname;
	String[] countrydisplay;
	int[] prfect_match;
	int []id;
	int scrolly = 0;
	int start_pos;
	int end_pos;
	boolean[] go_play;
	ImageView tlvl;
	int level;
	static int cnt_remaininghnt=0;
	TextView thint;
	private TabMediaPlayer tapmPlayer;
	AddManager addManager;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.countryname);
        
        
        start_pos=getIntent().getExtras().getInt("start");
        end_pos=getIntent().getExtras().getInt("end");
        level=getIntent().getExtras().getInt("level");
    
        tapmPlayer=new TabMediaPlayer(getApplicationContext());
        
        cnt_remaininghnt=0;
        // One row per country in the half-open range; for example, start 16 and end 36 give 20
        // rows.
        n=end_pos-start_pos;
        // These arrays must exist before gettablevalue runs, since it fills them by position.
        countrydisplay=new String[n];
        go_play=new boolean[n];
  
        list = (ListView)findViewById(R.id.country_namelist);
        gettablevalue();
 
        tlvl=(ImageView)findViewById(R.id.imageView12);
        thint=(TextView)findViewById(R.id.hint_text);
        
        
        if(MainMenu.face==null)
        MainMenu.face = Typeface.createFromAsset(getAssets(),
                "DC1548.TTF");
        thint.setTypeface(MainMenu.face);
        
        
        // Only levels 1 to 6 change the badge; any other value keeps the layout's image.
        if(level==1)
           tlvl.setImageResource(R.drawable.l1);
        if(level==2)
           tlvl.setImageResource(R.drawable.l2);
        if(level==3)
           tlvl.setImageResource(R.drawable.l3);
        if(level==4)
           tlvl.setImageResource(R.drawable.l4);
        if(level==5)
           tlvl.setImageResource(R.drawable.l5);
        if(level==6)
           tlvl.setImageResource(R.drawable.l6);
        
    	thint.setText(""+MainMenu.hintcntr);
       addManager = new AddManager(this);

  
      
        list.setAdapter(new CountryList(this));
     
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				
				Intent intent = new Intent(getApplicationContext(), FlagShow.class);
				// The row position is offset by start_pos, so row 3 with start 16 selects country
				// 19.
				playGame.country_id=start_pos+pos;
				// go_play is false only for rows that getView has already drawn as finished.
				playGame.flg_status=go_play[pos];
		        startActivity(intent);

			}
		});
        
	}
	
	public void gettablevalue() {
		
		Cursor cur=null;
		 try {
				
				// Opens the database lazily and keeps it in the shared MainMenu.db.
				if(MainMenu.db==null) {
					MainMenu.db= new Flagdatabase(CountriesName.this);
				}
			  
					
				cur=MainMenu.db.display();
				totalcountry=cur.getCount();
				
				countryname=new String[totalcountry];
				prfect_match= new int[totalcountry];
				id=new int[totalcountry];
					
					cur.moveToFirst();
					for(i=0;i<totalcountry;i++) {
						// Column 1 holds the name and column 2 the perfect-match flag, where 1
						// marks a finished country.
						countryname[i]=cur.getString(1);
						prfect_match[i]=cur.getInt(2);
					
						cur.moveToNext();
						
					}
					// copy the countries of the selected level
					int j=0;
					// Every copied row starts playable; getView later clears the flag for finished
					// ones.
					for(i=start_pos;i<end_pos;i++) {
						countrydisplay[j]=countryname[i];
						go_play[j]=true;
						j++;
					}
					

						
					
			} catch (Exception e) {
				// Any failure while reading closes the screen; the finally block still closes the
				// cursor.
				finish();
			}
			 finally
			 {
				 if(cur!=null)
					cur.close();
			 }
	}
	@Override
	protected void onResume() {
		
		super.onResume();
		gettablevalue();
		list.setAdapter(new CountryList(this));
		thint.setText(""+MainMenu.hintcntr);
		cnt_remaininghnt=0;
		
		AddManager.activityState = "Resumed";
		if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
			finish();
		}
		addManager.init(3);
	}
	
	@Override
	protected void onPause() {
		
		// Stores the current MainMenu.hintcntr in the database each time the screen pauses.
		MainMenu.db.updateHintStatus(1,MainMenu.hintcntr);
		super.onPause();
		AddManager.activityState = "Paused";
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the tap sound player; it is not used after this.
		tapmPlayer.releseMedia();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}
	
	class CountryList extends BaseAdapter
	{
		
		Context context;
		
		public CountryList(Context context) {
			this.context = context;
			inflater = getLayoutInflater();
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
		
			return countrydisplay.length;
		}

		@Override
		public Object getItem(int position) {
			
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
				View v= inflater.inflate(R.layout.country, null);

				TextView cname = (TextView)v.findViewById(R.id.country_name);
				v.setId(pos);
				ImageView img=(ImageView)v.findViewById(R.id.imagtick);				
				
				if(MainMenu.face==null)
				MainMenu.face = Typeface.createFromAsset(getAssets(),
		                "DC1548.TTF");
                
				cname.setTypeface(MainMenu.face);
				
				// v.getId() was just set to pos, so id[pos] always equals pos.
				id[pos]=v.getId();
				
				// prfect_match is indexed by the global country number, while go_play and
				// countrydisplay use the row position.
				if(prfect_match[start_pos+pos]==1) {
					
					go_play[pos]=false;
					img.setVisibility(ImageView.VISIBLE);
					cname.setTextColor(Color.WHITE);
					
				}
				else {
					
					img.setVisibility(ImageView.INVISIBLE);
					cname.setTextColor(Color.DKGRAY);
				}
				
				
				
				cname.setText(countrydisplay[pos].toUpperCase());
				
				return v;
		}

	}
	
}
