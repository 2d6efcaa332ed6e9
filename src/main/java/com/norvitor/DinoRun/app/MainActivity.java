/*
 * Starts the app by putting the engine's view on screen, setting Global's ratios of the screen to
 * the 320x480 layout, loading the saved coins and stages, and then running the main menu.
 */
package com.norvitor.DinoRun.app;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CCGLSurfaceView view=new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);
		
		CGSize winSize=CCDirector.sharedDirector().winSize();
		// A 640x960 screen gives g_rX = 640/320 = 2 and g_rY = 960/480 = 2, so every layout point
		// and scale is doubled.
		Global.g_rX=winSize.width/320;
		Global.g_rY=winSize.height/480;
		Global.scaled_width=Global.g_rX;
		Global.scaled_height=Global.g_rY;
		Global.readUserInfo();
		
		CCScene scene=CCScene.node();
		scene.addChild(new MainScene(),-1);
		CCDirector.sharedDirector().runWithScene(scene);
	}
}
