/*
 * Tests the MIDlet end to end inside MicroEmulator's headless phone: each test starts a fresh run,
 * then calls the canvas and MIDlet handlers directly with key codes and pointer points. Results
 * are read from three places: the displayed screen, found by polling for up to 5 s; pixels painted
 * into a 240 x 320 offscreen image; and text captured from standard output (SMS sends) and from
 * MicroEmulator's messages (platform requests). Private splash state is reached by reflection.
 */
package MelnoVio;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the MIDlet in MicroEmulator's headless phone and drives it through its own handlers.
 */
public class ApplicationMidletTest
{
	/**
	 * Static, so every test shares it; start clears it. The tests look here for the ad addresses
	 * handed to platformRequest.
	 */
	private static StringBuffer platformRequests = new StringBuffer();
	static
	{
		Message.addListener((level, title, text, e) -> platformRequests.append(text).append('\n'));
	}
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ApplicationMidlet midlet;

	@Before
	public void start() throws Exception
	{
		platformRequests.setLength(0);
		Constants.isTouch = false;
		// SmsNetwork prints each sent SMS to standard output, so capturing it here lets heard find
		// the message.
		System.setOut(new PrintStream(out, true));
		Headless.main(new String[] { "--appclassloader", "system", "--device", "org/microemu/device/large/device.xml", "--impl", "sms.SmsNetwork", "MelnoVio.ApplicationMidlet" });
		midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
	}

	private Displayable current()
	{
		return Display.getDisplay(midlet).getCurrent();
	}

	/** Waits up to 5 s for the phone to show a screen of that class. */
	private Displayable shown(Class screen) throws Exception
	{
		// 100 tries 50 ms apart give the 5 s limit.
		for (int i = 0; i < 100 && !screen.isInstance(current()); i++)
			Thread.sleep(50);
		assertTrue("shows " + current(), screen.isInstance(current()));
		return current();
	}

	/** Waits up to 5 s for the text to appear in what was heard. */
	private void heard(Object heard, String text) throws Exception
	{
		for (int i = 0; i < 100 && heard.toString().indexOf(text) < 0; i++)
			Thread.sleep(50);
		assertTrue(heard.toString(), heard.toString().indexOf(text) >= 0);
	}

	private void leaveSplash(boolean touch) throws Exception
	{
		LoadingCanvas splash = (LoadingCanvas) current();
		// The splash ignores input for a while, so the key (-5) or the touch is repeated every 50
		// ms until the screen changes.
		for (int i = 0; i < 100 && current() == splash; i++, Thread.sleep(50))
			if (touch)
				splash.pointerReleased(100, 100);
			else
				splash.keyPressed(-5);
	}

	private Timer splashTimer() throws Exception
	{
		// repaintTimer is private, so reflection reads it from the splash on display.
		Field timer = LoadingCanvas.class.getDeclaredField("repaintTimer");
		timer.setAccessible(true);
		return (Timer) timer.get(current());
	}

	/** A cancelled timer takes no new task. */
	private static boolean stopped(Timer timer)
	{
		try
		{
			// Timer.schedule throws IllegalStateException once the timer is cancelled. The task is
			// set an hour out so that it does not run during the test.
			timer.schedule(new TimerTask()
			{
				public void run()
				{
				}
			}, 3600000);
			return false;
		}
		catch (IllegalStateException e)
		{
			return true;
		}
	}

	private void menuEntry(int index) throws Exception
	{
		List menu = (List) shown(List.class);
		menu.setSelectedIndex(index, true);
		// Calls the handler directly, as an implicit List would on a select.
		midlet.commandAction(List.SELECT_COMMAND, menu);
	}

	private TutorialCanvas openList() throws Exception
	{
		leaveSplash(false);
		menuEntry(0);
		return (TutorialCanvas) shown(TutorialCanvas.class);
	}

	private static void tap(TutorialCanvas canvas, int x, int y)
	{
		canvas.pointerPressed(x, y);
		canvas.pointerReleased(x, y);
	}

	private static int[] screen(TutorialCanvas canvas)
	{
		// The checks assume a 240 x 320 screen, matching the device file passed to Headless.
		Image image = Image.createImage(240, 320);
		canvas.paint(image.getGraphics());
		int[] pixels = new int[240 * 320];
		image.getRGB(pixels, 0, 240, 0, 0, 240, 320);
		return pixels;
	}

	/** The info screen's field: rows 150 to 229. */
	private static int[] field(TutorialCanvas canvas)
	{
		// Rows 150 to 229 are elements 150*240 up to, but not including, 230*240.
		return Arrays.copyOfRange(screen(canvas), 150 * 240, 230 * 240);
	}

	/** The list's row that shows the highlight, found by the selection2 colour at its left edge. */
	private static int highlightedRow(TutorialCanvas canvas)
	{
		int[] pixels = screen(canvas);
		// Rows are 40 px apart from y = 42, so row 2 is sampled at y = 122, x = 2.
		for (int row = 0; row < 6; row++)
			if ((pixels[(42 + row * 40) * 240 + 2] & 0xffffff) == 0x99ccff)
				return row;
		return -1;
	}

	/** Opens the list's row by a tap and returns the question that the info screen shows. */
	private static int tapRow(TutorialCanvas canvas, int row)
	{
		// A tap in row 2 lands at y = 140. Key -7 then goes back to the list, and currentitem
		// still holds the question that was open.
		tap(canvas, 100, 60 + row * 40);
		assertEquals(canvas.infoState, canvas.currentState);
		canvas.keyPressed(-7);
		return canvas.infoScreen.currentitem;
	}

	@Test
	public void splashTakesInputOnceTheBarHasPassed15AndStopsItsTimer() throws Exception
	{
		LoadingCanvas splash = (LoadingCanvas) current();
		// Input this early is ignored, so the splash stays on screen.
		splash.keyPressed(-5);
		splash.pointerReleased(100, 100);
		assertSame(splash, current());
		Timer timer = splashTimer();
		// 200 polls give the timer up to 10 s to cancel itself.
		for (int i = 0; i < 200 && !stopped(timer); i++)
			Thread.sleep(50);
		assertTrue("the splash's timer stops after 11 paints", stopped(timer));
		// Leaving by touch sets Constants.isTouch.
		leaveSplash(true);
		shown(List.class);
		assertTrue(Constants.isTouch);
	}

	@Test
	public void mainMenuShowsTheListAndExits() throws Exception
	{
		Timer splashTimer = splashTimer();
		TutorialCanvas canvas = openList();
		assertTrue("the splash's timer stops when it is left", stopped(splashTimer));
		assertEquals(canvas.listState, canvas.currentState);
		// Key -7 on the list returns to the main menu, where entry 1 exits.
		canvas.keyPressed(-7);
		menuEntry(1);
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++)
			Thread.sleep(50);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void listShowsTheQuestionsAndOpensThem() throws Exception
	{
		TutorialCanvas canvas = openList();
		int[] pixels = screen(canvas);
		assertEquals(0x3366cc, pixels[60 * 240 + 20] & 0xffffff);
		boolean text = false;
		for (int x = 45; x < 230; x++)
			text |= (pixels[62 * 240 + x] & 0xffffff) == 0;
		assertTrue("row 0 shows its question", text);
		assertEquals(0, highlightedRow(canvas));
		// Key -2 moves the highlight down a row, and -5 opens the highlighted question.
		canvas.keyPressed(-2);
		assertEquals(1, highlightedRow(canvas));
		canvas.keyPressed(-5);
		assertEquals(canvas.infoState, canvas.currentState);
		assertEquals(1, canvas.infoScreen.currentitem);
		canvas.keyPressed(-7);
		assertEquals(3, tapRow(canvas, 3));
		// A drag and release on the info screen returns to the list with the same question
		// selected.
		canvas.pointerPressed(100, 100);
		canvas.pointerDragged(100, 120);
		canvas.pointerReleased(100, 120);
		assertEquals(canvas.listState, canvas.currentState);
		assertEquals(3, canvas.listScreen.selectedItem);
		canvas.keyPressed(-7);
		menuEntry(0);
		shown(TutorialCanvas.class);
		// A tap at the bottom-right corner leaves the list for the main menu.
		tap(canvas, 235, 315);
		shown(List.class);
	}

	@Test
	public void infoScreenStepsThroughTheQuestions() throws Exception
	{
		TutorialCanvas canvas = openList();
		canvas.keyPressed(-5);
		int[] pixels = screen(canvas);
		boolean title = false, field = false;
		for (int x = 20; x < 220; x++)
		{
			title |= (pixels[135 * 240 + x] & 0xffffff) == 0;
			field |= (pixels[155 * 240 + x] & 0xffffff) == 0;
		}
		assertTrue("title and field show", title && field);
		// Key -3 steps back from question 0 and wraps round to 14; -4 steps forward and wraps back
		// to 0.
		canvas.keyPressed(-3);
		assertEquals(14, canvas.infoScreen.currentitem);
		canvas.keyPressed(-4);
		assertEquals(0, canvas.infoScreen.currentitem);
		tap(canvas, 47, 255);
		assertEquals(14, canvas.infoScreen.currentitem);
		tap(canvas, 193, 255);
		assertEquals(0, canvas.infoScreen.currentitem);
		canvas.keyPressed(-7);
		assertEquals(canvas.listState, canvas.currentState);
	}

	@Test
	public void shareSendsTheQuestionBySms() throws Exception
	{
		TutorialCanvas canvas = openList();
		canvas.keyPressed(-5);
		// A second -5 on the info screen opens the share form.
		canvas.keyPressed(-5);
		Form page = (Form) shown(Form.class);
		// A new Command, not the MIDlet's own, still counts as Send, since commandAction treats
		// every command other than select and Back as Send.
		midlet.commandAction(new Command("Send", Command.OK, 1), page);
		assertEquals("Please enter a number.", ((Alert) shown(Alert.class)).getString());
		((TextField) page.get(1)).setString("5550100");
		midlet.commandAction(new Command("Send", Command.OK, 1), page);
		heard(out, "SMS to 5550100: " + ItemNameAndDetail.itemDetail[0][0] + " \n41");
		// Splitting on "SMS to" gives one more piece than it has matches, so this checks that
		// exactly one message went out.
		assertEquals(1, out.toString().split("SMS to").length - 1);
		assertEquals("Message sent.", ((Alert) shown(Alert.class)).getString());
	}

	@Test
	public void listAdSlotsOpenTheirAds() throws Exception
	{
		TutorialCanvas canvas = openList();
		// A tap at y = 10 falls in the top ad slot, and the list stays current.
		tap(canvas, 100, 10);
		heard(platformRequests, "http://localhost/ads/top");
		assertEquals(canvas.listState, canvas.currentState);
		// From the first row, key -1 moves onto the bottom ad slot, and -5 opens it.
		canvas.keyPressed(-1);
		canvas.keyPressed(-5);
		heard(platformRequests, "http://localhost/ads/bottom");
	}

	@Test
	public void infoScreenAdSlotsOpenTheirAds() throws Exception
	{
		TutorialCanvas canvas = openList();
		canvas.keyPressed(-5);
		// On the info screen, key -1 reaches the top ad slot; the later tap at y = 300 falls in
		// the bottom slot.
		canvas.keyPressed(-1);
		canvas.keyPressed(-5);
		heard(platformRequests, "http://localhost/ads/top");
		platformRequests.setLength(0);
		tap(canvas, 100, 300);
		heard(platformRequests, "http://localhost/ads/bottom");
	}

	@Test
	public void listWrapsThroughTheAdSlotsAndClampsItsWindow() throws Exception
	{
		TutorialCanvas canvas = openList();
		// After 15 presses selectedItem is 16, yet the highlight stops at row 5, the last visible
		// row.
		for (int i = 0; i < 15; i++)
			canvas.keyPressed(-2);
		assertEquals(16, canvas.listScreen.selectedItem);
		assertEquals(5, highlightedRow(canvas));
		canvas.keyPressed(-2);
		assertEquals(0, canvas.listScreen.selectedItem);
		assertEquals(0, highlightedRow(canvas));
		canvas.keyPressed(-1);
		assertEquals(16, canvas.listScreen.selectedItem);
		assertEquals(5, highlightedRow(canvas));
		// The list's window stays at the end after the wrap, so its first row opens question 9.
		assertEquals(9, tapRow(canvas, 0));
	}

	@Test
	public void fieldScrollsWithinItsText() throws Exception
	{
		TutorialCanvas canvas = openList();
		canvas.keyPressed(-5);
		String words = "";
		for (int i = 0; i < 200; i++)
			words += "word" + i + " ";
		// 200 words overflow the field, so it has room to scroll.
		canvas.infoScreen.field.setText(words);
		int[] top = field(canvas);
		canvas.keyPressed(-1);
		// Scrolling up at the top changes nothing.
		assertArrayEquals(top, field(canvas));
		canvas.keyPressed(-2);
		assertFalse(Arrays.equals(top, field(canvas)));
		for (int i = 0; i < 200; i++)
			canvas.keyPressed(-2);
		int[] end = field(canvas);
		// Once the last line shows, a further scroll down leaves the field unchanged.
		canvas.keyPressed(-2);
		assertArrayEquals(end, field(canvas));
		assertTrue("the last lines show", Arrays.stream(end).anyMatch(pixel -> (pixel & 0xffffff) == 0));
	}
}
