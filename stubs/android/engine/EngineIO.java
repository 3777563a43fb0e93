/*
 * Stand-in for the maker's engine library (android.engine): the exit question, and a billing
 * stand-in that always answers unpaid.
 */
package android.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

public class EngineIO {

	public EngineIO(Activity activity) {
	}

	public String getAddPosions() {
		return AddManager.addPosions;
	}

	public void showUpgradedAppList(Activity activity) {
	}

	public void showBackPressedDialog(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage("Do you want to exit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				})
				.setNegativeButton("No", null)
				.show();
	}

	public boolean getBuyAppEnableStatus() {
		return true;
	}

	/** No billing service is here: the purchase is never made. */
	public void handleBuyApp(Activity activity) {
		Toast.makeText(activity, "The purchase could not be made.", Toast.LENGTH_SHORT).show();
	}
}
