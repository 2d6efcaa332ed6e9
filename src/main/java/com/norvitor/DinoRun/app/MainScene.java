/*
 * Builds the main menu: a full-screen background scaled from the 320x480 layout and one Start
 * button. Pressing Start empties the texture cache and fades over half a second into the stage
 * select layer.
 */
package com.norvitor.DinoRun.app;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGSize;

/**
 * The main menu, where the app opens and where LevelSelect's Back returns.
 */
public class MainScene extends CCLayer
{
	public MainScene()
	{
		CGSize winSize=CCDirector.sharedDirector().winSize();
		CCSprite bg=CCSprite.sprite("BG_main.png");
		bg.setScaleX(Global.scaled_width);
		bg.setScaleY(Global.scaled_height);
		bg.setPosition(winSize.width/2,winSize.height/2);
		this.addChild(bg,0);
		
		// The selector string must name a public method of this layer that takes the sender, which
		// is OnStart below.
		CCMenuItemImage start_Item=CCMenuItemImage.item("BT_start01.png", "BT_start02.png",this,"OnStart");
		start_Item.setScaleX(Global.scaled_width);
		start_Item.setScaleY(Global.scaled_height);
		// Layout point (160,200) scaled by the screen ratio puts the button at (320,400) on a
		// 640x960 screen.
		start_Item.setPosition(160*Global.g_rX,200*Global.g_rY);
		
		CCMenu menu=CCMenu.menu(start_Item);
		// With the menu at the origin, item positions are screen coordinates.
		menu.setPosition(0,0);
		this.addChild(menu,1);
	}
	
	public void OnStart(Object sender)
	{
	    // Cached textures are dropped before the next screen is built, so that screen loads its
	    // own images afresh.
	    CCTextureCache.sharedTextureCache().removeAllTextures(); 
	    CCScene pScene = CCScene.node();
	    pScene.addChild(new LevelSelect(),-1);
	    CCDirector.sharedDirector().replaceScene(Global.newScene(0.5f, pScene));
	    System.gc();   
	}
}
