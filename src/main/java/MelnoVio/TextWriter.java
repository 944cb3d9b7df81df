package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws one line of text in g's current colour: align 5 centres it on x, any other align starts it at x; a text that would come closer than margin pixels to the clip's right edge is cut with "...".
 */
public class TextWriter
{
	private Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public void paint(Graphics g, String text, int x, int y, int align, int margin)
	{
		int right = g.getClipX() + g.getClipWidth() - margin;
		int width = align == 5 ? 2 * Math.min(x, right - x) : right - x;
		if (f.stringWidth(text) > width)
		{
			int end = text.length();
			while (end > 0 && f.stringWidth(text.substring(0, end) + "...") > width)
				end--;
			text = text.substring(0, end) + "...";
		}
		g.setFont(f);
		g.drawString(text, x, y, Graphics.TOP | (align == 5 ? Graphics.HCENTER : Graphics.LEFT));
	}
}
