package com.telberio.tool.drive_test;

import android.widget.RadioGroup;

/**
 * 按钮事件侦听器
 * 
 */

final class ModeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    // Members
    private ModeSwitcher host;

    // Constructor
    ModeCheckedListener(ModeSwitcher host) {
        this.host = host;
    }

    /**
     * Each of the four radio buttons maps to mode 1 to 4; any other id, including -1 when the
     * group is cleared, is ignored.
     */
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (this.host.modeButton1.getId() == checkedId) {
            this.host.switchMode(1);
        } else if (this.host.modeButton2.getId() == checkedId) {
            this.host.switchMode(2);
        } else if (this.host.modeButton3.getId() == checkedId) {
            this.host.switchMode(3);
        } else if (this.host.modeButton4.getId() == checkedId) {
            this.host.switchMode(4);
        }
    }
}
