// Stand-in for the cocos2d-android engine, which no registry serves: it draws nothing.
// The director runs the new scene once the transition's time is up.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

public class CCFadeTransition extends CCScene {
    private final CCScene inScene;

    private CCFadeTransition(float t, CCScene scene) {
        inScene = scene;
        schedule("finish", t);
    }

    public static CCFadeTransition transition(float t, CCScene scene) {
        return new CCFadeTransition(t, scene);
    }

    public void finish(float dt) {
        CCDirector.sharedDirector().replaceScene(inScene);
    }
}
