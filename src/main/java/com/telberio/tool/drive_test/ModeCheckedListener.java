/*
 * Turns a checked radio button among the host's four options into an option number from 1 to 4 and
 * passes it to ModeSwitcher.checkAnswer.
 */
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
     * Ids that match none of the four options, such as the -1 a RadioGroup reports when it is
     * cleared, are ignored.
     */
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (this.host.optionA.getId() == checkedId) {
            ModeSwitcher.checkAnswer(this.host, 1);
        } else if (this.host.optionB.getId() == checkedId) {
            ModeSwitcher.checkAnswer(this.host, 2);
        } else if (this.host.optionC.getId() == checkedId) {
            ModeSwitcher.checkAnswer(this.host, 3);
        } else if (this.host.optionD.getId() == checkedId) {
            ModeSwitcher.checkAnswer(this.host, 4);
        }
    }
}
