/*
 * Builds a colouring board from the chosen country's part list. The constructor parses each part's
 * box, scales its mask and tints it. onSizeChanged fits the data's flag box, the tray and the
 * palette to the view, and onDraw paints them in layers. onTouchEvent turns a press on a swatch
 * and a release over a part into fill. The static country_id and flg_status are read once, in the
 * constructor. After each drop, fill checks the whole flag and raises one result flag, and
 * resultraised then stops new drags.
 */
package dratetor.app.colour_the_flags_lite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The game board of FlagShow. It draws the flag of MainMenu.conlist.get(country_id) part by part,
 * the palette from its colour table and the hint button. A colour dragged from the palette and
 * dropped on a part colours it; once every part is coloured, one of FlagShow's static flags is
 * raised for its timer to show the matching dialog.
 */
public class playGame extends View {
	/** Row index into MainMenu.conlist and the Flag_status rows. */
	public static int country_id;
	/** True while the flag is not yet a perfect match; false shows it finished and locked. */
	public static boolean flg_status = true;

	/**
	 * Each part's mask, scaled to its size in data units and kept untinted so tint can reapply any
	 * colour to it.
	 */
	Bitmap[] bitmap_array;
	/**
	 * The tinted copies that onDraw paints, index for index with the parts; fill replaces one
	 * entry at a time.
	 */
	Bitmap[] temp_bitarray;
	/**
	 * Pictures looked up by drawable name in the constructor and stretched into the rects that
	 * onSizeChanged sets.
	 */
	Bitmap gameplay_bg, color_tbg, color_p, dragcolorimg, hintbutton_s, hintbutton_us, hinthelp,
			secondhintimg, no_hint, scalImage;

	CounteryList country;
	/**
	 * Colour each part shows now; fill compares it with finalcolor to judge the flag.
	 */
	int[] partcolor;
	int[] finalcolor;
	/**
	 * Set once a drop has coloured the part; the flag is judged only when every entry is true.
	 */
	boolean[] filled;
	/**
	 * Parsed from the country's comma-separated colour table; swatchrect[i] shows palette[i].
	 */
	int[] palette;
	/**
	 * Largest right and bottom edge over all part boxes, measured from the data's origin;
	 * onSizeChanged scales this box to fit the view.
	 */
	int boxwidth, boxheight;

	/**
	 * Layout areas, all recomputed in onSizeChanged from the view's width and height.
	 */
	Rect screen = new Rect(), board = new Rect(), tray = new Rect(), hintbutton = new Rect(),
			textarea = new Rect(), helparea = new Rect();
	/** Each part in units of the data's flag box, and as drawn on the view. */
	Rect[] partbox;
	Rect[] partrect;
	/**
	 * One square per palette entry inside tray.
	 */
	Rect[] swatchrect;

	int pickedcolor;
	/**
	 * dragging lasts from a press on a swatch to the release; hintpressed picks the pressed button
	 * picture until the release.
	 */
	boolean dragging, hintpressed, shownohint, resultraised;
	/**
	 * Centre of the colour blob that follows the finger during a drag.
	 */
	float dragx, dragy;
	String hinttext = "";
	Paint paint = new Paint();
	Paint outline = new Paint();
	TextPaint textpaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

	public playGame(Context context, AttributeSet attrs) {
		super(context, attrs);
		country = MainMenu.conlist.get(country_id);
		Imageslist parts = country.getImage();
		int n = parts.size();
		bitmap_array = new Bitmap[n];
		temp_bitarray = new Bitmap[n];
		partcolor = new int[n];
		finalcolor = new int[n];
		filled = new boolean[n];
		partrect = new Rect[n];
		partbox = new Rect[n];
		for (int i = 0; i < n; i++) {
			Comp comp = parts.get(i);
			int x = Integer.parseInt(comp.getX());
			int y = Integer.parseInt(comp.getY());
			// Part boxes arrive as x, y, width and height strings; the Rect keeps right and
			// bottom, so the flag's extent is their maximum.
			partbox[i] = new Rect(x, y, x + Integer.parseInt(comp.getWidth()), y + Integer.parseInt(comp.getHeight()));
			boxwidth = Math.max(boxwidth, partbox[i].right);
			boxheight = Math.max(boxheight, partbox[i].bottom);
			// The mask is scaled here to data units and stretched again to partrect when drawn.
			bitmap_array[i] = Bitmap.createScaledBitmap(load(comp.getName()), partbox[i].width(),
					partbox[i].height(), false);
			finalcolor[i] = Color.parseColor(comp.getFinalColor());
			// A finished flag shows in its final colours; any other starts from the initial ones.
			partcolor[i] = flg_status ? Color.parseColor(comp.getIntialColor()) : finalcolor[i];
			temp_bitarray[i] = tint(bitmap_array[i], partcolor[i]);
			partrect[i] = new Rect();
		}
		outline.setStyle(Paint.Style.STROKE);
		outline.setColor(Color.DKGRAY);
		outline.setStrokeWidth(2);
		// Entries are trimmed, so a space after a comma still parses.
		String[] colors = country.getColor_table().split(",");
		palette = new int[colors.length];
		swatchrect = new Rect[colors.length];
		for (int i = 0; i < colors.length; i++) {
			palette[i] = Color.parseColor(colors[i].trim());
			swatchrect[i] = new Rect();
		}

		gameplay_bg = load("game_background");
		scalImage = load("game_play_boardd");
		color_tbg = load("tbg");
		color_p = load("color");
		dragcolorimg = load("dragclr");
		hintbutton_s = load("hint_s");
		hintbutton_us = load("hint_us");
		hinthelp = load("usehintforhelp");
		secondhintimg = load("choose_any_block_to_color");
		no_hint = load("maximum_text");
	}

	Bitmap load(String name) {
		// Resources are found by name at run time, so each name must match a drawable in the app's
		// package.
		int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
		return BitmapFactory.decodeResource(getResources(), id);
	}

	/**
	 * SRC_IN keeps the mask's alpha and replaces its colour, so the part's shape comes out as a
	 * solid area of color. The result is a new ARGB_8888 bitmap of the mask's size.
	 */
	Bitmap tint(Bitmap mask, int color) {
		Bitmap bitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
		Paint p = new Paint();
		p.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
		new Canvas(bitmap).drawBitmap(mask, 0, 0, p);
		return bitmap;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// For a 480 by 800 view, pad is 16 and top is 80, so the hint button is the square from
		// (16,16) to (96,96).
		int pad = w / 30;
		int top = h / 10;
		screen.set(0, 0, w, h);
		hintbutton.set(pad, pad, pad + top, pad + top);
		// The flag may use the width less four pads or 40% of the height, whichever scales less;
		// for a 300 by 200 box that is min(416/300, 320/200) ≈ 1.387.
		float scale = Math.min((w - 4f * pad) / boxwidth, 0.4f * h / boxheight);
		// Centres the flag: left = (480 - 416) / 2 = 32, and board adds one pad around it. flagtop
		// = 80 + 48 = 128 leaves room under the hint button.
		int left = (int) ((w - boxwidth * scale) / 2);
		int flagtop = top + 3 * pad;
		board.set(left - pad, flagtop - pad, w - left + pad, flagtop + (int) (boxheight * scale) + pad);
		for (int i = 0; i < partrect.length; i++) {
			Rect box = partbox[i];
			partrect[i].set(left + (int) (box.left * scale), flagtop + (int) (box.top * scale),
					left + (int) (box.right * scale), flagtop + (int) (box.bottom * scale));
		}
		int trayheight = h / 7;
		tray.set(0, h - trayheight, w, h);
		textarea.set(pad, board.bottom + pad, w - pad, tray.top - pad);
		// A band over the top of the board, a quarter as high as it is wide, for the help
		// pictures.
		helparea.set(pad, board.top, w - pad, board.top + (w - 2 * pad) / 4);
		// Swatches are squares no taller than the tray less two pads and narrow enough for all to
		// fit. With 5 colours, min(114 - 32, 464/5 - 16) = 76, and the gap (480 - 380) / 6 = 16 is
		// shared evenly before, between and after them.
		int size = Math.min(trayheight - 2 * pad, (w - pad) / palette.length - pad);
		int gap = (w - palette.length * size) / (palette.length + 1);
		for (int i = 0; i < swatchrect.length; i++) {
			int x = gap + i * (size + gap);
			swatchrect[i].set(x, tray.centerY() - size / 2, x + size, tray.centerY() + size / 2);
		}
		textpaint.setTextSize(top / 3f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawing order sets what overlaps: later parts cover earlier ones, as partAt assumes, and
		// the help pictures come last so they cover everything.
		canvas.drawBitmap(gameplay_bg, null, screen, null);
		canvas.drawBitmap(scalImage, null, board, null);
		for (int i = 0; i < temp_bitarray.length; i++) {
			canvas.drawBitmap(temp_bitarray[i], null, partrect[i], null);
			canvas.drawRect(partrect[i], outline);
		}
		canvas.drawBitmap(hintpressed ? hintbutton_s : hintbutton_us, null, hintbutton, null);
		textpaint.setColor(Color.BLACK);
		textpaint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("Hint", hintbutton.centerX(), hintbutton.centerY() + textpaint.getTextSize() / 3, textpaint);
		textpaint.setTextAlign(Paint.Align.LEFT);
		textpaint.setColor(Color.WHITE);
		// x = right + left places the counter one pad to the right of the button.
		canvas.drawText("Hints: " + MainMenu.hintcntr, hintbutton.right + hintbutton.left,
				hintbutton.centerY() + textpaint.getTextSize() / 3, textpaint);
		if (shownohint) {
			canvas.drawBitmap(no_hint, null, textarea, null);
		} else if (hinttext.length() > 0) {
			// StaticLayout wraps the hint to textarea's width; the canvas is shifted so the layout
			// draws from textarea's corner, then restored.
			canvas.save();
			canvas.translate(textarea.left, textarea.top);
			StaticLayout.Builder.obtain(hinttext, 0, hinttext.length(), textpaint, textarea.width())
					.setAlignment(Layout.Alignment.ALIGN_CENTER).build().draw(canvas);
			canvas.restore();
		}
		canvas.drawBitmap(color_tbg, null, tray, null);
		for (int i = 0; i < palette.length; i++) {
			paint.setColorFilter(new PorterDuffColorFilter(palette[i], PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(color_p, null, swatchrect[i], paint);
		}
		if (dragging) {
			paint.setColorFilter(new PorterDuffColorFilter(pickedcolor, PorterDuff.Mode.SRC_IN));
			// The blob's radius is half a swatch's width, centred on the finger.
			int r = swatchrect[0].width() / 2;
			canvas.drawBitmap(dragcolorimg, null, new Rect((int) dragx - r, (int) dragy - r,
					(int) dragx + r, (int) dragy + r), paint);
		}
		if (MainMenu.isHintDispaly) {
			canvas.drawBitmap(hinthelp, null, helparea, null);
		} else if (MainMenu.isHintDispaly1) {
			canvas.drawBitmap(secondhintimg, null, helparea, null);
		}
	}

	/**
	 * Returns true for every event, so the view keeps getting the move and release of a gesture
	 * even when the press did nothing.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// No colouring while FlagShow is paused.
		if (AppVariable.pausehandle)
			return true;
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A touch first puts away the help picture that is showing.
			if (MainMenu.isHintDispaly) {
				MainMenu.isHintDispaly = false;
			} else if (MainMenu.isHintDispaly1) {
				MainMenu.isHintDispaly1 = false;
			} else if (flg_status && !resultraised) {
				if (hintbutton.contains(x, y)) {
					hintpressed = true;
					takeHint();
				}
				for (int i = 0; i < swatchrect.length; i++) {
					if (swatchrect[i].contains(x, y)) {
						pickedcolor = palette[i];
						dragging = true;
						dragx = x;
						dragy = y;
						FlagShow.tapp.startMedia();
					}
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			dragx = x;
			dragy = y;
			break;
		// Any release ends the drag, but only a release over a part colours it, so a drop outside
		// the flag is lost.
		case MotionEvent.ACTION_UP:
			hintpressed = false;
			if (dragging) {
				dragging = false;
				int part = partAt(x, y);
				if (part >= 0)
					fill(part);
			}
			break;
		}
		invalidate();
		return true;
	}

	/** The topmost part under the point: the one drawn last. -1 when there is none. */
	int partAt(int x, int y) {
		for (int i = partrect.length - 1; i >= 0; i--) {
			if (partrect[i].contains(x, y))
				return i;
		}
		return -1;
	}

	void takeHint() {
		// At most two hints a flag, while the shared counter lasts.
		if (MainMenu.hintcntr > 0 && CountriesName.cnt_remaininghnt < 2) {
			MainMenu.hintcntr--;
			CountriesName.cnt_remaininghnt++;
			// The first hint taken on this flag shows hint1 and the second hint2, taking the
			// counter from 10 to 9 to 8. A third press changes no counter and shows the no-hint
			// picture.
			hinttext = CountriesName.cnt_remaininghnt == 1 ? country.getHint1() : country.getHint2();
			shownohint = false;
		} else {
			shownohint = true;
		}
	}

	void fill(int part) {
		partcolor[part] = pickedcolor;
		filled[part] = true;
		// The old tinted bitmap is no longer drawn, so its pixels are freed before the new tint
		// replaces it.
		temp_bitarray[part].recycle();
		temp_bitarray[part] = tint(bitmap_array[part], pickedcolor);
		FlagShow.fillclr.startMedia();
		boolean right = true;
		// Any uncoloured part returns early, so the flag is judged only on the drop that fills its
		// last part.
		for (int i = 0; i < filled.length; i++) {
			if (!filled[i])
				return;
			right &= partcolor[i] == finalcolor[i];
		}
		// There are three outcomes. A part can be wrong, or all parts can be right with no hint
		// taken, or all can be right after hints. Only the no-hint case writes a win to the
		// database.
		resultraised = true;
		if (!right) {
			FlagShow.isColorFilledflg = true;
		} else if (CountriesName.cnt_remaininghnt == 0) {
			MainMenu.db.updateStatus(country.getId(), 1);
			FlagShow.isScoreUpdated = true;
		} else {
			FlagShow.isGamecomplete = true;
		}
	}
}
