// Stand-in for the cocos2d-android engine, which no registry serves: it draws nothing.
// It keeps the state that the game sets, and the director's frame loop runs its actions and
// schedules.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
    final List<CCNode> children = new ArrayList<>();
    private final List<CCIntervalAction> actions = new ArrayList<>();
    /** Selector to {interval, seconds since it last fired}. */
    private final Map<String, float[]> schedules = new LinkedHashMap<>();
    private CGPoint position = CGPoint.ccp(0, 0);
    protected CGSize contentSize = CGSize.make(0, 0);
    private float scaleX = 1, scaleY = 1;
    private boolean visible = true;
    private int opacity = 255, tag = -1, zOrder;

    public void addChild(CCNode child) {
        addChild(child, 0);
    }

    public void addChild(CCNode child, int z) {
        addChild(child, z, -1);
    }

    public void addChild(CCNode child, int z, int tag) {
        child.zOrder = z;
        child.tag = tag;
        // Children keep insertion order here, so getChildren().get(5) is the sixth child added;
        // cocos2d-android orders children by z.
        children.add(child);
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public CCNode getChildByTag(int tag) {
        for (CCNode child : children)
            if (child.tag == tag)
                return child;
        return null;
    }

    public void removeChild(CCNode child, boolean cleanup) {
        // The cleanup flag is ignored here; in cocos2d-android, true also stops the child's
        // actions and scheduled selectors.
        children.remove(child);
    }

    public void removeAllChildren(boolean cleanup) {
        children.clear();
    }

    public void setPosition(float x, float y) {
        position = CGPoint.ccp(x, y);
    }

    public CGPoint getPosition() {
        return position;
    }

    public CGSize getContentSize() {
        return contentSize;
    }

    public void setScaleX(float s) {
        scaleX = s;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleY(float s) {
        scaleY = s;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setVisible(boolean v) {
        visible = v;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setOpacity(int o) {
        opacity = o;
    }

    public int getOpacity() {
        return opacity;
    }

    public void runAction(CCIntervalAction action) {
        actions.add(action);
    }

    public void schedule(String selector, float interval) {
        schedules.put(selector, new float[] {interval, 0});
    }

    public void unschedule(String selector) {
        schedules.remove(selector);
    }

    /** One frame of dt seconds for this node and its children. */
    void tick(float dt) {
        for (CCIntervalAction action : new ArrayList<>(actions))
            if (action.step(this, dt))
                actions.remove(action);
        for (Map.Entry<String, float[]> entry : new ArrayList<>(schedules.entrySet())) {
            float[] timer = entry.getValue();
            timer[1] += dt;
            if (timer[1] >= timer[0]) {
                float elapsed = timer[1];
                timer[1] = 0;
                try {
                    getClass().getMethod(entry.getKey(), float.class).invoke(this, elapsed);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        for (CCNode child : new ArrayList<>(children))
            child.tick(dt);
    }
}
