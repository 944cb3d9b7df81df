/*
 * Splash canvas that loads the shared images, animates a progress bar, then shows the main
 * picture. Once loaded is true, it waits for a key or touch to open the main menu. A Timer fires
 * RepaintTask every 500 ms, while paint itself advances the animation through tick and progress
 * and cancels the timer at tick 11. InfoScreen and ListScreen draw the static back image loaded
 * here when Constants.isTouch is set.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas
{

	private Timer repaintTimer;
	private Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private int screenHeight, screenWidth, barOffsetX=50, progress = 0, tick = 0,barOffsetY=80,progressStep=4,textOffsetY=70;
	public boolean loaded;
	private ApplicationMidlet midlet;
	private TextWriter textWriter;

	public static Image name,mainImage, back;

	public LoadingCanvas(ApplicationMidlet midlet, boolean loaded)
	{
		setFullScreenMode(true);
		this.loaded = loaded;
		screenHeight = getHeight();
		screenWidth = getWidth();
		textWriter=new TextWriter();
		
		this.midlet = midlet;
		
		
	 try
	 { 
		 	
			 System.out.println("before loading");
			 
			 System.out.println("before loading2");
			name= Image.createImage("/name.png");
			mainImage= Image.createImage("/main.png");

		 			// The main picture is stretched to the exact screen size so that it fills the
		 			// canvas when drawn centred.
		 			if(mainImage.getHeight()!=screenHeight || mainImage.getWidth()!=screenWidth)
		 				{
		 					mainImage= Constants.scale(mainImage, screenWidth, screenHeight);
		 				}
		 			
		 			back = Image.createImage("/back.png");
					// On screens shorter than 320 pixels, the back image is scaled to 25x20.
					if(screenHeight<320)
					back= Constants.scale(back, 25, 20) ;
	}	
	  catch (Exception e) 
		{
			System.out.println(""+e);
		}

		if (repaintTimer == null)
		{
			repaintTimer = new Timer();
			repaintTimer.schedule(new RepaintTask(this), 10, 500);

		}
	}
	protected void sizeChanged(int w,int h)
	{
		this.screenWidth = w;
		this.screenHeight = h;
	}
	public void paint(Graphics g)
	{
		
		g.setColor(255, 255,255);
		g.fillRect(0,0,screenWidth,screenHeight);
		g.setColor(255, 0,0);
		
		// The bar is progress*5 wide inside a 100-pixel outline. Because progress grows after
		// drawing, paints 0 to 5 draw widths 0, 20, 40, 60, 80 and 100.
		g.fillRect(screenWidth/2-barOffsetX,screenHeight - barOffsetY,(progress)*5,5);
		
		g.setColor(0,0,0);
		g.drawRect(screenWidth/2-barOffsetX,screenHeight - barOffsetY,100,5);
		g.setColor(255,0,0);
		if (screenWidth > 128)
			textWriter.paint(g, ConfigValue.loadingText, screenWidth / 2, screenHeight - textOffsetY, 5, 6);
		
		
		
		
		if (tick < 6)
		{
			if (progress < 20)
				progress+=progressStep;
		} 
		else
		{
			g.drawImage(mainImage, screenWidth /2, screenHeight/2, Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(name, screenWidth/ 2, screenHeight/2, Graphics.HCENTER | Graphics.VCENTER);
		}
		// tick is 11 on the twelfth paint; after the cancel, the timer triggers no further
		// repaints.
		if(tick==11)
		{
			if (repaintTimer != null)
			{
				repaintTimer.cancel();
				repaintTimer = null;
			}
		}
		if(loaded)
		{
			if (screenWidth > 128)
			{
				g.setColor(0);
				g.fillRect(0, screenHeight - (f.getHeight() + 20), screenWidth,f.getHeight() + 20);
				g.setColor(0xffffff);
				g.drawString("Press Any Key/Touch Screen", screenWidth / 2,
						screenHeight - (f.getHeight() + 10),
						Graphics.HCENTER | Graphics.TOP);
			}
			else
			{
				g.setColor(0);
				g.fillRect(0, screenHeight - (f.getHeight() + 20), screenWidth,f.getHeight() + 20);
				g.setColor(0xffffff);
				g.drawString("Press Any Key", screenWidth / 2,
						screenHeight - (f.getHeight() + 10), 
						Graphics.HCENTER | Graphics.TOP);
			}
			
					
		}
		tick++;
	}	
	public void mypaint()
	{
		// serviceRepaints blocks until the queued paint has run, so the caller returns only after
		// the frame is drawn.
		repaint();
		serviceRepaints();
	}	
	protected void pointerReleased(int x, int y)
	{
		// progress passes 15 from the fourth paint on. Input before that, or while loaded is false,
		// is ignored.
		if (progress > 15)
		{
			if (loaded)
			{		
				// Touch mode is switched on here by a touch, and it makes the list and info
				// screens draw the back image.
				Constants.isTouch=true;
				// The splash is not shown again, so its timer stops here if it has not yet.
				if (repaintTimer != null)
					repaintTimer.cancel();
				midlet.showMainMenu();
			}
		}
	}	
	protected void keyPressed(int k)
	{
		if (progress > 15)
		{
			if (loaded)
			{
				if (repaintTimer != null)
					repaintTimer.cancel();
				midlet.showMainMenu();
			}
		}
	}
}
