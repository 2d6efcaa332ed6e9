package com.norvitor.DinoRun.app;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeTransition;

public class Global
{
	/** 1-based stage that Play opens. */
	public static int g_nStageIndex;
	public static int g_State;
	/** The story was seen. */
	public static boolean g_bStory;
	public static int coins;
	/** One flag per stage; stage 1 has no price and is always unlocked. */
	public static boolean bSuccessStage[]=new boolean[8];
	/** Screen size over the 320x480 layout that positions and scales use. */
	public static float scaled_width;
	public static float scaled_height;
	public static float g_rX;
	public static float g_rY;
	
	public static CCScene newScene(float t,CCScene s)
	{
		return CCFadeTransition.transition(t,s);
	}
	public static void stopBgSound()
	{
		SoundEngine.sharedEngine().pauseSound();
	}
	private static SharedPreferences userInfo()
	{
		return CCDirector.sharedDirector().getActivity().getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
	}
	/**
	 * Reads the saved coins and unlocked stages; a new player has 0 coins and stage 1.
	 */
	public static void readUserInfo()
	{
		SharedPreferences pref=userInfo();
		coins=pref.getInt("coins",0);
		for(int i=0;i<bSuccessStage.length;i++)
			bSuccessStage[i]=i==0||pref.getBoolean("stage"+i,false);
	}
	public static void writeUserInfo()
	{
		SharedPreferences.Editor edit=userInfo().edit();
		edit.putInt("coins",coins);
		for(int i=0;i<bSuccessStage.length;i++)
			edit.putBoolean("stage"+i,bSuccessStage[i]);
		edit.commit();
	}
}
