/*
 * Tests the stage select screen end to end. Each test goes from a fresh activity through the main
 * menu into LevelSelect, then checks the images, labels and tagged nodes it holds after taps.
 * Coins and unlocks come back from SharedPreferences on each launch, while g_bStory is not saved
 * and so carries between launches within one test. Private LevelSelect fields are read by
 * reflection, so renaming them breaks these tests.
 */
package com.norvitor.DinoRun.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the app as a user would: launches MainActivity, touches its view where the buttons
 * stand on the 320x480 layout, and lets the main looper's clock run for the timed parts.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest
{
	/**
	 * Layout coordinates of the Next and Previous arrows, which tap() scales to the screen.
	 */
	private static final float NEXT_X=300, PREV_X=30, ARROW_Y=210;
	private View view;

	@Test
	public void startOpensStageSelectOnStageOneWithSavedCoins() throws Exception
	{
		// Written before open() so that readUserInfo picks it up at launch.
		save(1234);
		LevelSelect select=open();
		assertTrue(shows(field(select,"selectSprite"),"stage_01_01.png"));
		assertEquals("1234",this.<CCLabelAtlas>field(select,"m_lblCoins").getString());
		assertEquals(1,Global.g_nStageIndex);
	}

	@Test
	public void arrowsStepThroughStagesAndStopAtBothEnds() throws Exception
	{
		LevelSelect select=open();
		CCLabelAtlas price=field(select,"m_lblPassCoins");
		// Previous on stage 1 stays on stage 1.
		tap(PREV_X,ARROW_Y);
		assertTrue(shows(field(select,"selectSprite"),"stage_01_01.png"));
		tap(NEXT_X,ARROW_Y);
		// A locked stage shows its _02 picture and its price; once bought it shows _01, as the
		// unlock test checks.
		assertTrue(shows(field(select,"selectSprite"),"stage_02_02.png"));
		assertTrue(price.getVisible());
		assertEquals("5000",price.getString());
		assertTrue(shows(field(select,"previous"),"BT_left01.png"));
		// From stage 2, six taps reach stage 8 and the seventh checks that Next stops there.
		for(int i=0;i<7;i++)
			tap(NEXT_X,ARROW_Y);
		assertTrue(shows(field(select,"selectSprite"),"stage_08_02.png"));
		assertEquals("11000",price.getString());
		assertTrue(shows(field(select,"next"),"BT_right02.png"));
		// From stage 8, seven taps reach stage 1 and the eighth checks that Previous stops there.
		for(int i=0;i<8;i++)
			tap(PREV_X,ARROW_Y);
		assertTrue(shows(field(select,"selectSprite"),"stage_01_01.png"));
		assertFalse(price.getVisible());
		assertTrue(shows(field(select,"previous"),"BT_left02.png"));
		assertTrue(shows(field(select,"next"),"BT_right01.png"));
	}

	@Test
	public void backReturnsToMainMenu()
	{
		open();
		// (40,440) is Back.
		tap(40,440);
		assertTrue(screen() instanceof MainScene);
	}

	@Test
	public void playShowsStoryOnceSkipAndThenPlaysStraightAway() throws Exception
	{
		Global.g_bStory=false;
		LevelSelect select=open();
		// (160,50) is Play.
		tap(160,50);
		// After 11 s the sixth child, the last story picture, still shows; 1.5 s later the stage
		// has opened.
		pass(11);
		CCSprite last=(CCSprite)select.getChildren().get(5);
		assertTrue(shows(last,"s06.png"));
		assertTrue(last.getOpacity()>0);
		assertTrue(screen() instanceof LevelSelect);
		pass(1.5f);
		assertTrue(screen() instanceof PlayView);
		assertTrue(shows((CCSprite)((PlayView)screen()).getChildren().get(0),"stage_01_01.png"));
		
		// g_bStory is now true and a launch does not reset it, so Play opens the stage at once.
		open();
		tap(160,50);
		assertTrue(screen() instanceof PlayView);
		
		Global.g_bStory=false;
		open();
		tap(160,50);
		// (280,440) skips the story.
		tap(280,440);
		assertTrue(screen() instanceof PlayView);
	}

	@Test
	public void yesUnlocksStageForItsPriceAndSavesItNoKeepsCoins() throws Exception
	{
		// 6000 coins cover stage 2's price of 5000.
		save(6000);
		LevelSelect select=open();
		tap(NEXT_X,ARROW_Y);
		tap(160,50);
		assertEquals("Are you sure to spend coins?",((CCLabel)select.getChildByTag(7)).getString());
		// (220,200) answers No and (120,200) answers Yes.
		tap(220,200);
		assertNull(select.getChildByTag(5));
		assertNull(select.getChildByTag(6));
		assertEquals(6000,Global.coins);
		
		tap(160,50);
		tap(120,200);
		assertNull(select.getChildByTag(7));
		// 6000 - 5000 = 1000 coins left.
		assertEquals("1000",this.<CCLabelAtlas>field(select,"m_lblCoins").getString());
		assertTrue(shows(field(select,"selectSprite"),"stage_02_01.png"));
		
		// A fresh launch reloads from preferences, which shows that both the spend and the unlock
		// were saved.
		select=open();
		assertEquals(1000,Global.coins);
		tap(NEXT_X,ARROW_Y);
		assertTrue(shows(field(select,"selectSprite"),"stage_02_01.png"));
	}

	@Test
	public void tooFewCoinsShowsSorryAndBlocksArrowsAndBackForFiveSeconds() throws Exception
	{
		// 5000 coins fall short of stage 3's 6000.
		save(5000);
		LevelSelect select=open();
		tap(NEXT_X,ARROW_Y);
		tap(NEXT_X,ARROW_Y);
		tap(160,50);
		assertEquals("Sorry need more coins.",((CCLabel)select.getChildByTag(7)).getString());
		assertNull(select.getChildByTag(6));
		// Play was tapped at t = 0 and 0.6 s passed after it; the Previous tap then comes at 4.1 s
		// and the Back tap at 4.7 s, both inside the five-second block.
		pass(3.5f);
		tap(PREV_X,ARROW_Y);
		tap(40,440);
		assertTrue(screen() instanceof LevelSelect);
		assertTrue(shows(field(select,"selectSprite"),"stage_03_02.png"));
		
		// This tap comes at 5.3 s, after the block has ended.
		tap(PREV_X,ARROW_Y);
		assertTrue(shows(field(select,"selectSprite"),"stage_02_02.png"));
		// The faded alert is gone, so a later question closes whole.
		tap(160,50);
		tap(220,200);
		assertNull(select.getChildByTag(5));
		assertNull(select.getChildByTag(7));
	}

	@Test
	public void eachLockedStageShowsAndTakesItsOwnPrice() throws Exception
	{
		int[] prices={5000,6000,7000,8000,9000,10000,11000};
		// 5000 + 6000 + ... + 11000 = 56000, so buying all seven stages ends at 0 coins.
		save(56000);
		LevelSelect select=open();
		CCLabelAtlas price=field(select,"m_lblPassCoins");
		for(int stage=2;stage<=8;stage++)
		{
			tap(NEXT_X,ARROW_Y);
			assertEquals(String.valueOf(prices[stage-2]),price.getString());
		}
		for(int stage=7;stage>=2;stage--)
		{
			tap(PREV_X,ARROW_Y);
			assertEquals(String.valueOf(prices[stage-2]),price.getString());
		}
		int coins=56000;
		for(int stage=2;stage<=8;stage++)
		{
			// After a purchase the screen stays on the bought stage, so only the stages after the
			// first need a Next tap.
			if(stage>2)
				tap(NEXT_X,ARROW_Y);
			tap(160,50);
			tap(120,200);
			coins-=prices[stage-2];
			assertEquals(coins,Global.coins);
			assertTrue(Global.bSuccessStage[stage-1]);
		}
	}

	private static void save(int coins)
	{
		// Mode 0 is MODE_PRIVATE, the same file and mode that Global reads.
		RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo",0).edit().putInt("coins",coins).commit();
	}

	/** Launches the app and presses Start on the main menu it opens on. */
	private LevelSelect open()
	{
		// The content view's first child is the engine view that receives the touches.
		view=((ViewGroup)Robolectric.setupActivity(MainActivity.class).findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(screen() instanceof MainScene);
		// (160,200) is the Start button; the 0.6 s that tap() waits covers the 0.5 s fade into
		// LevelSelect.
		tap(160,200);
		return (LevelSelect)screen();
	}

	/** Touches a place of the 320x480 layout, then lets 0.6 s pass. */
	private void tap(float x,float y)
	{
		float height=CCDirector.sharedDirector().winSize().height;
		// Touches count y from the top and the layout counts it from the bottom, so y = 50 on a
		// 960-pixel-high screen at ratio 2 becomes 960 - 100 = 860.
		view.dispatchTouchEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_DOWN,x*Global.g_rX,height-y*Global.g_rY,0));
		pass(0.6f);
	}

	private static void pass(float seconds)
	{
		// Idling the main looper runs the director's frames that are posted on it, so actions and
		// schedules advance by this much time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long)(seconds*1000)));
	}

	private static Object screen()
	{
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	@SuppressWarnings("unchecked")
	private <T> T field(Object o,String name) throws Exception
	{
		// Fields are always looked up on LevelSelect, whatever object is passed in.
		java.lang.reflect.Field f=LevelSelect.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T)f.get(o);
	}

	private static boolean shows(CCSprite sprite,String file) throws Exception
	{
		// sameAs compares the decoded asset's pixels with the sprite's texture image.
		return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(file)).sameAs(sprite.getTexture().getImage());
	}
}
