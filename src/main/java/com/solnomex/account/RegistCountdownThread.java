/*
 * Runs the verification-code countdown on the Regist screen, posting the remaining seconds under
 * 14, which RegistHandler parses for updateCountdownButton.
 */
package com.solnomex.account;

import android.os.SystemClock;

final class RegistCountdownThread
extends Thread {
    final Regist regist;
    private final int seconds;

    RegistCountdownThread(Regist regist, int seconds) {
        super();
        this.regist = regist;
        this.seconds = seconds;
    }

    @Override
    public final void run() {
        this.regist.secondsLeft = this.seconds;
        Regist.markCounting(this.regist);
        // Counts down once per second and reports the remaining time.
        while (this.regist.secondsLeft > 0) {
            this.regist.secondsLeft--;
            this.regist.postMessage(14, Integer.toString(this.regist.secondsLeft));
            SystemClock.sleep(1000L);
        }
    }
}
