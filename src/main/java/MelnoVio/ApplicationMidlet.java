/*
 * Runs the MIDlet: the first startApp shows a LoadingCanvas splash while it builds the
 * TutorialCanvas, and other screens call showMainMenu and callSmsEnterPage to switch to the menu
 * or the share form. One commandAction serves both the menu and the form, and a send starts run on
 * a new thread, which texts the entered number and then shows the result over the tutorial canvas.
 * The form, number field and text are fields shared between these steps, so callSmsEnterPage has
 * to run before a send.
 */
package MelnoVio;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Shows the splash screen, then the main menu, the questions and the page that shares one by SMS.
 */
public class ApplicationMidlet extends MIDlet implements CommandListener, Runnable
{
	private Display display;
	private TutorialCanvas tutorialCanvas;
	private List mainMenu;
	private Form smsForm;
	private TextField numberField;
	private String smsText;
	private Command sendCommand = new Command("Send", Command.OK, 1), backCommand = new Command("Back", Command.BACK, 1);

	protected void startApp()
	{
		// startApp runs again after a pause, so the null check keeps the splash and the canvas
		// from being built twice.
		if (display == null)
		{
			display = Display.getDisplay(this);
			LoadingCanvas loadingCanvas = new LoadingCanvas(this, false);
			display.setCurrent(loadingCanvas);
			tutorialCanvas = new TutorialCanvas(this);
			// Only now does the splash take a key or touch.
			loadingCanvas.loaded = true;
		}
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}

	public void showMainMenu()
	{
		if (mainMenu == null)
		{
			mainMenu = new List("Main Menu", List.IMPLICIT, new String[] { "Puzzles", "Exit" }, null);
			mainMenu.setCommandListener(this);
		}
		display.setCurrent(mainMenu);
	}

	/**
	 * Shows the page on which the user enters the number that the text goes to.
	 */
	public void callSmsEnterPage(String text)
	{
		smsText = text;
		// Each call builds a new form, so the number field starts empty every time.
		smsForm = new Form("Share");
		smsForm.append(text);
		numberField = new TextField("Number", "", 20, TextField.PHONENUMBER);
		smsForm.append(numberField);
		smsForm.addCommand(sendCommand);
		smsForm.addCommand(backCommand);
		smsForm.setCommandListener(this);
		display.setCurrent(smsForm);
	}

	public void commandAction(Command c, Displayable d)
	{
		// SELECT_COMMAND comes only from the implicit main menu; on the form, any command other
		// than backCommand counts as Send.
		if (c == List.SELECT_COMMAND)
		{
			if (mainMenu.getSelectedIndex() == 0)
				display.setCurrent(tutorialCanvas);
			else
				notifyDestroyed();
		}
		else if (c == backCommand)
			display.setCurrent(tutorialCanvas);
		else if (numberField.getString().length() == 0)
			display.setCurrent(new Alert("Share", "Please enter a number.", null, AlertType.WARNING), smsForm);
		else
			new Thread(this).start();
	}

	/**
	 * Sends the text to the number entered, off the UI thread.
	 */
	public void run()
	{
		String result = "Message sent.";
		try
		{
			MessageConnection connection = (MessageConnection) Connector.open("sms://" + numberField.getString());
			TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(smsText);
			connection.send(message);
			connection.close();
		}
		catch (Exception e)
		{
			// Any failure, from opening to sending, ends up here, and the exception's text is
			// shown to the user.
			result = "Message not sent: " + e;
		}
		// Whether or not the send worked, the alert returns to the tutorial canvas, not to the
		// form.
		display.setCurrent(new Alert("Share", result, null, AlertType.INFO), tutorialCanvas);
	}
}
