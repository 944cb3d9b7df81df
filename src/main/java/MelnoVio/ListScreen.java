package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Scrollable list of the items with an ad slot at each end.
 */
public class ListScreen 
{
		public TutorialCanvas TC;
		private int adsHeight=40,//height of ads
			itemHeight=40,listY=adsHeight,selectionPointerX=Constants.screenWidth/2,itemNameX=5,selectionPointerY=5;
 
		private int itemCount=ItemNameAndDetail.itemDetail.length,
 			NoOfItemToBeDrawn=(Constants.screenHeight-(adsHeight<<1))/itemHeight;
 private Image[] itemNamesImage=new Image[itemCount];
 private Image selectionImage, selectionImage2;
 

 /**
  * Slot 0 opens the bottom ad and slots above itemCount open the top ad. Slot n in between opens
  * item n-1, so starting at 1 selects the first item.
  */
 int selectedItem=1;
 private int selectedItemOnScreen=0;
 private boolean[] cycle ={true,true};
 
 private int minSelection;
 int maxSelection;
 private int firstItemToDraw;
 private int lastPosition;
 private boolean ignore;
 /**
  *Constructor for class
  */
 
 public ListScreen(TutorialCanvas canvas)// constructor
 {
	 TC=canvas;	
	 
		// With both cycle flags true, the range is 0..16 for 15 items: one ad slot below and one
		// above.
		minSelection=cycle[0]?0:1;	
		   maxSelection=cycle[1]?itemCount+1:itemCount;
		 
	 updateFirstVisible();
	 
 
 }

 private void updateFirstVisible()
 {
	 // The window start is clamped first to 0 and then to itemCount-NoOfItemToBeDrawn. The upper
	 // clamp wins when both apply.
	 if(selectedItem>= selectedItemOnScreen)
		 firstItemToDraw=selectedItem-selectedItemOnScreen-1;
	 else
		 firstItemToDraw=0;
	 if(firstItemToDraw<0)
		 firstItemToDraw=0;
	 if(firstItemToDraw>itemCount-NoOfItemToBeDrawn)
		 firstItemToDraw=itemCount-NoOfItemToBeDrawn;
	
	 System.out.println("selectedMenu = "+selectedItem);
	 System.out.println("selectedMenuOnScreen = "+selectedItemOnScreen);
	 System.out.println("firstItemToDraw = "+firstItemToDraw);
	 
 }
 
 /** 
 *paint menu
 */
 final void paint(Graphics g)
 {
	 int y=listY;
	 for(int i=0;i<NoOfItemToBeDrawn;i++)// painting the visible items on the screen
	 {
		 if(i==selectedItemOnScreen)
		 {
			 g.drawImage(selectionImage2,selectionPointerX,y, Graphics.TOP| Graphics.HCENTER);
		 	      
		}
		 else
		 {
			 g.drawImage(selectionImage,selectionPointerX,y,Graphics.TOP| Graphics.HCENTER);
		 }
		 g.drawImage(itemNamesImage[i+firstItemToDraw],itemNameX,y+selectionPointerY, Graphics.TOP|Graphics.LEFT);
		 TC.textWrite.paint(g, ItemNameAndDetail.itemDetail[i+firstItemToDraw][0], itemNameX+40, y+selectionPointerY+10, 3, 6);
		   y+=itemHeight;
	 }//end painting the visible items on the screen
	
	 if(Constants.isTouch)
		  {
			  g.drawImage(LoadingCanvas.back, Constants.screenWidth-LoadingCanvas.back.getWidth(), Constants.screenHeight-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
		  }
	 
	 
 }//end paint
 
 
 /** 
 *  load image of buttons 
 */
 final void loadImages()
 {
	 for(int i=0;i<itemCount;i++)
	 {
	 try 
	 {
			 selectionImage=Image.createImage("/tutoriallistview/selection.png");
			 selectionImage2=Image.createImage("/tutoriallistview/selection2.png");// image for the selected item
			 itemNamesImage[i]=Image.createImage("/tutoriallistview/"+i+".png");
			
	} 
	 catch (IOException e) 
	 {
			e.printStackTrace();
	 }
	 }
 }//end loadImages
	
 /**********************************************************KEY EVENT HANDLING*****************************************************/
 /** 
 * Handle key Event
 *@param keyAction key code pressed by user
 */
 
 protected final void handleKeyAction(int keyAction)
 {
	  switch (keyAction) 
	  {
			
	  		case -2: // down
	  			System.out.println("handleDown");
	  			selectedItem++;
	  			// The highlight stays put when stepping from ad slot 0 onto item 1, and moves down
	  			// only while a visible row remains below it.
	  			if(selectedItemOnScreen<NoOfItemToBeDrawn-1 &&(!cycle[0] || selectedItem>1))
	  				selectedItemOnScreen++;
	  			// Past the top ad, the selection wraps to minSelection with the highlight on the
	  			// first row.
	  			if(selectedItem>maxSelection)
	  			{
	  				selectedItem=minSelection;
	  				selectedItemOnScreen=0;
	  			}
	  			break;
	  		case -1: // up
	  			
	  	selectedItem--;
	  	if(selectedItemOnScreen>0 &&(!cycle[1] || selectedItem<itemCount))
	  		selectedItemOnScreen--;
	  	if(selectedItem<minSelection)
	  	{
	  		// Wrapping backwards puts the highlight on the last visible row.
	  		selectedItem=maxSelection;
	  		selectedItemOnScreen=NoOfItemToBeDrawn-1;
	  	}
	  			break;
	  			
	  		case -7: // right soft key
	  			TC.midlet.showMainMenu();
	  			break;
	  		case -5: // fire
	  			if( selectedItem>itemCount)
	  				TC.openTopAd();
	  			else 
	  				if(selectedItem==0)
	  				{
	  			       	TC.openBottomAd();
	  				}
	  				else
	  				{
					  	// currentitem is set before setText reads it.
					  	TC.currentState=TC.infoState;
					  	TC.infoScreen.currentitem=selectedItem-1;
					  	TC.infoScreen.field.setText(ItemNameAndDetail.itemDetail[TC.infoScreen.currentitem][1]);
					  	System.out.println(selectedItem);
	  				}
	  			break;
	  
	  		default:
	  			break;
	  		}

	  	// Runs for every key, unhandled ones included, so the window always matches selectedItem.
	  	updateFirstVisible();
 	
 }//end handleKeyAction
 
 protected final void handlePointerPressed(int x, int y)
 {
  	System.out.println("list X = "+x+" y = "+y);
   	// Each new press re-arms tapping after a scroll set ignore.
   	ignore=false;
 }
 
 protected final void handleTap(int x, int y) 
	 {
			
	 	  if(x>Constants.screenWidth-LoadingCanvas.back.getWidth() && y>Constants.screenHeight-LoadingCanvas.back.getHeight())//touch
			{
				   TC.midlet.showMainMenu();
				   return;
			}
	     
		
		 if(!ignore)// handle screen event if list is not scrolled
		  {
			    if (y <adsHeight)
				 {
					//ads
					 System.out.println("Top ADS");
					 TC.openTopAd();
				 }//end if
			    else 
				 if (y >=Constants.screenHeight-adsHeight)// applicationBottom
				 {
					//ads
					 System.out.println("Bottum ADS");
					 TC.openBottomAd();
				 }//end if
				 else
				 {
					 // Example: with the window at 0, y=125 gives (125-40)/40=2. After the
					 // increment below that is slot 3, which is item index 2.
					 selectedItem= firstItemToDraw+(y-adsHeight)/itemHeight;
					 selectedItem++;
					 // A tap on a row ends in the fire action with the resulting selectedItem.
					 handleKeyAction(-5);
				 }
			
			 
			 
		  }//end smaller if
	  
		  
	}

 /**
  *Method which is called when user scrolls to the item.
  * @param scrollPosition Current scroll position.
  * 
  */
 protected final void handleScroll(int scrollPosition)
	 {
		 // Suppresses the tap that would follow the scroll gesture's release.
		 ignore=true;
			if(lastPosition<scrollPosition)
				handleKeyAction(-1);
			else
				handleKeyAction(-2);
			lastPosition=scrollPosition;
	 }

}
