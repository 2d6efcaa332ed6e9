// Stand-in for the cocos2d-android engine, which no registry serves: it draws nothing.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction {
    private final CCIntervalAction[] actions;
    private int current;

    private CCSequence(CCIntervalAction[] actions) {
        // Unlike cocos2d, where a sequence lasts the sum of its actions' durations, this one has a
        // duration of 0.
        super(0);
        this.actions = actions;
    }

    public static CCSequence actions(CCIntervalAction... actions) {
        return new CCSequence(actions);
    }

    @Override
    public boolean step(CCNode target, float dt) {
        if (actions[current].step(target, dt))
            current++;
        return current == actions.length;
    }

    @Override
    protected void update(CCNode target, float t) {
    }
}
