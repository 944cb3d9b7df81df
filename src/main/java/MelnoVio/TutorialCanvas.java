/*
 * Hosts the two question screens on one full-screen canvas: currentState picks whether ListScreen
 * or InfoScreen paints and takes each key and pointer event, and every handler repaints
 * afterwards. paint draws on white, then overlays the top and bottom ad banners, and openTopAd and
 * openBottomAd hand the matching AdNetwork address to the platform.
 */
package MelnoVio;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import ads.AdNetwork;

/**
 * Shows the question list or the info screen, whichever is current, and hands it the input.
 */
public class TutorialCanvas extends Canvas
{
	public ApplicationMidlet midlet;
	public TextWriter textWrite = new TextWriter();
	public ListScreen listScreen;
	public InfoScreen infoScreen;
	public final int listState = 0, infoState = 1;
	public int currentState = listState;

	public TutorialCanvas(ApplicationMidlet midlet)
	{
		setFullScreenMode(true);
		this.midlet = midlet;
		// The screens size themselves from these when they are built.
		Constants.screenWidth = getWidth();
		Constants.screenHeight = getHeight();
		listScreen = new ListScreen(this);
		infoScreen = new InfoScreen(this);
		// Images load only after both screens exist.
		listScreen.loadImages();
		infoScreen.loadImages();
	}

	protected void paint(Graphics g)
	{
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0, 0, 0);
		if (currentState == listState)
			listScreen.paint(g);
		else
			infoScreen.paint(g);
		// Each ad slot's banner line, near its outer edge so that it stays inside the slot.
		g.setColor(0, 0, 0);
		// Slot 0 is the top banner and slot 1 the bottom one, the same indices openAd uses.
		g.drawString(AdNetwork.banner[0], getWidth() / 2, 5, Graphics.TOP | Graphics.HCENTER);
		g.drawString(AdNetwork.banner[1], getWidth() / 2, getHeight() - 5, Graphics.BOTTOM | Graphics.HCENTER);
	}

	public void openTopAd()
	{
		openAd(0);
	}

	public void openBottomAd()
	{
		openAd(1);
	}

	private void openAd(int slot)
	{
		try
		{
			// If the platform cannot open the address, the stack trace is printed and the screen
			// does not change.
			midlet.platformRequest(AdNetwork.address[slot]);
		}
		catch (ConnectionNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	protected void keyPressed(int keyCode)
	{
		if (currentState == listState)
			listScreen.handleKeyAction(keyCode);
		else
			infoScreen.handleKeyAction(keyCode);
		repaint();
	}

	protected void pointerPressed(int x, int y)
	{
		// The info screen gets no press event; it only sees the drag and the release.
		if (currentState == listState)
			listScreen.handlePointerPressed(x, y);
		repaint();
	}

	protected void pointerDragged(int x, int y)
	{
		if (currentState == listState)
			listScreen.handleScroll(y);
		else
			infoScreen.handleScroll(y);
		repaint();
	}

	protected void pointerReleased(int x, int y)
	{
		if (currentState == listState)
			listScreen.handleTap(x, y);
		else
			infoScreen.handlePointer(x, y);
		repaint();
	}
}
