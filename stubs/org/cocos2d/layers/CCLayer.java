// Stand-in for the cocos2d-android engine, which no registry serves: it draws nothing.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
    /** When set, touches that no menu takes reach ccTouchesBegan. */
    public boolean isTouchEnabled_;

    public boolean ccTouchesBegan(MotionEvent event) {
        return false;
    }
}
