// Stand-in for the cocos2d-android engine, which no registry serves: it draws nothing.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCMenu extends CCLayer {
    public static CCMenu menu(CCMenuItemImage... items) {
        CCMenu menu = new CCMenu();
        for (CCMenuItemImage item : items)
            menu.addChild(item);
        return menu;
    }

    /** Activates the visible item under the touch and takes the touch, if there is one. */
    @Override
    public boolean ccTouchesBegan(MotionEvent event) {
        CGPoint p = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
        for (CCNode node : getChildren()) {
            CCMenuItemImage item = (CCMenuItemImage) node;
            if (item.getVisible() && CGRect.containsPoint(item.rect(), p)) {
                item.activate();
                return true;
            }
        }
        return false;
    }
}
