// Stand-in for the cocos2d-android engine, which no registry serves: it draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGRect;

public class CCMenuItemImage extends CCNode {
    private Object target;
    private String selector;

    public static CCMenuItemImage item(String normalImage, String selectedImage, Object target, String selector) {
        CCMenuItemImage item = new CCMenuItemImage();
        item.contentSize = CCSprite.sprite(normalImage).getContentSize();
        CCSprite.sprite(selectedImage);
        item.target = target;
        item.selector = selector;
        return item;
    }

    /** The item's area: its position, plus or minus half its scaled content size. */
    public CGRect rect() {
        float w = contentSize.width * getScaleX(), h = contentSize.height * getScaleY();
        return CGRect.make(getPosition().x - w / 2, getPosition().y - h / 2, w, h);
    }

    /** Calls the target's method named by the selector, with this item as sender. */
    public void activate() {
        try {
            target.getClass().getMethod(selector, Object.class).invoke(target, this);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
