package com.teltario.sixpack.workout.other;

/**
 * 状态事件——已按下 HOME 键。
 *
 * Screen state event--a type of screen state was pressed.
 *
 */
public final class ScreenStateEvent {
    /**
     * At most one of these flags is true; both are false for any other reason.
     */
    public boolean homeKeyPressed;
    public boolean recentAppsPressed;
}
