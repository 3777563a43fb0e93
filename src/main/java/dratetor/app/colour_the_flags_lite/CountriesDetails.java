/*
 * Shows facts about the country chosen in playGame.country_id, read from the shared
 * MainMenu.conlist: its name as a heading and a list of tag and value rows. getDetails splits the
 * description into two parallel arrays that the inner adapter reads, so it must run before the
 * adapter is set. A map button opens MapDetails with the country name when a network connection is
 * up; otherwise it shows a short toast.
 */
package dratetor.app.colour_the_flags_lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class  CountriesDetails extends Activity {
	
	
	ListView list;
	LayoutInflater inflater;
	String[] Destag;
	String[] Desvalue;
	TextView nameofcntry;
	Button map;
	String name;
	AddManager addManager;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.countrydetail);
        
        
        list = (ListView)findViewById(R.id.country_Details);
        nameofcntry=(TextView)findViewById(R.id.nameofthecountry);
        
        map=(Button)findViewById(R.id.mapbutton);
        // The typeface is loaded once and cached in MainMenu.face for later use.
        if(MainMenu.face==null)
        	MainMenu.face = Typeface.createFromAsset(getAssets(),
                "DC1548.TTF");
        
        nameofcntry.setTypeface(MainMenu.face);
        
        nameofcntry.setText(MainMenu.conlist.get(playGame.country_id).getName().toUpperCase());
        
        
      
        getDetails();
        
        name=MainMenu.conlist.get(playGame.country_id).getName();
        addManager = new AddManager(this);
        
       map.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checked at click time, so the toast appears instead of starting the map screen
				// while offline.
				if(isOnline()){
					Intent intent = new Intent(getApplicationContext(), MapDetails.class);
					intent.putExtra("Name", name);
					startActivity(intent);
				}
		       else
		       {
		    	   Toast.makeText(getApplicationContext(), "No connection please try later!",Toast.LENGTH_SHORT).show();	
		       }
			}
		});
      
        list.setAdapter(new CountryList(this));

   
     
        
	}
	
	
	public boolean isOnline() {
	    ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
	    // True only if an active network exists and reports itself connected; a null network means
	    // offline.
	    return (networkInfo != null && networkInfo.isConnected());
	}
	
	
	// description is stored as "tag-value#tag-value#..."
	public void getDetails() {
		
		String s=MainMenu.conlist.get(playGame.country_id).getDescription();
		// For example, "Capital-Rome#Currency-Euro" gives tags Capital and Currency with values
		// Rome and Euro.
		String[] split=s.split("#");
		int count=split.length;
		
		 Destag = new String[count];
	     Desvalue = new String[count];
	     
	     for(int i=0;i<count;i++) {
	    	 
	    	// Each item needs a '-' or newstr[1] throws; any text after a second '-' is not kept.
	    	String newstr[] =split[i].split("-");
	    	Destag[i]=newstr[0];
	    	Desvalue[i]=newstr[1];
	    	 
	     }
  
		
	}
	
	 @Override
	protected void onResume() {
		
		super.onResume();
		// A new adapter is built on every resume, so the rows are redrawn from the current arrays.
		list.setAdapter(new CountryList(this));
		
		AddManager.activityState = "Resumed";
		// If either UpdateDialog flag is set, the screen closes as soon as it resumes.
		if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
			finish();
		}
		addManager.init(10);
	}
	 
	 @Override
	protected void onPause() {
		super.onPause();
		AddManager.activityState = "Paused";
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}
	
	
	class CountryList extends BaseAdapter {
		
		Context context;
		
		
		public CountryList(Context context) {
           
			this.context = context;
			inflater = getLayoutInflater();
			// The second assignment wins, so the shared inflater uses the adapter's context.
			inflater = LayoutInflater.from(context);
						
		   }

		@Override
		public int getCount() {
			
			// The row count follows Destag, so getDetails must have filled it before the list asks
			// for rows.
			return Destag.length;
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
			
			// A new row is inflated for every position; convertView is not reused.
			View v=inflater.inflate(R.layout.countrydescription, null);
			
			 TextView tag = (TextView)v.findViewById(R.id.descrtag);
		     TextView value = (TextView)v.findViewById(R.id.descvalue);
	        
	        v.setId(pos);
	        
	        
	        if(MainMenu.face==null)
	        	MainMenu.face = Typeface.createFromAsset(getAssets(),
	                "DC1548.TTF");
	       
	        
	        tag.setTypeface(MainMenu.face);
	        tag.setTextColor(Color.YELLOW);
	        
	        value.setTypeface(MainMenu.face);
	        tag.setText(Destag[pos]+":");
	        value.setText(Desvalue[pos]);
	        
	        
	        
	        return v;
		}

	}
}
