/*
 * Shows one row of ItemNameAndDetail at a time: the row's column 0 as a title, its column 1 in a
 * scrollable text field, and previous, share and next buttons below. Left and right keys step
 * currentitem through the rows with wrap-around and refill the field. Up and down move
 * selectedButton over the top ad, share and bottom ad slots, and scroll the field as well. Touches
 * and scroll events are turned into the same key codes and passed to handleKeyAction, so every
 * action goes through one switch. ListScreen sets currentitem and the field text before switching
 * TutorialCanvas to this screen, and paint draws the images that loadImages creates.
 */
package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class InfoScreen 
{
	public TutorialCanvas TC;

	/**
	 * With both flags true, the constructor sets firstIndex to 0 and lastIndex to 2, so selection
	 * cycles over top ad (0), share (1) and bottom ad (2); a false flag drops that ad slot from
	 * the cycle.
	 */
	private boolean[] adFlags ={true,true};
	private int adHeight=50;//height of ads
	private Image nextImage,previousImage, shareImage;
	/**
	 * Row index into ItemNameAndDetail.itemDetail; left and right keep it within 0..MAXItem-1.
	 */
	public int currentitem;
	public int MAXItem=ItemNameAndDetail.itemDetail.length;
	/**
	 * Starts on share; fire treats 0 as top ad, 1 as share and 2 as bottom ad.
	 */
	private int selectedButton=1;
	/**
	 * All derive from adHeight and the screen's size. On a 240x320 screen, titleY is 130, fieldY
	 * 150, previousButtonX 47, nextButtonX 193, shareButtonX 120, buttonY 255, fieldWidth 200 and
	 * fieldHeight 80.
	 */
	private int textX=20,titleOffset=80, titleY=adHeight+titleOffset,
				fieldX=20, fieldY=adHeight+titleOffset+20,
				buttonHeight=30, buttonWidth=75,
				previousButtonX=10+buttonWidth/2, buttonY=Constants.screenHeight-(adHeight+buttonHeight/2),
			   nextButtonX=Constants.screenWidth-(buttonWidth/2+10),	 
			   shareButtonX=Constants.screenWidth/2, shareButtonWidth=60,
			   
			   fieldWidth=Constants.screenWidth-(fieldX<<1),
			   fieldHeight=Constants.screenHeight-(fieldY+adHeight+buttonHeight+10);
			   
	
	private int firstIndex,lastIndex, baseIndex=1;
	public ScrollableTextFieldExt field=null;
	private int lastScrollPosition;

 	public InfoScreen(TutorialCanvas canvas)// constructor
 	{
		TC=canvas;
			
		field= new ScrollableTextFieldExt();
		field.setWidthHeight(fieldWidth,fieldHeight);		
		field.setXYCoordinate(fieldX,fieldY);
			
			
		firstIndex=adFlags[0]?baseIndex-1:baseIndex;
		lastIndex=adFlags[1]?baseIndex+1:baseIndex;		   			   
	}
 	
 	
 	/************************************************** PAINTING METHODS ********************************************************* */
 	
	/** 
	*paint screen
	*/
	final void paint(Graphics g)
	{
			g.drawImage(previousImage,previousButtonX,buttonY,Graphics.HCENTER| Graphics.VCENTER);
			g.drawImage(shareImage,shareButtonX,buttonY,Graphics.HCENTER| Graphics.VCENTER);
			
			// Only the share button gets a selection outline; the ad slots 0 and 2 draw nothing
			// here.
			if(selectedButton==1) //share selected
			{
				g.setColor(0,0,0);
				g.drawRect(shareButtonX-shareButtonWidth/2,buttonY-buttonHeight/2, shareButtonWidth, buttonHeight);
			}
			g.drawImage(nextImage,nextButtonX,buttonY,Graphics.HCENTER| Graphics.VCENTER);
			
				
			/****************************************************** touch image***************************************************** */
				if(Constants.isTouch)
			  g.drawImage(LoadingCanvas.back, Constants.screenWidth-LoadingCanvas.back.getWidth(), Constants.screenHeight-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
			
			/**************************************************** handle text************************************************************ */
				
				g.setColor(0, 0, 0);
				g.drawString(ItemNameAndDetail.itemDetail[currentitem][0], textX,titleY, Graphics.TOP|Graphics.LEFT);
			
				field.paint(g);
			
			
	}//end paint
	
	
	/** 
	*  load image of buttons 
	*/
	final void loadImages()
	{
		try 
		{
			nextImage = Image.createImage("/info/next.png");
			previousImage=Image.createImage("/info/previous.png");
			shareImage =Image.createImage("/info/share.png");
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}//end loadImages	
	
	/**********************************************************KEY EVENT HANDLING*****************************************************/
	/** 
	* Handle key Event
	*@param keyAction key code pressed by user
	*/
	
	protected final void handleKeyAction(int keyAction)
	{
		switch(keyAction)
		{
		
		case -5: // fire
			if(selectedButton==0)
				TC.openTopAd();
			 else
			 if(selectedButton==1)// share
			 {
				 System.out.println("Share  Clicked");
				
				  // The SMS text is the row's title, a space, a newline, then column 1.
				  TC.midlet.callSmsEnterPage(ItemNameAndDetail.itemDetail[currentitem][0]+" \n"+ItemNameAndDetail.itemDetail[currentitem][1]);
							
			 }
			 else 
				 if(selectedButton==2)
				TC.openBottomAd();
			break;
		case -1: // up
			// Each up press also scrolls the field one step, whichever button is selected; going
			// below firstIndex wraps to lastIndex.
			selectedButton--;
			if(selectedButton<firstIndex)
				selectedButton=lastIndex;
			field.scrollUp();
			// On reaching firstIndex the list's selection is set to 0, its minSelection while both
			// of its cycle flags are true.
			if(selectedButton==firstIndex)
			{
				TC.listScreen.selectedItem	= 0;	
			}
				
			break;
		case -2: // down
			selectedButton++;
			if(selectedButton>lastIndex)
				selectedButton=firstIndex;
			field.scrollDown();
			// On reaching lastIndex the list's selection becomes maxSelection, which is 16 for the
			// 15-row table.
			if(selectedButton==lastIndex)
			{
				 TC.listScreen.selectedItem=TC.listScreen.maxSelection;		
			}
			System.out.println("adsSelection = "+selectedButton);
			break;
		case -3: // left
			// Stepping left from row 0 wraps to MAXItem-1, which is 14 for the current table; the
			// field is then refilled with the new row's column 1.
			currentitem--;
		if(currentitem<0)
			currentitem=MAXItem-1;
		field.setText(ItemNameAndDetail.itemDetail[currentitem][1]);
			break;
		case -4: // right
			currentitem++;
		if(currentitem>=MAXItem)
			currentitem=0;
			field.setText(ItemNameAndDetail.itemDetail[currentitem][1]);
			break;
		case -7: TC.currentState=TC.listState; break; // right soft key
		}
	}//end handleKeyAction
	
	
	 final void handlePointer(int x, int y) 
		{
			// Touches in the top adHeight band are ignored. Below that band, the bottom band opens
			// the bottom ad, and the button row is tested with strict bounds. On 240x320 the row
			// spans y 241..269, previous x 11..84 and next x 157..230. Previous is tested before
			// next and next before share, so an x inside both the next and share ranges acts as
			// next.
			if (y >=adHeight)
			{
				if (y >=Constants.screenHeight-adHeight)// applicationBottom
				{
					//ads
					System.out.println("Bottum ADS");
					TC.openBottomAd();
				}
				else
					if(y>buttonY-buttonHeight/2 && y<buttonY-buttonHeight/2+buttonHeight)
						if(x>previousButtonX-buttonWidth/2 && x<previousButtonX-buttonWidth/2+buttonWidth)
						{
							System.out.println("prev");
							handleKeyAction(-3);	
							}
						else
							if(x>nextButtonX-buttonWidth/2 && x<nextButtonX-buttonWidth/2+buttonWidth)
							{
								System.out.println("next");
								
								handleKeyAction(-4);
								
								}
							else
								if(x>shareButtonX-shareButtonWidth/2 && x<shareButtonX-shareButtonWidth/2+buttonWidth)
									{
										System.out.println("share");
										handleKeyAction(-5);
									}
			}//end bigger if
		}//end handlePointer
	 /**
		 *Method which is called when user scrolls to the item.
		 * @param scrollPosition Current scroll position.
		 * 
		 */

		 protected final void handleScroll(int scrollPosition)
		 {
				
			 // A rising scroll position counts as up; any other, including an unchanged one,
			 // counts as down. lastScrollPosition starts at 0.
			 if(lastScrollPosition<scrollPosition)
						handleKeyAction(-1);
				else
						handleKeyAction(-2);
				lastScrollPosition=scrollPosition;
		 }
}//end class
