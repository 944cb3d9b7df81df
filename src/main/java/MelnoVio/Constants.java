package MelnoVio;

import javax.microedition.lcdui.Image;

/**
 * Values and helpers that the screens share.
 */
public class Constants
{
	/** Set by a touch on the splash screen; the screens then draw the back icon. */
	public static boolean isTouch;
	/** The screen's size, set by TutorialCanvas before it builds the screens. */
	public static int screenWidth, screenHeight;

	/**
	 * Returns the image resized to w x h, taking the nearest pixel.
	 */
	public static Image scale(Image image, int w, int h)
	{
		int imageWidth = image.getWidth(), imageHeight = image.getHeight();
		int[] in = new int[imageWidth * imageHeight], out = new int[w * h];
		image.getRGB(in, 0, imageWidth, 0, 0, imageWidth, imageHeight);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				out[y * w + x] = in[(y * imageHeight / h) * imageWidth + x * imageWidth / w];
		return Image.createRGBImage(out, w, h, true);
	}
}
