// Stand-in for the cocos2d-android engine, which no registry serves: it draws nothing.
// A frame loop on the main Looper runs the running scene's actions and schedules.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static final CCDirector director = new CCDirector();
    private CCGLSurfaceView view;
    private CCScene runningScene;
    private Handler handler;
    private long lastTick;
    private final Runnable frame = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            ((CCNode) runningScene).tick((now - lastTick) / 1000f);
            lastTick = now;
            handler.postDelayed(this, 16);
        }
    };

    public static CCDirector sharedDirector() {
        return director;
    }

    public void attachInView(CCGLSurfaceView view) {
        this.view = view;
    }

    public Activity getActivity() {
        return (Activity) view.getContext();
    }

    public CGSize winSize() {
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        return CGSize.make(metrics.widthPixels, metrics.heightPixels);
    }

    public CGPoint convertToGL(CGPoint p) {
        return CGPoint.ccp(p.x, winSize().height - p.y);
    }

    public void runWithScene(CCScene scene) {
        if (handler != null)
            handler.removeCallbacks(frame);
        handler = new Handler(Looper.getMainLooper());
        runningScene = scene;
        lastTick = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    public void replaceScene(CCScene scene) {
        // The scene switches at once here, with no onExit or onEnter calls; cocos2d-android swaps
        // it on the next frame and calls them.
        runningScene = scene;
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    /** A touch goes to the first menu item under it, else to each touch-enabled layer. */
    public boolean onTouch(MotionEvent event) {
        // Moves and releases are dropped here, while cocos2d-android also passes them to its touch
        // handlers.
        if (event.getAction() != MotionEvent.ACTION_DOWN)
            return true;
        List<CCNode> nodes = new ArrayList<>();
        collectVisible(runningScene, nodes);
        for (CCNode node : nodes)
            if (node instanceof CCMenu && ((CCMenu) node).ccTouchesBegan(event))
                return true;
        for (CCNode node : nodes)
            if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled_)
                ((CCLayer) node).ccTouchesBegan(event);
        return true;
    }

    private void collectVisible(CCNode node, List<CCNode> nodes) {
        if (node.getVisible()) {
            nodes.add(node);
            for (CCNode child : node.children)
                collectVisible(child, nodes);
        }
    }
}
