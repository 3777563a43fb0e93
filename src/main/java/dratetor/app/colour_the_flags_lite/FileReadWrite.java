package dratetor.app.colour_the_flags_lite;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads and writes small text files in the app's private files.
 */
public class FileReadWrite {

	/**
	 * Returns the text stored under name. Before the file is first written it returns "on", so
	 * sound starts on as AppVariable.soundstatus does.
	 */
	public String readfile(Context context, String name) {
		try {
			FileInputStream in = context.openFileInput(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[256];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			return "on";
		}
	}

	public void writefile(Context context, String name, String text) {
		try {
			FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE);
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
