// Stand-in for the cocos2d-android engine, which no registry serves: it draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public abstract class CCIntervalAction {
    protected final float duration;
    private float elapsed;

    protected CCIntervalAction(float duration) {
        this.duration = duration;
    }

    /** Moves the action on by dt seconds; true once it is done. */
    public boolean step(CCNode target, float dt) {
        elapsed += dt;
        update(target, Math.min(1, elapsed / duration));
        return elapsed >= duration;
    }

    protected abstract void update(CCNode target, float t);
}
