/*
 * Declares start, progress-count and finish-with-success callbacks for a long operation.
 */
package com.mitaza.runpaybus.ui.service.callback;

public interface ProgressCallback {
    void onStart();

    void onFinished(boolean success);

    void onProgress(int progress, int total);
}
