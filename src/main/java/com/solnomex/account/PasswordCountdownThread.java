package com.solnomex.account;

import android.os.SystemClock;

/**
 * Runs the verification-code countdown for the Password screen, posting the remaining seconds
 * under 14 once per second.
 */
final class PasswordCountdownThread
extends Thread {
    final Password password;
    private final int seconds;

    PasswordCountdownThread(Password password, int seconds) {
        super();
        this.password = password;
        this.seconds = seconds;
    }

    @Override
    public final void run() {
        this.password.secondsLeft = this.seconds;
        Password.markCounting(this.password);
        // Counts down once per second and reports the remaining time.
        while (this.password.secondsLeft > 0) {
            this.password.secondsLeft--;
            this.password.postMessage(14, Integer.toString(this.password.secondsLeft));
            SystemClock.sleep(1000L);
        }
    }
}
