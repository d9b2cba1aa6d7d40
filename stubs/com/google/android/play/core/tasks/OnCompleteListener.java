// Stand-in for the Play Core in-app review, which is not served here: no store shows a review.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
