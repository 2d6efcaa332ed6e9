/*
 * Runs the stage-selection screen: a layer that shows one stage card at a time, lets the player
 * step through eight stages with left and right arrows, and either starts the selected stage or
 * offers to unlock it for coins. The arrow sprites are hit-tested by hand in ccTouchesBegan, which
 * calls OnNext and OnPrev to move m_nSelStyle and swap the card, arrow and price textures, while
 * the back and play buttons go through a CCMenu to goBack and OnPlay. OnPlay may open a tagged
 * alert that OnYes, OnNo or resetAlertState later removes, and m_bShowAlert blocks the other
 * handlers until then. While Global.g_bStory is false, starting an unlocked stage first plays a
 * six-image story driven by flowStory before PlayView replaces the scene; coins, unlocked stages
 * and scale factors are shared through Global.
 */
package com.norvitor.DinoRun.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import java.io.IOException;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class LevelSelect extends CCLayer
{
	/**
	 * Built only when the story starts; index i shows image s0(i+1).png.
	 */
	private CCSprite storySprite[];
	/**
	 * Index of the story image currently fading, 0 to 5; it starts at 0 and is only advanced by
	 * flowStory.
	 */
	private int m_nStoryIndex;
	private CCSprite next;
	private CCSprite previous;
	private CCSprite selectSprite;
	/**
	 * Selected stage as a zero-based index kept in 0..7; the displayed stage number and the file
	 * names use m_nSelStyle+1, so index 2 loads stage_03_01.png or stage_03_02.png.
	 */
	private int m_nSelStyle;
	/**
	 * Same prices as nPassCoins but as label text; entry i is the unlock price for selection index
	 * i+1, so index 0 has no price because the first stage is never looked up here.
	 */
	private String[] strPassCoins={"5000","6000","7000","8000","9000","10000","11000"};
	private int[] nPassCoins={5000,6000,7000,8000,9000,10000,11000};
	private CGSize winSize;
	private CCLabelAtlas m_lblCoins;
	private CCLabelAtlas m_lblPassCoins;
	/**
	 * True while an unlock alert is on screen; touches, goBack and OnPlay are ignored until it is
	 * cleared.
	 */
	private boolean m_bShowAlert;
	/**
	 * Set once the story replaces the screen so the arrow hit tests stop reacting.
	 */
	private boolean m_bShowStory;
	/**
	 * Records which kind of alert is open: true means yes/no buttons exist, so OnYes may charge
	 * coins.
	 */
	private boolean m_bFullCoin;
	/**
	 * Builds every widget once and starts on the first stage, since m_nSelStyle is still 0 here.
	 */
	public LevelSelect()
	{
		// Resets the shared stage number to the first stage; OnNext, OnPrev and OnYes change it
		// only when they land on an unlocked stage.
		Global.g_nStageIndex=1;
		Global.g_State=1;
		winSize=CCDirector.sharedDirector().winSize();
		CCSprite bg=CCSprite.sprite("BG_select(ph).png");
		bg.setScaleX(Global.scaled_width);
		bg.setScaleY(Global.scaled_height);
		bg.setPosition(winSize.width/2,winSize.height/2);
		this.addChild(bg,0);
		
		CCSprite title=CCSprite.sprite("T_select.png");
		title.setScaleX(Global.scaled_width);
		title.setScaleY(Global.scaled_height);
		title.setPosition(winSize.width/2,winSize.height*3/4);
		this.addChild(title);
		
		// With m_nSelStyle at 0 this loads stage_01_01.png, the unlocked image of the first stage.
		String str=String.format("stage_0%d_01.png",m_nSelStyle+1);
		selectSprite=CCSprite.sprite(str);
		selectSprite.setScaleX(Global.scaled_width);
		selectSprite.setScaleY(Global.scaled_height);
		selectSprite.setPosition(winSize.width/2,200*Global.g_rY);
		this.addChild(selectSprite,1);
		
		
		next=CCSprite.sprite("BT_right01.png");
		
		// Arrows are squeezed to 0.6 of the horizontal scale; ccTouchesBegan uses the same 0.6
		// factor so the hit box matches what is drawn.
		next.setScaleX(Global.scaled_width*0.6f);
		next.setScaleY(Global.scaled_height);
		next.setPosition(300*Global.g_rX,210*Global.g_rY);
		this.addChild(next,1);
		
		
		// The dimmed left arrow is used at start because there is no stage before index 0.
		previous=CCSprite.sprite("BT_left02.png");
		previous.setScaleX(Global.scaled_width*0.6f);
		previous.setScaleY(Global.scaled_height);
		previous.setPosition(30*Global.g_rX,210*Global.g_rY);
		this.addChild(previous,1);
		
		
		CCMenuItemImage back_Item=CCMenuItemImage.item("BT_back01.png", "BT_back02.png",this,"goBack");
		back_Item.setScaleX(Global.scaled_width);
		back_Item.setScaleY(Global.scaled_height);
		back_Item.setPosition(40*Global.g_rX,440*Global.g_rY);
		
		CCMenuItemImage play_Item=CCMenuItemImage.item("BT_play01.png", "BT_play02.png",this,"OnPlay");
		play_Item.setScaleX(Global.scaled_width);
		play_Item.setScaleY(Global.scaled_height);
		play_Item.setPosition(160*Global.g_rX,50*Global.g_rY);
		
		CCMenu menu=CCMenu.menu(back_Item,play_Item);
		menu.setPosition(0,0);
		this.addChild(menu,1);
		
		
		
		CCSprite coinBg=CCSprite.sprite("view01.png");
		coinBg.setScaleX(Global.scaled_width);
		coinBg.setScaleY(Global.scaled_width);
		coinBg.setPosition(130*Global.g_rX,440*Global.g_rY);
		this.addChild(coinBg,20);
		// Digit atlas of 25x27 cells starting at the character '0', so setString may only use
		// digits.
		m_lblCoins=CCLabelAtlas.label("0123456789", "G_number.png", 25, 27, '0');
		m_lblCoins.setScaleX(Global.scaled_width);
		m_lblCoins.setScaleY(Global.scaled_height);
		m_lblCoins.setPosition(170*Global.g_rX,425*Global.g_rY);
		
		m_lblCoins.setString(String.format("%d", Global.coins));
		this.addChild(m_lblCoins,3);
		
		// Shown at half scale near the play button to display the unlock price of a locked stage.
		m_lblPassCoins=CCLabelAtlas.label("0123456789", "G_number.png", 25, 27, '0');
		m_lblPassCoins.setScaleX(Global.scaled_width/2);
		m_lblPassCoins.setScaleY(Global.scaled_height/2);
		m_lblPassCoins.setPosition(230*Global.g_rX,40*Global.g_rY);
		m_lblPassCoins.setString("0");
		this.addChild(m_lblPassCoins,3);
		
		m_lblPassCoins.setVisible(false);
	this.isTouchEnabled_=true;
	
		m_bShowAlert=false;
	}
	
	/**
	 * Moves one stage right and refreshes the card, both arrows and the price label; at index 7 it
	 * only reasserts the limit.
	 */
	public void OnNext()
	{
		if(m_nSelStyle>=7)
		{
			m_nSelStyle=7;
		}
		else 
		{
			// The price is hidden first and shown again only if the new stage turns out to be
			// locked.
			m_lblPassCoins.setVisible(false);
			m_nSelStyle++;
			String fileName="";
			Bitmap backImage=null;
			// Leaving index 0 means a previous stage now exists, so the left arrow switches to its
			// active image.
			fileName="BT_left01.png";
			try{
				backImage=BitmapFactory.decodeStream(CCDirector.sharedDirector().getActivity().getAssets().open(fileName));		
			}catch (IOException e){
				e.printStackTrace();
			}
			CCTexture2D drawPrev=new CCTexture2D();
			drawPrev.initWithImage(backImage);	
			previous.setTexture(drawPrev);
			
			
			// Unlocked stages get the _01 image and become the stage to play; locked ones get the
			// _02 image and leave Global.g_nStageIndex at the last unlocked stage reached.
			if(Global.bSuccessStage[m_nSelStyle])
			{
				fileName=String.format("stage_0%d_01.png",m_nSelStyle+1);
				
				try{
					backImage=BitmapFactory.decodeStream(CCDirector.sharedDirector().getActivity().getAssets().open(fileName));		
				}catch (IOException e){
					e.printStackTrace();
				}
				
				CCTexture2D drawSprite=new CCTexture2D();
				drawSprite.initWithImage(backImage);
				selectSprite.setTexture(drawSprite);
				Global.g_nStageIndex=m_nSelStyle+1;
			}
			else
			{
				fileName=String.format("stage_0%d_02.png",m_nSelStyle+1);
				
				try{
					backImage=BitmapFactory.decodeStream(CCDirector.sharedDirector().getActivity().getAssets().open(fileName));		
				}catch (IOException e){
					e.printStackTrace();
				}
				
				CCTexture2D drawSprite=new CCTexture2D();
				drawSprite.initWithImage(backImage);
				selectSprite.setTexture(drawSprite);
				
				m_lblPassCoins.setVisible(true);
				
				// Stage number n maps to price entry n-2; for example index 4 is stage 5 and shows
				// strPassCoins[3], which is 8000.
				switch(m_nSelStyle+1)
				{
					case 2:
						m_lblPassCoins.setString(strPassCoins[0]);
						break;
					case 3:
						m_lblPassCoins.setString(strPassCoins[1]);
						break;
					case 4:
						m_lblPassCoins.setString(strPassCoins[2]);
						break;
					case 5:
						m_lblPassCoins.setString(strPassCoins[3]);
						break;
					case 6:
						m_lblPassCoins.setString(strPassCoins[4]);
						break;
					case 7:
						m_lblPassCoins.setString(strPassCoins[5]);
						break;
					case 8:
						m_lblPassCoins.setString(strPassCoins[6]);
						break;
				}

			}
			// True only when the move landed on index 7, the last stage, so the right arrow turns
			// to its dimmed image.
			if(m_nSelStyle+1>7)
			{
				fileName="BT_right02.png";
				try{
					backImage=BitmapFactory.decodeStream(CCDirector.sharedDirector().getActivity().getAssets().open(fileName));		
				}catch (IOException e){
					e.printStackTrace();
				}
				CCTexture2D drawNext=new CCTexture2D();
				drawNext.initWithImage(backImage);	
				next.setTexture(drawNext);
				
			}
		}
	}
	/**
	 * Moves one stage left; it decrements first and undoes the step when that goes below 0,
	 * leaving textures as they were.
	 */
	public void OnPrev()
	{
		m_nSelStyle--;
		m_lblPassCoins.setVisible(false);
		if(m_nSelStyle<0)
		{
		
			m_nSelStyle=0;
		}
		else 
		{
			{
				String fileName="";
				Bitmap backImage=null;
				
				// Any successful step left leaves a stage to the right, so the right arrow returns
				// to its active image.
				fileName="BT_right01.png";
				
				try{
					backImage=BitmapFactory.decodeStream(CCDirector.sharedDirector().getActivity().getAssets().open(fileName));		
				}catch (IOException e){
					e.printStackTrace();
				}
				
				CCTexture2D drawNext=new CCTexture2D();
				drawNext.initWithImage(backImage);	
				next.setTexture(drawNext);
				
				
				
				// Same unlocked/locked split as OnNext: card image, stage index and price label
				// follow Global.bSuccessStage.
				if(Global.bSuccessStage[m_nSelStyle])
				{
					fileName=String.format("stage_0%d_01.png",m_nSelStyle+1);
					
					try{
						backImage=BitmapFactory.decodeStream(CCDirector.sharedDirector().getActivity().getAssets().open(fileName));		
					}catch (IOException e){
						e.printStackTrace();
					}
					
					CCTexture2D drawSprite=new CCTexture2D();
					drawSprite.initWithImage(backImage);
					selectSprite.setTexture(drawSprite);
					Global.g_nStageIndex=m_nSelStyle+1;
				}
				else
				{
					fileName=String.format("stage_0%d_02.png",m_nSelStyle+1);
					
					try{
						backImage=BitmapFactory.decodeStream(CCDirector.sharedDirector().getActivity().getAssets().open(fileName));		
					}catch (IOException e){
						e.printStackTrace();
					}
					
					CCTexture2D drawSprite=new CCTexture2D();
					drawSprite.initWithImage(backImage);
					selectSprite.setTexture(drawSprite);
					m_lblPassCoins.setVisible(true);
					switch(m_nSelStyle+1)
					{
						case 2:
							m_lblPassCoins.setString(strPassCoins[0]);
							break;
						case 3:
							m_lblPassCoins.setString(strPassCoins[1]);
							break;
						case 4:
							m_lblPassCoins.setString(strPassCoins[2]);
							break;
						case 5:
							m_lblPassCoins.setString(strPassCoins[3]);
							break;
						case 6:
							m_lblPassCoins.setString(strPassCoins[4]);
							break;
						case 7:
							m_lblPassCoins.setString(strPassCoins[5]);
							break;
						case 8:
							m_lblPassCoins.setString(strPassCoins[6]);
							break;
					}

				}
				
				// Reaching index 0 dims the left arrow again, mirroring the index-7 check in
				// OnNext.
				if(m_nSelStyle==0)
				{
					fileName="BT_left02.png";
					try{
						backImage=BitmapFactory.decodeStream(CCDirector.sharedDirector().getActivity().getAssets().open(fileName));		
					}catch (IOException e){
						e.printStackTrace();
					}
					CCTexture2D drawPrev=new CCTexture2D();
					drawPrev.initWithImage(backImage);	
					previous.setTexture(drawPrev);
				}
			
			}
			
		}
	}
	
	/**
	 * Hand-tests the two arrow sprites because they are plain sprites, not menu items; menu
	 * buttons are handled by CCMenu.
	 */
	public boolean ccTouchesBegan(MotionEvent event)
	{
		
	
		if(m_bShowStory)
				return false;
		if(m_bShowAlert==true)
			return false;
	
    	// Android touch coordinates have their origin at the top left; convertToGL flips them to
    	// the bottom-left space used by node positions.
    	CGPoint touchLocation=CGPoint.ccp(event.getX(), event.getY());
		touchLocation=CCDirector.sharedDirector().convertToGL(touchLocation);
		
		// Hit box is the sprite's content size at its drawn scale (0.6 across) around its centre
		// position, turned into a bottom-left origin for CGRect.
		float fLeft=next.getPosition().x-(next.getContentSize().width/2.0f*Global.scaled_width*0.6f);
		float fBottom=next.getPosition().y-(next.getContentSize().height/2.0f*Global.scaled_height); 
		float fWidth=next.getContentSize().width*Global.scaled_width*0.6f;
		float fHeight=next.getContentSize().height*Global.scaled_height;
		
		CGRect arrowRect = CGRect.make(fLeft,fBottom,fWidth,fHeight);
		if(CGRect.containsPoint(arrowRect, touchLocation))
		{
			OnNext();
		}
		// Both arrows are checked on every touch, so the previous rectangle is recomputed from the
		// previous sprite in the same way.
		fLeft=previous.getPosition().x-(previous.getContentSize().width/2.0f*Global.scaled_width*0.6f);
		fBottom=previous.getPosition().y-(previous.getContentSize().height/2.0f*Global.scaled_height); 
		fWidth=previous.getContentSize().width*Global.scaled_width*0.6f;
		fHeight=previous.getContentSize().height*Global.scaled_height;
		
		arrowRect = CGRect.make(fLeft,fBottom,fWidth,fHeight);
		if(CGRect.containsPoint(arrowRect, touchLocation))
		{
			OnPrev();
		}
		// Returns true even when neither arrow was hit.
		return true;
	}
	
	/**
	 * Returns to MainScene with a 0.5 s transition, emptying the texture cache first.
	 */
	public void goBack(Object sender)
	{
		if(m_bShowAlert)
			return;
	    CCTextureCache.sharedTextureCache().removeAllTextures(); 
	    CCScene pScene = CCScene.node();
	    pScene.addChild(new MainScene(),-1);
	    CCDirector.sharedDirector().replaceScene(Global.newScene(0.5f, pScene));
	    System.gc();   
	}
	/**
	 * Plays an unlocked stage, or for a locked one opens an alert that either offers the unlock or
	 * says coins are short.
	 */
	public void OnPlay(Object sender)
	{
		CCSprite popBox;
		
		if(m_bShowAlert)
			return;
		if(Global.bSuccessStage[m_nSelStyle]==false)
		{
			m_bShowAlert=true;
			// Alert children are tagged: 5 = box, 7 = label, 6 = yes/no menu
			popBox=CCSprite.sprite("popUpBox.png");
			popBox.setScaleX(Global.scaled_width*1.2f);
			popBox.setScaleY(Global.scaled_height);
			
			popBox.setPosition(winSize.width/2,winSize.height/2);
			this.addChild(popBox,4,5);
			
			CCLabel ques;
			String strQ="";
			// Price index is m_nSelStyle-1; for example index 3 needs nPassCoins[2], so 7000 coins
			// or more give the yes/no buttons.
			if(Global.coins >= nPassCoins[m_nSelStyle-1]){ 
				m_bFullCoin=true;
				strQ="Are you sure to spend coins?";
			}
			else 
			{
				m_bFullCoin=false;
				strQ="Sorry need more coins.";
			}
			ques=CCLabel.makeLabel(strQ,"Arial",30);
			ques.setColor(ccColor3B.ccBLACK);
			ques.setPosition(winSize.width/2,winSize.height/2);
			this.addChild(ques,5,7);
			
			if(m_bFullCoin)
			{
			
				CCMenuItemImage yes_Item=CCMenuItemImage.item("yes.png", "yes.png",this,"OnYes");
				yes_Item.setScaleX(Global.scaled_width);
				yes_Item.setScaleY(Global.scaled_height);
				yes_Item.setPosition(120*Global.g_rX,200*Global.g_rY);
				
				CCMenuItemImage no_Item=CCMenuItemImage.item("no.png", "no.png",this,"OnNo");
				no_Item.setScaleX(Global.scaled_width);
				no_Item.setScaleY(Global.scaled_height);
				no_Item.setPosition(220*Global.g_rX,200*Global.g_rY);
				
				CCMenu alertmenu=CCMenu.menu(yes_Item,no_Item);
				alertmenu.setPosition(0,0);
				this.addChild(alertmenu,5,6);
			
			}
			else 
			{
				// When coins are short there are no buttons. Box and text fade out over 5 s, and
				// resetAlertState removes them and lifts the input block at the same 5 s mark.
				popBox.runAction(CCFadeOut.action(5.0f));
				ques.runAction(CCFadeOut.action(5.0f));
				this.schedule("resetAlertState", 5.0f);
			}

			
		}
		else 
		{
			// Reached only for an unlocked stage; the background sound stops before either the
			// story or the game begins.
			Global.stopBgSound();
			if(!Global.g_bStory)
			{
				// Clears the selection screen so only the story and skip button remain;
				// m_bShowStory then stops the arrow hit tests.
				this.removeAllChildren(true);
				Global.g_bStory=true;
				m_bShowStory=true;
				
				// All six story images are added at opacity 0 so flowStory can fade each in later
				// without creating sprites.
				storySprite=new CCSprite[6];
				for(int i=0;i<6;i++)
				{
					storySprite[i]=CCSprite.sprite(String.format("s0%d.png", i+1));
					storySprite[i].setScaleX(Global.scaled_width);
					storySprite[i].setScaleY(Global.scaled_height);
					storySprite[i].setPosition(winSize.width/2, winSize.height/2);
					this.addChild(storySprite[i], 3);
					storySprite[i].setOpacity(0);
				}
				// The first image appears at once and fades over 4 s, while flowStory fires every
				// 2 s, so each next image starts fading in while the previous one is still fading
				// out.
				storySprite[m_nStoryIndex].setOpacity(250);
				storySprite[m_nStoryIndex].runAction(CCFadeOut.action(4.0f));
				this.schedule("flowStory",2.0f);
				CCMenuItemImage skip_btn=CCMenuItemImage.item("skip.png", "skip.png",this,"GoPlayView");
				skip_btn.setScaleX(Global.scaled_width);
				skip_btn.setScaleY(Global.scaled_height);
				skip_btn.setPosition(280*Global.g_rX,440*Global.g_rY);
				
				CCMenu skipmenu=CCMenu.menu(skip_btn);
				skipmenu.setPosition(0,0);
				this.addChild(skipmenu,4);
				
				return;
			}
			else
			{
			    CCTextureCache.sharedTextureCache().removeAllTextures(); 
			    CCScene pScene = CCScene.node();
			    pScene.addChild(new PlayView(),-1);
			    CCDirector.sharedDirector().replaceScene(Global.newScene(0.5f, pScene));
			    System.gc();   
			}
		}
		

	}
	/**
	 * Ends the 5 s block from the not-enough-coins alert; unscheduling makes it fire once. The
	 * faded box and text go, so the tags 5 and 7 that OnYes and OnNo look up stay unique.
	 */
	public void resetAlertState(float dt)
	{
		
		this.unschedule("resetAlertState");
		this.removeChild(this.getChildByTag(5), true);
		this.removeChild(this.getChildByTag(7), true);
		m_bShowAlert=false;
	}

	/**
	 * Confirms the unlock: removes the three alert nodes by tag, charges the price, marks the
	 * stage unlocked and shows its unlocked image.
	 */
	public void OnYes(Object sender)
	{
		// Guards against a call while no yes/no alert is open.
		if(m_bFullCoin==false)
			return;
		m_bShowAlert=false;
		CCSprite s= (CCSprite)this.getChildByTag(5);
		s.setVisible(false);
		this.removeChild(s, true);
		
		CCLabel l= (CCLabel)this.getChildByTag(7);
		l.setVisible(false);
		this.removeChild(l, true);
		
		CCMenu menu= (CCMenu)this.getChildByTag(6);
		menu.setVisible(false);
		this.removeChild(menu, true);
		
		// Uses the same index rule as OnPlay; for example at index 1 it takes nPassCoins[0], 5000
		// coins.
		Global.coins-=nPassCoins[m_nSelStyle-1];
		Global.bSuccessStage[m_nSelStyle]=true;
		
		
		String fileName="";
		Bitmap backImage=null;
		
		fileName=String.format("stage_0%d_01.png",m_nSelStyle+1);
		
		try{
			backImage=BitmapFactory.decodeStream(CCDirector.sharedDirector().getActivity().getAssets().open(fileName));		
		}catch (IOException e){
			e.printStackTrace();
		}
		
		CCTexture2D drawSprite=new CCTexture2D();
		drawSprite.initWithImage(backImage);
		selectSprite.setTexture(drawSprite);

		
		m_lblCoins.setString(String.format("%d", Global.coins));
		Global.g_nStageIndex=m_nSelStyle+1;
		// Called after coins and the unlocked flag have changed so Global holds the new values
		// when it writes them.
		Global.writeUserInfo();
	}
	/**
	 * Closes the yes/no alert without charging; it removes the same tagged box, label and menu as
	 * OnYes.
	 */
	public void OnNo(Object sender)
	{
		m_bShowAlert=false;
		
		CCSprite s= (CCSprite)this.getChildByTag(5);
		s.setVisible(false);
		this.removeChild(s, true);
		
		CCLabel l= (CCLabel)this.getChildByTag(7);
		l.setVisible(false);
		this.removeChild(l, true);
		
		
		CCMenu menu= (CCMenu)this.getChildByTag(6);
		menu.setVisible(false);
		this.removeChild(menu, true);
		
	}
	
	/**
	 * Called every 2 s by the schedule set in OnPlay; each call starts the next image, and the
	 * call after index 5 is reached ends the story. Traced: images 1 to 5 start at 2, 4, 6, 8 and
	 * 10 s, and PlayView is loaded at 12 s.
	 */
	public void flowStory(float time)
	{
		if(m_nStoryIndex >= 5){
		    // Unscheduling stops further ticks during the 0.5 s scene transition, which would
		    // otherwise build PlayView again.
		    this.unschedule("flowStory");
		    CCTextureCache.sharedTextureCache().removeAllTextures(); 
		    CCScene pScene = CCScene.node();
		    pScene.addChild(new PlayView(),-1);
		    CCDirector.sharedDirector().replaceScene(Global.newScene(0.5f,pScene));
		    System.gc();
		}
		else
		{
			// Index is advanced before use, so indices 1 to 5 are faded in here while index 0 was
			// already shown by OnPlay.
			m_nStoryIndex++;
			storySprite[m_nStoryIndex].runAction(CCSequence.actions(
					CCFadeIn.action(1.0f),
					CCFadeOut.action(3.0f)));
		}
	}
	/**
	 * Skip button target: jumps straight to PlayView with the same cache clearing and transition
	 * used when the story ends.
	 */
	public void GoPlayView(Object sender)
	{
		CCTextureCache.sharedTextureCache().removeAllTextures(); 
	    CCScene pScene = CCScene.node();
	    pScene.addChild(new PlayView(),-1);
	    CCDirector.sharedDirector().replaceScene(Global.newScene(0.5f,pScene));
	    System.gc();
	}
}
