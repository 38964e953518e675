/*
 * Posted by GuideFragment when its image is tapped; it carries no data.
 */
package com.leon.base.event;

public class GuideClickEvent {
}
