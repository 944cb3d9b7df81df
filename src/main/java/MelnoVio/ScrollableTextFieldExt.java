package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text broken into lines that fit its width, drawn inside its rectangle from the scroll
 * position on, in g's current colour.
 */
public class ScrollableTextFieldExt
{
	private Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private int x, y, width, height;
	/** Index of the first line drawn. */
	private int firstLine;
	private Vector lines = new Vector();

	public void setXYCoordinate(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void setWidthHeight(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	/**
	 * Breaks the text into lines at spaces and line breaks, and scrolls back to the top.
	 */
	public void setText(String text)
	{
		lines.removeAllElements();
		firstLine = 0;
		String line = "";
		int start = 0;
		while (start <= text.length())
		{
			int end = start;
			while (end < text.length() && text.charAt(end) != ' ' && text.charAt(end) != '\n')
				end++;
			String word = text.substring(start, end);
			if (line.length() > 0 && f.stringWidth(line + " " + word) > width)
			{
				lines.addElement(line);
				line = word;
			}
			else
				line = line.length() > 0 ? line + " " + word : word;
			if (end < text.length() && text.charAt(end) == '\n')
			{
				lines.addElement(line);
				line = "";
			}
			start = end + 1;
		}
		if (line.length() > 0)
			lines.addElement(line);
	}

	public void paint(Graphics g)
	{
		int clipX = g.getClipX(), clipY = g.getClipY(), clipWidth = g.getClipWidth(), clipHeight = g.getClipHeight();
		g.clipRect(x, y, width, height);
		g.setFont(f);
		for (int i = firstLine; i < lines.size() && (i - firstLine) * f.getHeight() < height; i++)
			g.drawString((String) lines.elementAt(i), x, y + (i - firstLine) * f.getHeight(), Graphics.TOP | Graphics.LEFT);
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	public void scrollUp()
	{
		if (firstLine > 0)
			firstLine--;
	}

	/**
	 * Stops once the last line shows.
	 */
	public void scrollDown()
	{
		if (firstLine < lines.size() - height / f.getHeight())
			firstLine++;
	}
}
