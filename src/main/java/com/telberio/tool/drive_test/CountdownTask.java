package com.telberio.tool.drive_test;

/**
 * 计时器
 * 
 */
final class CountdownTask implements Runnable {

    // Members
    private ExamTab host;

    // Constructor
    CountdownTask(ExamTab host) {
        this.host = host;
    }

    /**
     * Runs only while currentTab is 2; otherwise it neither reposts nor shows the result, so the loop
     * stops.
     */
    public final void run() {
        // 仅在模考状态下有效
        if (this.host.activity.currentTab == 2) {
            if (this.host.totalSeconds > 0) {
            	// The count drops before it is displayed, so each run shows one second less.
            	--this.host.totalSeconds;

                // 显示计时器的值
                this.host.updateTimer();
                // 延迟1秒再执行
                this.host.handler.postDelayed(this.host.timerTask, 1000);
            } else {
                // 时间到，退出循环
                this.host.handler.removeCallbacks(this.host.timerTask);
                this.host.showResult();
            }
        }
    }
}
