package MelnoVio;

import java.util.TimerTask;

/**
 * The task that LoadingCanvas schedules: each run repaints the splash screen.
 */
public class RepaintTask extends TimerTask
{
	private LoadingCanvas canvas;

	public RepaintTask(LoadingCanvas canvas)
	{
		this.canvas = canvas;
	}

	public void run()
	{
		canvas.mypaint();
	}
}
