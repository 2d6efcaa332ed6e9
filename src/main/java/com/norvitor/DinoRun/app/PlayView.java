package com.norvitor.DinoRun.app;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

/**
 * The stage screen; it shows the picture of the stage that Global.g_nStageIndex names.
 */
public class PlayView extends CCLayer
{
	public PlayView()
	{
		CGSize winSize=CCDirector.sharedDirector().winSize();
		CCSprite stage=CCSprite.sprite(String.format("stage_0%d_01.png",Global.g_nStageIndex));
		stage.setScaleX(Global.scaled_width);
		stage.setScaleY(Global.scaled_height);
		stage.setPosition(winSize.width/2,winSize.height/2);
		this.addChild(stage,0);
	}
}
