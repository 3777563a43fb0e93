package dratetor.app.colour_the_flags_lite;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the country named by the "Name" extra on a map, through a map search in a web view.
 */
public class MapDetails extends Activity {
	WebView mapview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.map);

		mapview = (WebView) findViewById(R.id.mapview);
		mapview.getSettings().setJavaScriptEnabled(true);
		mapview.setWebViewClient(new WebViewClient());
		mapview.loadUrl("https://www.openstreetmap.org/search?query="
				+ Uri.encode(getIntent().getStringExtra("Name")));
	}
}
